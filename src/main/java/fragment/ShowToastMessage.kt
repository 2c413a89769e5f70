/*
 * Used by showMessage, showParamError and showServerError; it only calls CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun WarrantsFragment.showToastMessage(message: String) {
    CommonUtils.logDebug(message)
}
