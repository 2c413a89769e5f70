/*
 * Reports a server error by writing a fixed line through debug logging.
 */
package activity

import utils.CommonUtils

/**
 * 显示服务器错误
 */
suspend fun ShowServerErrorCoroutine() {
    CommonUtils.logDebug("server error")
}
