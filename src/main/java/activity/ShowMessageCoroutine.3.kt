/*
 * Returns a suspend block that only debug-logs the given message.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal fun ShowMessageCoroutine(message: String): suspend CoroutineScope.() -> Unit = {
    CommonUtils.logDebug(message)
}
