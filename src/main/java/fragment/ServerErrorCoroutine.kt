/*
 * Handles code 500 by writing only a debug log, with nothing shown to the user.
 */
package fragment

import utils.CommonUtils

/**
 * 500 服务错误提示
 */
class ServerErrorCoroutine() {
    suspend fun run() {
        CommonUtils.logDebug("server error")
    }
}
