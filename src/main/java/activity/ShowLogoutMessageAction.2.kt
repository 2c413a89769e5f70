/*
 * Passes a logout message straight to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

internal suspend fun showLogoutMessageAction(message: String) {
    CommonUtils.logDebug(message)
}
