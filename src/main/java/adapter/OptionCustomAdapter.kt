/*
 * Binds a watchlist's OptionalsBean rows into five row layouts through a multi-type adapter,
 * picking a provider from each bean's type code: 0 mini, 1 chart, 2 simple, 3 compact and 4
 * detail. Each provider's full convert fills the row from the bean and its quote. The gates run in
 * order: greyFlag, then the SZSE/SSE/CN market test against UserCache, then whether a quote
 * exists. Each provider's payload convert redraws only the views a payload names, and payload 200
 * redraws every figure. The price-carrying payloads pick an up or down flash background for
 * symbolIcon and run the shared blink animation. The compact and detail providers keep one
 * horizontal offset and a list of the row scroll views they have bound, reached through
 * getCompactProvider and getDetailProvider.
 */
package adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.UserCache
import app.TimelineCache
import app.UpDownSettings
import bean.OptionalsBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView
import views.PingTextView
import views.chart.MiniDayLineView

/**
 * 自选列表
 */
class OptionCustomAdapter : BaseProviderMultiAdapter<OptionalsBean>(), LoadMoreModule {
    /**
     * Every provider's payload path uses this. After a price tick has chosen the up or down
     * background for symbolIcon, it calls blink on that icon so the change is flashed.
     */
    companion object Blinker {
        /**
         * Fades the view from transparent to opaque and back over one second. The animator is kept
         * in the view's tag. If it is already running or started, it is cancelled and then started
         * again, so a burst of ticks restarts one flash instead of stacking several.
         */
        fun blink(v: View) {
            // This tests the view's View-animation slot, not the tag. Whenever no View animation
            // is attached, a new alpha animator is built and written into the tag, taking the
            // place of whatever the tag held before.
            if (v.animation == null) {
                // The keyframes are 0, 1, 0: invisible, fully shown, invisible again. The icon
                // therefore ends each flash transparent, and shows only while the flash is
                // playing.
                val animator = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f, 0f) //设置透明度闪烁
                animator.duration = 1000 //闪动时间
                // With auto-cancel set, starting another ObjectAnimator on the same target and
                // property cancels this one. Two flashes therefore never fight over the alpha
                // value.
                animator.setAutoCancel(true)
                // The tag is the only place the animator is stored. Any other code that writes a
                // tag on symbolIcon would make the type check below fail, and then no flash would
                // play.
                v.tag = animator
            }
            val tag = v.tag
            // The type check guards against a tag of another type. When the tag holds something
            // else, nothing is started on this call.
            if (tag != null && tag is ObjectAnimator) {
                val anim = tag
                // Cancelling first puts a running flash back to its start, so start() always plays
                // the full transparent-opaque-transparent cycle from the beginning.
                if (anim.isRunning || anim.isStarted) {
                    anim.cancel()
                }
                anim.start()
            }
        }
    }

    /**
     * Built on first access and then kept. init reads it through getCompactProvider, so the
     * instance registered with the adapter is the same one that callers reach for scroll syncing.
     */
    private val compactProviderLazy = lazy { QuoteCompactProvider(3, R.layout.item_optional_compact) }

    /**
     * Like the compact provider, this instance is created once and registered in init, so
     * getDetailProvider returns the provider that actually binds type-4 rows.
     */
    private val detailProviderLazy = lazy { QuoteDetailProvider(4, R.layout.item_optional_detail) }

    /**
     * The first argument of each provider is the view type it serves. The codes 0 to 4 must match
     * the values beans carry in type, since getItemType returns that field unchanged.
     */
    init {
        addItemProvider(QuoteMiniProvider(0, R.layout.item_optional_mini))
        addItemProvider(QuoteChartProvider(1, R.layout.item_optional_chart))
        addItemProvider(QuoteSimpleProvider(2, R.layout.item_optional_simple))
        // Reading the lazy value here forces the compact provider to be created together with the
        // adapter, so setScrollX can be called before any row is bound.
        addItemProvider(getCompactProvider())
        addItemProvider(getDetailProvider())
    }

    /**
     * Reads the row type straight from the bean with no mapping. For example, a bean with type 4
     * at position 3 is drawn with the detail layout. position must be within the adapter's data
     * list.
     */
    override fun getItemType(data: List<OptionalsBean>, position: Int): Int = data[position].type

    /**
     * Returns the same compact instance that init added, so setScrollX and getScrollViews act on
     * the provider that binds compact rows.
     */
    fun getCompactProvider(): QuoteCompactProvider = compactProviderLazy.value

    /**
     * Returns the same detail instance that init added, so its scroll offset and scroll-view list
     * are the ones used when detail rows are bound.
     */
    fun getDetailProvider(): QuoteDetailProvider = detailProviderLazy.value

    /**
     * Smallest row: name, code, market tag, price, one change chip and an optional bidding line.
     * The chip shows the absolute change or the percentage depending on showField, and its
     * background follows the sign of gain.
     */
    class QuoteMiniProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<OptionalsBean>() {

        /**
         * Full bind. The outcome is picked in this order. A greyFlag other than 2, 3 or 4 gives
         * the no-permission text. A listed market while UserCache is not open gives the not-open
         * text. A null quote gives dashes. Otherwise the figures are shown. The four flag icons at
         * the end are set in every case.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            // The background follows putSort: 0 gets the default colour and any other value the
            // put-sort colour. The name comes from the quote unless that name is null or blank;
            // for example, a quote name of "  " makes the row show item.name. A null symbol shows
            // as empty text.
            helper
                .setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                .setText(R.id.tv_name,
                    CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                .setText(R.id.tv_code, item.symbol.orEmpty())
            // The views are fetched once and shared by all branches. Each branch writes price,
            // chip and bidding views, so a recycled row never keeps another stock's text.
            val price = helper.getView<DinTextView>(R.id.tv_price)
            val rate = helper.getView<DinTextView>(R.id.tv_gain)
            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
            // The market tag is set before any gating, so it still shows when the figures are
            // withheld.
            CommonUtils.setMarketTag(helper.getView(R.id.tv_market), item.market)
            // 灰度码为 2、3、4 时展示行情
            if (item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) {
                // Figures are shown unless the market is mainland and UserCache reports it not
                // open. This is an exact item test on "SZSE,SSE,CN", so "SSE", "SZSE" and "CN" all
                // match. A null market becomes "--", which never matches, so a null market is
                // never treated as mainland.
                if (!("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen())) {
                    val quote = item.quote
                    if (quote != null) {
                        // A latest price of exactly 0.0 shows --. Any other value is formatted
                        // with the quote's own precision, so two stocks with different precision
                        // can show different digit counts.
                        price.text = if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                            quote.latestPrice,
                            quote.precision
                        )
                        // A showField of "chg" gives the signed absolute change, formatted with
                        // quote.precision. Any other value, null included, gives the percentage
                        // gain.
                        if (item.showField == "chg") {
                            rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
                                quote.chg,
                                quote.precision
                            )
                        } else {
                            // gain is a fraction. A gain of 0.0123 is passed to formatPrice as
                            // 1.23, and the result gets a % suffix and signPrefix(0.0123) in
                            // front.
                            rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        }
                        // The chip background follows the sign of gain even when the chip shows
                        // chg. A chg display is therefore coloured by gain, and a gain of exactly
                        // 0.0 gives the flat background.
                        if (quote.gain > 0.0) {
                            rate.setBackgroundResource(R.drawable.bg_gain_up)
                        } else if (quote.gain < 0.0) {
                            rate.setBackgroundResource(R.drawable.bg_gain_down)
                        } else {
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        }
                        // The bidding line appears only for the US market with a marketStatus
                        // other than 2. The group and the price view are switched separately here,
                        // so both must be set together whenever one changes.
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            // A bidding price of exactly 0.0 shows --. Otherwise the price is
                            // formatted with the quote's precision, like the main price.
                            biddingPrice.text =
                                if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                    quote.biddingInfo?.biddingPrice ?: 0.0, quote.precision
                                )
                            // The expected rate is biddingGain times 100 with a % suffix. For
                            // example, a biddingGain of -0.02 is passed to formatPrice as -2.0. A
                            // missing biddingInfo counts as 0.0 here.
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(quote.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (quote.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                            // marketStatus 1 selects the pre-market label. Every other status
                            // reaching this point, which cannot be 2, gets the after-hours label.
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                        } else {
                            // For non-US rows, and for US rows with marketStatus 2, both the group
                            // and the price view are hidden so no stale bidding text lingers.
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                        }
                    } else {
                        // With no quote, every figure shows -- and the chip goes flat. A US row
                        // outside marketStatus 2 still shows its bidding label, with dashes in
                        // place of numbers.
                        price.text = "--"
                        rate.text = "--"
                        rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            biddingPrice.text = "--"
                            helper.setText(R.id.tv_bidding_expect_rate, "--")
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                        }
                    }
                } else {
                    // Mainland market while UserCache is not open: the chip carries the not-open
                    // text instead of a number, and no bidding line is shown.
                    rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                    // The price is blanked together with the chip, so nothing from an earlier bind
                    // of this holder can show through.
                    price.text = "--"
                    rate.setBackgroundResource(R.drawable.bg_gain_flat)
                    helper.setGone(R.id.bidding_group, true)
                    biddingPrice.visibility = View.GONE
                }
            } else {
                // A greyFlag outside 2, 3 and 4, a null greyFlag included, lands here: the chip
                // carries the no-permission text, the price shows -- and the bidding line is
                // hidden.
                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                price.text = "--"
                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                helper.setGone(R.id.bidding_group, true)
                biddingPrice.visibility = View.GONE
            }
            // The warning, short-selling, financing and delay icons show when the matching bean
            // flag is true. This runs after every branch above, so the icons appear even on rows
            // whose figures are withheld.
            helper.setGone(R.id.iv_warning, !item.isWarning)
                .setGone(R.id.iv_short_selling, !item.isSupportShort)
                .setGone(R.id.iv_financing, !item.isSupportFinance)
                .setGone(R.id.tv_delay, !item.isDelay)
        }

        /**
         * Partial bind. Payloads are handled in list order, and later ones overwrite what earlier
         * ones set on the same views. A payload other than 200, tv_price, tv_bidding_price,
         * tvChangeValue or root is ignored. A null quote makes the quote-based payloads do
         * nothing, so the row keeps its last content.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                // Payload 200 redraws name, price, chip, flash and bidding line together. It is
                // the widest payload, but the market-tag and flag icons are still left to the full
                // bind.
                if (payload == 200) {
                    // 全局刷新
                    item.quote?.let { quote ->
                        helper.setText(R.id.tv_name,
                            CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                        // symbolIcon is used only in the payload paths; the full bind never sets
                        // its background or flashes it.
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        // The mainland and UserCache check is made again on every tick, not
                        // carried over from the last bind.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                            price.text = "--"
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                // When getUpDown() is 1, a rising tick gets bg_flash_up and a
                                // falling one bg_flash_down. Any other setting swaps them; for
                                // example, isUP true with setting 2 shows bg_flash_down.
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            // The flash plays before the greyFlag test, so it still runs when the
                            // figures below are replaced by the no-permission text.
                            blink(symbolIcon)
                            // Here only greyFlag 3 shows figures, while the full bind also accepts
                            // 2 and 4. A row bound with greyFlag 2 or 4 therefore switches to the
                            // no-permission text on its first 200 payload.
                            if (item.greyFlag != 3) {
                                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                                price.text = "--"
                            } else {
                                // This is the full bind's zero rule written the other way round: a
                                // non-zero price is formatted, and 0.0 shows --.
                                price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                                if (item.showField == "chg") {
                                    rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                                } else {
                                    rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                                }
                            }
                            // The chip background is set from gain in both the figures and the
                            // no-permission cases. A withheld row can therefore still show an up
                            // or down colour.
                            if (quote.gain > 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_up)
                            } else if (quote.gain < 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_down)
                            } else {
                                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            }
                        }
                        // This bidding block runs for every market after the branch above. For a
                        // listed market it hides the group a second time, and for US rows it
                        // redraws the whole line.
                        val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                        val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                        // Here the bidding price is formatted even when it is 0.0, whereas the
                        // full bind shows -- for a zero bidding price.
                        if ("US" == item.market && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                            biddingPrice.text = CommonUtils.formatHalfUp(quote.biddingInfo?.biddingPrice ?: 0.0, quote.precision)
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(quote.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (quote.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                        }
                    }
                } else if (payload == R.id.tv_price) {
                    //只刷新价格
                    item.quote?.let { quote ->
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        // Price-only payload: redraws price, chip and flash using the same checks
                        // as 200, but leaves the name untouched.
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        // A listed market while UserCache is not open gets the not-open chip and a
                        // -- price, and no flash.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                            price.text = "--"
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            blink(symbolIcon)
                            if (item.greyFlag != 3) {
                                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                                price.text = "--"
                            } else {
                                price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                                if (item.showField == "chg") {
                                    rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                                } else {
                                    rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                                }
                            }
                            if (quote.gain > 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_up)
                            } else if (quote.gain < 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_down)
                            } else {
                                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            }
                        }
                        // This reads quote.market, not item.market. For a US quote a price tick
                        // always hides the bidding line, and only a 200 or tv_bidding_price
                        // payload or a full bind shows it again. For example, payloads [tv_price,
                        // tv_bidding_price] first hide the line and then restore it.
                        if (quote.market == "US") {
                            helper.setGone(R.id.tv_bidding_price, true).setGone(R.id.bidding_group, true)
                        }
                    }
                } else if (payload == R.id.tv_bidding_price) {
                    // 只刷新竞价
                    if ("US" == item.market) {
                        // marketStatus 2 forces the value to 0.0, and a missing quote or
                        // biddingInfo also gives 0.0; either way the group is hidden. For example,
                        // status 1 with a bidding price of 12.5 keeps 12.5 and shows the line.
                        val biddingPriceValue =
                            if (item.marketStatus != 2) item.quote?.biddingInfo?.biddingPrice ?: 0.0 else 0.0
                        if (biddingPriceValue == 0.0) {
                            // Only the group is hidden here. The price view's own visibility stays
                            // as it was set last.
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                            // The price is formatted with quote.precision, with 3 used if the
                            // quote is missing.
                            biddingPrice.text = CommonUtils.formatHalfUp(biddingPriceValue, item.quote?.precision ?: 3)
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(item.quote?.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                        }
                    } else {
                        // Non-US rows never show bidding, so this payload only makes sure the
                        // group is hidden.
                        helper.setGone(R.id.bidding_group, true)
                    }
                } else if (payload == R.id.tvChangeValue) {
                    // Change-only payload. It rewrites the chip text with the same order of checks
                    // as 200, but sets no background and plays no flash, so the chip colour stays
                    // from the last price update.
                    item.quote?.let { quote ->
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                        } else if (item.greyFlag != 3) {
                            rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                        } else if (item.showField == "chg") {
                            rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                        } else {
                            rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        }
                    }
                } else if (payload == R.id.root) {
                    // The root payload only refreshes the put-sort background, for example after
                    // putSort changes from 0 to 1, without touching any figure.
                    helper.setBackgroundResource(
                        R.id.root,
                        if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort
                    )
                }
            }
        }
    }

    /**
     * Mini row plus a MiniDayLineView sparkline fed from TimelineCache. The sparkline is drawn by
     * the full bind and by its own payload. The 200 and tv_price payloads leave it as it is.
     */
    class QuoteChartProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<OptionalsBean>() {

        /**
         * Same gating and text rules as the mini row. The sparkline is drawn only in the quote
         * branch and hidden in every other branch, so a recycled holder never shows another
         * stock's line.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            helper
                .setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                .setText(R.id.tv_name, CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                .setText(R.id.tv_code, item.symbol.orEmpty())
            val price = helper.getView<DinTextView>(R.id.tv_price)
            val rate = helper.getView<DinTextView>(R.id.tv_gain)
            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
            // The sparkline view is fetched with the others so that every branch below can set its
            // visibility.
            val miniDayLine = helper.getView<MiniDayLineView>(R.id.view_mini_day_line)
            CommonUtils.setMarketTag(helper.getView(R.id.tv_market), item.market)

            // 灰度码为 2、3、4 时展示行情
            if (item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) {
                if (!("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen())) {
                    val quote = item.quote
                    if (quote != null) {
                        // Exactly 0.0 shows --. Otherwise the price is formatted with
                        // quote.precision.
                        price.text = if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(quote.latestPrice, quote.precision)
                        if (item.showField == "chg") {
                            rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
                                quote.chg,
                                quote.precision
                            )
                        } else {
                            rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        }
                        // As in the mini row, the chip colour follows gain even when showField
                        // selects the absolute change.
                        if (quote.gain > 0.0) {
                            rate.setBackgroundResource(R.drawable.bg_gain_up)
                        } else if (quote.gain < 0.0) {
                            rate.setBackgroundResource(R.drawable.bg_gain_down)
                        } else {
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        }
                        // Bidding shows only for the US market outside marketStatus 2, with the
                        // group and price view switched together.
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            biddingPrice.text =
                                if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                    quote.biddingInfo?.biddingPrice ?: 0.0, quote.precision
                                )
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(quote.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (quote.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                        }

                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            miniDayLine.visibility = View.GONE
                        } else {
                            // The cache is queried by item.instrument. A null result, or an entry
                            // whose list is null or empty, hides the sparkline instead of drawing
                            // an empty chart.
                            val timeLine = TimelineCache.get3(item.instrument)
                            if (timeLine != null) {
                                if (!timeLine.list.isNullOrEmpty()) {
                                    // initConfig receives the market (an empty string when it is
                                    // null), the quote precision, greyFlag (3 when it is null) and
                                    // false. It is called on every draw, so a recycled view is
                                    // reconfigured for the new stock.
                                    miniDayLine.initConfig(
                                        item.market ?: "",
                                        quote.precision,
                                        item.greyFlag ?: 3,
                                        false
                                    )
                                    // toMutableList hands the view a new list built from the cache
                                    // entry's list. The chart's entries are therefore separate
                                    // from the list held by the cache. quote.close and latestPrice
                                    // go along with it.
                                    miniDayLine.setKEntities(
                                        timeLine.list?.toMutableList(),
                                        quote.close, quote.latestPrice
                                    )
                                    // The sparkline is made visible only after it has been
                                    // configured and given its data.
                                    miniDayLine.visibility = View.VISIBLE
                                } else {
                                    miniDayLine.visibility = View.GONE
                                }
                            } else {
                                miniDayLine.visibility = View.GONE
                            }
                        }
                    } else {
                        // With no quote there are no close or latest values to pass to the
                        // sparkline, so it is hidden at the end of this branch along with the
                        // dashed figures.
                        price.text = "--"
                        rate.text = "--"
                        rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            biddingPrice.text = "--"
                            helper.setText(R.id.tv_bidding_expect_rate, "--")
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                        }
                        miniDayLine.visibility = View.GONE
                    }
                } else {
                    // In the not-open branch the sparkline is hidden together with the bidding
                    // line.
                    rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                    price.text = "--"
                    rate.setBackgroundResource(R.drawable.bg_gain_flat)
                    helper.setGone(R.id.bidding_group, true)
                    biddingPrice.visibility = View.GONE
                    miniDayLine.visibility = View.GONE
                }
            } else {
                // In the no-permission branch the sparkline is hidden as well, so no line for a
                // withheld stock stays visible.
                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                price.text = "--"
                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                helper.setGone(R.id.bidding_group, true)
                biddingPrice.visibility = View.GONE
                miniDayLine.visibility = View.GONE
            }

            // The flag icons follow the bean's booleans after every branch, as in the mini row.
            helper.setGone(R.id.iv_warning, !item.isWarning)
                .setGone(R.id.iv_short_selling, !item.isSupportShort)
                .setGone(R.id.iv_financing, !item.isSupportFinance)
                .setGone(R.id.tv_delay, !item.isDelay)
        }

        /**
         * Same payload set as the mini row plus view_mini_day_line. Payloads are handled in list
         * order, so a [200, view_mini_day_line] pair refreshes the figures first and then the
         * chart.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == 200) {
                    // 全局刷新
                    item.quote?.let { quote ->
                        helper.setText(R.id.tv_name,
                            CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                        // symbolIcon is used only by payloads, not by the full bind.
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        // The mainland and UserCache check is made again on every tick, not
                        // carried over from the last bind.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                            price.text = "--"
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                // When getUpDown() is 1, a rising tick shows bg_flash_up. Any
                                // other setting shows bg_flash_down for a rise and bg_flash_up for
                                // a fall.
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            blink(symbolIcon)
                            // Only greyFlag 3 shows figures in payloads, while the full bind also
                            // accepts 2 and 4.
                            if (item.greyFlag != 3) {
                                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                                price.text = "--"
                            } else {
                                price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                                if (item.showField == "chg") {
                                    rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                                } else {
                                    rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                                }
                            }
                            // The chip background follows gain here whichever text was written
                            // above.
                            if (quote.gain > 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_up)
                            } else if (quote.gain < 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_down)
                            } else {
                                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            }
                        }
                        val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                        val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                        // The bidding block runs after the market branch for every market, and
                        // hides the line for anything that is not US outside marketStatus 2.
                        if ("US" == item.market && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                            // A zero bidding price is formatted here rather than shown as --.
                            biddingPrice.text = CommonUtils.formatHalfUp(quote.biddingInfo?.biddingPrice ?: 0.0, quote.precision)
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(quote.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (quote.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                        }
                    }
                } else if (payload == R.id.tv_price) {
                    //只刷新价格
                    item.quote?.let { quote ->
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        // Price-only payload: price, chip and flash. The sparkline is refreshed by
                        // its own payload.
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        // A listed market while UserCache is not open gets no flash and a not-open
                        // chip.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                            price.text = "--"
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            blink(symbolIcon)
                            // greyFlag 3 is the only value that shows figures in this payload.
                            if (item.greyFlag != 3) {
                                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                                price.text = "--"
                            } else {
                                price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                                if (item.showField == "chg") {
                                    rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                                } else {
                                    rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                                }
                            }
                            if (quote.gain > 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_up)
                            } else if (quote.gain < 0.0) {
                                rate.setBackgroundResource(R.drawable.bg_gain_down)
                            } else {
                                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            }
                        }
                        // A US quote always loses its bidding line on a price tick. Only a 200 or
                        // tv_bidding_price payload, or a full bind, brings the line back.
                        if (quote.market == "US") {
                            helper.setGone(R.id.tv_bidding_price, true).setGone(R.id.bidding_group, true)
                        }
                    }
                } else if (payload == R.id.tv_bidding_price) {
                    // 只刷新竞价
                    if ("US" == item.market) {
                        // marketStatus 2 and a missing quote or biddingInfo all lead to 0.0, which
                        // hides the group.
                        val biddingPriceValue =
                            if (item.marketStatus != 2) item.quote?.biddingInfo?.biddingPrice ?: 0.0 else 0.0
                        if (biddingPriceValue == 0.0) {
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                            // When the quote is missing, the precision falls back to 3.
                            biddingPrice.text = CommonUtils.formatHalfUp(biddingPriceValue, item.quote?.precision ?: 3)
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(item.quote?.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                        }
                    } else {
                        // Non-US rows only get the group hidden.
                        helper.setGone(R.id.bidding_group, true)
                    }
                } else if (payload == R.id.view_mini_day_line) {
                    // 刷新分时小图
                    item.quote?.let { quote ->
                        val miniDayLine = helper.getView<MiniDayLineView>(R.id.view_mini_day_line)
                        // Sparkline-only payload. It is skipped when the quote is null and hidden
                        // for a mainland market while UserCache is not open.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            miniDayLine.visibility = View.GONE
                        } else {
                            // Same lookup as the full bind, with the null and empty checks folded
                            // into one condition.
                            val timeLine = TimelineCache.get3(item.instrument)
                            if (timeLine != null && !timeLine.list.isNullOrEmpty()) {
                                // The chart is configured again on each refresh, with the same
                                // arguments and fallbacks as the full bind.
                                miniDayLine.initConfig(
                                    item.market ?: "",
                                    quote.precision,
                                    item.greyFlag ?: 3,
                                    false
                                )
                                // The view again gets a new list copied from the cache, together
                                // with the quote's close and latest price.
                                miniDayLine.setKEntities(timeLine.list?.toMutableList(), quote.close, quote.latestPrice)
                                miniDayLine.visibility = View.VISIBLE
                            } else {
                                miniDayLine.visibility = View.GONE
                            }
                        }
                    }
                } else if (payload == R.id.tvChangeValue) {
                    // Change-only payload: text only, no background and no flash. The order of
                    // checks is market, then greyFlag 3, then showField.
                    item.quote?.let { quote ->
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                        } else if (item.greyFlag != 3) {
                            rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                        } else if (item.showField == "chg") {
                            rate.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                        } else {
                            rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        }
                    }
                } else if (payload == R.id.root) {
                    // Only the put-sort background is refreshed.
                    helper.setBackgroundResource(
                        R.id.root,
                        if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort
                    )
                }
            }
        }
    }

    /**
     * Row with separate views for the absolute change and the percentage. The change text is
     * coloured by gain, and the percentage chip gets a gain background. The bidding line has its
     * own bidding-change view, switched together with the bidding price.
     */
    class QuoteSimpleProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<OptionalsBean>() {

        /**
         * Full bind with the same gating order as the other providers. Each branch sets price,
         * change, percentage and all three bidding views, so no view is left from an earlier row.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            helper
                .setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                .setText(R.id.tv_name, CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                .setText(R.id.tv_code, item.symbol.orEmpty())
            // chg and rate are separate views here, and showField is not consulted: both are
            // always filled.
            val price = helper.getView<DinTextView>(R.id.tv_price)
            val chg = helper.getView<DinTextView>(R.id.tv_change)
            val rate = helper.getView<DinTextView>(R.id.tv_gain)
            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
            val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)

            // The market tag is set before gating and stays visible in every branch.
            CommonUtils.setMarketTag(helper.getView(R.id.tv_market), item.market)

            // 灰度码为 2、3、4 时展示行情
            if (item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) {
                if (!("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen())) {
                    val quote = item.quote
                    if (quote != null) {
                        // The price and the change both show -- when latestPrice is exactly 0.0.
                        // The percentage that follows has no such test and is always written out.
                        price.text = if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(quote.latestPrice, quote.precision)
                        // 涨跌额
                        chg.text = if (quote.latestPrice == 0.0) "--" else CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                        // 涨跌幅
                        rate.text =
                            CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        // gain drives both the change text colour (skin colour quote_up,
                        // quote_down or quote_flat) and the chip background. For example, a gain
                        // of -0.004 picks quote_down and bg_gain_down.
                        if (quote.gain > 0.0) {
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                            rate.setBackgroundResource(R.drawable.bg_gain_up)
                        } else if (quote.gain < 0.0) {
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                            rate.setBackgroundResource(R.drawable.bg_gain_down)
                        } else {
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        }
                        // The bidding views show for the US market outside marketStatus 2. The
                        // price and the change views are made visible together with the group.
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            biddingRate.visibility = View.VISIBLE
                            biddingPrice.text =
                                if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                    quote.biddingInfo?.biddingPrice ?: 0.0,
                                    quote.precision
                                )
                            // The bidding change shows -- when the bidding price, not the change
                            // itself, is exactly 0.0.
                            biddingRate.text =
                                if (quote.biddingInfo?.biddingPrice == 0.0) "--" else (CommonUtils.signPrefix(quote.biddingInfo?.biddingChg ?: 0.0) + CommonUtils.formatHalfUp(
                                    quote.biddingInfo?.biddingChg ?: 0.0,
                                    quote.precision
                                ))
                            // The expected rate shows biddingGain times 100 with a % suffix, and a
                            // missing biddingInfo counts as 0.0.
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(quote.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                    (quote.biddingInfo?.biddingGain ?: 0.0) * 100
                                ) + "%"
                            )
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                        }
                    } else {
                        // No quote: all three figures show --, and the change colour is reset to
                        // flat so a colour from a recycled row does not remain.
                        price.text = "--"
                        rate.text = "--"
                        chg.text = "--"
                        chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        // A US row outside marketStatus 2 still shows the bidding line, filled
                        // with dashes.
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            biddingRate.visibility = View.VISIBLE
                            biddingPrice.text = "--"
                            biddingRate.text = "--"
                            helper.setText(R.id.tv_bidding_expect_rate, "--")
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                        }
                    }
                } else {
                    // Not-open branch: the percentage carries the not-open text, and the price and
                    // change show flat dashes.
                    rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                    price.text = "--"
                    chg.text = "--"
                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    rate.setBackgroundResource(R.drawable.bg_gain_flat)
                    helper.setGone(R.id.bidding_group, true)
                    biddingPrice.visibility = View.GONE
                    biddingRate.visibility = View.GONE
                }
            } else {
                // No-permission branch: the same reset as the not-open branch, but with the
                // no-permission text on the chip.
                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                price.text = "--"
                chg.text = "--"
                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                helper.setGone(R.id.bidding_group, true)
                biddingPrice.visibility = View.GONE
                biddingRate.visibility = View.GONE
            }

            // The flag icons are set after every branch from the bean's booleans.
            helper.setGone(R.id.iv_warning, !item.isWarning)
                .setGone(R.id.iv_short_selling, !item.isSupportShort)
                .setGone(R.id.iv_financing, !item.isSupportFinance)
                .setGone(R.id.tv_delay, !item.isDelay)
        }

        /**
         * Payloads 200, tv_price, tv_bidding_price and root, handled in order. This provider has
         * no change-only payload, and a null quote makes the quote-based payloads a no-op.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == 200) {
                    // 全局刷新
                    item.quote?.let { quote ->
                        helper.setText(R.id.tv_name, CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))

                        // symbolIcon is used only in payloads.
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val chg = helper.getView<DinTextView>(R.id.tv_change)
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)

                        // The mainland and UserCache check is made again on every tick. This
                        // branch also flattens the change colour.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            // This branch also resets the change colour to flat and hides the
                            // bidding group.
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                            price.text = "--"
                            chg.text = "--"
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                // When getUpDown() is 1, isUP gives bg_flash_up. Any other setting
                                // gives bg_flash_down for isUP and bg_flash_up otherwise.
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            // The flash runs before the greyFlag test and plays even when the
                            // figures are withheld.
                            blink(symbolIcon)
                            // Only greyFlag 3 shows figures here. For other values, the price and
                            // change show dashes next to the no-permission text.
                            if (item.greyFlag != 3) {
                                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                                price.text = "--"
                                chg.text = "--"
                            } else {
                                // In this payload the change is formatted even when latestPrice is
                                // 0.0, whereas the full bind shows -- for it.
                                price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                                // 涨跌额
                                chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                                // 涨跌幅
                                rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                            }
                            // The colour and background follow gain even on rows with withheld
                            // figures.
                            if (quote.gain > 0.0) {
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                rate.setBackgroundResource(R.drawable.bg_gain_up)
                            } else if (quote.gain < 0.0) {
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                rate.setBackgroundResource(R.drawable.bg_gain_down)
                            } else {
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            }
                        }
                        val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                        val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                        val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                        // The bidding views are drawn for US outside marketStatus 2 and hidden
                        // otherwise, after the market branch above.
                        if ("US" == item.market && item.marketStatus != 2) {
                            helper.setGone(R.id.bidding_group, false)
                            biddingPrice.visibility = View.VISIBLE
                            biddingRate.visibility = View.VISIBLE
                            if (item.marketStatus == 1) {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                            } else {
                                biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                            }
                            // The bidding price and change are formatted even when they are 0.0
                            // here.
                            biddingPrice.text = CommonUtils.formatHalfUp(quote.biddingInfo?.biddingPrice ?: 0.0, quote.precision)
                            biddingRate.text = CommonUtils.signPrefix(quote.biddingInfo?.biddingChg ?: 0.0) + CommonUtils.formatHalfUp(
                                quote.biddingInfo?.biddingChg ?: 0.0, quote.precision
                            )
                            helper.setText(
                                R.id.tv_bidding_expect_rate,
                                CommonUtils.signPrefix(quote.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice((quote.biddingInfo?.biddingGain ?: 0.0) * 100) + "%"
                            )
                        } else {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                        }
                    }
                } else if (payload == R.id.tv_price) {
                    //只刷新价格
                    item.quote?.let { quote ->
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        // Price-only payload: price, change, percentage and flash.
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val chg = helper.getView<DinTextView>(R.id.tv_change)
                        val rate = helper.getView<DinTextView>(R.id.tv_gain)
                        // The not-open branch plays no flash and resets the change colour to flat.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            rate.text = CommonUtils.getString(context, R.string.quote_cn_not_open)
                            price.text = "--"
                            chg.text = "--"
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            rate.setBackgroundResource(R.drawable.bg_gain_flat)
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            blink(symbolIcon)
                            if (item.greyFlag != 3) {
                                // Withheld figures: the chip text changes, while the colours below
                                // still follow gain.
                                rate.text = CommonUtils.getString(context, R.string.quote_no_permission)
                                chg.text = "--"
                                price.text = "--"
                            } else {
                                price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                                // 涨跌额
                                chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                                // 涨跌幅
                                rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                            }
                            if (quote.gain > 0.0) {
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                rate.setBackgroundResource(R.drawable.bg_gain_up)
                            } else if (quote.gain < 0.0) {
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                rate.setBackgroundResource(R.drawable.bg_gain_down)
                            } else {
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                rate.setBackgroundResource(R.drawable.bg_gain_flat)
                            }
                            // For a US quote a price tick hides the group and both bidding views.
                            // A following tv_bidding_price payload in the same list can show them
                            // again.
                            if (quote.market == "US") {
                                helper.setGone(R.id.bidding_group, true)
                                    .setGone(R.id.tv_bidding_price, true)
                                    .setGone(R.id.tv_bidding_chg, true)
                            }
                        }
                    }
                } else if (payload == R.id.tv_bidding_price) {
                    // 只刷新竞价
                    if ("US" == item.market) {
                        // For non-US markets this payload changes nothing. For US rows the bidding
                        // price is taken as it is, with no marketStatus test, so only a zero or
                        // missing bidding price hides the line.
                        val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                        val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                        // A missing quote or biddingInfo gives 0.0, which takes the hiding branch
                        // below.
                        val biddingPriceValue = item.quote?.biddingInfo?.biddingPrice ?: 0.0
                        if (biddingPriceValue == 0.0) {
                            helper.setGone(R.id.bidding_group, true)
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            // continue moves on to the next payload, so the texts below keep their
                            // old values while the line is hidden.
                            continue
                        }
                        // When the quote is missing, the precision falls back to 3. The bidding
                        // change uses the same fallback.
                        biddingPrice.text = CommonUtils.formatHalfUp(biddingPriceValue, item.quote?.precision ?: 3)
                        biddingRate.text =
                            CommonUtils.signPrefix(item.quote?.biddingInfo?.biddingChg ?: 0.0) + CommonUtils.formatHalfUp(
                                item.quote?.biddingInfo?.biddingChg ?: 0.0, item.quote?.precision ?: 3
                            )
                        // The status label and the expected rate are set in one chain: status 1
                        // gives pre-market, and anything else gives after-hours.
                        helper.setText(
                            R.id.tv_bidding_status,
                            CommonUtils.getString(
                                context,
                                if (item.marketStatus == 1) R.string.bidding_pre_market else R.string.bidding_after_hours
                            )
                        ).setText(
                            R.id.tv_bidding_expect_rate,
                            CommonUtils.signPrefix(item.quote?.biddingInfo?.biddingGain ?: 0.0) + CommonUtils.formatPrice(
                                (item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100
                            ) + "%"
                        )
                        // The line is made visible only after all its texts are written.
                        helper.setGone(R.id.bidding_group, false)
                        biddingPrice.visibility = View.VISIBLE
                        biddingRate.visibility = View.VISIBLE
                    }
                } else if (payload == R.id.root) {
                    // Only the put-sort background is refreshed.
                    helper.setBackgroundResource(
                        R.id.root,
                        if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort
                    )
                }
            }
        }
    }

    /**
     * Wide row with price, percentage, change, volume, amount, turnover and market value. The
     * figures sit in a horizontally scrolled LinearLayout whose offset is kept in step across rows
     * through scrollX and scrollViews. Colours go on text, not chip backgrounds. Payloads cover
     * 200, price, metrics, bidding and root.
     */
    class QuoteCompactProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<OptionalsBean>() {
        /**
         * Offset applied to each row's scroll view at bind time. Only setScrollX changes it.
         */
        private var scrollX = 0//横向拖动距离
        /**
         * Every distinct scroll view bound so far, in the order of first binding. Nothing here
         * ever removes an entry.
         */
        private val scrollViews = ArrayList<View>()//横向拖动view重新横向滑动

        /**
         * Full bind with the same gating order as the other providers. Every non-figure branch
         * resets all texts, units and colours and hides the bidding views.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            val scrollView = helper.getView<LinearLayout>(R.id.scrollView)
            // scrollTo runs before content is set, so a newly bound or recycled row opens at the
            // shared offset. For example, after setScrollX(240) each row binds at x = 240.
            scrollView.scrollTo(scrollX, 0)
            // Each bind adds this row's scroll view once; a recycled holder's view is already
            // listed, so the list holds one entry per row view.
            if (!scrollViews.contains(scrollView)) scrollViews.add(scrollView)

            helper
                .setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                .setText(R.id.tv_name, CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                .setText(R.id.tv_code, item.symbol.orEmpty())

            // The market tag is set before gating and shows in every branch.
            CommonUtils.setMarketTag(helper.getView(R.id.tv_market), item.market)
            val price = helper.getView<DinTextView>(R.id.tv_price)
            val rate = helper.getView<DinTextView>(R.id.tv_rate)
            val chg = helper.getView<DinTextView>(R.id.tv_change)
            val volume = helper.getView<DinTextView>(R.id.tv_volume_num)
            val volumeUnit = helper.getView<PingTextView>(R.id.tv_volume_unit)
            val amount = helper.getView<DinTextView>(R.id.tv_amount_num)
            val amountUnit = helper.getView<PingTextView>(R.id.tv_amount_unit)
            val turnOver = helper.getView<DinTextView>(R.id.tv_turnover)
            val marketValue = helper.getView<DinTextView>(R.id.tv_market_value)
            val marketValueUnit = helper.getView<PingTextView>(R.id.tv_market_value_unit)
            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
            val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
            val biddingExpectRate = helper.getView<DinTextView>(R.id.tv_bidding_expect_rate)
            // 灰度码为 2、3、4 时展示行情
            if (item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) {
                // The figures need the market to pass the UserCache test and a non-null quote. The
                // two reset branches below have the same content.
                if (!("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen())) {
                    val quote = item.quote
                    if (quote != null) {
                        // Exactly 0.0 shows --. Otherwise the price is formatted with
                        // quote.precision.
                        price.text =
                            if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                quote.latestPrice,
                                quote.precision
                            )
                        // The percentage and the change are always written out, even when
                        // latestPrice is 0.0.
                        rate.text =
                            CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
                            quote.chg,
                            quote.precision
                        )
                        // 成交量
                        val volumeParts = if (quote.volume == 0.0) arrayOf("--", "") else CommonUtils.splitAmountUnit(
                            context,
                            quote.volume, item.market
                        )
                        // splitAmountUnit returns a two-element array, the number and then the
                        // unit, with item.market passed along. A zero volume skips the call and
                        // gives "--" with an empty unit.
                        volume.text = volumeParts[0]
                        volumeUnit.text = volumeParts[1]
                        // 成交额
                        val amountParts = if (quote.amount == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                            context,
                            quote.amount
                        )
                        // Amount uses splitAbbreviated without the market. Both slots are always
                        // written, so a unit left over from a recycled row is cleared.
                        amount.text = amountParts[0]
                        // Turnover that follows is a fraction: 0.045 is passed to formatPrice as
                        // 4.5, with a % suffix. Exactly 0.0 shows --.
                        amountUnit.text = amountParts[1]
                        //换手率
                        turnOver.text = if (quote.turnover == 0.0) "--" else CommonUtils.formatPrice(quote.turnover * 100) + "%"
                        //总市值
                        val marketValueParts = if (quote.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                            context,
                            quote.marketValue
                        )
                        // Market value uses the same number-and-unit split as amount, with 0.0
                        // giving -- and an empty unit.
                        marketValue.text = marketValueParts[0]
                        marketValueUnit.text = marketValueParts[1]
                        // Price, percentage and change share one colour chosen by the sign of
                        // gain. For example, a gain of 0.0 gives quote_flat for all three.
                        when {
                            quote.gain > 0.0 -> {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                            }

                            // 跌
                            quote.gain < 0.0 -> {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                            }

                            else -> {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            }
                        }
                        // The line needs the US market with marketStatus other than 2, then a
                        // non-null biddingInfo with a non-zero price. Failing any of these hides
                        // both views and the group.
                        if (item.market == "US" && item.marketStatus != 2) {
                            val biddingInfo = quote.biddingInfo
                            if (biddingInfo != null && biddingInfo.biddingPrice != 0.0) {
                                if (biddingInfo.biddingPrice != 0.0) {
                                    biddingPrice.visibility = View.VISIBLE
                                    biddingRate.visibility = View.VISIBLE
                                    helper.setGone(R.id.bidding_group, false)
                                    biddingPrice.text =
                                        if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                            quote.biddingInfo?.biddingPrice ?: 0.0,
                                            quote.precision
                                        )
                                    // The bidding change and the expected rate show -- when they
                                    // are exactly 0.0, instead of a formatted zero.
                                    biddingRate.text =
                                        if (quote.biddingInfo?.biddingChg == 0.0) "--" else (CommonUtils.signPrefix(quote.biddingInfo?.biddingChg ?: 0.0) + CommonUtils.formatHalfUp(
                                            quote.biddingInfo?.biddingChg ?: 0.0,
                                            quote.precision
                                        ))
                                    // The expected rate is biddingGain times 100 with a % suffix.
                                    // For example, 0.015 is passed to formatPrice as 1.5.
                                    biddingExpectRate.text =
                                        if (quote.biddingInfo?.biddingGain == 0.0) "--" else CommonUtils.signPrefix(
                                            quote.biddingInfo?.biddingGain ?: 0.0
                                        ) + CommonUtils.formatPrice((quote.biddingInfo?.biddingGain ?: 0.0) * 100) + "%"
                                    // Status 1 gives the pre-market label. Any other status that
                                    // passes the test above gives after-hours.
                                    if (item.marketStatus == 1) {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                                    } else {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                                    }
                                }
                            } else {
                                biddingPrice.visibility = View.GONE
                                biddingRate.visibility = View.GONE
                                helper.setGone(R.id.bidding_group, true)
                            }
                        } else {
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            helper.setGone(R.id.bidding_group, true)
                        }
                    } else {
                        // No quote: every figure shows --, every unit is emptied and the colours
                        // go flat. The same reset is used by the not-open and no-permission
                        // branches below.
                        price.text = "--"
                        rate.text = "--"
                        chg.text = "--"
                        volume.text = "--"
                        volumeUnit.text = ""
                        amount.text = "--"
                        amountUnit.text = ""
                        turnOver.text = "--"
                        marketValue.text = "--"
                        marketValueUnit.text = ""
                        price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        biddingPrice.visibility = View.GONE
                        biddingRate.visibility = View.GONE
                        helper.setGone(R.id.bidding_group, true)
                    }
                } else {
                    // Not-open branch: the figures are blanked with no explanatory text, unlike
                    // the chip rows, which show the not-open string.
                    price.text = "--"
                    rate.text = "--"
                    chg.text = "--"
                    volume.text = "--"
                    volumeUnit.text = ""
                    amount.text = "--"
                    amountUnit.text = ""
                    turnOver.text = "--"
                    marketValue.text = "--"
                    marketValueUnit.text = ""
                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    biddingPrice.visibility = View.GONE
                    biddingRate.visibility = View.GONE
                    helper.setGone(R.id.bidding_group, true)
                }
            } else {
                // No-permission branch: the same blank reset, with no text saying why.
                price.text = "--"
                rate.text = "--"
                chg.text = "--"
                volume.text = "--"
                volumeUnit.text = ""
                amount.text = "--"
                amountUnit.text = ""
                turnOver.text = "--"
                marketValue.text = "--"
                marketValueUnit.text = ""
                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                biddingPrice.visibility = View.GONE
                biddingRate.visibility = View.GONE
                helper.setGone(R.id.bidding_group, true)
            }
            // The flag icons follow the bean's booleans after every branch.
            helper.setGone(R.id.iv_warning, !item.isWarning)
                .setGone(R.id.iv_short_selling, !item.isSupportShort)
                .setGone(R.id.iv_financing, !item.isSupportFinance)
                .setGone(R.id.tv_delay, !item.isDelay)
        }

        /**
         * Payloads 200, tv_price, tv_volume_num, tv_bidding_price and root, handled in list order.
         * greyFlag is tested in none of them, so what shows depends only on the market test and
         * the quote.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == 200) {
                    // 全局刷新
                    item.quote?.let { quote ->
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        // No symbolIcon is fetched here: payload 200 on this row plays no flash.
                        val rate = helper.getView<DinTextView>(R.id.tv_rate)
                        val chg = helper.getView<DinTextView>(R.id.tv_change)
                        val volume = helper.getView<DinTextView>(R.id.tv_volume_num)
                        val volumeUnit = helper.getView<PingTextView>(R.id.tv_volume_unit)
                        val amount = helper.getView<DinTextView>(R.id.tv_amount_num)
                        val amountUnit = helper.getView<PingTextView>(R.id.tv_amount_unit)
                        val turnOver = helper.getView<DinTextView>(R.id.tv_turnover)
                        val marketValue = helper.getView<DinTextView>(R.id.tv_market_value)
                        val marketValueUnit = helper.getView<PingTextView>(R.id.tv_market_value_unit)
                        val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                        val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                        val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                        val biddingExpectRate =
                            helper.getView<DinTextView>(R.id.tv_bidding_expect_rate)
                        // A mainland market while UserCache is not open blanks every figure and
                        // metric and hides the bidding line.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            // The not-open case resets every text, unit and colour, matching the
                            // full bind's reset branches.
                            price.text = "--"
                            rate.text = "--"
                            chg.text = "--"
                            volume.text = "--"
                            volumeUnit.text = ""
                            amount.text = "--"
                            amountUnit.text = ""
                            turnOver.text = "--"
                            marketValue.text = "--"
                            marketValueUnit.text = ""
                            price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            // Same formatting and zero rules as the full bind.
                            price.text =
                                if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                    quote.latestPrice,
                                    quote.precision
                                )
                            rate.text =
                                CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                            chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
                                quote.chg,
                                quote.precision
                            )
                            // 成交量
                            val volumeParts = if (quote.volume == 0.0) arrayOf("--", "") else CommonUtils.splitAmountUnit(
                                context,
                                quote.volume, item.market
                            )
                            // Volume is split into number and unit, with the market passed along.
                            // Zero gives -- and an empty unit.
                            volume.text = volumeParts[0]
                            volumeUnit.text = volumeParts[1]
                            // 成交额
                            val amountParts = if (quote.amount == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                                context,
                                quote.amount
                            )
                            // Amount, turnover and market value follow the full bind's rules. Zero
                            // values give -- and an empty unit.
                            amount.text = amountParts[0]
                            amountUnit.text = amountParts[1]
                            //换手率
                            turnOver.text = if (quote.turnover == 0.0) "--" else CommonUtils.formatPrice(quote.turnover * 100) + "%"
                            //总市值
                            val marketValueParts = if (quote.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                                context,
                                quote.marketValue
                            )
                            marketValue.text = marketValueParts[0]
                            marketValueUnit.text = marketValueParts[1]
                            // One colour for price, percentage and change, taken from the sign of
                            // gain.
                            when {
                                quote.gain > 0.0 -> {
                                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                }

                                // 跌
                                quote.gain < 0.0 -> {
                                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                }

                                else -> {
                                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                }
                            }
                            if (item.market == "US" && item.marketStatus != 2) {
                                // A null biddingInfo leaves the bidding views as they were last
                                // set. A zero bidding price hides them.
                                quote.biddingInfo?.let {
                                    if (it.biddingPrice == 0.0) {
                                        biddingPrice.visibility = View.GONE
                                        biddingRate.visibility = View.GONE
                                        helper.setGone(R.id.bidding_group, true)
                                    } else {
                                        biddingPrice.visibility = View.VISIBLE
                                        biddingRate.visibility = View.VISIBLE
                                        helper.setGone(R.id.bidding_group, false)
                                        biddingPrice.text =
                                            if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                                quote.biddingInfo?.biddingPrice ?: 0.0,
                                                quote.precision
                                            )
                                        // The bidding change and the expected rate show -- when
                                        // exactly 0.0.
                                        biddingRate.text =
                                            if (quote.biddingInfo?.biddingChg == 0.0) "--" else CommonUtils.signPrefix(
                                                quote.biddingInfo?.biddingChg ?: 0.0
                                            ) + CommonUtils.formatHalfUp(
                                                quote.biddingInfo?.biddingChg ?: 0.0,
                                                quote.precision
                                            )
                                        biddingExpectRate.text =
                                            if (quote.biddingInfo?.biddingGain == 0.0) "--" else CommonUtils.signPrefix(
                                                quote.biddingInfo?.biddingGain ?: 0.0
                                            ) + CommonUtils.formatPrice((quote.biddingInfo?.biddingGain ?: 0.0) * 100) + "%"
                                        // Status 1 gives the pre-market label, any other status
                                        // the after-hours label.
                                        if (item.marketStatus == 1) {
                                            biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                                        } else {
                                            biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                                        }
                                    }
                                }
                            } else {
                                // Outside US, or at marketStatus 2, the bidding views and the
                                // group are hidden.
                                biddingPrice.visibility = View.GONE
                                biddingRate.visibility = View.GONE
                                helper.setGone(R.id.bidding_group, true)
                            }
                        }
                    }
                } else if (payload == R.id.tv_price) {
                    //只刷新价格
                    item.quote?.let { quote ->
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        // Price-only payload: price, percentage, change and the flash. The metrics
                        // are refreshed by tv_volume_num.
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_rate)
                        val chg = helper.getView<DinTextView>(R.id.tv_change)
                        // In the not-open branch the three texts become -- and only the price
                        // colour is reset to flat. The rate and change keep the colour they had.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            price.text = "--"
                            rate.text = "--"
                            chg.text = "--"
                            price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                // When getUpDown() is 1, isUP shows bg_flash_up. Any other setting
                                // reverses the pairing.
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            // The flash runs before the figures are written, and only outside the
                            // not-open branch.
                            blink(symbolIcon)

                            // Exactly 0.0 shows --. The percentage and change that follow are
                            // always written out.
                            price.text = if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(quote.latestPrice, quote.precision)
                            // 涨跌幅
                            rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                            // 涨跌额
                            chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                            // All three texts are coloured by the sign of gain.
                            if (quote.gain > 0.0) {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                            } else if (quote.gain < 0.0) {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                            } else {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            }
                        }
                        // For a US quote a price tick always hides both bidding views and the
                        // group, reading quote.market. The tv_bidding_price payload or a 200
                        // payload shows them again.
                        if (quote.market == "US") {
                            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                            val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            helper.setGone(R.id.bidding_group, true)
                        }
                    }
                } else if (payload == R.id.tv_volume_num) {
                    //成交量成交额换手率总市值等
                    item.quote?.let { quote ->
                        val volume = helper.getView<DinTextView>(R.id.tv_volume_num)
                        // Metrics-only payload: volume, amount, turnover and market value, with
                        // the same zero-to-dash rules as the full bind. Price and colours are
                        // untouched.
                        val volumeUnit = helper.getView<PingTextView>(R.id.tv_volume_unit)

                        val amount = helper.getView<DinTextView>(R.id.tv_amount_num)
                        val amountUnit = helper.getView<PingTextView>(R.id.tv_amount_unit)

                        val turnOver = helper.getView<DinTextView>(R.id.tv_turnover)

                        val marketValue = helper.getView<DinTextView>(R.id.tv_market_value)
                        val marketValueUnit = helper.getView<PingTextView>(R.id.tv_market_value_unit)
                        // Metrics-only payload. A mainland market while UserCache is not open
                        // blanks every metric and empties its unit.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            // The units are emptied along with the numbers so no unit is left
                            // beside a dash.
                            volume.text = "--"
                            volumeUnit.text = ""
                            amount.text = "--"
                            amountUnit.text = ""
                            turnOver.text = "--"
                            marketValue.text = "--"
                            marketValueUnit.text = ""
                        } else {
                            // 成交量
                            val volumeParts = if (quote.volume == 0.0) arrayOf("--", "") else CommonUtils.splitAmountUnit(
                                context,
                                quote.volume, item.market
                            )
                            // Volume is split with item.market passed along. Zero gives -- and an
                            // empty unit.
                            volume.text = volumeParts[0]
                            volumeUnit.text = volumeParts[1]
                            // 成交额
                            val amountParts = if (quote.amount == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                                context,
                                quote.amount
                            )
                            // Amount and market value use splitAbbreviated, and turnover is scaled
                            // by 100 with a % suffix. Each gives -- at exactly 0.0.
                            amount.text = amountParts[0]
                            amountUnit.text = amountParts[1]
                            //换手率
                            turnOver.text = if (quote.turnover == 0.0) "--" else CommonUtils.formatPrice(quote.turnover * 100) + "%"
                            //总市值
                            val marketValueParts = if (quote.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                                context,
                                quote.marketValue
                            )
                            marketValue.text = marketValueParts[0]
                            marketValueUnit.text = marketValueParts[1]
                        }
                    }
                } else if (payload == R.id.tv_bidding_price) {
                    // 只刷新竞价
                    if (item.market == "US") {
                        // Bidding-only payload for US rows. marketStatus is not tested here, and a
                        // null quote or biddingInfo leaves the line unchanged. Non-US rows are
                        // ignored.
                        item.quote?.let { quote ->
                            quote.biddingInfo?.let {
                                val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                                val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                                val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                                val biddingExpectRate =
                                    helper.getView<DinTextView>(R.id.tv_bidding_expect_rate)
                                // A zero bidding price hides both views and the group.
                                if (it.biddingPrice == 0.0) {
                                    biddingPrice.visibility = View.GONE
                                    biddingRate.visibility = View.GONE
                                    helper.setGone(R.id.bidding_group, true)
                                } else {
                                    biddingPrice.visibility = View.VISIBLE
                                    biddingRate.visibility = View.VISIBLE
                                    helper.setGone(R.id.bidding_group, false)
                                    // When the quote is missing, the precision falls back to 3.
                                    // The bidding change uses the same fallback.
                                    biddingPrice.text =
                                        if (it.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                            it.biddingPrice,
                                            item.quote?.precision ?: 3
                                        )
                                    biddingRate.text =
                                        if (it.biddingChg == 0.0) "--" else (CommonUtils.signPrefix(it.biddingChg) + CommonUtils.formatHalfUp(
                                            it.biddingChg,
                                            item.quote?.precision ?: 3
                                        ))
                                    // The expected rate is biddingGain times 100 with a % suffix,
                                    // and exactly 0.0 shows --.
                                    biddingExpectRate.text =
                                        if (it.biddingGain == 0.0) "--" else CommonUtils.signPrefix(
                                            it.biddingGain
                                        ) + CommonUtils.formatPrice(it.biddingGain * 100) + "%"
                                    // Status 1 gives pre-market, anything else gives after-hours.
                                    if (item.marketStatus == 1) {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                                    } else {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                                    }
                                }
                            }
                        }
                    }
                } else if (payload == R.id.root) {
                    // Only the put-sort background is refreshed.
                    helper.setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                }
            }
        }

        /**
         * Returns the provider's own list, not a copy. A caller that changes the list changes what
         * this provider tracks.
         */
        fun getScrollViews(): ArrayList<View> {
            return scrollViews
        }

        /**
         * Only stores the offset. Each row picks it up at its next bind, so rows already bound
         * stay where they are unless they are scrolled through getScrollViews.
         */
        fun setScrollX(scrollX: Int) {
            this.scrollX = scrollX
        }
    }

    /**
     * Same fields as the compact row, plus a price block whose start margin comes from
     * CommonUtils.getTopInset.
     */
    class QuoteDetailProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<OptionalsBean>() {
        /**
         * Offset applied to each detail row's scroll view at bind time, changed only by
         * setScrollX.
         */
        private var scrollX = 0//横向拖动距离

        /**
         * Computed once from CommonUtils.getTopInset on the first read, then reused for every row.
         * The provider's context must be available by then.
         */
        private val leftMargin by lazy {
            CommonUtils.getTopInset(context)
        }
        /**
         * Every distinct detail-row scroll view bound so far. Nothing here removes entries.
         */
        private val scrollViews = ArrayList<View>()//横向拖动view重新横向滑动

        /**
         * Same gating, formatting and resets as the compact row. In addition, the price block's
         * start margin is set on every bind before the content is filled.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            val scrollView = helper.getView<LinearLayout>(R.id.scrollView)
            // The shared offset is applied first, so a recycled row opens scrolled to match the
            // others. For example, after setScrollX(120) each row binds at x = 120.
            scrollView.scrollTo(scrollX, 0)
            // Each bind adds this row's scroll view once; a recycled holder's view is already
            // listed, so the list holds one entry per row view.
            if (!scrollViews.contains(scrollView)) scrollViews.add(scrollView)

            // 价格区域的起始边距
            val priceLayout = helper.getView<LinearLayout>(R.id.llPrice)
            // The margin is applied only when the price block's layout params are RelativeLayout
            // params; any other params are left as they are. Assigning the params back makes the
            // view request a new layout.
            if (priceLayout.layoutParams is RelativeLayout.LayoutParams) {
                val priceParams = priceLayout.layoutParams as RelativeLayout.LayoutParams
                priceParams.marginStart = leftMargin
                priceLayout.layoutParams = priceParams
            }

            helper.setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                .setText(R.id.tv_name, CommonUtils.formatStockName(context, if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name))
                .setText(R.id.tv_code, item.symbol ?: "")

            // The market tag is set before gating, so it shows in every branch.
            CommonUtils.setMarketTag(helper.getView(R.id.tv_market), item.market)
            val price = helper.getView<DinTextView>(R.id.tv_price)
            val rate = helper.getView<DinTextView>(R.id.tv_rate)
            val chg = helper.getView<DinTextView>(R.id.tv_change)
            val volume = helper.getView<DinTextView>(R.id.tv_volume_num)
            val volumeUnit = helper.getView<PingTextView>(R.id.tv_volume_unit)
            val amount = helper.getView<DinTextView>(R.id.tv_amount_num)
            val amountUnit = helper.getView<PingTextView>(R.id.tv_amount_unit)
            val turnOver = helper.getView<DinTextView>(R.id.tv_turnover)
            val marketValue = helper.getView<DinTextView>(R.id.tv_market_value)
            val marketValueUnit = helper.getView<PingTextView>(R.id.tv_market_value_unit)
            val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
            val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
            val biddingExpectRate = helper.getView<DinTextView>(R.id.tv_bidding_expect_rate)
            // 灰度码为 2、3、4 时展示行情
            if (item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) {
                // The figures need the market to pass the UserCache test and a non-null quote.
                // Otherwise every text, unit and colour is reset.
                if (!("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen())) {
                    val quote = item.quote
                    if (quote != null) {
                        // Exactly 0.0 shows --. The percentage and the change below are always
                        // written out.
                        price.text =
                            if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                quote.latestPrice,
                                quote.precision
                            )
                        rate.text =
                            CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                        chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
                            quote.chg,
                            quote.precision
                        )
                        // 成交量
                        val volumeParts = if (quote.volume == 0.0) arrayOf("--", "") else CommonUtils.splitAmountUnit(
                            context,
                            quote.volume, item.market
                        )
                        // Volume is split into number and unit, with item.market passed along.
                        // Zero gives -- and an empty unit.
                        volume.text = volumeParts[0]
                        volumeUnit.text = volumeParts[1]
                        // 成交额
                        val amountParts = if (quote.amount == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                            context,
                            quote.amount
                        )
                        // Amount and market value use splitAbbreviated. Turnover is scaled by 100
                        // with a % suffix, and each gives -- at exactly 0.0.
                        amount.text = amountParts[0]
                        amountUnit.text = amountParts[1]
                        //换手率
                        turnOver.text = if (quote.turnover == 0.0) "--" else CommonUtils.formatPrice(quote.turnover * 100) + "%"
                        //总市值
                        val marketValueParts = if (quote.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                            context,
                            quote.marketValue
                        )
                        marketValue.text = marketValueParts[0]
                        marketValueUnit.text = marketValueParts[1]
                        // One colour for price, percentage and change, chosen by the sign of gain.
                        when {
                            quote.gain > 0.0 -> {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                            }

                            // 跌
                            quote.gain < 0.0 -> {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                            }

                            else -> {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            }
                        }
                        // US with marketStatus other than 2, plus a non-null biddingInfo with a
                        // non-zero price, shows the line. Anything else hides it.
                        if (item.market == "US" && item.marketStatus != 2) {
                            val biddingInfo = quote.biddingInfo
                            if (biddingInfo != null && biddingInfo.biddingPrice != 0.0) {
                                if (biddingInfo.biddingPrice != 0.0) {
                                    biddingPrice.visibility = View.VISIBLE
                                    biddingRate.visibility = View.VISIBLE
                                    helper.setGone(R.id.bidding_group, false)
                                    biddingPrice.text =
                                        if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                            quote.biddingInfo?.biddingPrice ?: 0.0,
                                            quote.precision
                                        )
                                    // The bidding change and the expected rate show -- when
                                    // exactly 0.0.
                                    biddingRate.text =
                                        if (quote.biddingInfo?.biddingChg == 0.0) "--" else (CommonUtils.signPrefix(quote.biddingInfo?.biddingChg ?: 0.0) + CommonUtils.formatHalfUp(
                                            quote.biddingInfo?.biddingChg ?: 0.0,
                                            quote.precision
                                        ))
                                    biddingExpectRate.text =
                                        if (quote.biddingInfo?.biddingGain == 0.0) "--" else CommonUtils.signPrefix(
                                            quote.biddingInfo?.biddingGain ?: 0.0
                                        ) + CommonUtils.formatPrice((quote.biddingInfo?.biddingGain ?: 0.0) * 100) + "%"
                                    // Status 1 gives pre-market, anything else gives after-hours.
                                    if (item.marketStatus == 1) {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                                    } else {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                                    }
                                }
                            } else {
                                biddingPrice.visibility = View.GONE
                                biddingRate.visibility = View.GONE
                                helper.setGone(R.id.bidding_group, true)
                            }
                        } else {
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            helper.setGone(R.id.bidding_group, true)
                        }
                    } else {
                        // No quote: the full reset, with dashes, empty units, flat colours and a
                        // hidden bidding line.
                        price.text = "--"
                        rate.text = "--"
                        chg.text = "--"
                        volume.text = "--"
                        volumeUnit.text = ""
                        amount.text = "--"
                        amountUnit.text = ""
                        turnOver.text = "--"
                        marketValue.text = "--"
                        marketValueUnit.text = ""
                        price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        biddingPrice.visibility = View.GONE
                        biddingRate.visibility = View.GONE
                        helper.setGone(R.id.bidding_group, true)
                    }
                } else {
                    // Not-open branch: the same blank reset, with no explanatory text.
                    price.text = "--"
                    rate.text = "--"
                    chg.text = "--"
                    volume.text = "--"
                    volumeUnit.text = ""
                    amount.text = "--"
                    amountUnit.text = ""
                    turnOver.text = "--"
                    marketValue.text = "--"
                    marketValueUnit.text = ""
                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                    biddingPrice.visibility = View.GONE
                    biddingRate.visibility = View.GONE
                    helper.setGone(R.id.bidding_group, true)
                }
            } else {
                // No-permission branch: the same blank reset.
                price.text = "--"
                rate.text = "--"
                chg.text = "--"
                volume.text = "--"
                volumeUnit.text = ""
                amount.text = "--"
                amountUnit.text = ""
                turnOver.text = "--"
                marketValue.text = "--"
                marketValueUnit.text = ""
                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                biddingPrice.visibility = View.GONE
                biddingRate.visibility = View.GONE
                helper.setGone(R.id.bidding_group, true)
            }
            // The flag icons are set from the bean after every branch.
            helper.setGone(R.id.iv_warning, !item.isWarning)
                .setGone(R.id.iv_short_selling, !item.isSupportShort)
                .setGone(R.id.iv_financing, !item.isSupportFinance)
                .setGone(R.id.tv_delay, !item.isDelay)
        }

        /**
         * Payloads 200, tv_price, tv_bidding_price and root. There is no metrics-only payload
         * here, and greyFlag is not tested, so the figures depend only on the market test and the
         * quote.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == 200) {
                    // 全局刷新
                    item.quote?.let { quote ->
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_rate)
                        val chg = helper.getView<DinTextView>(R.id.tv_change)
                        val volume = helper.getView<DinTextView>(R.id.tv_volume_num)
                        val volumeUnit = helper.getView<PingTextView>(R.id.tv_volume_unit)
                        val amount = helper.getView<DinTextView>(R.id.tv_amount_num)
                        val amountUnit = helper.getView<PingTextView>(R.id.tv_amount_unit)
                        val turnOver = helper.getView<DinTextView>(R.id.tv_turnover)
                        val marketValue = helper.getView<DinTextView>(R.id.tv_market_value)
                        val marketValueUnit = helper.getView<PingTextView>(R.id.tv_market_value_unit)
                        val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                        val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                        val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                        val biddingExpectRate =
                            helper.getView<DinTextView>(R.id.tv_bidding_expect_rate)

                        // A mainland market while UserCache is not open blanks every figure and
                        // metric and hides the bidding line.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            // The not-open case resets all figures, units and colours and hides
                            // the bidding views.
                            price.text = "--"
                            rate.text = "--"
                            chg.text = "--"
                            volume.text = "--"
                            volumeUnit.text = ""
                            amount.text = "--"
                            amountUnit.text = ""
                            turnOver.text = "--"
                            marketValue.text = "--"
                            marketValueUnit.text = ""
                            price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            helper.setGone(R.id.bidding_group, true)
                        } else {
                            // Same formatting and zero rules as the full bind.
                            price.text =
                                if (quote.latestPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                    quote.latestPrice,
                                    quote.precision
                                )
                            rate.text =
                                CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                            chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
                                quote.chg,
                                quote.precision
                            )
                            // 成交量
                            val volumeParts = if (quote.volume == 0.0) arrayOf("--", "") else CommonUtils.splitAmountUnit(
                                context,
                                quote.volume, item.market
                            )
                            // Volume uses splitAmountUnit with the market; zero gives -- and an
                            // empty unit.
                            volume.text = volumeParts[0]
                            volumeUnit.text = volumeParts[1]
                            // 成交额
                            val amountParts = if (quote.amount == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, quote.amount)
                            // Amount, turnover and market value follow the full bind's
                            // zero-to-dash rules.
                            amount.text = amountParts[0]
                            amountUnit.text = amountParts[1]
                            //换手率
                            turnOver.text = if (quote.turnover == 0.0) "--" else CommonUtils.formatPrice(quote.turnover * 100) + "%"
                            //总市值
                            val marketValueParts = if (quote.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(
                                context,
                                quote.marketValue
                            )
                            marketValue.text = marketValueParts[0]
                            marketValueUnit.text = marketValueParts[1]
                            // All three texts share the colour taken from the sign of gain.
                            when {
                                quote.gain > 0.0 -> {
                                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                }

                                // 跌
                                quote.gain < 0.0 -> {
                                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                }

                                else -> {
                                    price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                    rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                    chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                }
                            }
                            if (item.market == "US" && item.marketStatus != 2) {
                                // A null biddingInfo leaves the bidding views as they were. A zero
                                // bidding price hides them.
                                quote.biddingInfo?.let {
                                    if (it.biddingPrice == 0.0) {
                                        biddingPrice.visibility = View.GONE
                                        biddingRate.visibility = View.GONE
                                        helper.setGone(R.id.bidding_group, true)
                                    } else {
                                        biddingPrice.visibility = View.VISIBLE
                                        biddingRate.visibility = View.VISIBLE
                                        helper.setGone(R.id.bidding_group, false)
                                        biddingPrice.text =
                                            if (quote.biddingInfo?.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                                quote.biddingInfo?.biddingPrice ?: 0.0,
                                                quote.precision
                                            )
                                        biddingRate.text =
                                            if (quote.biddingInfo?.biddingChg == 0.0) "--" else (CommonUtils.signPrefix(quote.biddingInfo?.biddingChg ?: 0.0) + CommonUtils.formatHalfUp(
                                                quote.biddingInfo?.biddingChg ?: 0.0,
                                                quote.precision
                                            ))
                                        biddingExpectRate.text =
                                            if (quote.biddingInfo?.biddingGain == 0.0) "--" else CommonUtils.signPrefix(
                                                quote.biddingInfo?.biddingGain ?: 0.0
                                            ) + CommonUtils.formatPrice((quote.biddingInfo?.biddingGain ?: 0.0) * 100) + "%"
                                        // Status 1 gives pre-market, anything else gives
                                        // after-hours.
                                        if (item.marketStatus == 1) {
                                            biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                                        } else {
                                            biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                                        }
                                    }
                                }
                            } else {
                                // Outside US, or at marketStatus 2, the bidding views and the
                                // group are hidden.
                                biddingPrice.visibility = View.GONE
                                biddingRate.visibility = View.GONE
                                helper.setGone(R.id.bidding_group, true)
                            }
                        }
                    }
                } else if (payload == R.id.tv_price) {
                    //只刷新价格
                    item.quote?.let { quote ->
                        val symbolIcon = helper.getView<ImageView>(R.id.symbolIcon)
                        // Price-only payload: price, percentage, change and flash. The metrics and
                        // the margin are left alone.
                        val price = helper.getView<DinTextView>(R.id.tv_price)
                        val rate = helper.getView<DinTextView>(R.id.tv_rate)
                        val chg = helper.getView<DinTextView>(R.id.tv_change)
                        // In the not-open branch the three texts become -- and only the price
                        // colour goes flat. The rate and change keep their colour.
                        if ("SZSE,SSE,CN".split(",").contains(item.market ?: "--") && !UserCache.isOpen()) {
                            price.text = "--"
                            rate.text = "--"
                            chg.text = "--"
                            price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                        } else {
                            // 涨跌标识图标
                            if (item.isUP) {
                                // When getUpDown() is 1, isUP shows bg_flash_up. Any other setting
                                // reverses the pairing.
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_up else R.drawable.bg_flash_down)
                            } else {
                                symbolIcon.setBackgroundResource(if (UpDownSettings.getUpDown() == 1) R.drawable.bg_flash_down else R.drawable.bg_flash_up)
                            }
                            blink(symbolIcon)
                            // Here the price uses the non-zero test where the full bind uses the
                            // zero test. Both show -- for exactly 0.0.
                            price.text = if (quote.latestPrice != 0.0) CommonUtils.formatHalfUp(quote.latestPrice, quote.precision) else "--"
                            // 涨跌幅
                            rate.text = CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
                            // 涨跌额
                            chg.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(quote.chg, quote.precision)
                            // The sign of gain colours all three texts.
                            if (quote.gain > 0.0) {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_up))
                            } else if (quote.gain < 0.0) {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_down))
                            } else {
                                price.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                rate.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                                chg.setTextColor(CommonUtils.getSkinColor(context, R.color.quote_flat))
                            }
                        }
                        // For a US quote a price tick always hides the bidding views and the
                        // group, until a 200 or tv_bidding_price payload shows them again.
                        if (quote.market == "US") {
                            val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                            val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                            biddingPrice.visibility = View.GONE
                            biddingRate.visibility = View.GONE
                            helper.setGone(R.id.bidding_group, true)
                        }
                    }
                } else if (payload == R.id.tv_bidding_price) {
                    // 只刷新竞价
                    if (item.market == "US") {
                        // Bidding-only payload for US rows. marketStatus is not tested, and a
                        // missing quote or biddingInfo leaves the line as it was.
                        item.quote?.let { quote ->
                            quote.biddingInfo?.let {
                                val biddingStatus = helper.getView<TextView>(R.id.tv_bidding_status)
                                val biddingPrice = helper.getView<DinTextView>(R.id.tv_bidding_price)
                                val biddingRate = helper.getView<DinTextView>(R.id.tv_bidding_chg)
                                val biddingExpectRate =
                                    helper.getView<DinTextView>(R.id.tv_bidding_expect_rate)
                                // A zero bidding price hides both views and the group.
                                if (it.biddingPrice == 0.0) {
                                    biddingPrice.visibility = View.GONE
                                    biddingRate.visibility = View.GONE
                                    helper.setGone(R.id.bidding_group, true)
                                } else {
                                    biddingPrice.visibility = View.VISIBLE
                                    biddingRate.visibility = View.VISIBLE
                                    helper.setGone(R.id.bidding_group, false)
                                    // When the quote is missing, the precision falls back to 3.
                                    // The bidding change and the expected rate show -- at exactly
                                    // 0.0.
                                    biddingPrice.text =
                                        if (it.biddingPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                                            it.biddingPrice,
                                            item.quote?.precision ?: 3
                                        )
                                    biddingRate.text =
                                        if (it.biddingChg == 0.0) "--" else (CommonUtils.signPrefix(it.biddingChg) + CommonUtils.formatHalfUp(
                                            it.biddingChg,
                                            item.quote?.precision ?: 3
                                        ))
                                    biddingExpectRate.text =
                                        if (it.biddingGain == 0.0) "--" else CommonUtils.signPrefix(
                                            it.biddingGain
                                        ) + CommonUtils.formatPrice(it.biddingGain * 100) + "%"
                                    // Status 1 gives the pre-market label, any other status the
                                    // after-hours label.
                                    if (item.marketStatus == 1) {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_pre_market)
                                    } else {
                                        biddingStatus.text = CommonUtils.getString(context, R.string.bidding_after_hours)
                                    }
                                }
                            }
                        }
                    }
                } else if (payload == R.id.root) {
                    // Only the put-sort background is refreshed.
                    helper.setBackgroundResource(R.id.root, if (item.putSort == 0) R.color.item_bg_default else R.color.item_bg_put_sort)
                }
            }
        }

        /**
         * Returns the provider's own list of detail-row scroll views, not a copy.
         */
        fun getScrollViews(): ArrayList<View> {
            return scrollViews
        }

        /**
         * Only stores the offset. Rows pick it up at their next bind, while views already bound
         * move only if they are scrolled through getScrollViews.
         */
        fun setScrollX(scrollX: Int) {
            this.scrollX = scrollX
        }
    }
}
