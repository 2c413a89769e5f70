/*
 * Logs the message carried by an HttpResult through CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun ShowResultMessageCoroutine(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
