/*
 * Writes the HTTP result's msg field to the debug log through CommonUtils.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

suspend fun ResultMessageToastCoroutine(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
