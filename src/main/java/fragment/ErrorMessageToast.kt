/*
 * Writes the message of an HTTP result to the debug log.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun ResultMessageToast(result: HttpResult<Any>){
    CommonUtils.logDebug(result.msg)
}
