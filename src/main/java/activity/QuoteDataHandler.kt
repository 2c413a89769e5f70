package activity

import app.QuoteCache
import bean.HttpResult
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import utils.CommonUtils

/**
 * 处理行情数据回调。
 */
fun QuoteDataHandler(result: HttpResult<QuoteBean>, activity: TrsFirmBargainActivity) {
    // A null data field skips every step below, so nothing is cached or updated.
    val data = result.data
    if (data != null) {
        TrsFirmBargainActivity.setQuote(activity, data)
        TrsFirmBargainActivity.setCounterLoaded(activity, true)
        // The cache key is built from the symbol fields before they are replaced by the new quote,
        // e.g. "A|B".
        QuoteCache.put4(TrsFirmBargainActivity.getSymbol(activity) + "|" + TrsFirmBargainActivity.getSymbolOf(activity), data)

        TrsFirmBargainActivity.setSymbol(activity, data.market ?: "")
        TrsFirmBargainActivity.setSubscribeMode(
            activity,
            data.securityType ?: ""
        )
        TrsFirmBargainActivity.setSubName(activity, data.symbol ?: "")
        TrsFirmBargainActivity.setBiddingPriceText(activity, data.latestPrice.toString())
        TrsFirmBargainActivity.setExchange(activity, data.name ?: "")
        TrsFirmBargainActivity.setPrecision(activity, data.precision)
        TrsFirmBargainActivity.setCurrency(activity, data.currency ?: "")
        TrsFirmBargainActivity.setTabIndex(activity, data.lotSize)
        if (TrsFirmBargainActivity.getDirection2(activity) == 1 && TrsFirmBargainActivity.bindingOf(activity).Y.getText().isNullOrEmpty()) {
            // The hint reads the tab index before a zero lot size is raised to 1 below.
            TrsFirmBargainActivity.bindingOf(activity).Y.setHint(CommonUtils.getStringFormat(activity, R.string.Xy, TrsFirmBargainActivity.getTabIndex(activity)))
        }
        if (TrsFirmBargainActivity.getTabIndex(activity) == 0) {
            // A lot size of 0 is stored as 1.
            TrsFirmBargainActivity.setTabIndex(activity, 1)
        }
        if (!TrsFirmBargainActivity.getSelected(activity)) {
            TrsFirmBargainActivity.setLoading(activity, true)
            if (TrsFirmBargainActivity.getPriceDecimals(activity) == 1) {
                TrsFirmBargainActivity.setDirection(activity, 1)
                TrsFirmBargainActivity.setVolume(activity, 1)
            } else {
                TrsFirmBargainActivity.setDirection(activity, 2)
                TrsFirmBargainActivity.setVolume(activity, 1)
            }
        }
        TrsFirmBargainActivity.updateQuoteOf(activity, data)
        TrsFirmBargainActivity.triggerRefresh(activity)
        // Depth loads only when the view is attached (has a parent) and the security type is not
        // "2".
        if ((CommonUtils.hasBalance(TrsFirmBargainActivity.getSymbol(activity)) || TrsFirmBargainActivity.getFrequency(activity) == 2
                    || TrsFirmBargainActivity.getFrequency(activity) == 3 || TrsFirmBargainActivity.getFrequency(activity) == 4)
            && TrsFirmBargainActivity.getSecurityTypeOf(activity) != "2" && TrsFirmBargainActivity.getPanKouViewOf(activity).getParent() != null) {
            TrsFirmBargainActivity.getPanKouViewOf(activity).setBase(data.precision, data.close)
            TrsFirmBargainActivity.onDepthRequest(activity)
        }
        TrsFirmBargainActivity.updateButtonsOf(activity)
        if (TrsFirmBargainActivity.getSubmitting(activity)) {
            TrsFirmBargainActivity.updateDisplayOf(activity)
            if (TrsFirmBargainActivity.getDirection2(activity) == 1) {
                TrsFirmBargainActivity.loadAccountDataStatic(activity)
            } else {
                TrsFirmBargainActivity.refreshButtonsFrom(activity)
            }
        }
        // An unset "checkIPO" flag counts as false.
        if (TrsFirmBargainActivity.getFrequency(activity) == 2 && !Hawk.h<Boolean>("checkIPO", false) && !TrsFirmBargainActivity.isTradeEnabled(activity)) {
            TrsFirmBargainActivity.resetPriceFields(activity)
        }
        if (!TrsFirmBargainActivity.isPriceLocked(activity)) {
            // Reloading is skipped while the price is locked.
            TrsFirmBargainActivity.reloadQuote(activity)
        }
    }
}
