package fragment

import bean.StockDetailsBean
import com.meldatro.R
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils
import utils.FormatUtils

/**
 * Coroutine block: closes the progress dialog, restyles the favourite icon and text, sets optionId to "0" when
 * stockDetails exists, then shows a message.
 */
internal fun stockResetLambda(fragment: StockQuoteFragment): suspend CoroutineScope.() -> Unit = {
        fragment.dismissProgressDialog()
        fragment.getBindView().imageRight.background = CommonUtils.getDrawable2(fragment.getMContext(), R.drawable.T9)
        fragment.getBindView().textView96.setTextColor(CommonUtils.getSkinColor(fragment.getMContext(), R.color.qa))
        val stockDetails: StockDetailsBean? = fragment.stockDetails
        stockDetails?.optionId = "0"
        FormatUtils.showMessage(CommonUtils.getString(fragment.getMContext(), R.string.zl))
    }
