/*
 * Builds a market overview screen for one market ("US", or anything else treated as HK) with three
 * sections: a horizontal row of index quotes, a three-column grid of plates, and a rise/flat/fall
 * distribution chart above a tabbed pager of stock lists. initView reads marketType from the
 * arguments before any lazy adapter or tab list is touched, since the tab titles and pager adapter
 * depend on it. Loads start from onResume, pull-to-refresh and network() and run on IO coroutines,
 * then switch to Main to update views. Live prices come from WebSocketManager subscriptions and
 * arrive through the EventBus handler actionQ. The weak handler drives timed retries of the socket
 * subscription (message 2) and periodic timeline refreshes (message 3). When a request fails,
 * ApiCallCoroutine turns the failure code into a log line or a login or logout redirect.
 */
package fragment

import activity.HYActivity
import activity.MarkHotHYActivity
import activity.StockDetailsActivity
import activity.TopGainActivity
import adapter.DaPanAdapter
import adapter.MenuRvAdapter
import adapter.MarketListPagerAdapter
import adapter.PlateRectAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.AppConfig
import app.MarketStatusCache
import app.TimelineCache
import base.BaseFragment
import bean.PlateNameBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldatro.R
import com.meldatro.databinding.ChartSlidingTabBinding
import kotlinx.coroutines.CancellationException
import utils.AppUtils
import utils.AppLog
import utils.DateUtil
import utils.StockKeyBuilder
import utils.WebSocketManager
import utils.WeakHandler
import event.QEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.TimeZone
import android.content.Context
import android.content.Intent
import activity.LoginActivity
import activity.MainActivity
import app.UserCache
import bean.HttpResult
import bean.TimeLineListBean
import com.github.solnera.entities.KEntity
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import bean.MenuBean
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import utils.LogUtils
import android.widget.LinearLayout
import bean.GainDistributeBean
import views.chart.UpDownDistributionView

/**
 * The layout resource is a constructor parameter with a default, and getLayoutRes hands it to
 * BaseFragment.
 */
