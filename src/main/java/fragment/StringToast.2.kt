/*
 * Shows a message as a toast through the shared common utilities.
 */
package fragment

import utils.CommonUtils

internal fun stringToast(msg: String) {
    CommonUtils.toastMessage(msg)
}
