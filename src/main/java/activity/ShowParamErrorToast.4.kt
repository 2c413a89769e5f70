/*
 * Shows a fixed "param error" toast; the fetch code uses it for code 400.
 */
package activity

import utils.CommonUtils

internal fun showParamErrorToast() {
    // 参数错误
    CommonUtils.showToast("param error")
}
