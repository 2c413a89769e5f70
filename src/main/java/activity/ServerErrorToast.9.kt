/*
 * Passes a fixed server error text to CommonUtils' debug logging.
 */
package activity

import utils.CommonUtils

fun ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
