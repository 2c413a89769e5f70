/*
 * Passes only the msg of an HttpResult to CommonUtils.logDebug; code and data are ignored.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun MainActivity.ShowResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
