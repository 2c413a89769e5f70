/*
 * Shows the warrant list for one underlying security, with that underlying's live quote in a
 * header. initView reads symbol, market and securityType from the intent extras and wires the
 * adapters and listeners. initData and onResume then start the list request and the details
 * request; a successful details load chains into a quote fetch, which caches the quote. Header
 * taps, the filter popup and the search list change the sort, filter or underlying, reset page to
 * 1 and reload. Live prices arrive as QEvent after subscribeSocket, and onPause unsubscribes so
 * the subscription only lives while the screen is in front.
 */
package activity

import adapter.SearchListAdapter
import adapter.WarrantsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.MarketResolver
import app.QuoteCache
import base.BaseActivity
import bean.FilterBean
import bean.FilterTypeBean
import bean.QuoteBean
import bean.StockDetailsBean
import bean.WarrantBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.WarrantsBinding
import event.QEvent
import http.ApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.WarrantsPopWindow
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.ToastHelper
import utils.WeakHandler
import utils.WebSocketManager
import views.DefLoadMoreView
import views.WarrantsRefreshRv
import android.content.Context
import android.content.Intent
import bean.FilterListBean
import bean.HttpResult
import event.CounterLogoutEvent
import http.HttpException
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the item click listener for both the warrant adapter and the search adapter;
 * onItemClick tells them apart by adapter type.
 */
