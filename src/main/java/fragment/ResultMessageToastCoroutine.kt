package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun HttpResult.resultMessageToastCoroutine() {
    // msg may be null and is passed to the logger unchanged.
    CommonUtils.logDebug(this.msg)
}
