package activity

import bean.HttpResult
import utils.CommonUtils

/** Reports the result message for result code 4000. */
class HttpMessageLambda(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // msg may be null here, since ApiCallLambda does not check it for 4000.
        CommonUtils.logDebug(result.msg)
    }
}
