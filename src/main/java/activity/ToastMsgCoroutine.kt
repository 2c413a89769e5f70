/*
 * Shows the given text as a toast, and LogoutEventCoroutine calls it on the main dispatcher.
 */
package activity

import utils.CommonUtils

internal fun ToastMsgCoroutine(msg: String) {
    CommonUtils.showToast(msg)
}
