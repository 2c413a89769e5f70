/*
 * Handles a 400 response by writing a fixed debug log line.
 */
package activity

import utils.CommonUtils

suspend fun SearchActivity.ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
