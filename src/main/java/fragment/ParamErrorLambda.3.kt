package fragment

import utils.CommonUtils

/**
 * Called on Dispatchers.Main for code 400; it only writes a fixed debug line.
 */
class ParamErrorLambda {
    suspend fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
