package fragment

import bean.HttpResult

import utils.CommonUtils

class ShowResultMessageCoroutine(
    private val result: HttpResult<*>,
) {

    suspend operator fun invoke() {
        // result.msg is passed unchecked here, unlike the null check in TrsLogoutCoroutine.
        CommonUtils.logDebug(result.msg)
    }
}
