/*
 * Passes one fixed message string to CommonUtils.logDebug each time run is called.
 */
package activity

import utils.CommonUtils

/**
 * 处理错误信息
 * 行为：将传入的错误信息交给 CommonUtils.logDebug
 */
class ErrorMessageShower(private val message: String) {
    fun run() {
        CommonUtils.logDebug(message)
    }
}
