package fragment

import utils.CommonUtils

/** 参数错误提示处理器 */
class ParamErrorToast {
    /**
     * Always logs the fixed text "param error", whatever the cause.
     */
    suspend fun run() {
        CommonUtils.logDebug("param error")
    }
}
