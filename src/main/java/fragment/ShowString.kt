/*
 * Writes the given string to the debug log through CommonUtils.
 */
package fragment

import utils.CommonUtils

suspend fun showString(s: String) {
    CommonUtils.logDebug(s)
}
