package fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
class LoadStatusCoroutine(
    private val fragment: MarketOverviewFragment2,
) {

    suspend operator fun invoke(): RefreshLayout {
        // Returns the RefreshLayout that finishRefresh(false) yields, for the caller to use.
        return fragment.getBindView().refreshLayout.finishRefresh(false)
    }
}
