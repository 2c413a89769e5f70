/*
 * Shows a given text as a toast through CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

internal fun showMessageToast(message: String) {
    // UI 显示消息
    CommonUtils.showToast(message)
}
