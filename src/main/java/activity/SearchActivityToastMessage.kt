/*
 * Writes a response message to the debug log for codes not otherwise handled.
 */
package activity

import utils.CommonUtils

suspend fun SearchActivity.ToastMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
