package fragment

import utils.ToastUtils

/**
 * Shows a given non-null message. Callers invoke it on the main thread.
 */
class ToastMessageLambda(private val msg: String) {

    fun invoke() {
        ToastUtils.show(msg)
    }
}
