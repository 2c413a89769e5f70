package fragment

import utils.CommonUtils

/**
 * 参数错误提示
 */
suspend fun ParamErrorToastCoroutine() {
    // Passes a fixed text to CommonUtils.logDebug; the response message is not used.
    CommonUtils.logDebug("param error")
}
