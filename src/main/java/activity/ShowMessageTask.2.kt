/*
 * Logs the message; trsLogoutRedirect calls this on the main dispatcher.
 */
package activity

import utils.CommonUtils

/**
 * 显示消息任务
 */
fun showMessageTask(msg: String) {
    CommonUtils.logDebug(msg)
}
