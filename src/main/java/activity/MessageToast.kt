/*
 * Shows the given text as a toast through ToastUtil and does nothing else.
 */
package activity

import utils.ToastUtil

suspend fun MessageToast(msg: String) {
    ToastUtil.show(msg)
}
