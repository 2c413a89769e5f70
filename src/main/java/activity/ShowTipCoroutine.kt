/*
 * Shows the result's tip in tvNote, blank if tip is null; null data changes nothing.
 */
package activity

import bean.CommonBean
import bean.HttpResult

suspend fun IPOSubscribeActivity.ShowTipCoroutine(
    result: HttpResult<CommonBean>,
    activity: IPOSubscribeActivity
) {
    result.data?.let { data ->
        activity.getBindingView().tvNote.text = data.tip ?: ""
    }
}
