/*
 * Shows a fixed "server error" toast and takes no input.
 */
package activity

import utils.CommonUtils

internal fun ServerErrorToastCoroutine() {
    CommonUtils.showToast("server error")
}
