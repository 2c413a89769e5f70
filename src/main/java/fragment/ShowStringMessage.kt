package fragment

import utils.CommonUtils

/**
 * Writes the given message to the debug log through CommonUtils.
 */
internal suspend fun ShowStringMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