class MarketOverviewFragment(
    private val layoutRes: Int = R.layout.K2
) : BaseFragment<ChartSlidingTabBinding>(), View.OnClickListener {

    /**
     * Assigned outside the code shown here; the fragment itself only declares it.
     */
    internal var menuAdapter: MenuRvAdapter? = null

    /**
     * Set true once a SUBSCRIBE is sent, and reset to false by unsubscribeQuotes and by network()
     * when the connection comes back.
     */
    internal var subscribed = false
    /**
     * Comma-joined key string last sent with SUBSCRIBE, kept so the same string can be sent with
     * DELSUBSCRIBE; blank means nothing is subscribed.
     */
    private var subscribedSymbols: String = ""

    /**
     * 市场类型：HK/US
     */
    private var marketType: String = ""

    /**
     * Index of the last selected tab, updated by the tab listener and passed to TopGainActivity as
     * "class"; starts at 0 to match the tab selected in initView.
     */
    private var tabClass: Int = 0


    override fun getLayoutRes(): Int = layoutRes

    /**
     * The JvmName renames the generated getter so it does not clash with the explicit private
     * getManager() on the JVM.
     */
    @get:JvmName("managerLazy")
    private val manager: WebSocketManager by lazy {
        WebSocketManager.getInstance()
    }

    internal val daPanAdapter: DaPanAdapter by lazy {
        // Starts with three empty beans so the row shows three placeholder cells before data
        // arrives; refreshMarketData treats a blank symbol in row 0 as "not loaded yet".
        DaPanAdapter(arrayListOf(StockBaseBean(), StockBaseBean(), StockBaseBean())).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                val symbol = item.symbol
                // Placeholder rows have no symbol, so taps on them are ignored.
                if (symbol.isNullOrBlank()) {
                    return@setOnItemClickListener
                }
                // Markets flagged by AppUtils.isMarketRestricted for this context do not open a
                // detail page.
                if (AppUtils.isMarketRestricted(getMContext(), item.market)) {
                    return@setOnItemClickListener
                }
                val bundle = Bundle()
                bundle.putString("symbol", item.symbol)
                bundle.putString("market", item.market)
                // When the bean has no security type, "2" is sent.
                bundle.putString("securityType", item.securityType ?: "2")
                startActivity(StockDetailsActivity::class.java, bundle)
            }
        }
    }

    /**
     * Lazy and read from marketType, so it must first be read after initView sets marketType;
     * reading it earlier would pick the non-US titles for a US page.
     */
    private val tabTitles: ArrayList<String> by lazy {
        if (marketType == "US") {
            arrayListOf(
                AppUtils.getString(getMContext(), R.string.Wf),
                AppUtils.getString(getMContext(), R.string.qx),
                AppUtils.getString(getMContext(), R.string.Te)
            )
        } else {
            arrayListOf(
                AppUtils.getString(getMContext(), R.string.Wf),
                AppUtils.getString(getMContext(), R.string.dw),
                AppUtils.getString(getMContext(), R.string.N2)
            )
        }
    }

    internal val plateAdapter: PlateRectAdapter by lazy {
        PlateRectAdapter(null)
    }

    /**
     * Same JvmName reason as manager: the explicit getPagerAdapter() would otherwise share the
     * generated getter's JVM signature.
     */
    @get:JvmName("pagerAdapterLazy")
    private val pagerAdapter: MarketListPagerAdapter by lazy {
        MarketListPagerAdapter(
            this,
            tabTitles,
            marketType
        )
    }

    /**
     * Requests the "discover" menu group; setupMenu runs on Main only when the code is 1, and any
     * other code is handled inside ApiCallCoroutine.handleResult.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("menuGroup", "discover")
            val response = withContext(Dispatchers.IO) {
                MarketOverviewFragment.ApiCallCoroutine(getMContext(), this@MarketOverviewFragment, paramMap)()
            }
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    setupMenu(response)
                }
            }
        }
    }

    override fun initView() {
        // Must run before getPagerAdapter() and getTabTitles() below, because both lazy values
        // capture marketType on first access.
        marketType = argumentBundle.getString("marketType", "")
        bindView.recyclerViewSecond.configureRecycler()
        bindView.recyclerViewSecond.itemAnimator?.addDuration = 0L
        bindView.recyclerViewSecond.itemAnimator?.changeDuration = 0L
        bindView.recyclerViewSecond.itemAnimator?.moveDuration = 0L
        bindView.recyclerViewSecond.itemAnimator?.removeDuration = 0L
        (bindView.recyclerViewSecond.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bindView.recyclerViewSecond.layoutManager = LinearLayoutManager(
            getMContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        bindView.recyclerViewSecond.adapter = getDaPanAdapter()

        bindView.viewPager.adapter = getPagerAdapter()

        // The titles list passed here is the same list the pager adapter was built with, so tabs
        // and pages line up one to one.
        bindView.slidingTabLayout.setViewPager(bindView.viewPager, getTabTitles())

        bindView.viewPager.currentItem = 0
        bindView.slidingTabLayout.currentTab = 0

        // Keeping every page alive means switching tabs does not rebuild the page fragments.
        bindView.viewPager.offscreenPageLimit = getTabTitles().size

        // With a span count of 3, the six plates that loadPlateData requests fill two rows.
        bindView.recyclerViewFirst.layoutManager = GridLayoutManager(getMContext(), 3)
        bindView.recyclerViewFirst.adapter = getPlateRectAdapter()

        getPlateRectAdapter().setOnItemClickListener { adapter, view, position ->
            onPlateClick(adapter, view, position)
        }

        bindListeners()
    }

    /**
     * Reloads only while the page is visible and BaseFragment has not marked data as initiated,
     * and only for status 1. Clearing subscribed first lets the next socket pass subscribe again
     * after a reconnect.
     */
    override fun network(status: Int) {
        if (isShow && !isDataInitiated) {
            if (status == 1) {
                subscribed = false
                refreshMarketData()
                //板块
                loadPlateData()
                loadHotStocks()
            }
        }
    }

    private fun getDaPanAdapter(): DaPanAdapter {
        return daPanAdapter
    }

    private fun getManager(): WebSocketManager {
        return manager
    }

    private fun getPlateRectAdapter(): PlateRectAdapter {
        return plateAdapter
    }

    private fun getPagerAdapter(): MarketListPagerAdapter {
        return pagerAdapter
    }

    /**
     * Removes any queued socket retry first so a pending message 2 does not run on stale rows. If
     * row 0 already has a symbol, the existing rows are reused and only their quotes are reloaded;
     * otherwise the index list is requested again.
     */
    private fun refreshMarketData() {
        handler?.removeMessages(MSG_SOCKET)
        if (getDaPanAdapter().data.size > 0 && !getDaPanAdapter().data[0].symbol.isNullOrBlank()) {
            showStockList(getDaPanAdapter().data)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val paramMap = JSONObject()
                paramMap.put("marketType", marketType)
                val response = withContext(Dispatchers.IO) {
                    fragment.ApiCallCoroutine(getMContext(), this@MarketOverviewFragment, paramMap)
                }
                // Both branches call updateListCoroutine with the response whatever its code, so
                // that function must handle failure codes itself.
                if (response.code == 1) {
                    withContext(Dispatchers.Main) {
                        updateListCoroutine(this@MarketOverviewFragment, response)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                       updateListCoroutine(this@MarketOverviewFragment, response)
                    }
                }
            }
        }

        // Checks whether the cached market open time falls on today's date in the market's own
        // time zone: New York for US, Asia/Shanghai otherwise. With no cached status the open time
        // becomes 0 (the epoch), which is never today, so the status is fetched again.
        val isTradingTime = if (marketType == "US") {
            val status = MarketStatusCache.getStatus("US")
            val openTime = (status?.openTime ?: 0L) * 1000L
            val currentTime = System.currentTimeMillis()
            val easternTimeZone = TimeZone.getTimeZone("America/New_York")
            DateUtil.isSameDayInZone(
                openTime, currentTime, easternTimeZone
            )
        } else {
            val status = MarketStatusCache.getStatus("HK")
            val openTime = (status?.openTime ?: 0L) * 1000L
            val currentTime = System.currentTimeMillis()
            val easternTimeZone = TimeZone.getTimeZone("Asia/Shanghai")
            DateUtil.isSameDayInZone(
                openTime, currentTime, easternTimeZone
            )
        }
        // Only a status whose day has rolled over is fetched again; otherwise the cache is simply
        // saved.
        if (!isTradingTime) {
            lifecycleScope.launch(Dispatchers.IO) {
                val marketTypes = StringBuilder()
                // Joins every allowed market type value with commas, for example values HK and US
                // give "HK,US". If the config or its list is missing, the string stays empty.
                AppConfig.marketData?.let { config ->
                    config.market?.allowMarketTypeList?.let { list ->
                        list.indices.forEach { i ->
                            if (marketTypes.isBlank()) {
                                marketTypes.append(list[i].value)
                            } else {
                                marketTypes.append(",").append(list[i].value)
                            }
                        }
                    }
                }
                val paramMap = JSONObject()
                paramMap.put("marketTypes", marketTypes.toString())
                val response = withContext(Dispatchers.IO) {
                    MarketStatusFetcher(getMContext(), this@MarketOverviewFragment, paramMap)()
                }
                if (response.code == 1) {
                    withContext(Dispatchers.Main) {
                        MarketStatusUpdater(response).invoke()
                    }
                } else {
                    // On a failed fetch the existing cache is saved unchanged.
                    MarketStatusCache.save()
                }
            }
        } else {
            MarketStatusCache.save()
        }
    }

    /**
     * An empty list hides the whole index row; a non-empty one shows it and loads quotes off the
     * main thread.
     */
    internal fun showStockList(list: List<StockBaseBean>) {
        if (list.isNotEmpty()) {
            bindView.linearLayoutFirst.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                loadQuotes(list)
            }
        } else {
            bindView.linearLayoutFirst.visibility = View.GONE
        }
    }

    private fun getTabTitles(): List<String> = tabTitles

    private fun bindListeners() {
        bindView.apply {
            // Pull-to-refresh repeats every load the page makes, the menu included, and asks the
            // pager adapter to reload only the page currently shown.
            refreshLayout.setOnRefreshListener {
                bindView.apply {
                    initData()
                    refreshMarketData()
                    loadPlateData()
                    loadHotStocks()
                    getPagerAdapter().refreshFragment(viewPager.currentItem)
                }
            }
            frameLayoutSixth.setOnClickListener(this@MarketOverviewFragment)
            frameLayoutFifth.setOnClickListener(this@MarketOverviewFragment)


            // Only selection is tracked; reselecting the current tab does nothing.
            slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    tabClass = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
    }

    /**
     * 板块
     */
    private fun loadPlateData() {
        // Asks for the first six plates of plate type 1 and security type 1 on this market's
        // exchange code. The grid is updated on Main only for code 1; other codes leave the old
        // plates in place.
        lifecycleScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("markets", StockKeyBuilder.toExchangeCode(marketType))
            paramMap.put("plateType", 1)
            paramMap.put("securityType", 1)
            paramMap.put("pageSize", 6)
            val response = withContext(Dispatchers.IO) {
                fetchPlateNamesCall(getMContext(), this@MarketOverviewFragment, paramMap)
            }
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    UpdatePlateListAction(this@MarketOverviewFragment, response).run()
                }
            }
        }
    }

    /**
     * The market comes from the plate's lead stock when it has one, else from this page's market
     * type mapped through AppUtils.getExchangeCode; the security type falls back to "1".
     */
    private fun onPlateClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data: PlateNameBean = plateAdapter.getItem(i)
        val bundle = Bundle().apply { // 创建一个新的 Bundle 对象
            putString("name", data.name)
            putString("code", data.key)
            putString("market", data.leadUp?.market ?: AppUtils.getExchangeCode(marketType))
            putString("securityType", data.leadUp?.securityType ?: "1"                          )
            putInt("plateType", 1)
        }
        startActivity(
            HYActivity::class.java,  // 使用 startActivity 方法启动新的 Activity
            bundle     // 传递之前创建的 Bundle 对象
        )
    }

    /**
     * Despite its name, this fetches the gain distribution for this market at security type 1 and
     * hands it to DistributionChartUpdate on Main, only for code 1.
     */
    @SuppressLint("SetTextI18n")
    private fun loadHotStocks() {
        lifecycleScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("marketType", marketType)
            paramMap.put("securityType", 1)
            val response = withContext(Dispatchers.IO) {
                GainDistributeFetcher(getMContext(), paramMap)
            }
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    DistributionChartUpdate(response)
                }
            }
        }

    }

    /**
     * Both targets carry this page's market type. The plate list always gets plate type 1, and the
     * gainer list gets the selected tab index, so it can open on the matching category.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.Tb) {
            //板块
            val bundle = Bundle().apply { // 创建一个新的 Bundle 对象
                putString("marketType", marketType)
                putInt("plateType", 1)
            }
            startActivity(
                MarkHotHYActivity::class.java,  // 使用 startActivity 方法启动新的 Activity
                bundle     // 传递之前创建的 Bundle 对象
            )
        } else if (v.id == R.id.Qb) {
            val bundle = Bundle().apply { // 创建一个新的 Bundle 对象
                putString("marketType", marketType)
                putInt("class", tabClass)
            }
            startActivity(
                TopGainActivity::class.java,  // 使用 startActivity 方法启动新的 Activity
                bundle     // 传递之前创建的 Bundle 对象
            )
        }
    }

    /**
     * Runs on the main thread for each pushed quote, but only while the page is shown. It updates
     * only the rows whose instrument matches and whose latest price differs from the pushed price,
     * so repeated identical ticks cause no redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent?) {
        if (isShow) {
            if (event != null && event.webSocketBean != null) {
                for (i in 0 until getDaPanAdapter().data.size) {
                    val data: StockBaseBean = getDaPanAdapter().data[i]
                    val quote = data.quote
                    if (quote != null) {
                        if (event.webSocketBean!!.instrument == data.instrument
                            &&
                            quote.latestPrice != event.webSocketBean!!.latestPrice
                        ) {
                            // The close is written before the colour comparison below, so the
                            // comparison uses the pushed close, not the old one.
                            getDaPanAdapter().data[i].quote?.close =
                                event.webSocketBean!!.close

                            quote.latestPrice = event.webSocketBean!!.latestPrice
                            if (event.webSocketBean!!.close != 0.0) {
                               // The gain is the change divided by the close, for example chg 1.5
                               // on close 100 gives 0.015. With a close of 0 the old gain is kept
                               // to avoid dividing by zero.
                               val changePercent = event.webSocketBean!!.chg / event.webSocketBean!!.close
                                quote.gain = changePercent
                            }
                            // Payload R.id.D9 lets the adapter redraw only the price part of the
                            // cell.
                            getDaPanAdapter().notifyItemChanged(i, R.id.D9)

                            // 1 when above the close, -1 below, 0 equal; for example latest 101
                            // against close 100 gives 1.
                            val colorStatus = when {
                                quote.latestPrice > quote.close -> 1
                                quote.latestPrice < quote.close -> -1
                                else -> 0
                            }
                            // The R.id.T1 payload redraw runs only when the direction actually
                            // flips, not on every tick.
                            if (getDaPanAdapter().data[i].chartColorStatus != colorStatus) {
                                getDaPanAdapter().data[i].chartColorStatus =
                                    colorStatus
                                getDaPanAdapter().notifyItemChanged(i, R.id.T1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed size, a three-view cache and zero-length animations suit a row that holds three cells
     * and updates in place.
     */
    private fun RecyclerView.configureRecycler() {
        setHasFixedSize(true)
        setItemViewCacheSize(3)
        itemAnimator?.apply {
            addDuration = 0L
            changeDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
        }
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Bound to the current thread's looper, or to the main looper when there is none. Returning
     * false reports the message as not consumed. It is set to null in onDestroy, so every use goes
     * through ?. and becomes a no-op after that.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()){ msg: Message ->
        when (msg.what) {
            MSG_SOCKET -> handleSocketState()
            MSG_QUOTES -> refreshQuotes()
        }
        false
    }

    /**
     * When connected, it drops the previous subscription and subscribes the current rows' keys
     * built with "Q". A blank key list, for example three placeholder rows, leaves subscribed
     * false. When not connected, it calls reconnect, or connect if a connection is already in
     * progress, and tries again in 5 seconds through message 2; this repeats until a connection
     * succeeds or the messages are removed.
     */
    internal fun handleSocketState() {
        if (getManager().state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            AppLog.info("TradeFragment,MarketHK----webSocket：已连接")

            unsubscribeQuotes()
            subscribedSymbols = StockKeyBuilder.buildKeyList(getDaPanAdapter().data, "Q")
            if (subscribedSymbols.isNotBlank()) {
                getManager().sendAction("SUBSCRIBE", subscribedSymbols)
                subscribed = true
            }
        } else {
            AppLog.warn("----webSocket:未连接，延迟订阅")

            if (getManager().state != WebSocketManager.ConnectionState.CONNECTING) {
                getManager().reconnect()
            } else {
                getManager().connect()
            }
            handler?.sendEmptyMessageDelayed(MSG_SOCKET, 5000L)
        }
    }

    /**
     * Also cancels any pending subscribe retry, so a retry cannot resubscribe after the page
     * pauses.
     */
    private fun unsubscribeQuotes() {
        handler?.removeMessages(MSG_SOCKET)
        if (subscribedSymbols.isNotBlank()) {
            manager.sendAction("DELSUBSCRIBE", subscribedSymbols)
            subscribedSymbols = ""
            subscribed = false
        }
    }

    /**
     * Removing queued message 3 first keeps a single refresh cycle. One IO coroutine is launched
     * per row and given its index, so each row's timeline is fetched and updated on its own.
     */
    internal fun refreshQuotes() {
        handler?.removeMessages(MSG_QUOTES)
        val adapter = getDaPanAdapter()
        val data = adapter.data
        for (i in 0 until data.size) {
            val bean = data[i]
            lifecycleScope.launch(Dispatchers.IO) {
                FetchDailyKLine(bean,this@MarketOverviewFragment,i).run()
            }
        }
    }

    /**
     * Dropping the handler after clearing it turns any later scheduling by coroutines still
     * running into a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Clears timeline cache slot 3, stops both timed loops and unsubscribes, so no socket traffic
     * or polling goes on while the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        TimelineCache.clear3()
        handler?.removeCallbacksAndMessages(null)
        unsubscribeQuotes()
    }

    /**
     * Every return to the page reloads quotes, plates and the distribution chart.
     */
    override fun onResume() {
        super.onResume()
        refreshMarketData()
        loadPlateData()
        loadHotStocks()
    }

    companion object {
        /**
         * Message codes for the weak handler: 2 retries the socket subscription and 3 refreshes
         * the per-row timelines.
         */
        private const val MSG_SOCKET = 2
        private const val MSG_QUOTES = 3
    }

    /**
     * Stores the row's timeline under its instrument in cache slot 3, then redraws only that row's
     * chart with payload R.id.T1. While the page is shown it queues message 3 six seconds later,
     * which calls refreshQuotes again and keeps polling going.
     */
    internal suspend fun timeLineUpdateTask(
        result: HttpResult<TimeLineListBean>,
        stock: StockBaseBean,
        overview: MarketOverviewFragment,
        position: Int
    ) {
        // A missing list or missing data becomes an empty mutable list so the seed below can be
        // appended.
        val timeLineList = result.data?.list?.toMutableList() ?: mutableListOf()
        if (timeLineList.isEmpty()) {
            // The open time falls back to 0 when no status is cached for the market code.
            val openTime =
                MarketStatusCache.getStatus(CommonUtils.getMarketCode(stock.market))?.openTime
                    ?: 0L
            // No timeline data: seed a single point from the current quote when the market status is 2
            if (MarketStatusCache.getStatus(CommonUtils.getMarketCode(stock.market))?.status == 2) {
                // If the quote is null, nothing is seeded and an empty timeline is still cached.
                stock.quote?.let {
                    timeLineList.add(
                        KEntity(
                            openTime,
                            it.latestPrice,
                            it.VWAP,
                            it.high,
                            it.low,
                            it.open,
                            it.close,
                            0.0,
                            0.0,
                            1
                        )
                    )
                }
            }
        }
        TimelineCache.put3(
            stock.instrument,
            TimeLineListBean(
                timeLineList,
                null
            )
        )

        overview.daPanAdapter.notifyItemChanged(position, R.id.T1)

        if (overview.isShow) {
            overview.handler?.sendEmptyMessageDelayed(3, 6000L)
        }
    }

    /**
     * Replaces any pending message 3 with one six seconds out, so this path never queues two
     * refreshes; nothing is queued while the page is hidden.
     */
    internal suspend fun refreshTimerResetTask(overview: MarketOverviewFragment) {
        overview.handler?.removeMessages(3)
        if (overview.isShow) {
            overview.handler?.sendEmptyMessageDelayed(3, 6000L)
        }
    }

    /**
     * Opens the login screen with the result code in the extras; a null context does nothing.
     */
    internal suspend fun loginRedirectTask(context: Context?, result: HttpResult<*>) {
        context?.startActivity(
            Intent(context, LoginActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                putExtras(bundle)
            }
        )
    }

    /**
     * The logout event is posted even when there is no context; only the navigation to
     * MainActivity, with type 3 and isSkip true, needs one.
     */
    internal suspend fun mainRedirectLogoutTask(activity: Context?) {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (activity == null) return
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        activity?.startActivity(intent)
    }

    /**
     * Shows the server message first when there is one, then posts the logout event with the trade
     * id read from UserCache at this moment, then navigates like mainRedirectLogoutTask.
     */
    internal suspend fun trsLogoutRedirectTask(
        result: HttpResult<*>,
        activity: Context?
    ) {
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                showMessageTask(msg)
            }
        }
        EventBus.getDefault().post(
            TrsCounterLogoutEvent(
                UserCache.getTrsTradeId()
            )
        )
        if (activity == null) return
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        activity?.startActivity(intent)
    }

    private suspend fun showMessageTask(msg: String) {
        CommonUtils.showToast(msg)
    }

    /**
     * These toast helpers call CommonUtils.showToast, while the private methods at the end of the
     * class only log through CommonUtils.logDebug.
     */
    internal suspend fun paramErrorToastTask() {
        CommonUtils.showToast("param error")
    }
    internal suspend fun serverErrorToastTask() {
        CommonUtils.showToast("server error")

    }
    internal suspend fun resultMessageToastTask(result: HttpResult<*>) {
        CommonUtils.showToast(result.msg)

    }
    internal suspend fun toastMessageTask(msg: String) {
        CommonUtils.showToast(msg)

    }

    /**
     * api调用
     */
    private class ApiCallCoroutine(
        private val context: Context?,
        private val fragment: MarketOverviewFragment,
        private val params: JSONObject,
    ) {
        /**
         * Cancellation is rethrown so the coroutine still stops when the fragment's scope is
         * cancelled. The result always goes through handleResult, which logs or redirects for
         * known failure codes and then returns it unchanged, so callers still check the code
         * themselves.
         */
        suspend operator fun invoke(): HttpResult<PageListBean<MenuBean>> {
            // Any Throwable other than cancellation from the request is turned into an HttpResult by HttpException.build,
            // so request failures reach handleResult as a result code instead of propagating.
            val result: HttpResult<PageListBean<MenuBean>> = try {
                LogUtils.d("TradeFragment,43 apiCall call()===============")
                // requireContext() throws if the fragment is detached; that throwable is caught
                // below and turned into a result like any other failure.
                ApiClientFactory.getApi(fragment.requireContext()).getMenuList(params)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                val result = HttpException.build(context, exception)
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
                result
            }
            return handleResult(result)
        }

        /**
         * 处理数据
         */
        private suspend fun handleResult(
            result: HttpResult<PageListBean<MenuBean>>
        ): HttpResult<PageListBean<MenuBean>> {
            // Code 1 passes straight through. Every other code gets at most one side effect and
            // the same result is returned, so callers must not treat a returned result as a
            // success.
            if (result.code == 1) {
                return result
            }
            when (result.code) {
                6 -> LogUtils.w("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                400 -> {
                    // The Main switches mean the UI-bound handlers run on the main thread even
                    // though the request ran on IO.
                    withContext(Dispatchers.Main) {
                        ShowParamError()()
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ShowServerError()()
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        logoutRedirect(context)
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        loginRedirect(context, result)
                    }
                }
                504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                4000 -> {
                    // The message for 4000 is shown only when the stored "networkStatus" is 1,
                    // which is also the value used when nothing is stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result)()
                        }
                    }
                }
                4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                4002 -> LogUtils.w("IO\u5f02\u5e38")
                // These three codes deliberately produce no message or redirect.
                1010110,
                1010109,
                1010602 -> {
                    // no message for these codes
                }

                // 1100201 runs the nested LogoutRedirect, which posts the trade logout event and
                // returns to MainActivity.
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirect(context, result)()
                    }
                }

                else -> {
                    // Any other code logs the server message when there is one and is otherwise
                    // silent.
                    val message = result.msg
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            ShowErrorMessage(message)()
                        }
                    }
                }
            }
            return result
        }

        /**
         * The Show* helpers in this class only log through CommonUtils.logDebug; none of them
         * shows anything on screen.
         */
        private class ShowServerError {
            suspend operator fun invoke() {
                CommonUtils.logDebug("server error")
            }
        }

        private class ShowParamError {
            suspend operator fun invoke() {
                CommonUtils.logDebug("param error")
            }
        }

        private class ShowResultMessage(private val result: HttpResult<PageListBean<MenuBean>>) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(result.msg)
            }
        }

        private class ShowErrorMessage(private val message: String) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(message)
            }
        }

        /**
         * 登出
         */
        private class LogoutRedirect(
            private val context: Context?,
            private val result: HttpResult<PageListBean<MenuBean>>
        ) {
            /**
             * Logs the message if present, posts the trade logout event with the current trade id,
             * then opens MainActivity with type 3 and isSkip true when a context is available. The
             * event is sent even without a context.
             */
            suspend operator fun invoke() {
                val message = result.msg
                if (message != null) {
                    withContext(Dispatchers.Main) {
                        ShowMessageAction(message)()
                    }
                }
                // The event carries the id from UserCache.getTrsTradeId() at the time of the call.
                EventBus.getDefault()
                    .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

                if (context == null) return
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }

            private class ShowMessageAction(private val message: String) {
                suspend operator fun invoke() {
                    CommonUtils.logDebug(message)
                }
            }
        }
    }

    /**
     * websocket单例
     */
    private object DefaultInstanceProvider : () -> WebSocketManager {
        /**
         * A function object returning the same WebSocketManager instance that the lazy manager
         * property uses.
         */
        override fun invoke(): WebSocketManager {
            return WebSocketManager.getInstance()
        }
    }

    /**
     * 板块rv适配器初始化
     */
    private object PlateRectAdapterFactory : () -> PlateRectAdapter {
        /**
         * A function object building an empty PlateRectAdapter, the same way the lazy plateAdapter
         * property does.
         */
        override fun invoke(): PlateRectAdapter {
            return PlateRectAdapter(null)
        }
    }

    /**
     * Does nothing when data or its total is missing. Otherwise it writes the three counts into
     * the text views, then sets each segment's layout weight to its count divided by the sum of
     * the three counts. frameLayoutSecond holds the down part, frameLayoutThird the flat part and
     * frameLayoutFirst the up part.
     */
    private fun DistributionChartUpdate(result: HttpResult<GainDistributeBean>) {
        val data = result.data ?: return
        val total = data.total ?: return

        // This only aliases CommonUtils; formatChange is called on it for each count.
        val ROLL_FORMAT = CommonUtils
        bindView.dinTextFirst.text = "${CommonUtils.getString(mContext, R.string.aw)} ${ROLL_FORMAT.formatChange(total.up.toDouble())}"
        bindView.dinTextSecond.text = "${CommonUtils.getString(mContext, R.string.Y2)} ${ROLL_FORMAT.formatChange(total.low.toDouble())}"
        bindView.dinTextThird.text = "${CommonUtils.getString(mContext, R.string.wf)} ${ROLL_FORMAT.formatChange(total.zero.toDouble())}"

        val totalCount = total.low + total.up + total.zero
        val downRatio = total.low / totalCount
        val upRatio = total.up / totalCount
        val zeroRatio = total.zero / totalCount

        // The bar is shown only after a total has been received, so it stays hidden until the
        // first success.
        bindView.linearLayoutSecond.visibility = View.VISIBLE

        val downParams = bindView.frameLayoutSecond.layoutParams as LinearLayout.LayoutParams
        downParams.weight = downRatio.toFloat()
        bindView.frameLayoutSecond.layoutParams = downParams

        val flatParams = bindView.frameLayoutThird.layoutParams as LinearLayout.LayoutParams
        flatParams.weight = zeroRatio.toFloat()
        bindView.frameLayoutThird.layoutParams = flatParams

        val upParams = bindView.frameLayoutFirst.layoutParams as LinearLayout.LayoutParams
        upParams.weight = upRatio.toFloat()
        bindView.frameLayoutFirst.layoutParams = upParams

        // Eleven mirrored buckets: five on one side, "0" in the middle, and five on the other
        // side. Colours follow the same layout, with the five left buckets in J9, the middle in z6
        // and the five right buckets in ia.
        val labels = arrayOf(">20", "15~20", "10~15", "5~10", "0~5", "0", "0~5", "5~10", "10~15", "15~20", ">20")
        val colors = arrayListOf(
            R.color.J9, R.color.J9, R.color.J9, R.color.J9, R.color.J9,
            R.color.z6,
            R.color.ia, R.color.ia, R.color.ia, R.color.ia, R.color.ia
        )

        if (colors.size != 11) {
            return
        }

        val barData = ArrayList<UpDownDistributionView.BarData>()
        // Takes at most the first 11 entries, pairing each with its label and colour by index. A
        // shorter list gives fewer bars, and a null list gives an empty chart.
        result.data?.list?.let { list ->
            for (i in 0..10) {
                if (i < list.size) {
                    val value = list[i]
                    val label = labels[i]
                    val color = colors[i]
                    barData.add(UpDownDistributionView.BarData(label, value, color))
                }
            }
        }
        bindView.upDownDistributionView.updateData(barData)
    }

    /**
     * Same behaviour as loginRedirectTask without suspending: the login screen gets the result
     * code, and a null context does nothing.
     */
    private fun LoginRedirect(context: Context?, result: HttpResult<*>) {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val b = Bundle()
            b.putInt("code", result.code)
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }

    /**
     * Posts the counter logout event, then returns to MainActivity with type 3 and isSkip true
     * when a context exists.
     */
    private fun LogoutRedirect(context: Context?) {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }

    /**
     * Logs the message on Main instead of showing a toast, then posts the trade logout event and
     * navigates like the other logout helpers.
     */
    private suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?) {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }

    /**
     * These private helpers write to the debug log only; the suspend *Task versions above are the
     * ones that show toasts.
     */
    private fun ParamErrorToast() {
        CommonUtils.logDebug("param error")
    }

    private fun ServerErrorToast() {
        CommonUtils.logDebug("server error")
    }

    private fun ShowResultMessage(result: HttpResult<*>) {
        CommonUtils.logDebug(result.msg)
    }

    /**
     * Left internal so code outside this class in the module can call it; it only logs the text.
     */
    internal fun ShowTextToast(text: String) {
        CommonUtils.logDebug(text)
    }
}
