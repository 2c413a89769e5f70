/*
 * Logs a fixed server error text through the debug logger.
 */
package activity

import utils.CommonUtils

/**
 * 显示服务端错误任务
 */
fun ShowServerErrorTask() {
    CommonUtils.logDebug("server error")
}
