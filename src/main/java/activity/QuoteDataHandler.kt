/*
 * Applies a quote result to a TrsFirmBargainActivity. A null data field leaves the activity
 * untouched. Otherwise it stores and caches the quote and copies its fields into the activity. It
 * then redraws and starts follow-up loads that read the market, securityType, direction and
 * pageIndex written earlier.
 */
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
    val data = result.data
    if (data != null) {
        activity.quote = data
        activity.counterLoaded = true
        // The key uses market and symbol before the lines below overwrite them, e.g. market "M"
        // and symbol "S" give "M|S".
        QuoteCache.put4(activity.market + "|" + activity.symbol, data)

        activity.market = data.market ?: ""
        activity.securityType = data.securityType ?: ""
        activity.symbol = data.symbol ?: ""
        activity.biddingPriceText = data.latestPrice.toString()
        activity.exchange = data.name ?: ""
        activity.decimalDigits = data.precision
        activity.currency = data.currency ?: ""
        // A lot size of 0 becomes 1; 100 stays 100.
        activity.pageIndex = if (data.lotSize == 0) 1 else data.lotSize
        if (activity.direction == 1 && activity.getBindingView().inputName.getText().isNullOrEmpty()) {
            // The hint reads the lot size after a zero lot size has been raised to 1.
            activity.getBindingView().inputName.setHint(CommonUtils.getStringFormat(activity, R.string.Xy, activity.pageIndex))
        }
        if (activity.pageIndex == 0) {
            activity.pageIndex = 1
        }
        // Only a call made while loading is false sets the direction. tradeType 1 gives direction
        // 1 and any other value gives 2.
        if (!activity.loading) {
            activity.loading = true
            if (activity.tradeType == 1) {
                activity.direction = 1
                activity.actionType = 1
            } else {
                activity.direction = 2
                activity.actionType = 1
            }
        }
        activity.refreshQuoteUi(data)
        activity.refreshBiddingInfo()
        // Depth loads only for a balance market or greyFlag 2–4, a securityType other than "2",
        // and an attached panKouView.
        if ((CommonUtils.hasBalance(activity.market) || activity.greyFlag == 2
                    || activity.greyFlag == 3 || activity.greyFlag == 4)
            && activity.securityType != "2" && activity.panKouView.getParent() != null) {
            activity.panKouView.setBase(data.precision, data.close)
            activity.loadDepth()
        }
        activity.updateButtons()
        // Runs after direction may have been set above: direction 1 loads account data, and 2 only
        // refreshes the order buttons.
        if (activity.countersReady) {
            activity.refreshPriceTypeUi()
            if (activity.direction == 1) {
                activity.loadAccountData()
            } else {
                activity.refreshOrderButtons()
            }
        }
        // The popup needs greyFlag 2, a stored "checkIPO" that is not true (default false), and a
        // window not already showing.
        if (activity.greyFlag == 2 && !Hawk.get<Boolean>("checkIPO", false) && !activity.ipoCenterWindow.isShowing) {
            activity.ipoCenterWindow.showPopupWindow()
        }
        if (!activity.autoRefresh) {
            // Subscribing is skipped while the quotes are already subscribed.
            activity.subscribeQuotes()
        }
    }
}
