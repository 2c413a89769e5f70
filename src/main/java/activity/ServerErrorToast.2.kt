/*
 * Shows the fixed text server error as a toast through ToastUtil.
 */
package activity

import utils.ToastUtil

suspend fun ServerErrorToast() {
    ToastUtil.show("server error")
}
