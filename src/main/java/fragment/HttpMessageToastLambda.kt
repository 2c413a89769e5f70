/*
 * Passes only the result's message to CommonUtils.logDebug.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

internal suspend fun httpMessageToast(result: HttpResult<Any>) {
    CommonUtils.logDebug(result.msg)
}
