/*
 * Shows the message carried by an HTTP result as a toast.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

fun OptionFragment.HttpResultToast(result: HttpResult<*>){
    CommonUtils.showToast(result.msg)
}
