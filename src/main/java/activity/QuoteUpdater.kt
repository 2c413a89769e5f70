package activity

import android.view.View
import bean.StockDetailsBean
import com.meldatro.R
import utils.CommonUtils

/**
 * 行情数据刷新
 */
internal class QuoteUpdater(private val activity: CommissionActivity, private val details: StockDetailsBean) {
    /**
     * The dialog is dismissed first so it closes even when the quote is null and the method
     * returns early.
     */
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
        val quote = details.quote ?: return
        activity.apply {
            currency = quote.currency
            // tickSize takes the latest price. The price input and every hint threshold below
            // compare against it.
            tickSize = quote.latestPrice
            lotSize = quote.lotSize
            precision = quote.precision
            // A missing security type defaults to "1".
            securityType = quote.securityType ?: "1"
            binding.stockNameText.setText("${quote.name ?: ""}($symbol)")
            binding.priceInput.setText(CommonUtils.formatHalfUp(tickSize, precision))
            // Puts the cursor at the end of the formatted price, or at 0 when the text is null.
            binding.priceInput.setSelection(binding.priceInput.text?.length ?: 0)
            binding.lotSizeText.setText(lotSize.toString())
            // Every refresh resets to non-buy mode with the matching icons.
            buyMode = false
            binding.primaryModeIcon.setImageResource(R.drawable.sd)
            binding.secondaryModeIcon.setImageResource(R.drawable.rd)
            binding.currencyText.text = currency
            when (market) {
                "HKEX" -> {
                    // For HKEX types "14" and "41" the high hint appears from 9999.0. Other HKEX
                    // types show it from 9995.0, so 9996.0 shows it only there.
                    if (securityType == "14" || securityType == "41") {
                        if (tickSize > 0.01) {
                            binding.lowPriceHint.visibility = View.GONE
                        } else {
                            binding.lowPriceHint.visibility = View.VISIBLE
                        }
                        if (tickSize >= 9999.0) {
                            binding.highPriceHint.visibility = View.VISIBLE
                        } else {
                            binding.highPriceHint.visibility = View.GONE
                        }
                    } else {
                        if (tickSize > 0.01) {
                            binding.lowPriceHint.visibility = View.GONE
                        } else {
                            binding.lowPriceHint.visibility = View.VISIBLE
                        }
                        if (tickSize >= 9995.0) {
                            binding.highPriceHint.visibility = View.VISIBLE
                        } else {
                            binding.highPriceHint.visibility = View.GONE
                        }
                    }
                }

                "US" -> {
                    // The US low hint shows at or below 0.001, e.g. 0.0005. The high hint is left
                    // as it was outside HKEX.
                    if (tickSize > 0.001) {
                        binding.lowPriceHint.visibility = View.GONE
                    } else {
                        binding.lowPriceHint.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // Other markets show the low hint at or below 0.01.
                    if (tickSize > 0.01) {
                        binding.lowPriceHint.visibility = View.GONE
                    } else {
                        binding.lowPriceHint.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
