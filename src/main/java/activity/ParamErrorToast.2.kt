/*
 * Shows the fixed text param error as a toast through ToastUtil.
 */
package activity

import utils.ToastUtil

suspend fun ParamErrorToast() {
    ToastUtil.show("param error")
}
