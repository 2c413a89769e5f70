/*
 * Passes the response's msg text to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

/**
 * 提示返回结果中的消息
 */
internal suspend fun messageToast(result: HttpResult<*>) {

    CommonUtils.logDebug(result.msg)

}
