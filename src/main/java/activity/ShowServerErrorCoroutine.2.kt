/*
 * Writes the fixed text server error through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun showServerErrorCoroutine(){
    CommonUtils.logDebug("server error")
}
