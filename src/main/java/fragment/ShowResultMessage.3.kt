package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMessage(private val result: HttpResult<*>) {
    /**
     * result.msg is passed as it is, even when it is null.
     */
    fun run() {
        CommonUtils.logDebug(result.msg)
    }
}
