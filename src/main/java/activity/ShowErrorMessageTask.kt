/*
 * Passes the possibly null message to the debug log only.
 */
package activity

import utils.CommonUtils

fun showErrorMessageTask(msg: String?) {
    CommonUtils.logDebug(msg)
}
