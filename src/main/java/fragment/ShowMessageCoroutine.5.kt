package fragment

import utils.AppUtils

/**
 * Show message from coroutine.
 */
fun ShowMessageCoroutine(msg: String) {
    // Only AppUtils.logDebug is called; the text is passed unchanged.
    AppUtils.logDebug(msg)
}
