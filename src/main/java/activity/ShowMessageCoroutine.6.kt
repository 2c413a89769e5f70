/*
 * Writes the given message to the debug log through CommonUtils.
 */
package activity

import utils.CommonUtils

fun showMessageCoroutine(message: String) {
    CommonUtils.logDebug(message)
}
