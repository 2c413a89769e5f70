/*
 * Dismisses the progress dialog and writes the TrsOpenStatus from the result onto the fragment's
 * login counter view. If result.data is null, nothing runs and the function yields null, so the
 * dialog stays open.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.TrsOpenStatus
import com.meldatro.R

suspend fun TrsOpenStatusUpdate(result:HttpResult<TrsOpenStatus>,fragment:TradeFragment2) = result.data?.let { trsOpenStatu ->
    fragment.dismissProgressDialog()
    // Statuses 0, 3 and 5 set their label and keep addTrsLayout clickable. Statuses 1 and 2 set a
    // label and disable clicks. Any other status, for example 4, hides the layout and leaves the
    // label unchanged.
    when {
        trsOpenStatu.status == 0 -> {
            fragment.loginCounterView.trsOpenDetailTv.text = fragment.getString(R.string.ed)
            fragment.loginCounterView.addTrsLayout.isClickable = true

        }
        trsOpenStatu.status == 1 || trsOpenStatu.status == 2 -> {
            fragment.loginCounterView.trsOpenDetailTv.text = fragment.getString(R.string.o2)
            fragment.loginCounterView.addTrsLayout.isClickable = false
        }
        trsOpenStatu.status == 3 -> {
            fragment.loginCounterView.trsOpenDetailTv.text = fragment.getString(R.string.T3)
            fragment.loginCounterView.addTrsLayout.isClickable = true
        }
        trsOpenStatu.status == 5 -> {
            fragment.loginCounterView.trsOpenDetailTv.text = fragment.getString(R.string.bm)
            fragment.loginCounterView.addTrsLayout.isClickable = true
        }
        else -> {
            fragment.loginCounterView.addTrsLayout.visibility = View.GONE
        }
    }
}
