/*
 * Shows the result's message as a toast.
 */
package fragment

import bean.HttpResult
import utils.ToastUtils

class ResultMessageLambda(private val result: HttpResult<*>) {

    fun invoke() {
        ToastUtils.show(result.msg)
    }
}
