/*
 * Logs the result's message at debug level through CommonUtils.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMsgLambda(
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(result.getMsg())
    }
}
