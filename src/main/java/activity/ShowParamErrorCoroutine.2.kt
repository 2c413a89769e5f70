/*
 * Writes the fixed text param error through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun showParamErrorCoroutine(){
    CommonUtils.logDebug("param error")
}
