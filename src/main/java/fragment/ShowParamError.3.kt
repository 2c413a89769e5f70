package fragment

import utils.CommonUtils

class ShowParamError {
    /**
     * Logs a fixed text; no details of the request are included.
     */
    fun run() {
        CommonUtils.logDebug("param error")
    }
}
