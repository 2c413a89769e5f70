package fragment

import utils.CommonUtils

/** 错误消息提示处理器 */
class MessageToast(private val msg: String) {
    /**
     * Logs msg unchanged on the calling coroutine's dispatcher, like ToastMessage.
     */
    suspend fun run() {
        CommonUtils.logDebug(msg)
    }
}
