package fragment

import utils.CommonUtils

/**
 * Writes the fixed text "server error" to the debug log only.
 */
suspend fun serverErrorToast() {
    CommonUtils.logDebug("server error")
}
