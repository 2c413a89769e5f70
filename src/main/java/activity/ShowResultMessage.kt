/*
 * Passes the result's msg, possibly null, to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

fun ShowResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
