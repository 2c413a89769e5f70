/*
 * Binds quote data to views, then subscribes once if market has balance or greyFlag is 2 or 4.
 */
package activity

import bean.HttpResult
import bean.QuoteBean
import utils.CommonUtils

internal fun StockDetailLandActivity.UpdateQuoteCall(result: HttpResult<QuoteBean>) {
    bindQuoteToViews(result.data)
    if (CommonUtils.instance.hasBalance(market) || greyFlag == 2 || greyFlag == 4) {
        if (!subscribed) subscribeQuote()
    }
}
