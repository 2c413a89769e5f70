/*
 * Passes a stored message to CommonUtils.logDebug.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ShowMessageCoroutine(private val msg: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object serve as a block that takes a CoroutineScope; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
