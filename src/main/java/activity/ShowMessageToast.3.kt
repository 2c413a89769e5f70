/*
 * Suspending toast wrapper, same body as MessageToast; LogoutWithMessageAction calls it on Main.
 */
package activity

import utils.CommonUtils

/**
 * 展示消息。
 */
suspend fun ShowMessageToast(msg: String) {
    CommonUtils.showToast(msg)
}
