package activity

import utils.CommonUtils

/**
 * 提示 server error
 */
internal suspend fun serverErrorToast() {

    // Runs on the caller's dispatcher, with no switch to the main thread.
    CommonUtils.logDebug("server error")

}
