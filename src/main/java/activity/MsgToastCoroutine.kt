/*
 * Shows the result's message as a toast, whatever its code.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal fun MsgToastCoroutine(result: HttpResult<*>) {
    CommonUtils.showToast(result.msg)
}
