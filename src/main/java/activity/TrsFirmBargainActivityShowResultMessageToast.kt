package activity

import bean.HttpResult
import utils.CommonUtils

/**
 * Passes the result's msg, which may be null, to CommonUtils.logDebug.
 */
internal fun showResultMessageToast(result: HttpResult<Any>) {
    CommonUtils.logDebug(result.msg)
}
