package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMessage(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // result.msg is passed through unchecked, so a null msg reaches logDebug.
        CommonUtils.logDebug(result.msg)
    }
}
