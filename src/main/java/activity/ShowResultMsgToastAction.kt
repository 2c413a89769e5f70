/*
 * Passes the result's msg, which may be null, to the debug log.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

fun showResultMsgToastAction(result: HttpResult<Any>) {
    CommonUtils.logDebug(result.msg)
}
