/*
 * Both pass an HttpResult's msg to CommonUtils.logDebug; only the extension suspends.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun HttpResult<*>.resultMessageToastCoroutine() {
    CommonUtils.logDebug(this.msg)
}

/**
 * Show result message from coroutine.
 */
fun ResultMessageToastCoroutine(httpResult: HttpResult<*>) {
    CommonUtils.logDebug(httpResult.msg)
}
