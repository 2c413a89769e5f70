/*
 * Holds a result and passes its msg to CommonUtils.logDebug when invoked.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

class ShowResultMessageLambda(private val result: HttpResult<*>) {
    operator fun invoke() {
        CommonUtils.logDebug(result.msg)
    }
}
