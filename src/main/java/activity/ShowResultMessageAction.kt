/*
 * Logs the response's message text through the shared debug logger.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

internal suspend fun ShowResultMessageAction(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
