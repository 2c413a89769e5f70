/*
 * Sends the given message to the debug log through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

internal suspend fun errorToastMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
