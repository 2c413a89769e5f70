/*
 * Logs the result's msg field at debug level when invoked.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

internal class ShowResultMessageAction(private val result: HttpResult<*>) {

    operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
