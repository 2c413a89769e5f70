/*
 * Passes a fixed "server error" message to CommonUtils.logDebug; the scope goes unused.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ShowServerErrorLambda {

    suspend operator fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebug("server error")
    }
}
