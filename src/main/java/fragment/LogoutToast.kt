package fragment

import utils.CommonUtils

/**
 * 显示登出 Toast
 * @param msg 登出消息内容
 */
fun LogoutToast(msg: String) {
    // The message is passed to CommonUtils.logDebug; no Toast is built here.
    CommonUtils.logDebug(msg)
}
