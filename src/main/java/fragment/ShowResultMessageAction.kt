/*
 * Passes the result's msg, which may be null, straight to CommonUtils.logDebug.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun ShowResultMessageAction(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
