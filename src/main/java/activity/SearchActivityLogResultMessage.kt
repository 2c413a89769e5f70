/*
 * Logs the msg field of any HttpResult through CommonUtils.logDebug.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

internal fun logResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
