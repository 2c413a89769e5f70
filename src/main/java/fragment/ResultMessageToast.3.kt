package fragment

import bean.HttpResult
import utils.CommonUtils

/** 结果消息提示处理器 */
class ResultMessageToast(private val result: HttpResult) {
    /**
     * Logs result.msg as is, with no null check, unlike ErrorLogoutHandler.
     */
    suspend fun run() {
        CommonUtils.logDebug(result.msg)
    }
}
