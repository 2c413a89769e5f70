/*
 * Sends the fixed text "server error" to the CommonUtils debug logger.
 */
package activity

import utils.CommonUtils

/**
 * 服务器异常
 */
fun serverErrorToast() {
    CommonUtils.logDebug("server error")
}
