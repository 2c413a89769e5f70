/*
 * Shows a fixed "server error" toast; the fetch code uses it for code 500.
 */
package activity

import utils.CommonUtils

internal fun showServerErrorToast() {
    // 服务器向上的错误
    CommonUtils.showToast("server error")
}
