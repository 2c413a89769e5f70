package activity

import kotlinx.coroutines.CoroutineScope

/**
 * Refresh coroutine for OptionLandActivity: redraws the option list and,
 * in mode 1, reschedules message 4 on the activity's handler after 50 ms.
 *
 * @param mode Refresh mode; only 1 reschedules the handler message
 */
internal class OptionLandRefreshCoroutine(
    private val activity: OptionLandActivity,
    private val mode: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.getBindingView().optionView.optionAdapter.notifyDataSetChanged()
        if (mode == 1) {
            // Clearing any pending message 4 first keeps at most one queued, so repeated refreshes
            // only push its delivery 50 ms later.
            activity.handler?.removeMessages(4)
            activity.handler?.sendEmptyMessageDelayed(4, 50L)
        }
    }
}
