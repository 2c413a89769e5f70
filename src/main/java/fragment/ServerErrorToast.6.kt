package fragment

import utils.CommonUtils

/**
 * Reached for code 500; its only action is logging a fixed text.
 */
suspend fun ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
