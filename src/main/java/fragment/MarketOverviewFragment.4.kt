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
import utils.AppUtils
import utils.AppLog
import utils.DateUtils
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

class MarketOverviewFragment(
    private val layoutRes: Int = R.layout.K2
) : BaseFragment<ChartSlidingTabBinding>(), View.OnClickListener {

    private var menuAdapter: MenuRvAdapter? = null

    private var subscribed = false
    private var subscribedSymbols: String = ""

    /**
     * 市场类型：HK/US
     */
    private var marketType: String = ""

    private var tabClass: Int = 0


    override fun getLayoutRes(): Int = layoutRes

    private val manager: WebSocketManager by lazy {
        WebSocketManager.getInstance()
    }

    private val daPanAdapter: DaPanAdapter by lazy {
        // Three empty beans keep the index row at three cells before data arrives.
        // refreshMarketData treats a blank first symbol as "not loaded yet".
        DaPanAdapter(arrayListOf(StockBaseBean(), StockBaseBean(), StockBaseBean())).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                val symbol = item.symbol
                // Taps on placeholder rows, or rows without a symbol, do nothing.
                if (symbol.isNullOrBlank()) {
                    return@setOnItemClickListener
                }
                if (AppUtils.isMarketRestricted(getMContext(), item.market)) {
                    return@setOnItemClickListener
                }
                val bundle = Bundle()
                bundle.putString("symbol", item.symbol)
                bundle.putString("market", item.market)
                // Defaults securityType to "2" when the item has none.
                bundle.putString("securityType", item.securityType ?: "2")
                startActivity(StockDetailsActivity::class.java, bundle)
            }
        }
    }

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

    private val plateAdapter: PlateRectAdapter by lazy {
        PlateRectAdapter()
    }

    private val pagerAdapter: MarketListPagerAdapter by lazy {
        MarketListPagerAdapter(
            this,
            tabTitles,
            marketType
        )
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("menuGroup", "discover")
            val response = withContext(Dispatchers.IO) {
                fetchMenu(getMContext(), this@MarketOverviewFragment, paramMap)
            }
            // Only code 1 is applied; other responses leave the current menu in place.
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    setupMenu(response)
                }
            }
        }
    }

    override fun initView() {
        // Must run before anything reads tabTitles or pagerAdapter. Both are lazy and read
        // marketType only once, so touching either earlier would build the tabs and pages with an
        // empty market type.
        marketType = getArgumentBundle().getString("marketType", "")
        bindView.zsRv.configureRecycler()
        bindView.zsRv.itemAnimator?.addDuration = 0L
        bindView.zsRv.itemAnimator?.changeDuration = 0L
        bindView.zsRv.itemAnimator?.moveDuration = 0L
        bindView.zsRv.itemAnimator?.removeDuration = 0L
        (bindView.zsRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bindView.zsRv.layoutManager = LinearLayoutManager(
            getMContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        bindView.zsRv.adapter = getDaPanAdapter()

        bindView.viewPager.adapter = getPagerAdapter()

        bindView.tabLayout.setViewPager(bindView.viewPager, getTabTitles())

        bindView.viewPager.currentItem = 0
        bindView.tabLayout.currentTab = 0

        // The limit equals the tab count, so every page stays alive when switching tabs.
        bindView.viewPager.offscreenPageLimit = getTabTitles().size

        bindView.plateRv.layoutManager = GridLayoutManager(getMContext(), 3)
        bindView.plateRv.adapter = getPlateRectAdapter()

        getPlateRectAdapter().setOnItemClickListener { adapter, view, position ->
            onPlateClick(adapter, view, position)
        }

        bindListeners()
    }

    override fun network(status: Int) {
        // Loads only while visible and not yet initiated, and only for status 1. subscribed is
        // reset so quotes can be subscribed afresh.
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

    private fun refreshMarketData() {
        handler?.removeMessages(MSG_SOCKET)
        // The three placeholders from daPanAdapter have blank symbols. A non-blank first symbol
        // means real index data is already loaded, so it is reused instead of being fetched again.
        if (getDaPanAdapter().data.size > 0 && !getDaPanAdapter().data[0].symbol.isNullOrBlank()) {
            showStockList(getDaPanAdapter().data)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val paramMap = JSONObject()
                paramMap.put("marketType", marketType)
                val response = withContext(Dispatchers.IO) {
                    fetchStockList(getMContext(), this@MarketOverviewFragment, paramMap)
                }
                // A failed fetch clears the index list instead of keeping the placeholders.
                if (response.code == 1) {
                    withContext(Dispatchers.Main) {
                        applyStockList(response)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                       clearStockList()
                    }
                }
            }
        }

        // A trading day counts as current when the cached openTime falls on today's date in the
        // market's own zone. openTime is in seconds, so 1_700_000_000 becomes 1_700_000_000_000
        // ms. With no cached status it becomes 0, which is the epoch day, so the status is fetched
        // again.
        val isTradingTime = if (marketType == "US") {
            val status = MarketStatusCache.getStatus("US")
            val openTime = (status?.openTime ?: 0L) * 1000L
            val currentTime = System.currentTimeMillis()
            val easternTimeZone = TimeZone.getTimeZone("America/New_York")
            DateUtils.isSameDay(
                openTime, currentTime, easternTimeZone
            )
        } else {
            val status = MarketStatusCache.getStatus("HK")
            val openTime = (status?.openTime ?: 0L) * 1000L
            val currentTime = System.currentTimeMillis()
            // Hong Kong day boundaries use Asia/Shanghai, which is UTC+8 like Hong Kong, despite
            // the variable name.
            val easternTimeZone = TimeZone.getTimeZone("Asia/Shanghai")
            DateUtils.isSameDay(
                openTime, currentTime, easternTimeZone
            )
        }
        if (!isTradingTime) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Joins the allowed market values with commas, e.g. HK and US become "HK,US". With
                // no config or an empty list, an empty string is sent.
                val marketTypes = StringBuilder()
                AppConfig.getSystemConfig()?.let { config ->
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
                    fetchMarketStatus(getMContext(), this@MarketOverviewFragment, paramMap)
                }
                if (response.code == 1) {
                    withContext(Dispatchers.Main) {
                        applyMarketStatus(response)
                    }
                } else {
                    // On failure, whatever MarketStatusCache already holds is persisted unchanged.
                    MarketStatusCache.save()
                }
            }
        } else {
            MarketStatusCache.save()
        }
    }

    private fun showStockList(list: List<StockBaseBean>) {
        if (list.isNotEmpty()) {
            bindView.indexLayout.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                updateStockList(list,this@MarketOverviewFragment)
            }
        } else {
            bindView.indexLayout.visibility = View.GONE
        }
    }

    private fun getTabTitles(): List<String> = tabTitles

    private fun bindListeners() {
        bindView.apply {
            refreshLayout.setOnRefreshListener {
                bindView.apply {
                    initData()
                    refreshMarketData()
                    loadPlateData()
                    loadHotStocks()
                    // Only the visible page reloads; the other retained pages keep their data.
                    getPagerAdapter().refreshPage(viewPager.currentItem)
                }
            }
            plateMore.setOnClickListener(this@MarketOverviewFragment)
            rankMore.setOnClickListener(this@MarketOverviewFragment)


            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Remembered so the rank "more" button opens TopGainActivity on the same tab.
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
        lifecycleScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("markets", StockKeyBuilder.getMarkets(marketType))
            paramMap.put("plateType", 1)
            paramMap.put("securityType", 1)
            // Six plates fill two rows of the three-column grid.
            paramMap.put("pageSize", 6)
            val response = withContext(Dispatchers.IO) {
                fetchPlateNames(getMContext(), this@MarketOverviewFragment, paramMap)
            }
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    updatePlateList(response)
                }
            }
        }
    }

    private fun onPlateClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data: PlateNameBean = plateAdapter.getItem(i)
        val bundle = Bundle().apply { // 创建一个新的 Bundle 对象
            putString("name", data.name)
            putString("code", data.key)
            // Without a lead stock, the market is derived from this fragment's marketType.
            putString("market", data.leadUp?.market ?: AppUtils.getMarketByType(marketType))
            putString("securityType", data.leadUp?.securityType ?: "1"                          )
            putInt("plateType", 1)
        }
        startActivity(
            HYActivity::class.java,  // 使用 startActivity 方法启动新的 Activity
            bundle     // 传递之前创建的 Bundle 对象
        )
    }

    @SuppressLint("SetTextI18n")
    private fun loadHotStocks() {
        lifecycleScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("marketType", marketType)
            paramMap.put("securityType", 1)
            val response = withContext(Dispatchers.IO) {
                fetchHotStocks(getMContext(), this@MarketOverviewFragment, paramMap)
            }
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    updateDistribution(response,this@MarketOverviewFragment)
                }
            }
        }

    }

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
                // Carries the selected tab index from the tab listener; it is 0 until a tab is
                // selected.
                putInt("class", tabClass)
            }
            startActivity(
                TopGainActivity::class.java,  // 使用 startActivity 方法启动新的 Activity
                bundle     // 传递之前创建的 Bundle 对象
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent?) {
        if (isShow) {
            if (event != null && event.webSocketBean != null) {
                for (i in 0 until getDaPanAdapter().data.size) {
                    val data: StockBaseBean = getDaPanAdapter().data[i] as StockBaseBean
                    val quote = data.quote
                    if (quote != null) {
                        // Only update when this row's instrument matches and the price actually
                        // changed. This avoids rebinding on repeated ticks.
                        if (event.webSocketBean!!.instrument == data.instrument
                            &&
                            quote.latestPrice != event.webSocketBean!!.latestPrice
                        ) {
                            (getDaPanAdapter().data[i] as StockBaseBean).quote?.close =
                                event.webSocketBean!!.close

                            quote.latestPrice = event.webSocketBean!!.latestPrice
                            // A zero close would divide by zero, so gain keeps its previous value.
                            // Gain is a ratio: chg 2.5 on close 100 gives 0.025.
                            if (event.webSocketBean!!.close != 0.0) {
                               val changePercent = event.webSocketBean!!.chg / event.webSocketBean!!.close
                                quote.gain = changePercent
                            }
                            // The payload id limits the rebind to part of the row instead of a
                            // full rebind.
                            getDaPanAdapter().notifyItemChanged(i, R.id.D9)

                            // 1 when above the close, -1 when below, 0 when equal. The colour
                            // payload is only sent when this status changes.
                            val colorStatus = when {
                                quote.latestPrice > quote.close -> 1
                                quote.latestPrice < quote.close -> -1
                                else -> 0
                            }
                            if ((getDaPanAdapter().data[i] as StockBaseBean).chartColorStatus != colorStatus) {
                                (getDaPanAdapter().data[i] as StockBaseBean).chartColorStatus =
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
     * Zero durations and no change animations let frequent quote-driven notifyItemChanged calls
     * redraw in place. Three cached views match the three index cells.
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

    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()){ msg: Message ->
        when (msg.what) {
            MSG_SOCKET -> handleSocketState()
            MSG_QUOTES -> refreshQuotes()
        }
        false
    }

    private fun handleSocketState() {
        if (getManager().state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            AppLog.info("TradeFragment,MarketHK----webSocket：已连接")

            // Drop the previous subscription before subscribing to the current keys, so symbols
            // removed from the list stop streaming. This also cancels any pending MSG_SOCKET
            // retry.
            unsubscribeQuotes()
            // The placeholder rows have no symbol. If buildKeys returns blank for them, nothing is
            // subscribed and subscribed stays false.
            subscribedSymbols = StockKeyBuilder.buildKeys(getDaPanAdapter().data, "Q")
            if (subscribedSymbols.isNotBlank()) {
                getManager().sendAction("SUBSCRIBE", subscribedSymbols)
                subscribed = true
            }
        } else {
            AppLog.warn("----webSocket:未连接，延迟订阅")

            // While not connected, start a connection and retry this check every 5 s. It keeps
            // polling until CONNECT_SUCCESS or until onPause/onDestroy clears the handler's
            // messages.
            if (getManager().state != WebSocketManager.ConnectionState.CONNECTING) {
                getManager().reconnect()
            } else {
                getManager().connect()
            }
            handler?.sendEmptyMessageDelayed(MSG_SOCKET, 5000L)
        }
    }

    private fun unsubscribeQuotes() {
        handler?.removeMessages(MSG_SOCKET)
        if (subscribedSymbols.isNotBlank()) {
            manager.sendAction("DELSUBSCRIBE", subscribedSymbols)
            subscribedSymbols = ""
            subscribed = false
        }
    }

    private fun refreshQuotes() {
        // Drops queued duplicates so one refresh fetches each row once.
        handler?.removeMessages(MSG_QUOTES)
        val adapter = getDaPanAdapter()
        val data = adapter.data
        for (i in 0 until data.size) {
            val bean = data[i]
            // One fetch per row. The index is passed so each result is written back to its own
            // position.
            lifecycleScope.launch(Dispatchers.IO) {
                fetchDailyKLine(bean,this@MarketOverviewFragment,i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled so any later handler?. call becomes a no-op after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears the timeline cache, drops pending handler messages and
        // unsubscribes quotes. onResume reloads everything.
        TimelineCache.clear()
        handler?.removeCallbacksAndMessages(null)
        unsubscribeQuotes()
    }

    override fun onResume() {
        super.onResume()
        refreshMarketData()
        loadPlateData()
        loadHotStocks()
    }

    companion object {
        private const val MSG_SOCKET = 2
        private const val MSG_QUOTES = 3
    }
}
