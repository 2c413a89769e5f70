/*
 * Passes the fixed text "param error" to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

/**
 * 消息显示
 */
fun ShowParamError() {
    CommonUtils.logDebug("param error")
}
