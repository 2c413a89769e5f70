/*
 * Shows the fixed text "server error" as a toast via CommonUtils.
 */
package activity

import utils.CommonUtils

/**
 * 服务器错误提示。
 */
suspend fun ServerErrorToast() {
    CommonUtils.showToast("server error")
}
