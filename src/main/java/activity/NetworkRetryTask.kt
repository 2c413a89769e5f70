/*
 * Passes only the result's message to the debug log.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

fun networkRetryTask(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
