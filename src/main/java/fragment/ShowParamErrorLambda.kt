/*
 * Passes a fixed "param error" message to CommonUtils.logDebug, both as a class and as an
 * equivalent suspend lambda value.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ShowParamErrorLambda {

    suspend operator fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebug("param error")
    }
}

val showParamErrorLambda: suspend CoroutineScope.() -> Unit = { CommonUtils.logDebug("param error") }
