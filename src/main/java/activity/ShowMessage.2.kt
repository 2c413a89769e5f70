/*
 * Passes the given message text unchanged to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun ShowMessage(msg: String) {
	CommonUtils.logDebug(msg)
}
