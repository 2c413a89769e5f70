package fragment

import utils.CommonUtils

suspend fun showServerError() {
    // A fixed text is logged; no detail about the failure is passed.
    CommonUtils.logDebug("server error")
}
