package activity

import bean.HttpResult
import utils.CommonUtils

/**
 * Sends the result's msg, which may be null, to CommonUtils.logDebug.
 */
suspend fun ToastHttpResultLambda(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
