/*
 * Passes the given message unchanged to the debug log helper.
 */
package activity

import utils.CommonUtils

private suspend fun ShowMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
