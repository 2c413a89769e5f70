/*
 * Logs the fixed text "server error" through CommonUtils.logDebug, nothing else.
 */
package activity

import utils.CommonUtils

fun ServerErrorToast(){
    CommonUtils.logDebug("server error")
}
