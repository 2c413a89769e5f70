/*
 * Passes the result's msg field to CommonUtils.logDebug, nothing more.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

class ToastResultCoroutine(private val result: HttpResult<Any>) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
