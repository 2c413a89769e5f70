/*
 * Provides a suspend block that logs a fixed parameter-error note through logDebug.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal val paramErrorToastCoroutine: suspend CoroutineScope.() -> Unit
get() = {
    CommonUtils.logDebug("param error")
}
