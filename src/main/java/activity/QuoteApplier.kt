package activity

import bean.HttpResult
import bean.QuoteBean

internal class QuoteApplier(
    private val activity: WarrantsCenterActivity,
    private val result: HttpResult<QuoteBean>,
) {
    suspend fun execute() {
        activity.getBindingView().loadingLayout.onSuccess()
        activity.updateQuote(result.data)
        // Subscribes only when not already subscribed, so repeated calls do not subscribe twice.
        if (!activity.isSubscribed()) {
            activity.subscribeQuote()
        }
    }
}
