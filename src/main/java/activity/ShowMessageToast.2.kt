package activity

import utils.AppUtils

/**
 * Despite its name, it only hands msg to AppUtils.logDebug and builds no toast.
 */
fun ShowMessageToast(msg: String) {
    AppUtils.logDebug(msg)
}
