package fragment

import utils.CommonUtils

/**
 * Writes a fixed debug-log line; takes no input, so no parameter detail.
 */
private fun ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
