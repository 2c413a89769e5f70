/*
 * Replaces the finance ratio adapter's items with a mutable copy of the result's list. Nothing
 * changes when data or its list is null.
 */
package activity

import bean.HttpResult
import bean.IPOGearListFinanceBean

internal suspend fun SetFinanceListLambda(
    result: HttpResult<IPOGearListFinanceBean?>,
    activity: IPOSubscribeActivity
) {
    result.data?.let { item ->
        item.list?.let {
            activity.financeRatioAdapter.setNewInstance(it.toMutableList())
        }
    }
}
