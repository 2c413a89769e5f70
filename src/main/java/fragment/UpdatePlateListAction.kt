/*
 * Replaces the fragment's plate adapter contents with the result's list; null data gives setList a
 * null list.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean

class UpdatePlateListAction(
    private val fragment: MarketOverviewFragment,
    private val result: HttpResult<PageListBean<PlateNameBean>>,
) {
    fun run() {
        fragment.plateAdapter.setList(result.data?.list)
    }
}
