package fragment

import utils.CommonUtils

/**
 * Callers switch to Dispatchers.Main, but this only passes the text to logDebug.
 */
class ShowMessageLambda(private val message: String) {
    suspend fun invoke() {
        CommonUtils.logDebug(message)
    }
}
