package fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
suspend fun fetchSettingsCoroutine(fragment: MarketOverviewFragment): RefreshLayout {
    fragment.getBindView().refreshLayout.let {
        // The returned value comes straight from the refresh layout's finishRefresh(false).
        return it.finishRefresh(false)
    }
}
