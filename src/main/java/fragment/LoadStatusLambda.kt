package fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
class LoadStatusLambda(private val fragment: MarketOverviewFragment2) {
    operator fun invoke(): RefreshLayout {
        // Passes false to refreshLayout.b and returns its RefreshLayout result unchanged.
        return fragment.bindViewOf().refreshLayout.finishRefresh(false)
    }
}
