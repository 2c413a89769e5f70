/*
 * Shows the fixed text "param error" as a toast via CommonUtils.
 */
package activity

import utils.CommonUtils

/**
 * 参数错误提示。
 */
suspend fun ParamErrorToast() {
    CommonUtils.showToast("param error")
}
