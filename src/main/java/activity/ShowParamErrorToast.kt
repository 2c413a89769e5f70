package activity

import utils.CommonUtils

/**
 * suspend 函数：把 "param error" 交给 CommonUtils.logDebug。
 */
suspend fun ShowParamErrorToast() {
    // Fixed text; nothing from the request result is included.
    CommonUtils.logDebug("param error")
}
