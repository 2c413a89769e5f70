/*
 * Logs the HTTP result's msg field at debug level when invoked.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

class ShowResultMessageAction(
    private val result: HttpResult<*>,
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
