package activity

import bean.HttpResult
import utils.CommonUtils

// res.code == 4000 while the network status is up
internal class ResultMessageToast(private val result: HttpResult<Any>) {

    /**
     * Logs result.msg as is, which may be null here.
     */
    suspend fun run() {
        CommonUtils.logDebug(result.msg)
    }

}
