/*
 * Logs a fixed parameter error text through the debug logger.
 */
package activity

import utils.CommonUtils

/**
 * 显示参数错误任务
 */
fun ShowParamErrorTask() {
    CommonUtils.logDebug("param error")
}
