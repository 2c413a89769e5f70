/*
 * Shows the given message string as a toast.
 */
package fragment

import utils.ToastUtils

class MessageLambda(private val msg: String) {

    fun invoke() {
        ToastUtils.show(msg)
    }
}
