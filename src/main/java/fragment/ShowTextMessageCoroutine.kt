/*
 * Passes the given message straight to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

/**
 * 显示文字消息提示
 */
class ShowTextMessageCoroutine(private val message: String) {
    fun run() {
        CommonUtils.logDebug(message)
    }

}
