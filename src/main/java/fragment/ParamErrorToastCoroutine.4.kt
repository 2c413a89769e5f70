package fragment

import utils.CommonUtils

suspend fun paramErrorToast() {
    // This only logs a fixed message. ApiCall invokes it on the main dispatcher.
    CommonUtils.logDebug("param error")
}
