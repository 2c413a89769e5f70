package fragment

import utils.CommonUtils

suspend fun showParamError() {
    // A fixed text is logged; no detail about the parameter is passed.
    CommonUtils.logDebug("param error")
}
