package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMessageAction(
    private val result: HttpResult<*>
) {
    /**
     * result.msg may be null; it goes to logDebug unchanged.
     */
    suspend operator fun invoke() = CommonUtils.logDebug(result.msg)
}
