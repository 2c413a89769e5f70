package fragment

import utils.CommonUtils

/**
 * Holds no state; each invoke logs the same fixed text.
 */
class ShowParamError{
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
