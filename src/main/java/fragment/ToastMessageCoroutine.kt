/*
 * Passes the non-null receiver string to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun String.toastMessageCoroutine() {
    CommonUtils.logDebug(this)
}
