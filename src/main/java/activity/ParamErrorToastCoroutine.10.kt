/*
 * Passes the fixed text "param error" to CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

suspend fun ParamErrorToastCoroutine() {
    CommonUtils.showToast("param error")
}
