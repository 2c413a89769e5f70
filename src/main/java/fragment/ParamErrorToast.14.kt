package fragment

import utils.CommonUtils

/**
 * Writes the fixed text "param error" to the debug log only.
 */
suspend fun paramErrorToast() {
    CommonUtils.logDebug("param error")
}
