/*
 * Passes the fixed text "server error" to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

/**
 * 消息显示
 */
fun ShowServerError() {
    CommonUtils.logDebug("server error")
}
