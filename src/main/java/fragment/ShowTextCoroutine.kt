/*
 * Passes the text given at construction to CommonUtils.logDebug when invoked.
 */
package fragment

import utils.CommonUtils

class ShowTextCoroutine(private val text: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(text)
    }
}
