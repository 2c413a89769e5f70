/*
 * Shows a fixed "server error" toast, called for code 500 responses.
 */
package activity

import utils.CommonUtils

internal fun serverErrorToast() {
    CommonUtils.showToast("server error")
}
