/*
 * Logs the fixed text "server error" through CommonUtils.logDebug and takes no input.
 */
package activity

import utils.CommonUtils

/**
 * 输出服务器错误消息。
 */
fun ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
