/*
 * One-line wrapper: the text goes to logDebug unchanged.
 */
package activity

import utils.CommonUtils

/**
 * suspend 函数：把给定的文本交给 CommonUtils.logDebug。
 */
suspend fun ShowToast(value: String) {
    CommonUtils.logDebug(value)
}
