package activity

import android.view.View

import app.IpoCache
import bean.HttpResult
import bean.StockDetailsBean

/**
 * Sets stockDetails and greyFlag from the result, then updates which of the IPO and detail
 * views shows.
 */
fun StockDetailsActivity.updateStockDetailsOnResult(result: HttpResult<StockDetailsBean>) {
        stockDetails = result.data

        stockDetails?.let {
            // A missing greyFlag counts as 3, so the details request is made.
            greyFlag = it.greyFlag ?: 3
            if (greyFlag == 2 || greyFlag == 3 || greyFlag == 4) {
                showQuote(it.quote)
            } else {
                val ipoInfo = it.IPOInfo
                if (ipoInfo != null) {
                    // Cache key is market and symbol joined by "|", e.g. "A" and "B" give "A|B".
                    val ipoKey = market + "|" + symbol
                    IpoCache.put2(ipoKey, ipoInfo)
                }
            }
        }

        if (getBindingView().viewPager.currentItem == 0) {
            getBindingView().refreshLayout.finishRefresh()
        }

        // Same 2/3/4 check as above; change both together. If data is null, the earlier
        // greyFlag is used.
        if (greyFlag != 3 && greyFlag != 2 && greyFlag != 4) {
            getBindingView().bannerImage.visibility = View.GONE
            showIpo(stockDetails?.IPOInfo)
        } else {
            getBindingView().bannerImage.visibility = View.VISIBLE
        }
    }
