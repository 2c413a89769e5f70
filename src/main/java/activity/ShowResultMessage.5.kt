/*
 * Passes the result's msg, which may be null, straight to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal class ShowResultMessage(
    private val result: HttpResult<*>,
) {
    fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
