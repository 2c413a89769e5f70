package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMessage(private val result: HttpResult) {
    suspend operator fun invoke() {
        // Runs on the caller's dispatcher; TrsLogoutToMain switches to Main instead.
        CommonUtils.logDebug(result.msg)
    }
}
