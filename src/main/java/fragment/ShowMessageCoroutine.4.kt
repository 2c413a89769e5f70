package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ShowMessageCoroutine(
    private val msg: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The message only goes to the debug log.
        CommonUtils.logDebug(msg)
    }
}
