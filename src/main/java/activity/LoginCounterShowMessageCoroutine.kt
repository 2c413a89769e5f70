/*
 * Passes the given text unchanged to CommonUtils.showMessage for display.
 */
package activity

import utils.CommonUtils

fun LoginCounterShowMessageCoroutine(it: String) {
    CommonUtils.showMessage(it)
}
