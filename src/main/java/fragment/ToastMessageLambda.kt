package fragment

import utils.CommonUtils

/**
 * Writes the message to the debug log only; nothing here suspends.
 */
internal suspend fun toastMessage(message: String) {
    CommonUtils.logDebug(message)
}
