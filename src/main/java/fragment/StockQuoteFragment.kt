/*
 * Shows the quote screen for one security: a header of live figures, a pager of seven chart pages
 * and a sortable, paged list of related securities. initView reads symbol, market and securityType
 * from the arguments, builds the tabs and wires the click and load-more listeners.
 * updateStockDetails stores fetched details and, while the fragment is shown, repaints the
 * favorite and alert indicators and reloads the chart pages and the market list. EventBus quote
 * events then patch the stored quote in place. Network work runs in lifecycleScope on
 * Dispatchers.Default, and results come back to Main through helper objects such as QuoteFetchTask
 * and PageListLoadLambda.
 */
package fragment

import activity.AddWarnActivity
import activity.CommentActivity
import activity.LoginActivity
import activity.StockDetailsActivity
import activity.WebViewActivity
import adapter.FlipperAdapter
import adapter.FragmentListPagerAdapter
import adapter.MarketDownListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.MarketResolver
import app.QuoteCache
import app.UserCache
import base.BaseFragment
import bean.MarketBean
import bean.PageListBean
import bean.QuoteBean
import bean.StockBaseBean
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.solnera.entities.KEntity
import com.google.android.material.appbar.AppBarLayout
import com.meldatro.R
import com.meldatro.databinding.MarketTabsBinding
import event.QEvent
import http.ApiClientFactory
import http.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.DefPopWindow
import popWindow.KLineMinPopWindow
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils
import utils.DebouncedClickListener
import utils.StockKeyBuilder
import views.DefLoadMoreView
import views.appbar.AppBarStateChangeListener

