/*
 * Passes the result's message straight to the debug logger.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

/**
 * 显示结果消息任务
 * 参数：result - 结果对象
 */
suspend fun ShowResultMessageTask(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
