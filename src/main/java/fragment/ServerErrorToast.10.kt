package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal class ServerErrorToast {

    /**
     * Only writes a debug log; scope is not used and nothing is shown.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebug("server error")
    }
}
