package fragment

import utils.CommonUtils

class ShowParamErrorCoroutine {

    suspend operator fun invoke() {
        // Fixed text that gives no detail of which parameter failed.
        CommonUtils.logDebug("param error")
    }
}
