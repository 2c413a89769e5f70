/*
 * Loads the result's gear list into numAdapter.
 */
package activity

import bean.HttpResult
import bean.IPOGearListBean

/**
 * 设置挡位列表
 */
suspend fun IPOSubscribeActivity.setGearList (result: HttpResult<IPOGearListBean>): Unit? {
    // Returns null when data or its list is null, leaving the adapter unchanged.
    return result.data?.let { it ->
        it.list?.let {
            numAdapter.setNewInstance(it.toMutableList())
        }
    }
}
