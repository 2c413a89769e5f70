/*
 * Passes the result's message to CommonUtils.logDebug and does nothing else.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

fun ShowResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
