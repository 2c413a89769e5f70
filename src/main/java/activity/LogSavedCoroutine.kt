/*
 * Writes one info log line saying that a log was saved.
 */
package activity

import utils.LogUtils

internal suspend fun LogSavedCoroutine() {
    LogUtils.info("TradeFragment,====>日志保存成功")
}
