/*
 * Logs a given message through CommonUtils, either as a plain function object or as a suspend
 * coroutine block.
 */
package fragment

import utils.CommonUtils
import kotlinx.coroutines.CoroutineScope

class ShowMessageLambda(private val message: String) : () -> Unit {
    override fun invoke() {
        CommonUtils.logDebug(message)
    }
}

fun showMessageLambda(msg: String): suspend CoroutineScope.() -> Unit = {
        CommonUtils.logDebug(msg)
    }
