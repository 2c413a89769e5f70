package fragment

import utils.CommonUtils

class ParamErrorToast {

    /**
     * This only logs the message. The caller already runs it on Dispatchers.Main.
     */
    operator suspend fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
