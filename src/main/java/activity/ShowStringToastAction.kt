/*
 * Writes the given non-null message to the debug log.
 */
package activity

import utils.CommonUtils

fun showStringToastAction(msg: String) {
    CommonUtils.logDebug(msg)
}
