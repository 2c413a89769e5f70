package activity

import utils.CommonUtils

/**
 * 提示 param error
 */
internal suspend fun paramErrorToast() {

    // Runs on the caller's dispatcher, with no switch to the main thread.
    CommonUtils.logDebug("param error")

}
