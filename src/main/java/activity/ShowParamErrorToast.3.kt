/*
 * Shows a fixed "param error" toast, called for code 400 responses.
 */
package activity

import utils.CommonUtils

internal fun paramErrorToast() {
    CommonUtils.showToast("param error")
}
