package fragment

import android.view.View
import bean.HttpResult
import bean.TrsOpenStatus
import com.meldatro.R

/**
 * Null data skips everything, including hideLoading.
 */
suspend fun TrsOpenStatusUpdate(result:HttpResult<TrsOpenStatus>,fragment:TradeFragment2) = result.data?.let { trsOpenStatu ->
    fragment.hideLoading()
    when {
        trsOpenStatu.status == 0 -> {
            fragment.getBindView().trsOpenDetailTv.text = fragment.getString(R.string.ed)
            fragment.getBindView().addTrsLayout.isClickable = true

        }
        trsOpenStatu.status == 1 || trsOpenStatu.status == 2 -> {
            fragment.getBindView().trsOpenDetailTv.text = fragment.getString(R.string.o2)
            // Statuses 1 and 2 block further taps; 0, 3 and 5 keep the layout clickable.
            fragment.getBindView().addTrsLayout.isClickable = false
        }
        trsOpenStatu.status == 3 -> {
            fragment.getBindView().trsOpenDetailTv.text = fragment.getString(R.string.T3)
            fragment.getBindView().addTrsLayout.isClickable = true
        }
        trsOpenStatu.status == 5 -> {
            fragment.getBindView().trsOpenDetailTv.text = fragment.getString(R.string.bm)
            fragment.getBindView().addTrsLayout.isClickable = true
        }
        else -> {
            // Unlisted statuses, such as 4, hide the entry instead of updating its text.
            fragment.getBindView().addTrsLayout.visibility = View.GONE
        }
    }
}
