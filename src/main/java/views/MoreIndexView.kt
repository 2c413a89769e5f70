/*
 * Builds and refreshes a grid of labelled quote figures for one security, with a second grid of
 * extra figures that can be expanded or collapsed. setData turns a QuoteBean into a list of
 * KeyValueBean rows whose set depends on securityType and, for some types, on market. It puts the
 * first six rows in the always-visible three-column grid and the rest in exRv, and keeps the bean
 * in mQuote. preData fills only the six base rows, from QuoteCache or as dashes, before a full
 * bean arrives. updateData later rewrites, in place, only rows that carry a non-zero id, reading
 * from mQuote, so setData or preData must run first; taps flip isShowMore, which shows or hides
 * exRv and turns the arrow.
 */
package views

import adapter.KeyValueAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.QuoteCache
import bean.KeyValueBean
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import skin.support.widget.SkinCompatLinearLayout
import utils.CommonUtils
import utils.ViewVisibilityUtils

/**
 * Vertical layout that inflates view_more_index into itself and is the item-click listener of both
 * grids, so a tap on any row toggles the extra grid just as a tap on the layout does.
 */
class MoreIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : SkinCompatLinearLayout(context, attrs), OnItemClickListener {
    /**
     * Adapter of the always-visible grid; for any securityType other than "2", setData gives it at
     * most 2 * spanCount rows.
     */
    private val valueAdapter: KeyValueAdapter by lazy { KeyValueAdapter(null) }
    /**
     * Adapter of the extra grid in exRv; setData gives it every row past the first 2 * spanCount,
     * or no rows at all.
     */
    private val moreValueAdapter: KeyValueAdapter by lazy { KeyValueAdapter(null) }
    /**
     * Column count of both grids; 2 * spanCount, that is 6, is also how many rows setData keeps in
     * the visible grid, so changing it moves rows between the two grids.
     */
    private val spanCount = 3
    /**
     * Lazy lookups that are only valid after the inflate call in init has added the child views;
     * init reads them only after that call.
     */
    private val exRv: RecyclerView by lazy { findViewById(R.id.ex_rv) }
    private val arrow: ImageView by lazy { findViewById(R.id.arrow) }
    /**
     * Expansion state; neither setData nor preData resets it, so an expanded view stays expanded
     * across a new quote and the arrow is redrawn from it.
     */
    private var isShowMore = false
    /**
     * Quote last passed to setData or found by preData; it stays null until then, or when
     * QuoteCache has no entry, and while it is null updateData changes nothing.
     */
    private var mQuote: QuoteBean? = null

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.view_more_index, this, true)
        val recyclerView: RecyclerView = findViewById(R.id.rv)
        CommonUtils.configureList(recyclerView)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Three columns, so six rows make two full lines; seven rows, for example, show as two
        // full lines plus one cell on a third.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        valueAdapter.setOnItemClickListener(this)
        recyclerView.adapter = valueAdapter
        CommonUtils.configureList(exRv)
        (exRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        exRv.layoutManager = GridLayoutManager(context, spanCount)
        moreValueAdapter.setOnItemClickListener(this)
        exRv.adapter = moreValueAdapter
        // A tap anywhere on this layout outside the rows also expands or collapses the extra grid.
        setOnClickListener {
            toggleExpand()
        }
    }

    /**
     * Flips isShowMore and applies the new state to exRv and to the arrow. The arrow test reads
     * mQuote's securityType, not the argument given to preData, so with mQuote null the type
     * counts as not "2" and the arrow turns. For "2" the arrow stays unrotated, and since setData
     * leaves moreValueAdapter empty for that type, showing exRv adds no rows.
     */
    private fun toggleExpand() {
        isShowMore = !isShowMore
        if (isShowMore) {
            ViewVisibilityUtils.show(exRv)
        } else {
            ViewVisibilityUtils.hide(exRv)
        }
        if (mQuote?.securityType != "2") {
            // The arrow is turned by 180 degrees while expanded and set back to 0 when collapsed.
            arrow.rotation = if (isShowMore) 180f else 0f
        }
    }

    /**
     * Rewrites the values of one adapter's rows from mQuote without rebuilding the list, so the
     * set and order of rows stay as setData or preData left them. Each row is matched by its id,
     * its value or values, and for the price rows its gain, are set on the bean the adapter
     * already holds, and that position alone is notified.
     */
    private fun updateChild(adapter: KeyValueAdapter) {
        mQuote?.let { detail ->
            adapter.data.forEachIndexed { i, item ->
                // Rows with id 0 are static and are not refreshed
                if (item.id != 0) {
                    // Only these ids get new values; a non-zero id that is not listed here is
                    // still notified but keeps its old text.
                    when (item.id) {
                        R.id.item_amount -> adapter.getItem(i).values = if (detail.amount == 0.0) arrayOf("--") else CommonUtils.splitAbbreviated(context, detail.amount)
                        R.id.item_volume -> adapter.getItem(i).values = if (detail.volume == 0.0) arrayOf("--") else CommonUtils.splitAmountUnit(context, detail.volume, detail.market)
                        R.id.item_high -> {
                            // The gain is the price minus the close; for example, a high of 10.5
                            // with a close of 10.0 gives 0.5, while a high of 0.0 gives a gain of
                            // 0.0 instead of -10.0.
                            adapter.getItem(i).gain = if (detail.high == 0.0) 0.0 else detail.high - detail.close
                            adapter.getItem(i).value = CommonUtils.formatOrDash(detail.high, detail.precision)
                        }
                        R.id.item_low -> {
                            adapter.getItem(i).gain = if (detail.low == 0.0) 0.0 else detail.low - detail.close
                            adapter.getItem(i).value = CommonUtils.formatOrDash(detail.low, detail.precision)
                        }
                        R.id.item_open -> {
                            adapter.getItem(i).gain = if (detail.open == 0.0) 0.0 else detail.open - detail.close
                            adapter.getItem(i).value = CommonUtils.formatOrDash(detail.open, detail.precision)
                        }
                        R.id.item_close -> adapter.getItem(i).value = CommonUtils.formatOrDash(detail.close, detail.precision)
                        // Turnover is multiplied by 100 before formatting and a % is appended; for
                        // example, 0.0123 is passed to formatPrice as 1.23.
                        R.id.item_turnover -> adapter.getItem(i).value = CommonUtils.formatPrice(detail.turnover * 100) + "%"
                        R.id.item_dividend_rate -> adapter.getItem(i).value = if (detail.dividendRate == 0.0) "--" else CommonUtils.formatPrice(detail.dividendRate * 100) + "%"
                        // A zero market value gives the two-element array ("--", ""), where the
                        // amount and volume rows above use a single "--" element.
                        R.id.item_market_value -> adapter.getItem(i).values = if (detail.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.marketValue)
                        R.id.item_vwap -> adapter.getItem(i).value = if (detail.VWAP == 0.0) "--" else CommonUtils.formatHalfUp(detail.VWAP, detail.precision)
                    }
                    // The change is sent with the payload R.id.payload_value, which reaches the
                    // adapter's payload-taking bind; it goes out for every non-zero-id row,
                    // whether or not its text changed.
                    adapter.notifyItemChanged(i, R.id.payload_value)
                }
            }
        }
    }

    /**
     * A row tap in either grid toggles expansion; the tapped position and view are not used.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        toggleExpand()
    }

    // 预置数据
    fun preData(market: String, securityType: String, symbol: String) {
        // The cache key is the market, a vertical bar, then the symbol. Only the visible grid's
        // six base rows are built here, in the same order and with the same ids as setData's base
        // rows, so a later setData or updateData lines up with them.
        mQuote = QuoteCache.getQuote("$market|$symbol")
        val data = mutableListOf<KeyValueBean>()
        // With a cached quote, each value is formatted exactly as setData would, including the
        // gain against the close for high, open and low.
        mQuote?.let { detail ->
            data.add(KeyValueBean(R.id.item_high, CommonUtils.getString(context, R.string.high), CommonUtils.formatOrDash(detail.high, detail.precision), if (detail.high == 0.0) 0.0 else detail.high - detail.close))
            data.add(KeyValueBean(R.id.item_open, CommonUtils.getString(context, R.string.open), CommonUtils.formatOrDash(detail.open, detail.precision), if (detail.open == 0.0) 0.0 else detail.open - detail.close))
            data.add(KeyValueBean(R.id.item_amount, CommonUtils.getString(context, R.string.amount),
                    (if (detail.amount == 0.0) arrayOf("--") else CommonUtils.splitAbbreviated(context, detail.amount))))
            data.add(KeyValueBean(R.id.item_low, CommonUtils.getString(context, R.string.low), CommonUtils.formatOrDash(detail.low, detail.precision), if (detail.low == 0.0) 0.0 else detail.low - detail.close))
            data.add(KeyValueBean(R.id.item_close, CommonUtils.getString(context, R.string.close), CommonUtils.formatOrDash(detail.close, detail.precision)))
            data.add(KeyValueBean(R.id.item_volume, CommonUtils.getString(context, R.string.volume),
                    (if (detail.volume == 0.0) arrayOf("--") else CommonUtils.splitAmountUnit(context, detail.volume, detail.market))))
        } ?: run {
            // With no cached quote every base row shows a dash; mQuote stays null, so updateData
            // leaves these dashes until setData runs.
            data.add(KeyValueBean(R.id.item_high, CommonUtils.getString(context, R.string.high), "--"))
            data.add(KeyValueBean(R.id.item_open, CommonUtils.getString(context, R.string.open), "--"))
            data.add(KeyValueBean(R.id.item_amount, CommonUtils.getString(context, R.string.amount), "--"))
            data.add(KeyValueBean(R.id.item_low, CommonUtils.getString(context, R.string.low), "--"))
            data.add(KeyValueBean(R.id.item_close, CommonUtils.getString(context, R.string.close), "--"))
            data.add(KeyValueBean(R.id.item_volume, CommonUtils.getString(context, R.string.volume), "--"))
        }
        // Only the visible grid is replaced; exRv keeps whatever moreValueAdapter held before this
        // call.
        valueAdapter.setList(data)
        // Arrow visibility here follows the securityType argument, since mQuote may be null;
        // INVISIBLE keeps the arrow's space in the layout, so nothing shifts.
        if (securityType != "2") {
            arrow.rotation = if (isShowMore) 180f else 0f
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds both grids from detail and keeps it in mQuote for later updateData calls. The six
     * base rows always come first, then extra rows chosen by securityType and, for the last
     * branch, by market; a securityType that matches no branch gets only the six base rows.
     */
    fun setData(detail: QuoteBean) {
        mQuote = detail
        val data = mutableListOf<KeyValueBean>()
        // Row1 最高 开盘 成交额
        data.add(KeyValueBean(R.id.item_high, CommonUtils.getString(context, R.string.high), CommonUtils.formatOrDash(detail.high, detail.precision), if (detail.high == 0.0) 0.0 else detail.high - detail.close))
        data.add(KeyValueBean(R.id.item_open, CommonUtils.getString(context, R.string.open), CommonUtils.formatOrDash(detail.open, detail.precision), if (detail.open == 0.0) 0.0 else detail.open - detail.close))
        data.add(KeyValueBean(R.id.item_amount, CommonUtils.getString(context, R.string.amount),
                (if (detail.amount == 0.0) arrayOf("--") else CommonUtils.splitAbbreviated(context, detail.amount))))
        // Row2 最低 收盘 量
        data.add(KeyValueBean(R.id.item_low, CommonUtils.getString(context, R.string.low), CommonUtils.formatOrDash(detail.low, detail.precision), if (detail.low == 0.0) 0.0 else detail.low - detail.close))
        data.add(KeyValueBean(R.id.item_close, CommonUtils.getString(context, R.string.close), CommonUtils.formatOrDash(detail.close, detail.precision)))
        data.add(KeyValueBean(R.id.item_volume, CommonUtils.getString(context, R.string.volume),
                (if (detail.volume == 0.0) arrayOf("--") else CommonUtils.splitAmountUnit(context, detail.volume, detail.market))))
        // Within each branch the add order is the on-screen order, read three cells per line, so
        // moving an add call moves its cell across lines and possibly between the two grids.
        when (detail.securityType) {
            "2" -> {
                // For "2" this single extra row makes seven rows, which all stay in the visible
                // grid further down.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.amplitude), CommonUtils.formatPrice(detail.amplitude * 100) + "%"))
            }
            "12" -> {
                // A zero warrant value shows as a dash; formatHalfUp is given the quote's
                // precision, the same precision used for the base price rows.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.call_price), if (detail.warrantInfo?.callPrice == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.callPrice ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.premium), if (detail.warrantInfo?.premium == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.premium ?: 0.0) * 100) + "%"))
                // This row's value is a dash whatever detail holds.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.no_value_item), "--"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.back_recovery_price), if (detail.warrantInfo?.backRecoveryPrice == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.backRecoveryPrice ?: 0.0) * 100) + "%"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.leverage_ratio), if (detail.warrantInfo?.leverageRatio == 0.0) "--" else CommonUtils.formatPrice(detail.warrantInfo?.leverageRatio)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.street_ratio), if (detail.warrantInfo?.streetRatio == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.streetRatio ?: 0.0) * 100) + "%"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.exercise_price), if (detail.warrantInfo?.exercisePrice == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.exercisePrice ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.exchange_ratio), if (detail.warrantInfo?.exchangeRatio == 0.0) "--" else CommonUtils.formatPrice(detail.warrantInfo?.exchangeRatio)))
                // The 14 rows of this branch make 20 in all, so 6 stay visible and 14 go to exRv,
                // filling four lines of three and a fifth of two.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.street_volume), if (detail.warrantInfo?.streetVolume == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.warrantInfo?.streetVolume ?: 0.0)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.make_peace), if (detail.warrantInfo?.makePeace == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.makePeace ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.exchange_price), if (detail.warrantInfo?.exchangePrice == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.exchangePrice ?: 0.0, detail.precision)))
                // isNullOrBlank is true for a missing warrant info, a null date and an empty or
                // blank date, so the !! after it only runs on a non-blank string.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.maturity_date), if (detail.warrantInfo?.maturityDate.isNullOrBlank()) "--" else detail.warrantInfo?.maturityDate!!))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.last_trade_date), if (detail.warrantInfo?.lastTradeDate.isNullOrBlank()) "--" else detail.warrantInfo?.lastTradeDate!!))
                // The lot size is a two-part value: the number as text and the lot_size_unit
                // string.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
            }
            "11" -> {
                // This branch also adds 14 rows, for 20 in all, but in its own order, with delta,
                // effective leverage and extended wave in place of some rows of the branch above.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.make_peace), if (detail.warrantInfo?.makePeace == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.makePeace ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.effective_leverage), if (detail.warrantInfo?.effectiveLeverage == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.effectiveLeverage ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.street_ratio), if (detail.warrantInfo?.streetRatio == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.streetRatio ?: 0.0) * 100) + "%"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.premium), if (detail.warrantInfo?.premium == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.premium ?: 0.0) * 100) + "%"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.extended_wave), if (detail.warrantInfo?.extendedWave == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.extendedWave ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.street_volume), if (detail.warrantInfo?.streetVolume == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.warrantInfo?.streetVolume ?: 0.0)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.exchange_price), if (detail.warrantInfo?.exchangePrice == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.exchangePrice ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.delta), if (detail.warrantInfo?.delta == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.delta ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.exercise_price), if (detail.warrantInfo?.exercisePrice == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.exercisePrice ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.exchange_ratio), if (detail.warrantInfo?.exchangeRatio == 0.0) "--" else CommonUtils.formatPrice(detail.warrantInfo?.exchangeRatio)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.leverage_ratio), if (detail.warrantInfo?.leverageRatio == 0.0) "--" else CommonUtils.formatPrice(detail.warrantInfo?.leverageRatio)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.maturity_date), if (detail.warrantInfo?.maturityDate.isNullOrBlank()) "--" else detail.warrantInfo?.maturityDate!!))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.last_trade_date), if (detail.warrantInfo?.lastTradeDate.isNullOrBlank()) "--" else detail.warrantInfo?.lastTradeDate!!))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
            }
            "13" -> {
                // These three rows have no dash test: a 0.0, or the 0.0 that stands in for a
                // missing warrant info, goes straight to formatHalfUp.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.strike_price_1), CommonUtils.formatHalfUp(detail.warrantInfo?.strikePrice1
                        ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.effective_leverage), CommonUtils.formatHalfUp(detail.warrantInfo?.effectiveLeverage
                        ?: 0.0, detail.precision)))
                // The inline status row has an empty first part and a label second; an inlineFlag
                // of 0 picks one label, and any other value, including null from a missing warrant
                // info, picks the other.
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.inline_status), arrayOf("",
                        CommonUtils.getString(context, if (detail.warrantInfo?.inlineFlag == 0) R.string.inline_flag_zero_label
                        else R.string.inline_flag_other_label))))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.strike_price_2), CommonUtils.formatHalfUp(detail.warrantInfo?.strikePrice2
                        ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.premium), if (detail.warrantInfo?.premium == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.premium ?: 0.0) * 100) + "%"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.street_ratio), if (detail.warrantInfo?.streetRatio == 0.0) "--" else CommonUtils.formatPrice((detail.warrantInfo?.streetRatio ?: 0.0) * 100) + "%"))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.extended_wave), if (detail.warrantInfo?.extendedWave == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.extendedWave ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.leverage_ratio), if (detail.warrantInfo?.leverageRatio == 0.0) "--" else CommonUtils.formatPrice(detail.warrantInfo?.leverageRatio)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.street_volume), if (detail.warrantInfo?.streetVolume == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.warrantInfo?.streetVolume ?: 0.0)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.delta), if (detail.warrantInfo?.delta == 0.0) "--" else CommonUtils.formatHalfUp(detail.warrantInfo?.delta ?: 0.0, detail.precision)))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.maturity_date), if (detail.warrantInfo?.maturityDate.isNullOrBlank()) "--" else detail.warrantInfo?.maturityDate!!))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.last_trade_date), if (detail.warrantInfo?.lastTradeDate.isNullOrBlank()) "--" else detail.warrantInfo?.lastTradeDate!!))
                data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
            }
            "41", "1", "14", "15" -> {
                // This is an exact test on the items of one comma-joined string, so a mere
                // piece of it such as "SE" does not pass. A null market becomes "--", fails the
                // test, and ends up in the final else branch. A market of "CN" passes but matches
                // neither case below, so only the six base rows are added.
                if ("SZSE,SSE,CN".split(",").contains(detail.market ?: "--")) {
                    // Only "SSE" and "SZSE" add rows here; both give market value, turnover,
                    // dividend rate and VWAP non-zero ids, so updateChild keeps those cells
                    // current while the rest stay static.
                    when (detail.market) {
                        "SSE" -> {
                            // The 17 rows of this branch make 23 in all: 6 visible and 17 in exRv,
                            // which shows them as five full lines and one of two.
                            data.add(KeyValueBean(R.id.item_market_value, CommonUtils.getString(context, R.string.market_value), if (detail.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.marketValue)))
                            data.add(KeyValueBean(R.id.item_turnover, CommonUtils.getString(context, R.string.turnover), CommonUtils.formatPrice(detail.turnover * 100) + "%"))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_ttm), if (detail.peTtm == 0.0) "--" else CommonUtils.formatPrice(detail.peTtm)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.total_shares), CommonUtils.splitAbbreviated(context, detail.totalShares)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.high_52w), if (detail.high52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.high52w, detail.precision)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_static), if (detail.peStatic == 0.0) "--" else CommonUtils.formatPrice(detail.peStatic)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.float_share), CommonUtils.splitAbbreviated(context, detail.floatShare)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.low_52w), if (detail.low52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.low52w, detail.precision)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_lyr), if (detail.peLyr == 0.0) "--" else CommonUtils.formatPrice(detail.peLyr)))
                            // The price-limit rows have no dash test, so a 0.0 limit is passed to
                            // formatPrice as it is.
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.price_up_limited), CommonUtils.formatPrice(detail.priceUpLimited)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.amplitude), if (detail.amplitude == 0.0) "--" else CommonUtils.formatPrice(detail.amplitude * 100) + "%"))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pb), if (detail.pb == 0.0) "--" else CommonUtils.formatPrice(detail.pb)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.price_down_limited), CommonUtils.formatPrice(detail.priceDownLimited)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.dividend), if (detail.dividend == 0.0) "--" else CommonUtils.formatThreeDecimals(detail.dividend)))
                            data.add(KeyValueBean(R.id.item_dividend_rate, CommonUtils.getString(context, R.string.dividend_rate), if (detail.dividendRate == 0.0) "--" else CommonUtils.formatPrice(detail.dividendRate * 100) + "%"))
                            data.add(KeyValueBean(R.id.item_vwap, CommonUtils.getString(context, R.string.vwap), if (detail.VWAP == 0.0) "--" else CommonUtils.formatHalfUp(detail.VWAP, detail.precision)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
                        }
                        "SZSE" -> {
                            // This list is the "SSE" list without the two price-limit rows and in
                            // a slightly different order: 15 rows, 21 in all.
                            data.add(KeyValueBean(R.id.item_market_value, CommonUtils.getString(context, R.string.market_value), if (detail.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.marketValue)))
                            data.add(KeyValueBean(R.id.item_turnover, CommonUtils.getString(context, R.string.turnover), CommonUtils.formatPrice(detail.turnover * 100) + "%"))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_ttm), if (detail.peTtm == 0.0) "--" else CommonUtils.formatPrice(detail.peTtm)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.total_shares), CommonUtils.splitAbbreviated(context, detail.totalShares)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.high_52w), if (detail.high52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.high52w, detail.precision)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_static), if (detail.peStatic == 0.0) "--" else CommonUtils.formatPrice(detail.peStatic)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.float_share), CommonUtils.splitAbbreviated(context, detail.floatShare)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.low_52w), if (detail.low52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.low52w, detail.precision)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_lyr), if (detail.peLyr == 0.0) "--" else CommonUtils.formatPrice(detail.peLyr)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.dividend), if (detail.dividend == 0.0) "--" else CommonUtils.formatThreeDecimals(detail.dividend)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.amplitude), if (detail.amplitude == 0.0) "--" else CommonUtils.formatPrice(detail.amplitude * 100) + "%"))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pb), if (detail.pb == 0.0) "--" else CommonUtils.formatPrice(detail.pb)))
                            data.add(KeyValueBean(R.id.item_dividend_rate, CommonUtils.getString(context, R.string.dividend_rate), if (detail.dividendRate == 0.0) "--" else CommonUtils.formatPrice(detail.dividendRate * 100) + "%"))
                            data.add(KeyValueBean(R.id.item_vwap, CommonUtils.getString(context, R.string.vwap), if (detail.VWAP == 0.0) "--" else CommonUtils.formatHalfUp(detail.VWAP, detail.precision)))
                            data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
                        }
                    }
                } else if ("US" == detail.market) {
                    // The "US" list has 12 rows, no VWAP row and no pe_lyr row, so exRv holds
                    // exactly four lines of three; amplitude here has no dash test.
                    data.add(KeyValueBean(R.id.item_market_value, CommonUtils.getString(context, R.string.market_value), if (detail.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.marketValue)))
                    data.add(KeyValueBean(R.id.item_turnover, CommonUtils.getString(context, R.string.turnover), CommonUtils.formatPrice(detail.turnover * 100) + "%"))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_ttm), if (detail.peTtm == 0.0) "--" else CommonUtils.formatPrice(detail.peTtm)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.total_shares), CommonUtils.splitAbbreviated(context, detail.totalShares)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.high_52w), if (detail.high52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.high52w, detail.precision)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_static), if (detail.peStatic == 0.0) "--" else CommonUtils.formatPrice(detail.peStatic)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.amplitude), CommonUtils.formatPrice(detail.amplitude * 100) + "%"))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.low_52w), if (detail.low52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.low52w, detail.precision)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pb), if (detail.pb == 0.0) "--" else CommonUtils.formatPrice(detail.pb)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.dividend), if (detail.dividend == 0.0) "--" else CommonUtils.formatThreeDecimals(detail.dividend)))
                    data.add(KeyValueBean(R.id.item_dividend_rate, CommonUtils.getString(context, R.string.dividend_rate), if (detail.dividendRate == 0.0) "--" else CommonUtils.formatPrice(detail.dividendRate * 100) + "%"))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
                } else {
                    // Any market that is neither in the list above nor "US", including a null
                    // market, gets these 13 rows; like the "US" list it has no VWAP row, so only
                    // market value, turnover and dividend rate are refreshed.
                    data.add(KeyValueBean(R.id.item_market_value, CommonUtils.getString(context, R.string.market_value), if (detail.marketValue == 0.0) arrayOf("--", "") else CommonUtils.splitAbbreviated(context, detail.marketValue)))
                    data.add(KeyValueBean(R.id.item_turnover, CommonUtils.getString(context, R.string.turnover), CommonUtils.formatPrice(detail.turnover * 100) + "%"))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_ttm), if (detail.peTtm == 0.0) "--" else CommonUtils.formatPrice(detail.peTtm)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.total_shares), CommonUtils.splitAbbreviated(context, detail.totalShares)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.high_52w), if (detail.high52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.high52w, detail.precision)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_static), if (detail.peStatic == 0.0) "--" else CommonUtils.formatPrice(detail.peStatic)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.amplitude), CommonUtils.formatPrice(detail.amplitude * 100) + "%"))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.low_52w), if (detail.low52w == 0.0) "--" else CommonUtils.formatHalfUp(detail.low52w, detail.precision)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pe_lyr), if (detail.peLyr == 0.0) "--" else CommonUtils.formatPrice(detail.peLyr)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.dividend), if (detail.dividend == 0.0) "--" else CommonUtils.formatThreeDecimals(detail.dividend)))
                    data.add(KeyValueBean(R.id.item_dividend_rate, CommonUtils.getString(context, R.string.dividend_rate), if (detail.dividendRate == 0.0) "--" else CommonUtils.formatPrice(detail.dividendRate * 100) + "%"))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.pb), if (detail.pb == 0.0) "--" else CommonUtils.formatPrice(detail.pb)))
                    data.add(KeyValueBean(0, CommonUtils.getString(context, R.string.lot_size), arrayOf("${detail.lotSize}", CommonUtils.getString(context, R.string.lot_size_unit))))
                }
            }
        }
        // Every type except "2" is split at 2 * spanCount; for example, 23 rows put rows 0 to 5 in
        // the visible grid and rows 6 to 22 in exRv.
        if (detail.securityType != "2") {
            if (data.size > 2 * spanCount) {
                // subList returns a view backed by data, a local list that is not changed after
                // this point.
                valueAdapter.setList(data.subList(0, 2 * spanCount))
            } else {
                valueAdapter.setList(data)
            }
            if (data.size > 2 * spanCount) {
                moreValueAdapter.setList(data.subList(2 * spanCount, data.size))
            } else {
                // With six rows or fewer the extra grid is emptied, so expanding it shows no rows.
                moreValueAdapter.setList(null)
            }
        } else {
            // For "2" every row, seven in all, stays in the visible grid and the extra grid is
            // emptied.
            valueAdapter.setList(data)
            moreValueAdapter.setList(null)
        }
        if (detail.securityType != "2") {
            // Rotation is redrawn from isShowMore, which setData keeps, so the arrow still matches
            // exRv's current visibility after the rows are replaced.
            arrow.rotation = if (isShowMore) 180f else 0f
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.INVISIBLE
        }
    }

    /**
     * Refreshes displayed values in place from mQuote; call it after the bean has new figures and
     * after setData or preData has built the rows. While collapsed the extra grid is skipped, so
     * its rows keep the values from the last setData or the last updateData made while expanded.
     */
    fun updateData() {
        updateChild(valueAdapter)
        if (isShowMore) {
            updateChild(moreValueAdapter)
        }
    }
}
