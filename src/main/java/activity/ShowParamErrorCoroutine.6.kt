/*
 * Shows the fixed text "param error" as a toast via CommonUtils.
 */
package activity

import utils.CommonUtils

suspend fun ShowParamErrorCoroutine() {
    CommonUtils.showToast("param error")
}
