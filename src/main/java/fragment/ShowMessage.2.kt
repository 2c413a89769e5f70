package fragment

import utils.CommonUtils

/**
 * 消息显示
 */
fun ShowMessage(msg: String) {
    // Despite the name, the message is only written to the debug log.
    CommonUtils.logDebug(msg)
}
