/*
 * Logs the message carried by an HTTP result, whatever its payload type.
 */
package activity

import bean.HttpResult
import utils.AppUtils

internal suspend fun logResultMsg(result: HttpResult<*>) {
    AppUtils.logDebug(result.msg)
}
