/*
 * Writes the given message to the debug log through CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

internal suspend fun messageToastAction(msg: String) {
    CommonUtils.logDebug(msg)
}
