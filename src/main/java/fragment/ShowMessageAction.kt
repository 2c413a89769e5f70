package fragment

import utils.CommonUtils

/**
 * Only writes the message to the debug log, and a null message is passed on unchanged.
 */
suspend fun ShowMessageAction(message: String?) {
    CommonUtils.logDebug(message)
}
