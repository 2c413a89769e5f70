/*
 * Hands the given string straight to CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

suspend fun ShowStringCoroutine(msg: String) {
    CommonUtils.showToast(msg)
}
