/*
 * Renders the bidding block of a QuoteBean as a tappable card. setQuote fills the price, change,
 * high, low, amount, volume and time texts, and colours the three price texts against the quote's
 * latestPrice. The last quote passed in is kept in mQuoteBean, so applySkin, the
 * SkinCompatSupportable hook, can redo those colours from the current skin palette. Tapping the
 * card toggles a detail container and flips an arrow, and tapping the status icon opens
 * WebViewActivity with a page URL. updateStatus sets the market hint text on its own, apart from
 * the quote data.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import activity.WebViewActivity
import androidx.databinding.DataBindingUtil
import bean.MarketStatusBean
import bean.QuoteBean
import com.meldatro.R
import com.meldatro.databinding.ImageItemBinding
import http.ApiClientFactory
import skin.support.widget.SkinCompatSupportable
import utils.CommonUtils
import utils.DateUtil
import utils.ViewVisibilityUtils

class PreMarketView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null
) : LinearLayout(mContext, attrs), SkinCompatSupportable {

    /**
     * The quote from the last setQuote call, including null. applySkin reads it again to recolour
     * the price texts.
     */
    private var mQuoteBean: QuoteBean? = null

    /**
     * Expanded state of the detail container. setQuote also reads it to keep the arrow rotation in
     * step after a refresh.
     */
    private var isShowMore = false
    private lateinit var bindView: ImageItemBinding

    init {
        // Inflates view_pre_market and attaches it to this layout. The !! makes construction throw
        // if DataBindingUtil returns null.
        bindView =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pre_market, this, true)!!

        // Each tap on the card flips isShowMore, shows or hides containerLayout to match, and
        // turns the arrow 180 degrees when expanded or back to 0 when collapsed.
        setOnClickListener {
            isShowMore = !isShowMore
            if (isShowMore) {
                ViewVisibilityUtils.show(bindView.containerLayout)
            } else {
                ViewVisibilityUtils.hide(bindView.containerLayout)
            }
            bindView.imageView.setRotation(if (isShowMore) 180f else 0f)
        }

        bindView.statusIcon.setOnClickListener {
            val bundle = Bundle()
            // The URL is the H5 base from ApiClientFactory joined with a fixed page path, passed
            // to WebViewActivity under the "url" extra.
            bundle.putString("url", ApiClientFactory.getBaseH5Url2()+"/app_page/#/dashboard/explain?pageId=14")
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    /**
     * Colours a text by comparing left with right. Above gives price_rise, below gives price_fall,
     * and equal gives price_flat. For example, a bidding price of 10.5 against a latest price of
     * 10.2 takes price_rise.
     */
    private fun setUpOrDownColor(left: Double, right: Double, view: TextView) {
        when {
            left > right -> {
                view.setTextColor(CommonUtils.getSkinColor(mContext, R.color.price_rise))
            }
            left < right -> {
                view.setTextColor(CommonUtils.getSkinColor(mContext, R.color.price_fall))
            }
            else -> {
                view.setTextColor(CommonUtils.getSkinColor(mContext, R.color.price_flat))
            }
        }
    }

    /**
     * Recomputes only the three comparison colours, because the skin colours looked up in setQuote
     * belong to the palette that was active at that time. When latestPrice cannot be read, 0.0 is
     * used as the reference.
     */
    override fun applySkin() {
        mQuoteBean?.let { quoteBean ->
            quoteBean.biddingInfo?.let { bidding ->
                setUpOrDownColor(
                    bidding.biddingPrice,
                    mQuoteBean?.latestPrice ?: 0.0,
                    bindView.codeText
                )
                setUpOrDownColor(
                    bidding.biddingHigh,
                    mQuoteBean?.latestPrice ?: 0.0,
                    bindView.amountText
                )
                setUpOrDownColor(
                    bidding.biddingLow,
                    mQuoteBean?.latestPrice ?: 0.0,
                    bindView.payeeText
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setQuote(quoteBean: QuoteBean?) {
        // Stored before the null checks, so a null quote or a missing biddingInfo still replaces
        // what applySkin will use, while the texts on screen keep their old values.
        mQuoteBean = quoteBean
        quoteBean?.let {
            it.biddingInfo?.let { bidding ->
                val precision = it.precision
                // A bidding volume of exactly 0.0 means there is no bidding. codeText then shows
                // the no_bidding string in its own colour, and every other value is shown as "--"
                // or left blank.
                if (bidding.biddingVolume == 0.0) {
                    bindView.codeText.setText(CommonUtils.getString(mContext, R.string.no_bidding))
                    bindView.codeText
                        .setTextColor(CommonUtils.getSkinColor(mContext, R.color.no_bidding_text))
                    bindView.amountText.text = "--"
                    bindView.payeeText.text = "--"
                    bindView.nameText.text = "--"
                    bindView.labelText.text = ""
                    bindView.rateText.text = "--"
                    bindView.extraText.text = ""
                    // A biddingTime of 0 hides the time text. Any other value is multiplied by
                    // 1000 before it is formatted as HH:mm:ss.
                    if (bidding.biddingTime == 0L) {
                        bindView.sumText.visibility = View.GONE
                    } else {
                        bindView.sumText.visibility = View.VISIBLE
                        bindView.sumText.text =
                            DateUtil.formatNewYork(bidding.biddingTime * 1000, "HH:mm:ss")
                    }
                } else {
                    // Built as price, four spaces, signed change, four spaces, then signed gain
                    // times 100 with a percent sign. For example, a gain of 0.0123 becomes
                    // formatPrice(1.23) followed by "%".
                    bindView.codeText.text =
                        CommonUtils.formatHalfUp(bidding.biddingPrice, precision) +
                                "    " + CommonUtils.signPrefix(bidding.biddingChg) +
                                CommonUtils.formatHalfUp(bidding.biddingChg, precision) +
                                "    " +
                                CommonUtils.signPrefix(bidding.biddingGain) +
                                CommonUtils.formatPrice(bidding.biddingGain * 100) + "%"

                    bindView.amountText.text =
                        CommonUtils.formatHalfUp(bidding.biddingHigh, precision)
                    bindView.payeeText.text =
                        CommonUtils.formatHalfUp(bidding.biddingLow, precision)
                    // splitAbbreviated yields the number and an optional unit. labelText is
                    // blanked when no second part exists.
                    var splits = CommonUtils.splitAbbreviated(mContext, bidding.biddingAmount)
                    // If splitAbbreviated returns an empty list, nameText and labelText keep
                    // whatever they showed before.
                    if (splits.isNotEmpty()) {
                        bindView.nameText.text = splits[0]
                        bindView.labelText.text = if (splits.size > 1) splits[1] else ""
                    }
                    splits = CommonUtils.splitAbbreviated(mContext, bidding.biddingVolume)
                    if (splits.isNotEmpty()) {
                        bindView.rateText.text = splits[0]
                        bindView.extraText.text = if (splits.size > 1) splits[1] else ""
                    }
                    if (bidding.biddingTime == 0L) {
                        bindView.sumText.visibility = View.GONE
                    } else {
                        bindView.sumText.visibility = View.VISIBLE
                        bindView.sumText.text =
                            DateUtil.formatNewYork(bidding.biddingTime * 1000, "HH:mm:ss")
                    }
                    setUpOrDownColor(
                        bidding.biddingPrice,
                        it.latestPrice,
                        bindView.codeText
                    )
                    setUpOrDownColor(
                        bidding.biddingHigh,
                        it.latestPrice,
                        bindView.amountText
                    )
                    setUpOrDownColor(
                        bidding.biddingLow,
                        it.latestPrice,
                        bindView.payeeText
                    )
                }
            }
        }
        // Runs even when the quote is null, so the arrow always matches isShowMore after each
        // setQuote call.
        bindView.imageView.setRotation(if (isShowMore) 180f else 0f)
    }

    fun updateStatus(marketStatus: MarketStatusBean?) {
        marketStatus?.let {
            // Only status 1 counts as open. Every other value, unknown ones included, shows the
            // closed text. A null status bean leaves the hint unchanged.
            when (it.status) {
                1 -> {
                    bindView.hintText.text = CommonUtils.getString(mContext, R.string.The_market_is_open)
                }
                else -> {
                    bindView.hintText.text = CommonUtils.getString(mContext, R.string.Market_closed)
                }
            }
        }
    }
}
