/*
 * Three helpers report a result's msg: the first two only log it through logDebug, while
 * resultMessageToast hands it to CommonUtils.toastMessage.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

internal fun showResultMessageToast(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}

suspend fun ResultMessageToast(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}

internal fun resultMessageToast(result: HttpResult<*>) {
    CommonUtils.toastMessage(result.msg)
}
