/*
 * Pushes a fetched asset result into the fragment's views and stored asset, then redraws the asset
 * view.
 */
package fragment

import bean.HttpResult
import bean.TrsAccountAsset
import com.meldatro.R
import utils.CommonUtils

suspend fun assetListRefresh(fragment: TradeTRSAccountFragment, data: TrsAccountAsset, httpResult: HttpResult<TrsAccountAsset>) {
    fragment.getBindView().refreshLayout.finishRefresh()
    fragment.accountAsset = data
    // The first tab shows the position count in parentheses, such as "(3)" for three positions; a
    // missing data or list shows "(0)".
    fragment.getBindView().commonTabLayout.getTitleView(0)
        .setText(
            CommonUtils.getString(fragment.context, R.string.n4) +
                    "(" + (httpResult.data?.positionList?.size ?: 0) + ")"
        )
    fragment.positionAdapter.setList(httpResult.data?.positionList)
    fragment.updateAssetView(0)
}
