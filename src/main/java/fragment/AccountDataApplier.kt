/*
 * Applies a fetched securities-account result to the portfolio screen. It stops the refresh,
 * caches the asset summary, posts the client id over EventBus, then updates the subtitle, the
 * first tab's title and the position list.
 */
package fragment

import bean.HttpResult
import bean.SecuritiesAccountBean
import com.meldatro.R
import event.CounterAccountNoEvent
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

internal fun PortfolioFragment.applyAccountData(result: HttpResult<SecuritiesAccountBean>) {
    getBindView().refreshLayout.finishRefresh()
    val data = result.data
    accountAsset = data?.assetSummary
    val clientId = accountAsset?.clientId.orEmpty()
    EventBus.getDefault().post(CounterAccountNoEvent(clientId))
    getBindView().subtitleText.text = CommonUtils.getString(getMContext(), R.string.Bw) + " · " + currency
    val title = getBindView().tabLayout.getTitleView(0)
    // Null data or a null list counts as zero, so the title ends in "(0)", while three positions
    // give "(3)".
    title.text = CommonUtils.getString(getMContext(), R.string.n4) +
        "(" + (data?.positionList?.size ?: 0) + ")"
    positionAdapter.setList(data?.positionList)
    showAmount(0)
}
