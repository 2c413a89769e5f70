package fragment

import utils.CommonUtils

class ShowParamErrorLambda {
    operator fun invoke() {
        // Only writes a debug log and shows nothing to the user.
        CommonUtils.logDebug("param error")
    }
}
