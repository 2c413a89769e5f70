/*
 * Both functions write the fixed text "param error" via CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun paramErrorToastCoroutine() {
    CommonUtils.logDebug("param error")
}

/**
 * 参数错误提示
 */
suspend fun ParamErrorToastCoroutine() {
    CommonUtils.logDebug("param error")
}
