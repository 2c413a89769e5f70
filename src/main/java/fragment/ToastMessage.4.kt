package fragment

import utils.CommonUtils

/**
 * Only writes the message to the debug log through CommonUtils.
 */
suspend fun toastMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
