package fragment

import utils.CommonUtils

internal fun showParamErrorToast() {
    // Only logs a fixed text; no toast is created here.
    CommonUtils.logDebug("param error")
}
