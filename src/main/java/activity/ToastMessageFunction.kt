/*
 * Passes the given message unchanged to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

fun ToastMessageFunction(msg: String) {
    CommonUtils.logDebug(msg)
}
