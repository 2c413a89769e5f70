/*
 * Passes the msg of an HttpResult to CommonUtils.logDebug when invoked.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMessageCoroutine(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
