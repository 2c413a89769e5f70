/*
 * Forwards the given text unchanged to the debug log helper.
 */
package activity

import utils.CommonUtils

private suspend fun ShowText(msg: String) {
    CommonUtils.logDebug(msg)
}
