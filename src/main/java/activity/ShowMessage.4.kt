package activity

import utils.AppUtils

/**
 * Hands the message to AppUtils.logDebug and does nothing else.
 */
fun ShowMessage(msg: String) {
    AppUtils.logDebug(msg)
}
