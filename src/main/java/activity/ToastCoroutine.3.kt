/*
 * Shows the given text as a toast, unchanged.
 */
package activity

import utils.CommonUtils

internal fun ToastCoroutine(msg: String) {
    CommonUtils.showToast(msg)
}
