/*
 * Logs the result's msg through CommonUtils.logDebug; ApiCallCoroutine calls it for code 4000.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun IpoDetailFragment.ShowResultMessage(stringHttpResult: HttpResult<*>) {

    CommonUtils.logDebug(stringHttpResult.msg)

}
