/*
 * Passes the message straight to the debug logging helper, with nothing else done.
 */
package activity

import utils.CommonUtils

/**
 * 显示消息
 */
suspend fun ShowMessageCoroutine(message: String) {
    CommonUtils.logDebug(message)
}
