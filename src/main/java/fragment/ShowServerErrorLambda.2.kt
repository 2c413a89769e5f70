/*
 * A single shared coroutine block that debug-logs a fixed server-error text.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

val showServerErrorLambda: suspend CoroutineScope.() -> Unit = { CommonUtils.logDebug("server error") }
