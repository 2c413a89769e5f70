package fragment

import utils.CommonUtils

fun ServerErrorToast() {
    // Only logs the fixed text "server error" through CommonUtils.logDebug.
    CommonUtils.logDebug("server error")
}
