package fragment

import utils.CommonUtils

/** 消息提示处理器 */
class ToastMessage(private val msg: String) {
    /**
     * Passes msg to logDebug on whatever dispatcher calls run.
     */
    suspend fun run() {
        CommonUtils.logDebug(msg)
    }
}
