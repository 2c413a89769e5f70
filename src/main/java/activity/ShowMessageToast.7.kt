/*
 * Passes msg straight to CommonUtils.logDebug, the same body as StringMessageToast.
 */
package activity

import utils.CommonUtils

/**
 * 输出消息。
 */
fun ShowMessageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
