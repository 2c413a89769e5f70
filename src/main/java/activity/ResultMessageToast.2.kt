/*
 * Passes the result's msg field unchanged to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun resultMessageToast(resultData: HttpResult<*>) {
    CommonUtils.logDebug(resultData.msg)
}
