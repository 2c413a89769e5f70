/*
 * Passes the given text to CommonUtils.logDebug when invoked.
 */
package activity

import utils.CommonUtils

/**
 * 消息提示。
 */
internal class ShowMessage(private val msg: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
