package activity

import utils.CommonUtils

/** Reports a parameter error for result code 400. */
class ParamErrorLambda {
    /**
     * ApiCallLambda calls this on the main dispatcher for code 400.
     */
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
