package fragment

import utils.CommonUtils

/**
 * Runs on the caller's thread; TrsLogoutRedirect switches to Main before calling.
 */
suspend fun ShowMessage(msg: String ) {
    CommonUtils.showToast(msg)
}
