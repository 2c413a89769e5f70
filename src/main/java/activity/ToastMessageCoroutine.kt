/*
 * Builds a suspend block that passes the given message to CommonUtils.logDebug.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal fun ToastMessageCoroutine(msg: String): suspend CoroutineScope.() -> Unit = {
    CommonUtils.logDebug(msg)
    Unit
}
