package fragment

import utils.CommonUtils

/**
 * Only writes a debug log line and shows nothing on screen.
 */
suspend fun TradeTRSAccountFragment.ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
