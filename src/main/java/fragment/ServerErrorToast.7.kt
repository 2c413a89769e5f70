package fragment

import utils.CommonUtils

/** 服务器错误提示处理器 */
class ServerErrorToast {
    /**
     * Always logs the fixed text "server error", with no response detail.
     */
    suspend fun run() {
        CommonUtils.logDebug("server error")
    }
}
