/*
 * Logs the message carried by the given HttpResult as debug output when invoked.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal class ResultMessageToastCoroutine(
    private val result: HttpResult<*>,
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
