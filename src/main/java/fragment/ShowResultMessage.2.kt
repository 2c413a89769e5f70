package fragment

import bean.HttpResult
import utils.CommonUtils

fun ShowResultMessage(result: HttpResult) {
    // result.msg may be null here, unlike ShowMessage, which takes a non-null String.
    CommonUtils.logDebug(result.msg)
}
