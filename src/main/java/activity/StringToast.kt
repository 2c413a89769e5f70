/*
 * Shows any given string as a toast through ToastUtil, just as MessageToast does.
 */
package activity

import utils.ToastUtil

suspend fun StringToast(msg: String) {
    ToastUtil.show(msg)
}
