/*
 * Applies a fetched quote to the CommissionActivity. It closes the progress dialog, copies the
 * quote fields onto the activity, fills the input fields and resets buy mode and icons. It then
 * shows or hides two frames based on the latestPrice value held in tickSize and on the activity's
 * market. A null quote still closes the dialog but changes nothing else.
 */
package activity

import android.view.View
import bean.StockDetailsBean
import com.meldatro.R
import utils.CommonUtils

/**
 * 行情数据刷新
 */
internal class QuoteUpdater(private val activity: CommissionActivity, private val details: StockDetailsBean) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
        val quote = details.quote ?: return
        activity.apply {
            currency = quote.currency
            tickSize = quote.latestPrice
            lotSize = quote.lotSize
            precision = quote.precision
            // A null securityType falls back to "1", which takes the HKEX branch for types other
            // than 14 and 41.
            securityType = quote.securityType ?: "1"
            // Shows the quote name, or an empty string, followed by the activity's symbol in
            // parentheses.
            getBindingView().inputTertiary.setText("${quote.name ?: ""}($symbol)")
            getBindingView().inputSecondary.setText(CommonUtils.formatHalfUp(tickSize, precision))
            // Puts the cursor at the end of the formatted price; null text gives position 0.
            getBindingView().inputSecondary.setSelection(getBindingView().inputSecondary.text?.length ?: 0)
            getBindingView().inputPrimary.setText(lotSize.toString())
            buyMode = false
            getBindingView().iconPrimary.setImageResource(R.drawable.sd)
            getBindingView().iconSix.setImageResource(R.drawable.rd)
            getBindingView().subtitleText.text = currency
            when (market) {
                "HKEX" -> {
                    // Types 14 and 41 use 9999.0 as the frameMain cutoff and other types use
                    // 9995.0; e.g. tickSize 9997.0 shows frameMain for type "1" but hides it for
                    // "14".
                    if (securityType == "14" || securityType == "41") {
                        if (tickSize > 0.01) {
                            getBindingView().frameSecondary.visibility = View.GONE
                        } else {
                            getBindingView().frameSecondary.visibility = View.VISIBLE
                        }
                        if (tickSize >= 9999.0) {
                            getBindingView().frameMain.visibility = View.VISIBLE
                        } else {
                            getBindingView().frameMain.visibility = View.GONE
                        }
                    } else {
                        if (tickSize > 0.01) {
                            getBindingView().frameSecondary.visibility = View.GONE
                        } else {
                            getBindingView().frameSecondary.visibility = View.VISIBLE
                        }
                        if (tickSize >= 9995.0) {
                            getBindingView().frameMain.visibility = View.VISIBLE
                        } else {
                            getBindingView().frameMain.visibility = View.GONE
                        }
                    }
                }

                "US" -> {
                    // US compares against the finer 0.001 cutoff for frameSecondary and leaves
                    // frameMain as it was.
                    if (tickSize > 0.001) {
                        getBindingView().frameSecondary.visibility = View.GONE
                    } else {
                        getBindingView().frameSecondary.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // Other markets hide frameSecondary above 0.01 and leave frameMain untouched.
                    if (tickSize > 0.01) {
                        getBindingView().frameSecondary.visibility = View.GONE
                    } else {
                        getBindingView().frameSecondary.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
