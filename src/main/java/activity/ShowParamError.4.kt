/*
 * Passes a fixed parameter-error text to CommonUtils.logDebug; quoteApiCall calls it for code 400.
 */
package activity

import utils.CommonUtils

fun showParamError() {
    CommonUtils.logDebug("param error")
}
