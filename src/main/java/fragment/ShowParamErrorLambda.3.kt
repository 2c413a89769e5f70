package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

/**
 * A single shared block, not a factory; each run logs "param error".
 */
val showParamErrorLambda: suspend CoroutineScope.() -> Unit = { CommonUtils.logDebug("param error") }
