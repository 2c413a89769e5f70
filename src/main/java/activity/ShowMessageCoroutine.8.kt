/*
 * Shows the given text through CommonUtils.showMessage.
 */
package activity

import utils.CommonUtils

class ShowMessageCoroutine(
    private val message: String
) {
    operator fun invoke() {
        CommonUtils.showMessage(message)
    }
}
