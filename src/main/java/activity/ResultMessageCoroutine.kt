/*
 * Passes the result's msg straight to CommonUtils.logDebug and does nothing else.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal suspend fun TrsFirmBargainActivity.ResultMessageCoroutine(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
