package fragment

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal class ShowResultMessage(private val result: HttpResult<*>) {

    /**
     * Logs result.msg at debug level as it is; scope is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebug(result.msg)
    }
}
