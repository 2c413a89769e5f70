package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ParamErrorToastCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Fixed text only; nothing from the failing request is logged.
        CommonUtils.logDebug("param error")
    }
}
