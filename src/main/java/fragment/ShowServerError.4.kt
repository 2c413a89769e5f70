package fragment

import utils.CommonUtils

/**
 * Holds no state; each invoke logs the same fixed text.
 */
class ShowServerError{
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
