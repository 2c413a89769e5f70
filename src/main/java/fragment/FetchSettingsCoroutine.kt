package fragment

import q5.f_2

suspend fun fetchSettingsCoroutine(fragment: MarketOverviewFragment): f_2 {
    fragment.binding.refreshLayout.let {
        // The returned value comes straight from the refresh layout's b(false).
        return it.b(false)
    }
}
