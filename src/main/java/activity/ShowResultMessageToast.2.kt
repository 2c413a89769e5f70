/*
 * Sends the result's msg field to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun ShowResultMessageToast(httpResult: HttpResult<*>) {
    CommonUtils.logDebug(httpResult.msg)
}
