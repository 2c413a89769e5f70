package fragment

import utils.CommonUtils

/**
 * 400 参数错误提示
 */
class ParamErrorCoroutine() {
    suspend fun run() {
        // Only logs. ApiCallCoroutine runs this on Main for code 400.
        CommonUtils.logDebug("param error")
    }
}
