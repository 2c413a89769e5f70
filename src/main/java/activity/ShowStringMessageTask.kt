package activity

import utils.CommonUtils

/**
 * 显示字符串消息任务
 * 参数：msg - 消息字符串
 */
suspend fun ShowStringMessageTask(msg: String) {
    // Runs on the caller's dispatcher, with no switch to the main thread.
    CommonUtils.logDebug(msg)
}
