/*
 * Suspending wrapper that hands the message straight to CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

/**
 * 展示消息。
 */
suspend fun MessageToast(msg: String) {
    CommonUtils.showToast(msg)
}
