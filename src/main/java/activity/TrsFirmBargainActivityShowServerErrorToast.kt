package activity

import utils.CommonUtils

/**
 * Logs the fixed text server error through CommonUtils.logDebug.
 */
internal fun showServerErrorToast() {
    CommonUtils.logDebug("server error")
}
