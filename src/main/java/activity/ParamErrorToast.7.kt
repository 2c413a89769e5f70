/*
 * Logs the fixed text "param error" through CommonUtils.logDebug only.
 */
package activity

import utils.CommonUtils

fun ParamErrorToast(){
    CommonUtils.logDebug("param error")
}
