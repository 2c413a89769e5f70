/*
 * Shows a fixed "param error" toast and takes no input.
 */
package activity

import utils.CommonUtils

internal fun ParamErrorToastCoroutine() {
    CommonUtils.showToast("param error")
}
