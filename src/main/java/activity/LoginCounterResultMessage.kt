package activity

import bean.HttpResult
import utils.CommonUtils

/**
 * Shows the message of the given result.
 */
internal class LoginCounterResultMessage(
    private val result: HttpResult<*>,
) {
    /**
     * Only result.msg is logged; the result code is not included.
     */
    suspend fun execute() {
        CommonUtils.logDebug(result.msg)
    }
}
