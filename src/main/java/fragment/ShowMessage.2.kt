package fragment

import utils.CommonUtils

/**
 * 消息显示
 */
fun ShowMessage(msg: String) {
    // Shown as a toast by logDebug.
    CommonUtils.logDebug(msg)
}
