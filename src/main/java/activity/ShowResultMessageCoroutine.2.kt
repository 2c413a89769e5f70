/*
 * Hands the result's message unchanged to the debug logging helper, nothing more.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

/**
 * 显示结果消息
 */
suspend fun ShowResultMessageCoroutine(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
