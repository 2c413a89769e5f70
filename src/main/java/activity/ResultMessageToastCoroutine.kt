/*
 * Logs the message carried by a response result.
 */
package activity

import bean.HttpResult
import utils.AppUtils

class ResultMessageToastCoroutine(
    private val result: HttpResult<*>,
) {
    suspend fun run() {
        AppUtils.logDebug(result.msg)
    }
}
