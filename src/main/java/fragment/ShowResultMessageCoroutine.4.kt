package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun showResultMessage(result: HttpResult) {
    // result.msg is passed unchecked here, unlike logoutTrsRedirect, which checks null.
    CommonUtils.logDebug(result.msg)
}
