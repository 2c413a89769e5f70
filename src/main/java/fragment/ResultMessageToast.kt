package fragment

import bean.HttpResult
import utils.CommonUtils

internal fun showResultMessageToast(result: HttpResult<*>) {
    // result.msg goes to logDebug unchanged, even when it is null.
    CommonUtils.logDebug(result.msg)
}
