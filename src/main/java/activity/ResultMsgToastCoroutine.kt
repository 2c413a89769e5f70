/*
 * Builds a suspend block that passes the result's msg to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal fun ResultMsgToastCoroutine(result: HttpResult<*>): suspend CoroutineScope.() -> Unit = {
    CommonUtils.logDebug(result.msg)
}
