/*
 * Shows the fixed text "server error" as a toast via CommonUtils.
 */
package activity

import utils.CommonUtils

suspend fun ShowServerErrorCoroutine() {
    CommonUtils.showToast("server error")
}
