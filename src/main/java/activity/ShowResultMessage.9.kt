/*
 * Passes the result's msg unchanged to CommonUtils.logDebug; quoteApiCall uses it for code 4000.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

fun showResultMessage(httpResult: HttpResult<*>) {
    CommonUtils.logDebug(httpResult.msg)
}
