/*
 * Shows the given message string as a toast through CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

fun ShowStringMessageCoroutine(
    message: String
) {
    CommonUtils.showToast(message)
}
