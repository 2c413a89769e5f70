package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal class ShowMessage(private val message: String) {

    /**
     * Logs the given message at debug level; the scope argument is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebug(message)
    }
}
