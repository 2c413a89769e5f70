/*
 * ApiCallCoroutine calls this on the main dispatcher for code 500; it only logs.
 */
package fragment

import utils.CommonUtils

suspend fun IpoDetailFragment.ShowServerErrorToast() {
    CommonUtils.logDebug("server error")

}
