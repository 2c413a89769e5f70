/*
 * Logs result.msg through CommonUtils.logDebug with no null check, unlike LogoutWithMessage.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

/**
 * 输出结果中的消息。
 */
fun ResultMessageToast(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
