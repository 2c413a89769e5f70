/*
 * Logs the msg carried by the given HTTP result at debug level.
 */
package activity

import bean.HttpResult
import utils.AppUtils

class ShowResultMessageAction(private val result: HttpResult<*>) {
    suspend fun execute() {
        AppUtils.logDebug(result.msg)
    }
}
