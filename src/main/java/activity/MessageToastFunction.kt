/*
 * Passes the result's message, which may be null, to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

fun MessageToastFunction(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
