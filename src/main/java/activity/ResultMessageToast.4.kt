/*
 * Passes the result's message text to CommonUtils' debug logging.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

fun ResultMessageToast(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