class StockQuoteFragment @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.Z2
) : BaseFragment<MarketTabsBinding>(),
    View.OnClickListener,
    OnTabSelectListener,
    OnItemClickListener,
    TradeFragment.ChartCallback,
    FiveDayFragment.ChartCallback,
    KLineFragment.KLineCallback {

    /**
     * Stays null until updateStockDetails gets non-null data. Until then bottomBar clicks and
     * actionQ events do nothing.
     */
    internal var stockDetails: StockDetailsBean? = null
    /**
     * Holds amount divided by volume. It is written by both updateStockDetails and actionQ, and is
     * 0.0 when details arrive with zero volume.
     */
    private var averagePrice: Double = 0.0
    /**
     * Taken from the host activity's intent extra "type" and falls back to 1 when there is no
     * activity or no extra.
     */
    private var chartType: Int = 1
    private var symbol: String = ""
    private var marketType: String = ""
    private var securityType: String = ""
    /**
     * Starts at 3 and is replaced by quote.precision whenever details with a quote are applied
     * while the fragment is shown.
     */
    private var precision: Int = 3
    /**
     * The chart fragments copy greyFlag, symbol, marketType and securityType when their lazy
     * delegates first run, which happens in initTabs. Later changes to greyFlag reach
     * AddWarnActivity but not chart pages that already exist.
     */
    private var greyFlag: Int = 3


    /**
     * The order here sets the tab positions 0 to 6 and must match the titles list in initTabs. The
     * last index, 6, is the minute chart, and onTabSelect and showKlinePopup rely on that.
     */
    internal val fragments: MutableList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            add(klineFragment)
            add(timeLineFragment)
            add(dayFragment)
            add(weekFragment)
            add(monthFragment)
            add(yearFragment)
            add(dynamicFragment)
        }
    }

    /**
     * Each chart page registers this fragment as its listener, so updateCurrent, onMove and cancel
     * are driven from the pages.
     */
    private val klineFragment: TradeFragment by lazy {
        TradeFragment.newInstance(false, symbol, marketType, securityType, greyFlag).also {
            it.setListener(this)
        }
    }

    private val timeLineFragment: FiveDayFragment by lazy {
        FiveDayFragment.newInstance(false, symbol, marketType, securityType, greyFlag).also {
            it.setCallback(this)
        }
    }

    /**
     * The four KLineFragment pages differ only in their first argument: 1, 7, 30 and 365.
     */
    private val dayFragment: KLineFragment by lazy {
        KLineFragment.newInstance(1, false, symbol, marketType, securityType, greyFlag).also {
            it.setListener(this)
        }
    }
    private val weekFragment: KLineFragment by lazy {
        KLineFragment.newInstance(7, false, symbol, marketType, securityType, greyFlag).also {
            it.setListener(this)
        }
    }
    private val monthFragment: KLineFragment by lazy {
        KLineFragment.newInstance(30, false, symbol, marketType, securityType, greyFlag).also {
            it.setListener(this)
        }
    }
    private val yearFragment: KLineFragment by lazy {
        KLineFragment.newInstance(365, false, symbol, marketType, securityType, greyFlag).also {
            it.setListener(this)
        }
    }

    // Chart type follows the minute period chosen by the user
    private val dynamicFragment: KLineFragment by lazy {
        // The stored minute value maps to a chart type. For example, 15 gives 12, and any unlisted
        // value, including 0, gives 10.
        KLineFragment.newInstance(
            when (UserCache.getDetailKlineMin()) {
                5 -> 11
                15 -> 12
                30 -> 13
                60 -> 14
                else -> 10
            }, false, symbol, marketType, securityType, greyFlag
        ).also {
            it.setListener(this)
        }
    }

    /**
     * A confirmation popup. View t1 only dismisses it, while P2 dismisses it and then calls
     * toggleFavorite. It is shown only from bottomBar when optionId is not "0".
     */
    private val popWindow: DefPopWindow by lazy {
        DefPopWindow(mContext).apply {
            setText(
                CommonUtils.getString(mContext, R.string.yg),
                R.id.Yj
            )
            contentView.findViewById<View>(R.id.t1).setOnClickListener {
                dismiss()
            }
            contentView.findViewById<View>(R.id.P2).setOnClickListener {
                dismiss()
                toggleFavorite()
            }
        }
    }

    private val klinePopWindow: KLineMinPopWindow by lazy {
        // PeriodSelectListener gets this fragment so that picking a period in the popup can act on
        // it.
        KLineMinPopWindow(mContext, PeriodSelectListener(this))
    }


    /**
     * onLoadMore sets its currentCount when the list is cut off.
     */
    private val loadMoreView: DefLoadMoreView by lazy {
        DefLoadMoreView(true, marketType)
    }
    /**
     * Emptied each time a new quote is applied in updateStockDetails.
     */
    private val pendingSymbols = ArrayList<String>()
    /**
     * sortField and sortOrder are sent as "field" and "order" in loadPage. They start as gain and
     * DESC, and the sideBar and topBar clicks switch them.
     */
    private var sortField = "gain"
    private var sortOrder = "DESC"
    internal val marketAdapter: MarketDownListAdapter by lazy { MarketDownListAdapter(null) }
    internal var flipperAdapter: FlipperAdapter? = null

    /**
     * Sent as "page" with a fixed pageSize of 20. It is reset to 1 on each re-sort and when the
     * market state changes in onResume.
     */
    internal var page: Int = 1

    private var supportFinance: Boolean = false
    private var supportShort: Boolean = false

    /**
     * The host context must implement RefreshCallback. Otherwise the cast throws
     * ClassCastException the first time the app bar reports an offset.
     */
    val refreshCallback by lazy { mContext as RefreshCallback }

    /**
     * The -9999 start value makes the first onResume load page 1, unless MarketResolver returns
     * exactly -9999.
     */
    private var lastMarketState: Int = -9999
    /**
     * Set to true only when details are applied while the fragment is shown.
     */
    private var dataLoaded: Boolean = false

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        val b = argumentBundle
        // Missing arguments fall back to an empty symbol and market and to securityType "2".
        symbol = b.getString("symbol", "")
        marketType = b.getString("market", "")
        securityType = b.getString("securityType", "2")
        chartType = activity?.intent?.getIntExtra("type", 1) ?: 1
        bindView.textView95.preData(marketType, securityType, symbol)
        bindView.packageTypeRecycler.layoutManager = LinearLayoutManager(mContext)
        bindView.packageTypeRecycler.adapter = marketAdapter
        // When there is no diagnosis configuration, linearLayout2 keeps its layout visibility.
        // Otherwise it is shown only if securityType is "1", the uri is not blank and the market
        // list contains MarketBean(marketType). That test depends on MarketBean's equality.
        val diagLayout = AppConfig.marketData?.market?.diagnosisSharesInfo

        // Diagnosis entry is only shown for stocks of the configured markets
        if (diagLayout != null) {
            if (securityType == "1") {
                val uri = diagLayout.uri
                if (uri.isNullOrBlank()) {
                    bindView.linearLayout2.visibility = View.GONE
                } else {
                    val markets = diagLayout.marketList
                    bindView.linearLayout2.visibility =
                        if (markets?.contains(MarketBean(marketType)) == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            } else {
                bindView.linearLayout2.visibility = View.GONE
            }
        }

        initTabs()
        bindView.topBar.setOnClickListener(this)
        bindView.sideBar.setOnClickListener(this)
        marketAdapter.setOnItemClickListener(this)
        marketAdapter.loadMoreModule.loadMoreView = loadMoreView
        marketAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        // Load-more is turned on only for markets where CommonUtils.hasBalance is true.
        marketAdapter.loadMoreModule.isEnableLoadMore = CommonUtils.hasBalance(marketType)

        // A user who is not logged in is sent to LoginActivity. A logged-in user gets nothing
        // until stockDetails is set. Then optionId "0" re-requests the details, and any other
        // value opens the confirmation popup.
        bindView.bottomBar.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (isLogin()) {
                    stockDetails?.let {
                        if (it.optionId == "0") {
                            loadStockDetails(symbol, marketType, securityType)
                        } else {
                            popWindow.showPopupWindow()
                        }
                    }
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
        })

        bindView.tabLayout.setOnTabSelectListener(this)
        bindView.linearContainer.setOnClickListener(this)
        bindView.linearLayout.setOnClickListener(this)
        bindView.textView95.setOnClickListener(this)
        bindView.linearLayout2.setOnClickListener(this)
        bindView.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {

            }

            // Pull-to-refresh is allowed only while the app bar's top is 0. A null layout counts
            // as 0, because the elvis operator binds tighter than ==.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?) {
                refreshCallback.setRefreshEnabled(appBarLayout?.top ?: 0 == 0)
            }
        })
    }

    override fun initData() {

    }

    override fun network(status: Int) {

    }

    /**
     * Forwards the current chart point to the majorIndex header view.
     */
    override fun updateCurrent(
        curItem: KEntity,
        close: Double,
        market: String,
        precision: Int
    ) {
        bindView.majorIndex.updateTimeLineModel(curItem, close, market, precision)
    }

    /**
     * Forwards the point under the user's finger, and the one before it, to majorIndex.
     */
    override fun onMove(
        curItem: KEntity,
        preItem: KEntity?,
        type: String,
        market: String,
        precision: Int
    ) {
        bindView.majorIndex.updateKLineModel(curItem, preItem, type, market, precision)
    }

    override fun cancel() {
        bindView.majorIndex.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun updateStockDetails(data: StockDetailsBean?) {
        data ?: return
        stockDetails = data
        greyFlag = data.greyFlag ?: 3
        supportFinance = data.isSupportFinance ?: false
        supportShort = data.isSupportShort ?: false
        if (!isShow) return
        dataLoaded = true
        data.quote?.let { quote ->
            precision = quote.precision
            averagePrice = if (quote.volume > 0) {
                quote.amount / quote.volume
            } else {
                0.0
            }

            bindView.imageLeft.background =
                CommonUtils.getDrawable2(mContext, R.drawable.E9)
            bindView.titleView.setTextColor(
                CommonUtils.getSkinColor(mContext, R.color.J8)
            )

            // optionId "0" gets the T9/J8 style. Any other value, including null, gets the X9/V3
            // style.
            if (stockDetails?.optionId != "0") {
                bindView.imageRight.background =
                    CommonUtils.getDrawable2(mContext, R.drawable.X9)
                bindView.textView96.setTextColor(
                    CommonUtils.getSkinColor(mContext, R.color.V3)
                )
            } else {
                bindView.imageRight.background =
                    CommonUtils.getDrawable2(mContext, R.drawable.T9)
                bindView.textView96.setTextColor(
                    CommonUtils.getSkinColor(mContext, R.color.J8)
                )
            }

            // warnId follows the same rule for the alert indicator: "0" gets T9/J8, and anything
            // else gets X9/V3.
            if (stockDetails?.warnId != "0") {
                bindView.imageThirdLeft.background =
                    CommonUtils.getDrawable2(mContext, R.drawable.X9)
                bindView.textView.setTextColor(
                    CommonUtils.getSkinColor(mContext, R.color.V3)
                )
            } else {
                bindView.imageThirdLeft.background =
                    CommonUtils.getDrawable2(mContext, R.drawable.T9)
                bindView.textView.setTextColor(
                    CommonUtils.getSkinColor(mContext, R.color.J8)
                )
            }

            pendingSymbols.clear()
            // The header gets the new quote before the market list and all seven chart pages are
            // reloaded.
            bindView.textView95.setData(quote)
            loadMarketList()
            klineFragment.refresh()
            timeLineFragment.reloadIfShown()
            dayFragment.reload()
            weekFragment.reload()
            monthFragment.reload()
            yearFragment.reload()
            dynamicFragment.reload()
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent) {
        if (!isShow) return
        val data = event.webSocketBean ?: return
        if (data.instrument != "${marketType}|${symbol}") return
        val quote = stockDetails?.quote ?: return
        var changed = false
        // averagePrice is recomputed from the event, e.g. 1500.0 / 300 = 5.0.
        // Gain is only updated when the previous close is positive, which avoids dividing by zero.
        if (data.close > 0) {
            // The price change and close are passed to divideDouble; latestPrice 11 with close 10
            // passes 1 and 10. Updating gain does not set changed, so it is redrawn only when
            // another field differs.
            quote.gain = CommonUtils.divideDouble(data.latestPrice - data.close, data.close)
        }
        if (data.volume > 0) {
            averagePrice = data.amount / data.volume
        }
        // Each field is compared with exact double inequality and copied into the shared quote
        // object, so other readers of stockDetails.quote see the new values.
        if (data.close != quote.close) {
            quote.close = data.close
            changed = true
        }
        if (data.high != quote.high) {
            quote.high = data.high
            changed = true
        }
        if (data.low != quote.low) {
            quote.low = data.low
            changed = true
        }
        if (data.open != quote.open) {
            quote.open = data.open
            changed = true
        }
        if (data.amount != quote.amount) {
            quote.amount = data.amount
            changed = true
        }

        if (data.volume != quote.volume) {
            quote.volume = data.volume
            changed = true
        }

        if (data.latestPrice != quote.latestPrice) {
            quote.latestPrice = data.latestPrice
            changed = true
        }

        // Market value uses the latestPrice stored on the quote, multiplied by
        // totalShares. This event assigns latestPrice above.
        val marketValue = CommonUtils.multiplyDouble(quote.latestPrice, quote.totalShares)
        if (marketValue != quote.marketValue) {
            quote.marketValue = marketValue
            changed = true
        }

        // The header is redrawn only when at least one compared field changed.
        if (changed) {
            bindView.textView95.updateData()
        }

    }

    /**
     * Only the last tab, the minute chart, opens the period picker.
     */
    override fun onTabSelect(position: Int) {
        if (position == fragments.lastIndex) {
            showKlinePopup()
        }
    }

    /**
     * Reselecting the minute tab opens the picker again, so the period can be changed without
     * leaving the tab.
     */
    override fun onTabReselect(position: Int) {
        if (position == fragments.lastIndex) {
            showKlinePopup()
        }
    }

    override fun onClick(v: View?) {
        // Branches are matched by view identity against the bound views.
        when (v) {
            bindView.linearContainer -> {
                if (isLogin()) {
                    val b = Bundle()
                    b.putString("symbol", symbol)
                    b.putString("market", marketType)
                    b.putString("securityType", securityType)
                    startActivity(CommentActivity::class.java, b)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            bindView.sideBar -> {
                // The sideBar and topBar sort keys are mutually exclusive: clicking one resets the
                // other's tag and icon. A tag of "1" means DESC is active. The first click on
                // sideBar, with its tag not "1", sets gain DESC and tag "1"; the next sets ASC and
                // tag "0".
                bindView.topBar.tag = "0"
                bindView.imageThirdRight.background = CommonUtils.getDrawable2(mContext, R.drawable.bc)
                if (bindView.sideBar.tag == "1") {
                    sortField = "gain"
                    sortOrder = "ASC"
                    bindView.sideBar.tag = "0"
                    bindView.img.background = CommonUtils.getDrawable2(mContext, R.drawable.Jd)
                } else {
                    sortField = "gain"
                    sortOrder = "DESC"
                    bindView.sideBar.tag = "1"
                    bindView.img.background = CommonUtils.getDrawable2(mContext, R.drawable.Ae)
                }
                // A re-sort always starts again from page 1.
                page = 1
                loadPage()
            }

            bindView.topBar -> {
                bindView.sideBar.tag = "0"
                bindView.img.background = CommonUtils.getDrawable2(context, R.drawable.bc)
                if (bindView.topBar.tag == "1") {
                    sortField = "latestPrice"
                    sortOrder = "ASC"
                    bindView.topBar.tag = "0"
                    bindView.imageThirdRight.background = CommonUtils.getDrawable2(mContext, R.drawable.Jd)
                } else {
                    sortField = "latestPrice"
                    sortOrder = "DESC"
                    bindView.topBar.tag = "1"
                    bindView.imageThirdRight.background = CommonUtils.getDrawable2(mContext, R.drawable.Ae)
                }
                page = 1
                loadPage()
            }
            bindView.linearLayout2 -> {
                val b = Bundle()
                // The URL is the H5 base, then the configured uri (empty when absent), then the
                // query. A uri of "/d" gives base + "/d?market=…&securityType=…&symbol=…".
                val url = ApiClientFactory.getBaseH5Url2() + (AppConfig.marketData?.market?.diagnosisSharesInfo?.uri ?: "")
                b.putString("url", "$url?market=$marketType&securityType=$securityType&symbol=$symbol")
                startActivity(WebViewActivity::class.java, b)
            }
            bindView.linearLayout -> {
                if (isLogin()) {
                    val b = Bundle()
                    b.putString("symbol", symbol)
                    b.putString("market", marketType)
                    b.putString("securityType", securityType)
                    b.putInt("greyFlag", greyFlag)
                    // Opens the alert screen with request code 180, passing the current greyFlag.
                    startActivityForResult(AddWarnActivity::class.java, b, 180)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A missing securityType opens details with "1".
        val item = marketAdapter.getItem(position)
        val b = Bundle()
        b.putString("symbol", item.symbol)
        b.putString("market", item.market)
        b.putString("securityType", item.securityType ?: "1")
        startActivity(StockDetailsActivity::class.java, b)
    }

    override fun onResume() {
        super.onResume()
        // The first page is reloaded only when the market code has changed since the last loadPage
        // call.
        if (lastMarketState != MarketResolver.getMarketCode(marketType)) {
            page = 1
            loadPage()
        }
    }

    private fun initTabs() {
        // The adapter check keeps the tabs from being built twice. offscreenPageLimit equal to the
        // seven titles keeps every chart page alive. The last title is, for example, "15" plus
        // string Xd when the stored minute value is 15, and string i6 when it is 0 or less.
        if (bindView.container.adapter == null) {
            val titles = arrayListOf(
                CommonUtils.getString(mContext, R.string.I5),
                CommonUtils.getString(mContext, R.string.Bq),
                CommonUtils.getString(mContext, R.string.ik),
                CommonUtils.getString(mContext, R.string.nq),
                CommonUtils.getString(mContext, R.string.Yd),
                CommonUtils.getString(mContext, R.string.of),
                if (UserCache.getDetailKlineMin() > 0) "${UserCache.getDetailKlineMin()}${CommonUtils.getString(mContext, R.string.Xd)}" else CommonUtils.getString(mContext, R.string.i6)
            )
            bindView.container.offscreenPageLimit = titles.size
            bindView.container.adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
            bindView.tabLayout.setViewPager(bindView.container, titles.toTypedArray())
            // Only the first tab title starts in fake bold.
            bindView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
            bindView.arrow.visibility = View.VISIBLE
        }
    }

    private fun loadStockDetails(symbol: String, marketType: String, securityType: String) {
        // The progress dialog opens before the coroutine, and fetchQuote is left to handle the
        // result.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            fetchQuote(this@StockQuoteFragment, symbol, marketType, securityType)
        }
    }

    private fun loadMarketList() {
        // When flipperAdapter exists, its current items are re-quoted and no list is requested.
        // Otherwise the index symbol list is fetched, and any result other than code 1, or a null
        // data or list, stops the load. Quotes come first, then the flipper is updated on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            // Reuse the symbols already shown in the flipper when it exists
            flipperAdapter?.let {
                fetchQuotes(it.data)
                return@launch
            }
            val listRequest = JSONObject()
            listRequest.put("marketType", CommonUtils.getMarketCode(marketType))
            val listResult = withContext(Dispatchers.Default) {
                apiCall(mContext) { ApiClientFactory.getApi(mContext).getIndexSymbolList(listRequest) }
            }
            if (listResult.code != 1) return@launch
            val pageData = listResult.data ?: return@launch
            val stocks = pageData.list ?: return@launch
            fetchQuotes(stocks)
            withContext(Dispatchers.Main) { FlipperUpdateSuspendLambda(stocks,this@StockQuoteFragment) }
        }
    }

    private suspend fun fetchQuotes(stocks: List<StockBaseBean>) {
        // An empty list sends no request. Quotes go into QuoteCache before the adapter refresh
        // runs on Main, so the refresh can read them from the cache.
        if (stocks.isEmpty()) return
        val quoteRequest = JSONObject()
        quoteRequest.put("instruments", StockKeyBuilder.buildInstrumentList(stocks))
        quoteRequest.put("format", 1)
        val quoteResult = withContext(Dispatchers.Default) {
            QuoteFetchTask(mContext, this@StockQuoteFragment, quoteRequest).run()
        }
        if (quoteResult.code != 1) return
        val quoteData = quoteResult.data
        quoteData?.list?.let { QuoteCache.putAll4(it) }
        withContext(Dispatchers.Main) {
            AdapterRefresh(stocks,this@StockQuoteFragment).run()
        }
    }

    private fun loadPage() {
        // lastMarketState is recorded before the request starts, so onResume compares against the
        // market code of the most recent request, not the most recent response.
        lastMarketState = MarketResolver.getMarketCode(marketType)
        lifecycleScope.launch(Dispatchers.Default) {
            val pageRequest = JSONObject()
            pageRequest.put("marketType", CommonUtils.getMarketCode(marketType))
            pageRequest.put("component", symbol)
            pageRequest.put("field", sortField)
            pageRequest.put("order", sortOrder)
            pageRequest.put("page", page)
            pageRequest.put("pageSize", 20)
            val pageResult = withContext(Dispatchers.Default) {
                QuoteFetchCoroutine(mContext, this@StockQuoteFragment, pageRequest)
            }
            // PageListLoadLambda applies the page result to the list on the main thread.
            withContext(Dispatchers.Main) { PageListLoadLambda(pageResult,this@StockQuoteFragment)() }
        }
    }

    private fun onLoadMore() {
        // Where hasBalance is false, the list stops at 20 rows. With 20 or more rows it records
        // the count and calls loadMoreEnd(false), which keeps the end view visible, instead of
        // requesting another page.
        if (!CommonUtils.hasBalance(marketType) && marketAdapter.data.size >= 20) {
            loadMoreView.currentCount = marketAdapter.data.size
            marketAdapter.loadMoreModule.loadMoreEnd(false)
            return
        }
        loadPage()
    }

    // Shows the minute period picker below the last tab
    private fun showKlinePopup() {
        // The popup is tied to the title view of the last tab and placed below it. Period colors
        // are refreshed before each showing.
        val anchor = bindView.tabLayout.getTitleView(fragments.lastIndex)
        klinePopWindow.apply {
            linkTo(anchor)
            setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
            updatePeriodColors()
            showPopupWindow(anchor)
        }
    }

    private fun toggleFavorite() {
        // Sends optionId, or "" when details are missing. Code 1 hands off to stockResetLambda;
        // any other code only closes the progress dialog.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val body = JSONObject()
            body.put("id", stockDetails?.optionId ?: "")
            val favResult = withContext(Dispatchers.Default) {
                ApiCallSuspendLambda(mContext, this@StockQuoteFragment, body)
            }
            if (favResult.code == 1) {
                withContext(Dispatchers.Main) { stockResetLambda(this@StockQuoteFragment)(this) }
            } else {
                withContext(Dispatchers.Main) { dismissProgressLambda(this@StockQuoteFragment)(this) }
            }
        }
    }


    /**
     * Implemented by the host context. This fragment calls only setRefreshEnabled, from the app
     * bar offset listener.
     */
    interface RefreshCallback {
        fun setRefreshEnabled(enabled: Boolean)
        fun onRefresh(enabled: Boolean)
    }
}
