/*
 * Logs the result's message through the common debug logger.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun ResultMsgToastLambda(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
