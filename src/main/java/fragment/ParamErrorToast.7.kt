package fragment

import utils.CommonUtils

/**
 * Shows fixed text and ignores any server message. The caller runs this on the main thread.
 */
fun ParamErrorToast() {
    val msg = "param error"
    CommonUtils.logDebug(msg)
}
