package activity

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

/**
 * Shows the message as a toast through logDebug.
 */
internal fun showmessageCoroutine(msg: String): suspend CoroutineScope.() -> Unit = {
    CommonUtils.logDebug(msg)
    Unit
}
