/*
 * Hands the given message string to CommonUtils.logDebug when invoked.
 */
package activity

import utils.CommonUtils

/**
 * 在主线程展示服务端提示消息。
 */
class ShowMessageLambda(private val message: String) {
    operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
