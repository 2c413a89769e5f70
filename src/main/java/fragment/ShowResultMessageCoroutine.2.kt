package fragment

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ShowResultMessageCoroutine(
    private val response: HttpResult<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // msg is passed without a null check, unlike the trade logout path.
        CommonUtils.logDebug(response.msg)
    }
}
