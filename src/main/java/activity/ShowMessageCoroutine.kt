package activity

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

/**
 * Despite the name, the message only goes to logDebug.
 */
internal fun showmessageCoroutine(msg: String): suspend CoroutineScope.() -> Unit = {
    CommonUtils.logDebug(msg)
    Unit
}
