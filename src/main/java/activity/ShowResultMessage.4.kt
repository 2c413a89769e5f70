package activity

import bean.HttpResult
import utils.AppUtils

/**
 * Passes the result's msg, which may be null, to AppUtils.logDebug.
 */
fun ShowResultMessage(result: HttpResult<*>) {
    AppUtils.logDebug(result.msg)
}
