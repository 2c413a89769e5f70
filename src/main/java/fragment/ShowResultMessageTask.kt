/*
 * Hands the result's msg, possibly null, straight to CommonUtils.logDebug.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun showResultMessageTask(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
