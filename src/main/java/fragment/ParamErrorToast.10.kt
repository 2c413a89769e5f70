package fragment

import utils.CommonUtils

/**
 * 显示参数错误 Toast
 */
fun ParamErrorToast() {
    // A fixed text is passed to CommonUtils.logDebug; no Toast is built here.
    CommonUtils.logDebug( "param error")
}
