/*
 * Toasts an HttpResult's msg, which apiCall does for code 4000.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

fun httpResultMessageToast(result: HttpResult<*>) {
    CommonUtils.showToast(result.msg)
}
