/*
 * When invoked, passes the message to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ShowMessageAction(
    private val message: String ,// 消息字符串
) {

    /**
     * 显示消息的操作。
     */
    operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
