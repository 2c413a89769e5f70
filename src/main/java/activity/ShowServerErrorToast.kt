package activity

import utils.CommonUtils

/**
 * suspend 函数：把 "server error" 交给 CommonUtils.logDebug。
 */
suspend fun ShowServerErrorToast() {
    // Runs on the caller's dispatcher, with no switch to Main.
    CommonUtils.logDebug("server error")
}
