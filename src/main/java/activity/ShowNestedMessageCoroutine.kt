/*
 * Shows the given message as a toast through CommonUtils.showToast.
 */
package activity

import utils.CommonUtils

fun ShowNestedMessageCoroutine(
    message: String
)
{
    CommonUtils.showToast(message)
}
