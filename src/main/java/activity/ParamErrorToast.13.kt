/*
 * Sends the fixed text "param error" to the CommonUtils debug logger.
 */
package activity

import utils.CommonUtils

/**
 * 参数异常
 */
fun paramErrorToast() {
    CommonUtils.logDebug("param error")
}
