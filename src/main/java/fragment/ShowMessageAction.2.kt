package fragment

import utils.CommonUtils

/**
 * Only writes msg to the debug log; nothing is shown on screen.
 */
internal suspend fun ShowMessageAction(msg: String) {
    CommonUtils.logDebug(msg)
}
