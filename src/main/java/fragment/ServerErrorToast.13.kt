package fragment

import utils.CommonUtils

/**
 * Only writes a debug log line and shows nothing on screen.
 */
suspend fun TradeTRSAccountFragment.ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
