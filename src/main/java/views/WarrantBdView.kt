/*
 * Shows one quote as a name line and a price line bound through TextPairBinding, and turns a click
 * into navigation. setData stores the type and quote that the click listener reads later, so
 * before it is called a click does nothing. With type 2 a click closes the current activity;
 * otherwise it opens StockDetailsActivity for the stored quote unless the trade permission check
 * returns true.
 */
package views

import activity.StockDetailsActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import bean.QuoteBean
import com.meldatro.R
import com.meldatro.databinding.TextPairBinding
import skin.support.widget.SkinCompatLinearLayout
import utils.ActivityUtils
import utils.CommonUtils
import utils.LogUtils

class WarrantBdView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null
) : SkinCompatLinearLayout(mContext, attrs) {

    private var mType: Int = 0
    private var mQuoteBean: QuoteBean? = null
    private var bindView: TextPairBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.S7, this, true
    )

    init {
        setOnClickListener {
            // Type 2 goes back instead of opening details, whether or not a quote is set.
            if (mType == 2) {
                ActivityUtils.finishCurrent()
            } else {
                mQuoteBean?.let {
                    val marketValue = it.market
                    // A true result blocks navigation and only logs.
                    if (CommonUtils.instance.checkTradePermission(mContext, marketValue)) {
                        LogUtils.d("TradeFragment,未开户不可以查看中华通数据")
                    } else {
                        val bundle = Bundle()
                        bundle.putString("symbol", it.symbol)
                        bundle.putString("market", it.market)
                        // Falls back to "1" when the quote has no security type.
                        bundle.putString("securityType", it.securityType ?: "1")
                        mContext.startActivity(
                            Intent(mContext, StockDetailsActivity::class.java).apply {
                                putExtras(bundle)
                            })
                    }
                }
            }
        }
    }

    private fun setUpOrDownColor(left: Double, view: TextView) {
        // Zero and NaN both reach the neutral color, since neither comparison holds for them.
        if (left > 0) {
            view.setTextColor(CommonUtils.getSkinColor(mContext, R.color.ia))
        } else if (left < 0) {
            view.setTextColor(CommonUtils.getSkinColor(mContext, R.color.J9))
        } else {
            view.setTextColor(CommonUtils.getSkinColor(mContext, R.color.R9))
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(type: Int, stockDetail: QuoteBean?) {
        this.mType = type
        this.mQuoteBean = stockDetail
        // A null quote is stored but leaves the previous texts and color unchanged.
        stockDetail?.let { bean ->
            bindView.titleText.text = (bean.name ?: "").let {
                // A null or blank name shows as "--".
                it.ifBlank {
                    "--"
                }
            }

            // Joins price, change and percentage gain with three spaces; gain is scaled by 100, so
            // a gain of 0.0123 reaches formatPrice as 1.23 before the percent sign.
            val title2 = CommonUtils.instance.run {
                formatHalfUp(bean.latestPrice, bean.precision) + "   " +
                    signPrefix(bean.chg) + formatHalfUp(bean.chg, bean.precision) + "   " +
                    signPrefix(bean.gain) + CommonUtils.formatPrice(bean.gain * 100) + "%"
            }
            bindView.subtitleText.text = title2
            // The color follows the sign of gain, not of chg.
            setUpOrDownColor(bean.gain, bindView.subtitleText)
        }
    }
}
