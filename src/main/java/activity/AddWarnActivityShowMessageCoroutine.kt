/*
 * Hands the message to CommonUtils.logDebug, which is its only call.
 */
package activity

import utils.CommonUtils

fun AddWarnActivity.showMessageCoroutine(message: String) {
    CommonUtils.logDebug(message)
}
