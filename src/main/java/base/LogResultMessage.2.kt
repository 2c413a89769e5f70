/*
 * Logs the response's msg field through CommonUtils.logDebug.
 */
package base

import bean.HttpResult
import utils.CommonUtils

fun logResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
