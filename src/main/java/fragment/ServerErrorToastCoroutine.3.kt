package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ServerErrorToastCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Fixed text only; nothing from the failing response is logged.
        CommonUtils.logDebug("server error")
    }
}
