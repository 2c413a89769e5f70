/*
 * Hands the given message straight to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

/**
 * 弹出消息处理
 */
internal suspend fun showMessage(message: String) {

    CommonUtils.logDebug(message)

}
