/*
 * Shows the message as a toast through CommonUtils; logoutWithMessageCoroutine calls it inside a
 * Dispatchers.Main block.
 */
package activity

import utils.CommonUtils

/**
 * 显示提示消息。
 */
suspend fun toastCoroutine(msg: String) {
    CommonUtils.showToast(msg)
}
