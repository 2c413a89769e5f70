/*
 * Forwards the given string unchanged to CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

suspend fun ShowMessageCoroutine(msg: String) {
    CommonUtils.showToast(msg)
}
