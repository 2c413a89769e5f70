package activity

import utils.CommonUtils

/**
 * Shows msg as a toast through CommonUtils.logDebug.
 */
suspend fun ShowMessageToastCoroutine(msg: String) {
    CommonUtils.logDebug(msg)
}
