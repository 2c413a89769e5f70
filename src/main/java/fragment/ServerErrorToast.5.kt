package fragment

import utils.CommonUtils

/**
 * Takes no input; always logs the fixed text "server error" through logDebug.
 */
suspend fun ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
