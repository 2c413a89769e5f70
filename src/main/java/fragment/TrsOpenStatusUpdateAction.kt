/*
 * Maps the status in a TRS open-status result onto the text and clickability of the fragment's TRS
 * row, and hides the row for any status it does not list.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.TrsOpenStatus
import com.meldatro.R

/**
 * Applies the TRS open status result to the TRS layout.
 */
internal class TrsOpenStatusUpdateAction(
    private val result: HttpResult<TrsOpenStatus>,
    private val tradeFragment: TradeFragment2
) {
    fun update() {
        // A result without data leaves the layout untouched, and the setup call below is skipped
        // as well.
        val data = result.data ?: return
        tradeFragment.setupAddTrsLayout()
        // Statuses 0 and 5 leave the row clickable, while 1, 2 and 3 show their text but disable
        // clicks.
        if (data.status == 0) {
            tradeFragment.loginCounterView.trsOpenDetailTv.text = tradeFragment.getString(R.string.ed)
            tradeFragment.loginCounterView.addTrsLayout.isClickable = true

        } else if (data.status == 1 || data.status == 2) {
            tradeFragment.loginCounterView.trsOpenDetailTv.text = tradeFragment.getString(R.string.o2)
            tradeFragment.loginCounterView.addTrsLayout.isClickable = false

        } else if (data.status == 3) {
            tradeFragment.loginCounterView.trsOpenDetailTv.text = tradeFragment.getString(R.string.T3)
            tradeFragment.loginCounterView.addTrsLayout.isClickable = false

        } else if (data.status == 5) {
            tradeFragment.loginCounterView.trsOpenDetailTv.text = tradeFragment.getString(R.string.bm)
            tradeFragment.loginCounterView.addTrsLayout.isClickable = true

        } else {
            // Any other status, such as 4, hides the row and leaves its text and clickability
            // unchanged.
            tradeFragment.loginCounterView.addTrsLayout.visibility = View.GONE

        }
    }
}
