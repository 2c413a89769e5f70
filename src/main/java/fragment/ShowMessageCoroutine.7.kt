package fragment

import utils.CommonUtils

suspend fun showMessage(msg: String) {
    // The message goes only to CommonUtils.logDebug, unchanged.
    CommonUtils.logDebug(msg)
}
