/*
 * Marks the warrants list successful and shows the result's quote data. It then subscribes the
 * socket only if the activity is not yet subscribed.
 */
package activity

import bean.HttpResult
import bean.QuoteBean

internal class QuoteApplier(
    private val activity: WarrantsCenterActivity,
    private val result: HttpResult<QuoteBean>,
) {
    suspend fun execute() {
        activity.getBindingView().warrantsList.onSuccess()
        activity.showQuote(result.data)
        if (!activity.subscribed) {
            activity.subscribeSocket()
        }
    }
}
