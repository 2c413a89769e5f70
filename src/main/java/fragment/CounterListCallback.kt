/*
 * Stores the loaded counter list on the fragment, then opens its account switch dialog; an error
 * leaves the fragment unchanged.
 */
package fragment

import base.BaseActivity
import bean.CounterBean
import utils.LogUtils

internal class CounterListCallback(
    private val tradeFragment: TradeFragment2
) : BaseActivity.OnApiCallBack<List<CounterBean>> {

    override suspend fun onSuccess(data: List<CounterBean>) {
        tradeFragment.counters = data
        LogUtils.debug("TradeFragment,弹窗显示列表...")
        tradeFragment.showAccountSwitchDialog()
    }

    override fun onError() {
        // Errors are ignored here.
    }
}
