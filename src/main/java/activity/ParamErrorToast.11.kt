/*
 * Logs the fixed text "param error" through CommonUtils.logDebug and takes no input.
 */
package activity

import utils.CommonUtils

/**
 * 输出参数错误消息。
 */
fun ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
