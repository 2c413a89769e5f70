/*
 * Passes msg straight to CommonUtils.logDebug, the same body as ShowMessageToast.
 */
package activity

import utils.CommonUtils

/**
 * 输出字符串消息。
 */
fun StringMessageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
