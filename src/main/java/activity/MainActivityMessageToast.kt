/*
 * Sends the given message text to the CommonUtils debug logger.
 */
package activity

import utils.CommonUtils

/**
 * 消息提示
 */
fun messageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
