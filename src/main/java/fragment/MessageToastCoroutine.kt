/*
 * Passes the nullable receiver string straight to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun String?.messageToastCoroutine() {
    CommonUtils.logDebug(this)
}
