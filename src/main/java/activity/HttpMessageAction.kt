/*
 * When invoked, writes the result's msg to the debug log through CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

class HttpMessageAction(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
