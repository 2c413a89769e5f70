/*
 * Refreshes the fragment's trade-record display from a fetched page: tab title, adapter rows, then
 * the asset view.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.meldatro.R
import kotlin.jvm.internal.Ref
import utils.CommonUtils

class UpdateTradeListCoroutine(
    private val fragment: TradeTRSAccountFragment,
    private val count: Ref.IntRef,
    private val result: HttpResult<PageListBean<TradeRecordBean>>
) {
    suspend operator fun invoke() {

        // The tab at index 1 shows the localized label plus the shared count, so a count of 3
        // gives the label followed by (3).
        fragment.getBindView().commonTabLayout.getTitleView(1).text = "${CommonUtils.getString(
            fragment.getMContext(),
            R.string.tab_trade_records
        )}(${count.element})"

        fragment.entrustAdapter.setList(result.data?.list)

        fragment.updateAssetView(1)
    }
}
