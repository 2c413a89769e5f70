package activity

import utils.CommonUtils

/**
 * Passes the given message straight to CommonUtils.logDebug, nothing more.
 */
suspend fun ToastMsgLambda(msg: String) {
    CommonUtils.logDebug(msg)
}