class WarrantsCenterActivity(private val layoutRes: Int=R.layout.a1) : BaseActivity<WarrantsBinding>(), OnItemClickListener {
    private var isLoading = false
    internal var lastUpdateTime = 0L
    private var stockDetails: StockDetailsBean?=null//股票信息
    /**
     * Set true only after a SUBSCRIBE action is actually sent. Cleared by unsubscribeSocket and by
     * a network reconnect, so the failure paths know whether they still have to subscribe.
     */
    internal var subscribed = false //是否已订阅行情
    /**
     * Both sort values start empty, and loadWarrants sends them only when they are not blank.
     * sortOrder is either "DESC" or "ASC" once applySortTag has set a field.
     */
    private var sortField=""//排序字段
    private var sortOrder = ""//排序方式
    private var symbol=""
    private var market=""
    /**
     * Page index of the next list request, starting at 1 and sent with a fixed pageSize of 20.
     * Every change to the query sets it back to 1 before calling loadWarrants.
     */
    internal var page = 1
    internal val searchAdapter: SearchListAdapter by lazy { SearchListAdapter(null) }
    internal val warrantsAdapter: WarrantsAdapter by lazy { WarrantsAdapter(null) }
    /**
     * Lazily built on first access in initView, after market has been read from the extras, so it
     * keeps that first market even if the user later switches underlying.
     */
    private val loadMoreView: DefLoadMoreView by lazy { DefLoadMoreView(true,market) }
    private val mManager: WebSocketManager by lazy { WebSocketManager.getInstance() }
    private var securityType = ""
    private var precision = 2//精度
    /**
     * Filled from the filter response. Each entry becomes one request parameter, keyed by its
     * type, whose value is the comma-joined ids of its selected args.
     */
    internal val filterTypes:MutableList<FilterTypeBean> by lazy { ArrayList() }  //筛选字段
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the input when it runs rather than when it is posted, so after the debounce it
     * searches the latest text.
     */
    private val searchRunnable = Runnable {
        searchStock(bindingView.searchInput.text.toString())
    }
    // 加载筛选项
    private fun loadWarrantInfo() {
        // On code 1 the filter types are appended and the raw list is stored in Hawk under
        // "warrantFilter". The popup's filter() then reads that cache instead of calling the
        // network again.
        lifecycleScope.launch(Dispatchers.IO) {
            val httpResult = loadWarrantFilters()
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    val dataList = httpResult.data?.filter
                    if (dataList != null) {
                        for (filterBean in dataList) {
                            val type = FilterTypeBean(filterBean.type, filterBean.name, filterBean.args)
                            filterTypes.add(type)
                        }
                    }
                    Hawk.put("warrantFilter", dataList)
                    applyFilterCoroutine(this@WarrantsCenterActivity, httpResult)
                }
            }
        }
    }
    internal fun loadWarrants() {
        // Records the market code this load used; onResume compares against it to decide whether
        // the list must be reloaded.
        marketFlag = MarketResolver.getMarketCode(market)
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // These are the same type codes that onItemClick treats as warrants when mapping a
            // search result to its underlying.
            params.put("securityTypes","11,12,13")
            params.put("underlyingSymbol",symbol)
            if (sortField.isNotBlank()) params.put("field", sortField)
            if (sortOrder.isNotBlank()) params.put("order", sortOrder)
            // One parameter per filter type. For example, a type whose args have ids a, b and c
            // with a and c selected sends "a,c".
            val size: Int = filterTypes.size
            for (i in 0 until size) {
                params.put(
                    filterTypes[i].type,
                    buildFilterString(filterTypes[i].args)
                )
            }
            params.put("page", page)
            params.put("pageSize", 20)
            // Any code other than 1 goes to loadMoreFailCallback on the main thread, and the list
            // is left unchanged.
            val httpResult = apiCallCoroutine(this@WarrantsCenterActivity, params)
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // Page 1 resets the load-more count and scrolls to the top; applyWarrantsPage
                    // fills the list, advances the page and ends load-more on an empty page.
                    if (page == 1) {
                        // A missing list counts as 0 rows.
                        loadMoreView.currentCount = httpResult.data?.list?.size ?: 0
                        bindingView.warrantsList.recyclerView.smoothScrollToPosition(0)
                    }
                    applyWarrantsPage(httpResult)
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadMoreFailCallback()
                }
            }
        }
    }
    /**
     * Joins the ids of selected entries with commas and no trailing separator. A null list or no
     * selection gives an empty string.
     */
    private fun buildFilterString(dataList: List<FilterBean>?): String {
        return if (dataList != null) {
            val sb = StringBuilder()
            val size: Int = dataList.size
            for (i in 0 until size) {
                if (dataList[i].isSelect) {
                    if (sb.isNotEmpty()) sb.append(",")
                    sb.append(dataList[i].id)
                }
            }
            sb.toString()
        } else ""
    }
    private fun loadStockDetails() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("symbol", symbol)
            params.put("market", market)
            params.put("securityType", securityType)
            // On success the details are stored and the quote fetch runs in the same IO coroutine.
            // On failure the live subscription is still started if it is not active, so pushed
            // prices can fill the header.
            val httpResult = DetailsLoader(this@WarrantsCenterActivity, this@WarrantsCenterActivity, params).load()
            if (httpResult.code == 1) {
                stockDetails = httpResult.data
                fetchQuote()
            } else {
                withContext(Dispatchers.Main) {
                    notifyFailure()
                    if (!subscribed) subscribeSocket()
                }
            }
        }
    }
    private suspend fun fetchQuote() {
        // Returns without a request when no details are loaded, because the instrument key is
        // built from them.
        val details = stockDetails ?: return
        val params = JSONObject()
        params.put("instrument", StockKeyBuilder.buildStockKey(details))
        val httpResult = fetchQuote(this@WarrantsCenterActivity, this@WarrantsCenterActivity, params)
        if (httpResult.code == 1) {
            val quoteBean = httpResult.data
            // Cached under "market|symbol", the same form that actionQ matches pushed instruments
            // against.
            quoteBean?.let { QuoteCache.put4("$market|$symbol", it) }
            // Both outcomes switch to the main thread before touching views. On failure,
            // subscribeSocket is called only when no subscription is active.
            withContext(Dispatchers.Main) { QuoteApplier(this@WarrantsCenterActivity, httpResult).execute() }
        } else withContext(Dispatchers.Main) { FailureHandler(this@WarrantsCenterActivity).execute(); if (!subscribed) subscribeSocket() }
    }
    /**
     * Created lazily on the first filter tap, or when a filter response arrives through
     * applyFilterCoroutine.
     */
    private val popWindow: WarrantsPopWindow by lazy { // 选项弹框
        WarrantsPopWindow(this, FilterConfirmHandler(this))
    }
    override fun getLayoutRes(): Int = layoutRes
    override fun initData() {
        // Seeds a placeholder details bean from the current extras. showQuote ignores a null
        // quote, so the header is only filled once a real quote arrives.
        stockDetails=StockDetailsBean("0","0")
        stockDetails?.market=market
        stockDetails?.securityType=securityType
        stockDetails?.symbol=symbol
        showQuote(stockDetails?.quote)
        page=1
        loadWarrants()
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to "HSI", "HKEX" and securityType "2" when the extras are missing.
        val extras = intentExtras; symbol = extras.getString("symbol") ?: "HSI"; market = extras.getString("market") ?: "HKEX"
        securityType=extras.getString("securityType", "2")
        bindingView.toolbar.title.text= CommonUtils.getString(this,R.string.Fr)
        // listView (search results) and warrantsList are always toggled as a pair, so exactly one
        // of them is visible.
        bindingView.listView.visibility=View.GONE
        bindingView.warrantsList.visibility=View.VISIBLE
        bindingView.warrantsList.setAdapter(warrantsAdapter)
        warrantsAdapter.loadMoreModule.loadMoreView = loadMoreView
        warrantsAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        CommonUtils.configureList(bindingView.listView)
        bindingView.listView.adapter=searchAdapter
        bindListeners()
    }
    override fun network(connect: Int) {
        if (connect == 1) {
            // Re-runs initData only while data was never initiated, and clears subscribed first so
            // the subscription is set up again.
            if (!isDataInitiated) {
                subscribed = false
                initData()
            }
            bindingView.toolbar.hideTip()
        } else bindingView.toolbar.showTip()
    }
    private fun bindListeners() {
        // Navigation happens only when checkTradePermission returns false for the current market.
        bindingView.containerLayout.setOnClickListener { if(!CommonUtils.checkTradePermission(this@WarrantsCenterActivity, market)) {baseStartActivity(StockDetailsActivity::class.java, Bundle().apply { putString("symbol", symbol); putString("market", market); putString("securityType", securityType) }, false) } }
        bindingView.toolbar.rightIcon.setOnClickListener {
            baseStartActivity(
                WebViewActivity::class.java, Bundle().apply {
                    putString("url", ApiClientFactory.baseH5Url2 + "/app_page/#/dashboard/explain?pageId=33")
                },false
            )
        }
        warrantsAdapter.setOnItemClickListener(this@WarrantsCenterActivity)
        searchAdapter.setOnItemClickListener(this@WarrantsCenterActivity)
        bindingView.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // Cancelling here and reposting in afterTextChanged makes the search run 300 ms
                // after the last edit instead of after every keystroke.
                handler.removeCallbacks(searchRunnable)
            }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (!TextUtils.isEmpty(bindingView.searchInput.text.toString())) {
                    handler.postDelayed(searchRunnable, 300)
                } else {
                    bindingView.listView.visibility=View.GONE
                    bindingView.warrantsList.visibility=View.VISIBLE
                }
            }
        })
        bindingView.warrantsList.setOnClickListenerRv(object : WarrantsRefreshRv.OnClickListenerRv {
            override fun onClick(v: View, index: Int) {
                bindingView.warrantsList.initOther(index)
                // The tag read back for the tapped header drives applySortTag. Header indices 0 to
                // 9 map to the fixed server field names below.
                val tag = bindingView.warrantsList.vTag(index)
                when (index) {
                    0 -> applySortTag(tag, "latestPrice")
                    1 -> applySortTag(tag, "gain")
                    2 -> applySortTag(tag, "chg")
                    3 -> applySortTag(tag, "volume")
                    4 -> applySortTag(tag, "amount")
                    5 -> applySortTag(tag, "exercisePrice")
                    6 -> applySortTag(tag, "strikePrice2")
                    7 -> applySortTag(tag, "strikePrice1")
                    8 -> applySortTag(tag, "callPrice")
                    9 -> applySortTag(tag, "maturityDate")
                    else -> LogUtils.logInfo("TradeFragment,未知筛选项")
                }
            }
            override fun filter() {
                val t = Hawk.get("warrantFilter", ArrayList<FilterTypeBean>())
                // Uses the cached filter list when it is non-empty. Otherwise the network load
                // fills the popup asynchronously, while the popup is shown at once either way.
                if (t.size > 0) popWindow.setFilterList(t) else loadWarrantInfo()
                popWindow.showPopupWindow()
            }
            // Pull-to-refresh reloads only the details and quote, not the warrant list.
            override fun onRefresh() = loadStockDetails()
        })
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is SearchListAdapter) {
            val bean = searchAdapter.data[position]
            // A missing type counts as "11". For types 11 to 13 the screen switches to the
            // result's underlying with securityType "3"; for example, a "12" result with
            // underlyingSymbol X makes symbol X. Any other type keeps the result's own symbol and
            // type.
            val securityType = bean.securityType ?: "11"
            market = bean.market ?: ""
            when (securityType) {
                "11", "12", "13" -> {
                    symbol = bean.underlyingSymbol ?: ""; this.securityType = "3"
                }
                else -> {
                    symbol = bean.symbol ?: ""; this.securityType = securityType
                }
            }
            // Must run before loadStockDetails, because it sends DELSUBSCRIBE with the old key
            // before a new key can replace it.
            unsubscribeSocket()
            loadStockDetails()
            page=1
            loadWarrants()
            bindingView.listView.visibility=View.GONE
            bindingView.warrantsList.visibility=View.VISIBLE
            // The hint shows the selected result's own symbol, even when the screen switched to
            // its underlying.
            bindingView.hintText.text=CommonUtils.nonBlankOr(this,bean.quote?.name)+" "+bean.symbol
        }else if(adapter is WarrantsAdapter) { // 打开涡轮详情
            val bean = warrantsAdapter.data[position]
            // Opens details only when checkTradePermission returns false, with securityType
            // defaulting to "1".
            if (!CommonUtils.checkTradePermission(this@WarrantsCenterActivity,bean.market)) {
                baseStartActivity(
                    StockDetailsActivity::class.java, Bundle().apply {
                        putString("symbol", bean.symbol)
                        putString("market", bean.market)
                        putString("securityType", bean.securityType ?: "1")
                    },false)
            }
        }
    }
    // 上拉加载
    private fun onLoadMore() {
        // Without balance for this market, paging stops after the first 20 rows. For example, with
        // 20 rows loaded no request is made and load-more ends.
        if (!CommonUtils.hasBalance(market)&&warrantsAdapter.data.size>=20) {
            loadMoreView.currentCount = warrantsAdapter.data.size
            warrantsAdapter.loadMoreModule.loadMoreEnd(false)
        }else loadWarrants()
    }

    //涡轮界面网络搜索
    private fun searchStock( c: String) {
        // Search runs only when the app configuration contains the HK market; otherwise a toast is
        // shown and nothing is requested.
        if (AppConfig.containsHkMarket()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val httpResult = searchStockApiCall(this@WarrantsCenterActivity, c, this@WarrantsCenterActivity)
                if (httpResult.code == 1) {
                    withContext(Dispatchers.Main) {
                        val dataList = httpResult.data?.list
                        // An empty or missing result keeps the warrant list visible. A non-empty
                        // result replaces the search rows and scrolls back to the top.
                        if (dataList.isNullOrEmpty()) {
                            bindingView.listView.visibility = View.GONE
                            bindingView.warrantsList.visibility = View.VISIBLE
                        } else {
                            bindingView.warrantsList.visibility = View.GONE
                            bindingView.listView.visibility = View.VISIBLE
                            searchAdapter.replaceData(dataList)
                            bindingView.listView.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        }else ToastHelper.show(CommonUtils.getString(this, R.string.hw))
    }
    /**
     * Tag "0" clears sorting, "1" sorts descending and any other tag sorts ascending. For example,
     * the volume header with tag "1" sends field "volume", order "DESC". Every branch then resets
     * to page 1 and reloads.
     */
    private fun applySortTag(tag: Any?, field: String) = when (tag) {
        "0" -> {
            sortField = ""; sortOrder = ""
        }
        "1" -> {
            sortField = field; sortOrder = "DESC"
        }
        else -> {
            sortField = field; sortOrder = "ASC"
        }
    }.also { page = 1; loadWarrants() }
    @SuppressLint("SetTextI18n")
    internal fun showQuote(quote: QuoteBean?) {
        // A non-null quote also overwrites precision, market and securityType (defaulting to "2");
        // actionQ and subscribeSocket later use these values. gain is a fraction, so 0.0123 is
        // passed to formatPrice as 1.23 before the "%".
        quote?.let {
            precision = it.precision
            market=it.market?:""
            securityType=it.securityType?:"2"
            bindingView.hintText.text=it.name+" "+ it.symbol
            bindingView.counterText.text=CommonUtils.formatHalfUp(it.latestPrice,it.precision)
            bindingView.titleText.text=CommonUtils.signPrefix(it.chg)+CommonUtils.formatHalfUp(it.chg, it.precision)
            bindingView.cancelText.text=CommonUtils.signPrefix(it.gain)+CommonUtils.formatPrice(it.gain*100)+"%"
            updateGainColor(it.gain)
        }
    }
    //涨跌颜色状态
    private fun updateGainColor(gain: Double) {
        // searchIcon.tag remembers the last sign state ("1" up, "2" down, "0" flat). Colors and
        // background are only re-applied when the sign changes, so repeated pushes with the same
        // sign skip view work.
        if (gain > 0) {
            if (bindingView.searchIcon.tag != "1") {
                bindingView.counterText.setTextColor(CommonUtils.getSkinColor(this,R.color.ia))
                bindingView.titleText.setTextColor(CommonUtils.getSkinColor(this,R.color.ia))
                bindingView.cancelText.setTextColor(CommonUtils.getSkinColor(this,R.color.ia))
                bindingView.searchIcon.tag = "1"
                bindingView.searchIcon.setBackgroundResource(R.drawable.cd)
                bindingView.searchIcon.visibility = View.VISIBLE
            }
        } else if (gain < 0) {
            if (bindingView.searchIcon.tag != "2") {
                bindingView.counterText.setTextColor(CommonUtils.getSkinColor(this,R.color.J9))
                bindingView.titleText.setTextColor(CommonUtils.getSkinColor(this,R.color.J9))
                bindingView.cancelText.setTextColor(CommonUtils.getSkinColor(this,R.color.J9))
                bindingView.searchIcon.tag = "2"
                bindingView.searchIcon.setBackgroundResource(R.drawable.Tc)
                bindingView.searchIcon.visibility = View.VISIBLE
            }
        }else {
            if (bindingView.searchIcon.tag != "0") {
                bindingView.counterText.setTextColor(CommonUtils.getSkinColor(this,R.color.R9))
                bindingView.titleText.setTextColor(CommonUtils.getSkinColor(this,R.color.R9))
                bindingView.cancelText.setTextColor(CommonUtils.getSkinColor(this,R.color.R9))
                bindingView.searchIcon.tag = "0"
                // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not
                // shift at zero change.
                bindingView.searchIcon.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Message 1 is the delayed subscription retry posted by subscribeSocket.
     */
    private var weakHandler: WeakHandler? =
        WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg: Message ->
            if (msg.what == 1) {
                subscribeSocket()
            }
            false
        }
    private var subscribeKey = ""
    internal fun subscribeSocket() {
        // 连接成功才进行订阅
        if (mManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.logInfo("TradeFragment,WarrantsCenter----webSocket：已连接")
            subscribeKey = StockKeyBuilder.buildMarketKey(
                market, securityType, symbol, 3, "Q"
            )
            if (subscribeKey.isNotBlank()) {
                mManager.sendAction("SUBSCRIBE", subscribeKey)
                subscribed = true
            }
        } else {
            LogUtils.logWarn("----webSocket:未连接，延迟订阅")
            // Reconnects unless a connection attempt is already running, in which case it
            // disconnects. Either way it retries in 5000 ms, and keeps retrying until a connect
            // succeeds or unsubscribeSocket removes the pending message.
            if (mManager.state != WebSocketManager.ConnectionState.CONNECTING) {
                mManager.reconnect()
            } else {
                mManager.disconnect()
            }
            weakHandler?.sendEmptyMessageDelayed(1, 5000)
        }
    }
    private fun unsubscribeSocket() {
        // Drops any pending retry first, so a screen that is no longer in front does not subscribe
        // again later.
        weakHandler?.removeMessages(1)
        if (subscribeKey.isNotBlank()) {
            mManager.sendAction("DELSUBSCRIBE", subscribeKey)
            subscribeKey = ""
        }
        subscribed = false
    }
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent) {
        event.webSocketBean?.let{
            if(it.instrument==market+"|"+symbol){
                val change = it.latestPrice - it.close
                var gain = 0.0
                if (it.close != 0.0) gain = change / it.close
                bindingView.counterText.text=CommonUtils.formatHalfUp(it.latestPrice,precision)
                bindingView.titleText.text=CommonUtils.signPrefix(change)+ CommonUtils.formatHalfUp(change,precision)
                bindingView.cancelText.text= CommonUtils.signPrefix(gain)+CommonUtils.formatPrice(gain*100)+"%"
                updateGainColor(gain)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        weakHandler?.removeMessages(1)
        unsubscribeSocket()
    }
    /**
     * onResume reloads page 1 whenever getMarketCode(market) differs from this value. loadWarrants
     * replaces it with the code of the market it loaded.
     */
    private var marketFlag=-9999
    override fun onResume() {
        super.onResume()
        // Details and quote are reloaded on every resume, which also restores the subscription
        // that onPause removed.
        loadStockDetails()
        if (marketFlag != MarketResolver.getMarketCode(
                market
            )
        ) { // 市场不一样进行网络请求
            page = 1
            loadWarrants()
        }
    }

    private suspend fun fetchQuote(
        context: Context,
        activity: WarrantsCenterActivity,
        params: JSONObject
    ): HttpResult<QuoteBean> {
        // Any Throwable other than cancellation from the call becomes a failed HttpResult, so callers get a result instead
        // of an exception.
        val result: HttpResult<QuoteBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApiByIndex(activity, 0)
            api.getSecurityInfo(params)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            val failed: HttpResult<QuoteBean> = HttpException.build(context, ex)
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + ex.message)
            failed
        }
        if (result.code == 1) {
            return result
        }
        // Every non-success code still returns the failed result to the caller after its side
        // effect. 401 opens login, 1100201 shows the message and opens login, and 402 broadcasts
        // logout and restarts MainActivity.
        when (result.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                showToastMessageCoroutine("server error")
            }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let { showToastMessageCoroutine(it) }
                openLoginCoroutine(context, result)
            }
            400 -> withContext(Dispatchers.Main) {
                showToastMessageCoroutine("bad request")
            }
            401 -> withContext(Dispatchers.Main) {
                openLoginCoroutine(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                logoutRestartCoroutine(context)
            }
            4000 -> {
                // Only report the failure while the stored network status is the default one
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                // A stored status that is missing counts as 1.
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showToastMessageCoroutine(result.msg)
                    }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            else -> {
                // These three codes are returned without any toast.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            showToastMessageCoroutine(msg)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns null when the response has no data or no filter list; otherwise it hands the list to
     * the popup and returns Unit.
     */
    private fun applyFilterCoroutine(activity: WarrantsCenterActivity, result: HttpResult<FilterListBean>): Unit? {
        val resultData = result.data
        return resultData?.filter?.let { filter ->
            activity.popWindow.setFilterList(filter)
            Unit
        }
    }

    /**
     * Returns null without navigating when context is null. The failing code is passed to
     * LoginActivity under "code".
     */
    internal fun openLoginCoroutine(context: Context?, result: HttpResult<*>): Unit? {
        return context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    internal fun logoutRestartCoroutine(context: Context?): Unit? {
        // Posted before the context check, so the logout is broadcast even when no activity can be
        // started.
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return null
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.let { ctx ->
            ctx.startActivity(intent)
        }
    }

    /**
     * Thin wrapper kept so the error handling in fetchQuote shows all its toasts through one call.
     */
    internal fun showToastMessageCoroutine(text: String?) {
        CommonUtils.showToast(text)
    }
}
