package activity

import android.view.View

import app.IpoCache
import bean.HttpResult
import bean.StockDetailsBean

/**
 * Sets stockDetails and securityType from the result, then updates which of the IPO and detail
 * views shows.
 */
fun StockDetailsActivity.updateStockDetailsOnResult(result: HttpResult<StockDetailsBean>) {
        stockDetails = result.data

        stockDetails?.let {
            // A missing greyFlag counts as 3, so the details request is made.
            securityType = it.greyFlag ?: 3
            if (securityType == 2 || securityType == 3 || securityType == 4) {
                requestDetailsFor(it)
            } else {
                val ipoInfo = it.IPOInfo
                if (ipoInfo != null) {
                    // Cache key is market and symbol joined by "|", e.g. "A" and "B" give "A|B".
                    val ipoKey = market + "|" + symbol
                    IpoCache.put2(ipoKey, ipoInfo)
                }
            }
        }

        if (binding.S2.currentItem == 0) {
            binding.O.M()
        }

        // Same 2/3/4 check as above; change both together. If data is null, the earlier
        // securityType is used.
        if (securityType != 3 && securityType != 2 && securityType != 4) {
            binding.L.visibility = View.GONE
            showIpoFor(stockDetails?.IPOInfo)
        } else {
            binding.L.visibility = View.VISIBLE
        }
    }
