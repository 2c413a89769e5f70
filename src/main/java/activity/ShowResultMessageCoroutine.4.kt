/*
 * Shows the result's msg as a toast through CommonUtils.showToast.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

fun ShowResultMessageCoroutine(
    result: HttpResult<*>
) {
    CommonUtils.showToast(result.msg)
}
