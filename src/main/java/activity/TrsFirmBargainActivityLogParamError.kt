/*
 * Logs the fixed text "param error" at debug level through CommonUtils.
 */
package activity

import utils.CommonUtils

fun TrsFirmBargainActivity.logParamError() {
    CommonUtils.logDebug("param error")
}
