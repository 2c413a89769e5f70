/*
 * Forwards the given string unchanged to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

internal suspend fun TrsFirmBargainActivity.StringMessageCoroutine(msg: String) {
    CommonUtils.logDebug(msg)
}
