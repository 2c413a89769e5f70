/*
 * Logs the message carried by an HTTP result through the common debug logger.
 */
package base

import bean.HttpResult
import utils.CommonUtils

suspend fun logResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
