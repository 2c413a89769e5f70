package fragment

import utils.CommonUtils

internal fun showServerErrorToast() {
    // Only logs a fixed text; no toast is created here.
    CommonUtils.logDebug("server error")
}
