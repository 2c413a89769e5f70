/*
 * Hands the result's data to the activity's panKouView through setHttpData.
 */
package activity

import bean.HttpResult
import bean.WDListBean

suspend fun SetDataCoroutine(
    activity: TrsFirmBargainActivity,
    result: HttpResult<WDListBean>
) {
    activity.panKouView.setHttpData(result.data)
}
