/*
 * Logs the result's msg through CommonUtils.logDebug; its code and data go unused.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

fun showResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
