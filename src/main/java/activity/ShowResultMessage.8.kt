/*
 * Passes the result's msg field as is to the debug log helper.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

private suspend fun ShowResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
