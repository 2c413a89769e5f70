/*
 * Passes only the result's msg field to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun ShowResultMessage(result: HttpResult<*>) {
	CommonUtils.logDebug(result.msg)
}
