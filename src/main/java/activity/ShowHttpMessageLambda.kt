/*
 * Logs the result's msg for code 4000 when networkStatus is 1.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal class ShowHttpMessageLambda(val result: HttpResult<Any>) {
    fun invoke() = CommonUtils.logDebug(result.msg)
}
