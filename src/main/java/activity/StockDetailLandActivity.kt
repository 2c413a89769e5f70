/*
 * Shows one security's quote on a landscape screen with eleven pages of charts and details, and
 * keeps the header figures current. On resume, or on network status 1 before data is set up, it
 * fetches details off the main thread. When greyFlag is 2, 3 or 4 it then fetches a quote, caches
 * it under "market|symbol" and hands it to UpdateQuoteCall on the main thread. Socket updates
 * arrive as QEvent on the main thread and are merged into stockDetails.quote before the header is
 * redrawn. Subscribing retries every 5000 ms through a handler until the socket is connected, and
 * pausing sends the matching unsubscribe.
 */
package activity

import adapter.FragmentListPagerAdapter
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.QuoteCache
import base.BaseLandActivity
import bean.HttpResult
import bean.QuoteBean
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.meldatro.R
import com.meldatro.databinding.StockIndexPageBinding
import event.QEvent
import fragment.FiveDayFragment
import fragment.KLineFragment
import fragment.TradeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import utils.WebSocketManager

/**
 * Acts as the callback for the TradeFragment, FiveDayFragment and KLineFragment pages, forwarding
 * their chart cursor data to majorIndex; layoutRes is returned from getLayoutRes.
 */
class StockDetailLandActivity (
    private val layoutRes: Int = R.layout.S0
) : BaseLandActivity<StockIndexPageBinding>(), CancelAdapt, TradeFragment.ChartCallback, FiveDayFragment.ChartCallback, KLineFragment.KLineCallback {

    /**
     * A value of "2" makes subscribeQuote send only the "Q" key; any other value also adds the "T"
     * key.
     */
    private var securityType: String = ""
    internal var market: String = ""
    private var symbol: String = ""
    /**
     * Starts at 3 and is replaced by the intent extra in initView, then by the fetched details in
     * loadDetails, falling back to 3 when the fetched value is null.
     */
    internal var greyFlag: Int = 3

    /**
     * Index of the page to open first, read from the "tab" extra; it is an index into both titles
     * and fragments.
     */
    private var tabIndex:Int = 0
    private val quoteManager: WebSocketManager by lazy { WebSocketManager.getInstance() }
    internal var stockDetails: StockDetailsBean? = null
    /**
     * Decimal places for every price label; bindQuoteToViews sets it, and actionQ reuses it, so
     * socket updates use 3 until a quote has been bound.
     */
    private var precision = 3
    private var averagePrice = 0.0
    internal var subscribed = false
    /**
     * Holds the exact string last sent with SUBSCRIBE so unsubscribeQuote can send the same string
     * with DELSUBSCRIBE; it is blank when nothing is subscribed.
     */
    private var subscribeParams = ""

    // Only message 2 triggers a subscription attempt
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
            msg ->
        if (msg.what == 2) {
            subscribeQuote()
        }
        false
    }

    /**
     * Parallel to fragments: the title at each index labels the page at the same index, so the two
     * lists must keep the same length and order.
     */
    private val titles by lazy {
        arrayListOf(
            CommonUtils.getString(this@StockDetailLandActivity, R.string.I5),
            CommonUtils.getString(this@StockDetailLandActivity, R.string.Bq),
            CommonUtils.getString(this@StockDetailLandActivity, R.string.ik),
            CommonUtils.getString(this@StockDetailLandActivity, R.string.nq),
            CommonUtils.getString(this@StockDetailLandActivity, R.string.Yd),
            CommonUtils.getString(this@StockDetailLandActivity, R.string.of),
            "1" + CommonUtils.getString(this@StockDetailLandActivity, R.string.Xd),
            "5" + CommonUtils.getString(this@StockDetailLandActivity, R.string.Xd),
            "15" + CommonUtils.getString(this@StockDetailLandActivity, R.string.Xd),
            "30" + CommonUtils.getString(this@StockDetailLandActivity, R.string.Xd),
            "60" + CommonUtils.getString(this@StockDetailLandActivity, R.string.Xd)
        )
    }
    /**
     * Built on first use in setupViewPager, which runs in initView after symbol, market,
     * securityType and greyFlag are read from the extras. Each page therefore captures those
     * values at creation, and later greyFlag changes from loadDetails do not reach it.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>(
            detailFragment,
            timeLineFragment,
            minuteKLineFragment,
            weekKLineFragment,
            monthKLineFragment,
            yearKLineFragment,

            dailyKLineFragment,
            tenKLineFragment,
            elevenKLineFragment,
            twelveKLineFragment,
            thirteenKLineFragment
        )
    }
    private val detailFragment: TradeFragment by lazy {
        TradeFragment.newInstance(landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(callback = this@StockDetailLandActivity)
        }
    }
    private val timeLineFragment: FiveDayFragment by lazy {
        FiveDayFragment.newInstance(landscape = true, symbol, market, securityType, greyFlag).apply {
            setCallback(callback = this@StockDetailLandActivity)
        }
    }
    /**
     * Each KLineFragment differs only in its type code; the codes 1, 7, 30, 365, 10, 11, 12, 13
     * and 14 are passed through unchanged.
     */
    private val minuteKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 1, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val weekKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 7, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val monthKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 30, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val yearKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 365, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val dailyKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 10, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val tenKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 11, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val elevenKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 12, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val twelveKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 13, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }
    private val thirteenKLineFragment: KLineFragment by lazy {
        KLineFragment.newInstance(type = 14, landscape = true, symbol, market, securityType, greyFlag).apply {
            setListener(listener = this@StockDetailLandActivity)
        }
    }

    /**
     * Runs on Dispatchers.Default under lifecycleScope, so the work is cancelled when the activity
     * is destroyed. Only a result with code 1 is used. That replaces stockDetails with rst.data,
     * which may be null, and loadQuote finishes before ShowSymbolCoroutine runs on the main
     * thread.
     */
    private fun loadDetails() {
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject().apply {
                put("symbol", symbol)
                put("market", market)
                put("securityType", securityType)
            }
            val rst: HttpResult<StockDetailsBean?> =
                withContext(Dispatchers.Default) {
                    FetchDetailCall(this@StockDetailLandActivity, this@StockDetailLandActivity, params)
                }
            if (rst.code == 1) {
                stockDetails = rst.data
                stockDetails?.let { data ->
                    greyFlag = data.greyFlag ?: 3
                    // A quote is fetched only for greyFlag 2, 3 or 4; for any other flag the
                    // details are kept, but no quote request is made.
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        loadQuote()
                    }
                }
                withContext(Dispatchers.Main) {
                    ShowSymbolCoroutine(this@StockDetailLandActivity)
                }
            }
        }
    }

    /**
     * Returns early when stockDetails is null. The request key comes from
     * StockKeyBuilder.buildStockKey on the current details.
     */
    private suspend fun loadQuote() {
        val params = JSONObject()
        val details = stockDetails ?: return
        params.put("instrument", StockKeyBuilder.instance.buildStockKey(details))
        val rst: HttpResult<QuoteBean> =
            withContext(Dispatchers.Default) {
                fetchQuoteWithRetry(this@StockDetailLandActivity, this@StockDetailLandActivity, params)
            }
        if (rst.code == 1) {
            rst.data?.let {
                // The cache key matches the instrument string that actionQ accepts: market "M" and
                // symbol "S1" give "M|S1".
                tag -> QuoteCache.put4(market + "|" + symbol, tag)
            }
            withContext(Dispatchers.Main) {
                UpdateQuoteCall(rst)
            }
        }
    }

    /**
     * The null-adapter check makes this a one-time setup, so a repeated call does not rebuild the
     * pages. Setting offscreenPageLimit to fragments.size (11) keeps every page alive instead of
     * recreating it on swipe. The tab strip is then bound to the pager with the titles in the same
     * order.
     */
    private fun setupViewPager() {
        if (bindingView.viewPager.adapter == null) {
            bindingView.viewPager.adapter =
                FragmentListPagerAdapter(supportFragmentManager, fragments)
            bindingView.viewPager.offscreenPageLimit = fragments.size
            bindingView.tabLayout.setViewPager(bindingView.viewPager, titles.toTypedArray())
            bindingView.viewPager.setCurrentItem(tabIndex, false)
            bindingView.tabLayout.setCurrentTab(tabIndex, false)
        }
    }

    /**
     * Picks one of three skin colors from the sign of value. For example, latest 10.5 against
     * close 10.0 gives 0.5, so R.color.ia is used; exactly 0 falls to R.color.R9.
     */
    private fun setGainColor(tv: TextView, value:Double){
        when {
            value > 0 -> {
                tv.setTextColor(CommonUtils.getSkinColor(this@StockDetailLandActivity, R.color.ia))
            }
            value < 0 -> {
                tv.setTextColor(CommonUtils.getSkinColor(this@StockDetailLandActivity, R.color.J9))
            }
            else -> {
                tv.setTextColor(CommonUtils.getSkinColor(this@StockDetailLandActivity, R.color.R9))
            }
        }
    }

    /**
     * When connected, it first calls unsubscribeQuote so that only one subscription is active and
     * any pending retry is dropped. It then builds the key list and sends SUBSCRIBE only for a
     * non-blank list. When not connected, it starts a reconnect, or calls disconnect if a
     * connection attempt is already in progress, then schedules itself again.
     */
    internal fun subscribeQuote() {
        if(quoteManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.logInfo("TradeFragment,StockDetailLand----webSocket：已连接")
            unsubscribeQuote()
            subscribeParams = if (securityType == "2") {
                StockKeyBuilder.instance.buildMarketKey(market, securityType, symbol, greyFlag, "Q")
            } else {
                // The two keys differ only in the last argument and are joined with a comma,
                // giving "<Q key>,<T key>".
                StockKeyBuilder.instance.buildMarketKey(market, securityType, symbol, greyFlag, "Q") +
                        "," + StockKeyBuilder.instance.buildMarketKey(market, securityType, symbol, greyFlag, "T")
            }
            if(subscribeParams.isNotBlank()){
                quoteManager.sendAction("SUBSCRIBE", subscribeParams)
                subscribed = true
            }
        }else{
            LogUtils.logWarning("----webSocket:未连接，延迟订阅")
            if(quoteManager.state != WebSocketManager.ConnectionState.CONNECTING) {
                quoteManager.reconnect()
            }else{
                quoteManager.disconnect()
            }
            // Posts message 2 after 5000 ms. onPause removes any pending message 2.
            handler?.sendEmptyMessageDelayed(2, 5000)
        }
    }

    /**
     * Clears subscribed and removes any pending retry even when nothing was sent, so after this
     * call no delayed subscribeQuote is queued.
     */
    private fun unsubscribeQuote() {
        handler?.removeMessages(2)
        if(subscribeParams.isNotBlank()) {
            quoteManager.sendAction("DELSUBSCRIBE", subscribeParams)
            subscribeParams = ""
        }
        subscribed = false
    }

    @SuppressLint("SetTextI18n")
    internal fun bindQuoteToViews(quoteBean: QuoteBean?) {
        if (quoteBean != null) {
            precision = quoteBean.precision
            averagePrice = if(quoteBean.volume > 0) quoteBean.amount / quoteBean.volume else 0.0
            bindingView.timeText.text = CommonUtils.instance.nonBlankOr(this@StockDetailLandActivity, quoteBean.name)
            CommonUtils.instance.setMarketTag(bindingView.pingText, quoteBean.market)
            bindingView.rangeText.text = CommonUtils.instance.formatHalfUp(quoteBean.latestPrice, precision)
            // Text is the signed chg, four spaces, then the signed gain times 100 with "%". For
            // example, a gain of 0.0123 passes 1.23 to formatPrice.
            bindingView.changeText.text = "${CommonUtils.instance.signPrefix(quoteBean.chg)}${CommonUtils.instance.formatHalfUp(quoteBean.chg, precision)}    ${CommonUtils.instance.signPrefix(quoteBean.gain)}${CommonUtils.formatPrice(quoteBean.gain*100)}%"
            bindingView.highText.text = CommonUtils.instance.formatHalfUp(quoteBean.high, precision)
            bindingView.openText.text = CommonUtils.instance.formatHalfUp(quoteBean.open, precision)
            bindingView.lowText.text = CommonUtils.instance.formatHalfUp(quoteBean.low, precision)
            bindingView.volumeText.text = CommonUtils.instance.formatHalfUp(quoteBean.close, precision)
            bindingView.closeText.text = CommonUtils.instance.formatSignedAmount(this@StockDetailLandActivity, quoteBean.volume, quoteBean.market)
            bindingView.priceText.text = CommonUtils.instance.formatAbbreviated(this@StockDetailLandActivity, quoteBean.amount)
            setGainColor(bindingView.rangeText, quoteBean.latestPrice - quoteBean.close)
            setGainColor(bindingView.changeText, quoteBean.latestPrice - quoteBean.close)
            setGainColor(bindingView.highText, quoteBean.high - quoteBean.close)
            setGainColor(bindingView.lowText, quoteBean.low - quoteBean.close)
            setGainColor(bindingView.openText, quoteBean.open - quoteBean.close)
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent) {
        val quote = stockDetails?.quote ?: return
        val wsData = event.webSocketBean
        if(wsData != null && wsData.instrument == "$market|$symbol"){
            quote.latestTime = wsData.latestTime
            quote.latestPrice = wsData.latestPrice
            quote.chg = wsData.latestPrice - wsData.close
            quote.amount = wsData.amount
            quote.volume = wsData.volume
            // Gain is recomputed only for a positive close, which avoids division by zero;
            // otherwise the previous gain is kept.
            if(wsData.close > 0) {
                quote.gain = CommonUtils.instance.divideDouble(wsData.latestPrice - wsData.close, wsData.close)
            }
            if(wsData.volume > 0) {
                averagePrice = wsData.amount / wsData.volume
            }
            bindingView.rangeText.text = CommonUtils.instance.formatHalfUp(wsData.latestPrice, precision)
            bindingView.changeText.text = "${CommonUtils.instance.signPrefix(quote.chg)}${CommonUtils.instance.formatHalfUp(quote.chg, precision)}    ${CommonUtils.instance.signPrefix(quote.chg)}${CommonUtils.formatPrice(quote.gain*100)}%"
            // High only moves up and low only moves down, so each label is rewritten only when the
            // socket reports a new extreme.
            if(wsData.high > quote.high){
                quote.high = wsData.high
                bindingView.highText.text = CommonUtils.instance.formatHalfUp(quote.high, precision)
            }
            if(wsData.low < quote.low){
                quote.low = wsData.low
                bindingView.lowText.text = CommonUtils.instance.formatHalfUp(quote.low, precision)
            }
            if(wsData.open != quote.open){
                quote.open = wsData.open
                bindingView.openText.text = CommonUtils.instance.formatHalfUp(quote.open, precision)
            }
            // Close is replaced whenever it differs, and the colors below are computed against the
            // updated close.
            if(wsData.close != quote.close){
                quote.close = wsData.close
                bindingView.volumeText.text = CommonUtils.instance.formatHalfUp(quote.close, precision)
            }
            bindingView.closeText.text = CommonUtils.instance.formatSignedAmount(this@StockDetailLandActivity, quote.volume, quote.market)
            bindingView.priceText.text = CommonUtils.instance.formatAbbreviated(this@StockDetailLandActivity, quote.amount)
            setGainColor(bindingView.rangeText, quote.latestPrice - quote.close)
            setGainColor(bindingView.changeText, quote.latestPrice - quote.close)
            setGainColor(bindingView.highText, quote.high - quote.close)
            setGainColor(bindingView.lowText, quote.low - quote.close)
            setGainColor(bindingView.openText, quote.open - quote.close)
        }
    }

    override fun onMove(
        curItem: KEntity,
        preItem: KEntity?,
        type: String,
        market: String,
        precision: Int
    ) {
        // Forwards the chart cursor's current and previous candle from a KLineFragment page to the
        // majorIndex header view.
        bindingView.majorIndex.updateKLineModel(curItem, preItem, type, market, precision)
    }

    override fun cancel() {
        bindingView.majorIndex.cancel()
    }

    override fun updateCurrent(curItem: KEntity, close: Double, market: String, precision: Int) {
        // Forwards the time-line point and its reference close from the trade or five-day page to
        // majorIndex.
        bindingView.majorIndex.updateTimeLineModel(curItem, close, market, precision)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // Seeds stockDetails with a bean carrying only market, securityType and symbol, so actionQ
        // has an object to check before loadDetails returns.
        val detail = StockDetailsBean("0","0")
        detail.market = market
        detail.securityType = securityType
        detail.symbol = symbol
        stockDetails = detail
        bindQuoteToViews(detail.quote)
    }

    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // symbol and market default to "" when absent, securityType to "1", greyFlag to 3 and the
        // tab to 0.
        val extras = intentExtras
        this.symbol = extras.getString("symbol") ?: ""
        this.market = extras.getString("market") ?: ""
        this.securityType = extras.getString("securityType","1")
        this.greyFlag = extras.getInt("greyFlag",3)
        this.tabIndex = extras.getInt("tab",0)
        // The first argument of setPadding is the left padding, so the top inset is applied on the
        // left side in this landscape layout.
        bindingView.headerLayout.setPadding(CommonUtils.instance.getTopInset(this), 0, 0, 0)
        // Must come after the extras are read, because this first use of fragments creates the
        // pages with these values.
        setupViewPager()
        bindingView.arrowIcon.setOnClickListener {
            this.finish()
        }
    }

    override fun network(status: Int) {
        // Reloads only when the base class has not marked data as set up and status is 1;
        // subscribed is reset so the state is treated as unsubscribed.
        if(!isDataInitiated && status == 1) {
            subscribed = false
            loadDetails()
        }
    }

    override fun onDestroy() {
        // Clearing every message and then nulling the handler ensures that a pending retry cannot
        // call subscribeQuote after destruction; later handler?. calls do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        handler?.removeMessages(1)
        // Sends DELSUBSCRIBE for the current key list and cancels the pending retry, so no updates
        // are requested while the screen is hidden.
        unsubscribeQuote()
    }

    override fun onResume() {
        super.onResume()
        // Details are fetched again on every resume, so the header is refreshed after returning to
        // the screen.
        loadDetails()
    }
}
