package fragment

import utils.CommonUtils

fun ParamErrorToast() {
    // Only logs the fixed text "param error" through CommonUtils.logDebug.
    CommonUtils.logDebug("param error")
}
