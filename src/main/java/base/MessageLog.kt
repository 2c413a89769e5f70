/*
 * Writes the result's message to the debug log from an activity.
 */
package base

import bean.HttpResult
import utils.CommonUtils

fun BaseActivity<*>.logResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
