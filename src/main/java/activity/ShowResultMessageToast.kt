/*
 * Hands the result's msg, which may be null, to logDebug.
 */
package activity

import utils.CommonUtils

/**
 * suspend 函数：把请求结果中的消息交给 CommonUtils.logDebug。
 */
suspend fun ShowResultMessageToast(result: bean.HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
