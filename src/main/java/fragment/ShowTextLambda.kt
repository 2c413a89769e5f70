/*
 * Wraps the given text in a coroutine block that debug-logs it when run.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

fun showTextLambda(text: String): suspend CoroutineScope.() -> Unit = { CommonUtils.logDebug(text) }
