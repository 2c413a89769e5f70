/*
 * Passes a fixed "server error" text to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

fun ShowServerErrorMessage() {
    CommonUtils.logDebug("server error")
}
