/*
 * Passes the message to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

suspend fun showMessageToastCoroutine(msg: String){
    CommonUtils.logDebug(msg)
}
