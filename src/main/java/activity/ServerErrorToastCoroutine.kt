/*
 * Builds a suspend block that logs a fixed server-error note through logDebug.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal fun ServerErrorToastCoroutine(): suspend CoroutineScope.() -> Unit = {
    CommonUtils.logDebug("server error")
}
