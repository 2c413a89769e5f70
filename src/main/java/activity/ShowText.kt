/*
 * Passes the given text unchanged to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun ShowText(text: String) {
	CommonUtils.logDebug(text)
}
