/*
 * Shows a plain string as a toast, and apiCall calls this on Main.
 */
package fragment

import utils.CommonUtils

fun stringMessageToast(msg: String) {
    CommonUtils.showToast(msg)
}
