/*
 * Passes a fixed "param error" text to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

fun ShowParamErrorMessage() {
    CommonUtils.logDebug("param error")
}
