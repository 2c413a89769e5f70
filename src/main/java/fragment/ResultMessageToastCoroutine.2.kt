package fragment

import bean.HttpResult

import utils.AppUtils

/**
 * Show result message from coroutine.
 */
fun ResultMessageToastCoroutine(httpResult: HttpResult) {
    // httpResult.msg is passed as is; no null check is made here.
    AppUtils.logDebug(httpResult.msg)
}
