package fragment

import bean.HttpResult
import utils.CommonUtils

/**
 * result.msg may be null and is passed to showToast unchecked.
 */
suspend fun ShowResultMessage( result: HttpResult<*>,) {
    CommonUtils.showToast(result.msg)
}
