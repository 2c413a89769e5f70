package activity

import utils.CommonUtils

/** Reports a server error for result code 500. */
class ServerErrorLambda {
    /**
     * ApiCallLambda calls this on the main dispatcher for code 500.
     */
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
