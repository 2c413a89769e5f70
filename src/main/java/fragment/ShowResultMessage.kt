/*
 * Passes the result's msg, which may be null, directly to CommonUtils.logDebug.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun WarrantsFragment.showResultMessage(response: HttpResult<*>) {
    CommonUtils.logDebug(response.msg)
}
