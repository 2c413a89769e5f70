/*
 * Reports a parameter error by writing a fixed line through debug logging.
 */
package activity

import utils.CommonUtils

/**
 * 显示参数错误
 */
suspend fun ShowParamErrorCoroutine() {
    CommonUtils.logDebug("param error")
}
