/*
 * Sends the given text to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

suspend fun MainActivity.ShowMessage(it: String) {
    CommonUtils.logDebug(it)
}
