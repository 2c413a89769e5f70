/*
 * Passes a fixed server-error text to CommonUtils.logDebug; quoteApiCall calls it for code 500.
 */
package activity

import utils.CommonUtils

fun showServerError() {
    CommonUtils.logDebug("server error")
}
