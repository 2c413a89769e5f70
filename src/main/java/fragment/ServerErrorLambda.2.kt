package fragment

import utils.CommonUtils

/**
 * Called on Dispatchers.Main for code 500; it only writes a fixed debug line.
 */
class ServerErrorLambda {
    suspend fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
