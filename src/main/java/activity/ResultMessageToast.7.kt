/*
 * Sends the result's msg field to the CommonUtils debug logger.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

/**
 * 结果消息提示
 */
fun resultMessageToast(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
