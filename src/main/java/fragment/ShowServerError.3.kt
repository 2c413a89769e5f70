package fragment

import utils.CommonUtils

class ShowServerError {
    /**
     * Logs a fixed text; no details from the response are included.
     */
    fun run() {
        CommonUtils.logDebug("server error")
    }
}
