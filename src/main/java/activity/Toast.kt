/*
 * Hands the given message straight to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

/**
 * 提示消息
 */
internal suspend fun toast(message: String) {

    CommonUtils.logDebug(message)

}
