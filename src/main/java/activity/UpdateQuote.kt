/*
 * Hands the quote of the given StockDetailsBean to the activity's showQuote.
 */
package activity

import bean.StockDetailsBean

internal class UpdateQuote(private val activity: StockDetailsActivity, private val bean: StockDetailsBean) {
    suspend operator fun invoke() {
        activity.showQuote(bean.quote)
    }
}
