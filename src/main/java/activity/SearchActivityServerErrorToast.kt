/*
 * Handles a 500 response by writing a fixed debug log line.
 */
package activity

import utils.CommonUtils

suspend fun SearchActivity.ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
