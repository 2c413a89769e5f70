/*
 * Both functions write the fixed text "server error" via CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun serverErrorToastCoroutine() {
    CommonUtils.logDebug("server error")
}

/**
 * 服务器错误提示
 */
suspend fun ServerErrorToastCoroutine() {
    CommonUtils.logDebug("server error")
}
