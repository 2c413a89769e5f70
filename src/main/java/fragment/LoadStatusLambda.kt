package fragment

import q5.f_2

class LoadStatusLambda(private val fragment: MarketOverviewFragment2) {
    operator fun invoke(): f_2 {
        // Passes false to refreshLayout.b and returns its f_2 result unchanged.
        return fragment.bindViewOf().refreshLayout.b(false)
    }
}
