/*
 * Hands msg unchanged to CommonUtils.logDebug; no toast is created here.
 */
package activity

import utils.CommonUtils

fun showMessageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
