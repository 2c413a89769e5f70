/*
 * Builds a market overview screen with a horizontal strip of index quotes, two switchable
 * capital-flow panels, two ranked stock lists and two tabbed pagers. Index quotes are loaded by
 * `refreshMarketData`, shown through `daPanAdapter`, and then kept live in two ways: by a
 * WebSocket subscription whose codes sit in `subscribedCodes`, and by per-item timeline fetches.
 * `handler` message 2 retries the subscription and message 3 re-runs the timeline refresh.
 * `onResume` starts every load and `onPause` cancels pending messages and unsubscribes. Top-level
 * extensions at the end fetch timelines with the same result-code handling as `PageListFetcher`
 * and alias binding views.
 */
package fragment

import activity.AllAStockActivity
import activity.StockDetailsActivity
import activity.TopGainActivity
import adapter.DaPanAdapter
import adapter.FragmentListPagerAdapter2
import adapter.MarketDownListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.AppConfig
import app.MarketStatusCache
import app.TimelineCache
import app.UserCache
import base.BaseFragment
import bean.Cn2hkBean
import bean.Hk2cnBean
import bean.InOutBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.StockDetailBinding2
import event.QEvent
import event.SwitchSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import utils.WeakHandler
import utils.WebSocketManager
import utils.StockKeyBuilder
import java.util.TimeZone
import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import http.apiCall
import org.greenrobot.eventbus.EventBus
import bean.TimeLineListBean

/**
 * 市场概览
 */
class MarketOverviewFragment2(private val layoutRes: Int = R.layout.H2) : BaseFragment<StockDetailBinding2>(), View.OnClickListener {
    /**
     * Lazy so that `mContext` is read only on first use, after the fragment has a context. The
     * same array names the tabs, feeds the pager adapter and sets `offscreenPageLimit`, so adding
     * a title changes all three.
     */
    private val cnTabTitles by lazy {
        arrayOf(
            CommonUtils.getString(mContext, R.string.C8),
            CommonUtils.getString(mContext, R.string.V6)
        )
    }

    /**
     * Same lazy pattern as `cnTabTitles`, for the second pager and its tab strip.
     */
    private val hkTabTitles by lazy {
        arrayOf(
            CommonUtils.getString(mContext, R.string.Ul),
            CommonUtils.getString(mContext, R.string.X6)
        )
    }
    /**
     * Set by the first tab strip's select listener and sent as `class` = position + 1 when the
     * second-last `onClick` branch opens `TopGainActivity`, so tab 0 becomes 1.
     */
    private var cnTabPosition = 0
    /**
     * Same as `cnTabPosition`, but for the second tab strip and the `index` 2 launch.
     */
    private var hkTabPosition = 0
    /**
     * Flow beans that this class itself never writes; the panel-switch branches of `onClick` read
     * only `hk2cnData` and `cn2hkData`.
     */
    internal var shNorthFlow: InOutBean? = null
    internal var shSouthFlow: InOutBean? = null
    internal var szNorthFlow: InOutBean? = null
    internal var szSouthFlow: InOutBean? = null
    /**
     * `onClick` refuses to switch panels while this is null, so the hk2cn panel cannot open until
     * data has arrived.
     */
    internal var hk2cnData: Hk2cnBean? = null
    /**
     * Null keeps the cn2hk panel from opening; its 5/20/60-day values fall back to 0.0 only when
     * the bean exists but a nested field is missing.
     */
    internal var cn2hkData: Cn2hkBean? = null
    /**
     * Set to true only after a SUBSCRIBE is actually sent. It is cleared by `unsubscribeWebSocket`
     * and by `network`. `refreshList` subscribes only while it is false, so repeated list
     * refreshes do not resend subscriptions.
     */
    private var isSubscribed = false      //标记订阅状态
    // 2：延迟订阅行情，3：刷新指数扩展数据
    internal var handler: WeakHandler? = WeakHandler { msg ->
        when (msg.what) {
            // Message 2 is posted by `subscribeWebSocket` itself, 5 s later, when the socket is
            // not yet connected, so this branch forms a retry loop.
            2 -> subscribeWebSocket()
            // Message 3 re-runs the timeline refresh; `refreshStockQuotes` removes any queued copy
            // first, so at most one is pending.
            3 -> refreshStockQuotes()
        }
        false
    }
    /**
     * The singleton is looked up only when `socketManager` is first used, not when the fragment is
     * built.
     */
    private val managerLazy = lazy { WebSocketManager.getInstance() }
    private val socketManager by managerLazy

    /**
     * Picks a colour by sign only: above 0 uses `ia`, below 0 uses `J9`, and exactly 0 uses `X4`.
     * The 0 case includes the `?: 0.0` fallbacks for missing flow values. For example, -1.5 gives
     * `J9` and 0.0 gives `X4`.
     */
    internal fun setPriceColor(price: Double, tv: TextView) {
        if (price > 0) {
            tv.setTextColor(CommonUtils.getSkinColor(mContext, R.color.ia))
        } else if (price < 0) {
            tv.setTextColor(CommonUtils.getSkinColor(mContext, R.color.J9))
        } else {
            tv.setTextColor(CommonUtils.getSkinColor(mContext, R.color.X4))
        }
    }

    /**
     * Seeded with three blank beans so the strip shows three placeholder cells before any data
     * arrives. `refreshMarketData` treats a blank `symbol` in slot 0 as "index list not loaded
     * yet". Clicks on placeholders are ignored by the blank-symbol check. The details screen opens
     * only when `checkTradePermission` returns false, with `securityType` defaulting to "2".
     */
    internal val daPanAdapter by lazy {
        DaPanAdapter(
            arrayListOf(
                StockBaseBean(),
                StockBaseBean(),
                StockBaseBean()
            )
        ).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).let {
                    if (!it.symbol.isNullOrBlank()) {
                        if (!CommonUtils.instance.checkTradePermission(mContext, it.market)) {
                            val bundle = Bundle()
                            bundle.putString("symbol", it.symbol)
                            bundle.putString("market", it.market)
                            bundle.putString("securityType", it.securityType ?: "2")
                            startActivity(StockDetailsActivity::class.java, bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds exactly the string that was sent with SUBSCRIBE, so DELSUBSCRIBE removes the same
     * codes. An empty string means nothing is subscribed.
     */
    private var subscribedCodes = "" //订阅的代码
    /**
     * Filled from the arguments in `initView` (default ""). "US" makes `refreshMarketData` check
     * the US open time in New York time; every other value, including "", uses the HK open time in
     * Shanghai time.
     */
    private var marketType: String = ""
    /**
     * Sets every animator duration to 0 and turns off change animations, so the frequent payload
     * `notifyItemChanged` calls from socket ticks redraw cells without cross-fading. The cast
     * assumes the list keeps a `SimpleItemAnimator`.
     */
    private fun configureRecycler(rv: RecyclerView) {
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(3)
        // 禁用动画
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * When connected, this first drops the previous codes so that subscriptions do not pile up,
     * then builds keys from the current adapter data. If the adapter holds only blank
     * placeholders, the key string is blank, nothing is sent and `isSubscribed` stays false. When
     * not connected, it calls `reconnect` unless the state is CONNECTING, in which case it calls
     * `disconnect`. Either way it schedules message 2 to try again after 5000 ms.
     */
    private fun subscribeWebSocket() {
        if (socketManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.info("TradeFragment,MartketCN----webSocket：已连接")
            unsubscribeWebSocket() //取消订阅
            subscribedCodes = StockKeyBuilder.instance.buildKeyList(daPanAdapter.data, "Q")
            if (subscribedCodes.isNotBlank()) {
                socketManager.sendAction("SUBSCRIBE", subscribedCodes)
                isSubscribed = true
            }
        } else {
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            if (socketManager.state != WebSocketManager.ConnectionState.CONNECTING) {
                socketManager.reconnect()
            } else
                socketManager.disconnect()
            handler?.sendEmptyMessageDelayed(2, 5 * 1000)
        }
    }

    /**
     * Removing message 2 first stops a pending retry from resubscribing right after this call. The
     * DELSUBSCRIBE is skipped when nothing was subscribed.
     */
    private fun unsubscribeWebSocket() {
        // 取消轮询
        handler?.removeMessages(2)
        // 取消订阅
        if (subscribedCodes.isNotBlank()) {
            socketManager.sendAction("DELSUBSCRIBE", subscribedCodes)
            subscribedCodes = ""
            isSubscribed = false
        }
    }


    /**
     * Second argument 1 tags the first pager; pull-to-refresh later calls `refreshFragment` on its
     * current page.
     */
    private val cnPagerAdapter by lazy {
        FragmentListPagerAdapter2(this, cnTabTitles, 1)
    }
    /**
     * Same as `cnPagerAdapter` with tag 2, bound to `pagerSecond`.
     */
    private val hkPagerAdapter by lazy {
        FragmentListPagerAdapter2(this, hkTabTitles, 2)
    }
    /**
     * Requests page 1 of 5 rows for the two listed plates, ordered by the current
     * `cnSortField`/`cnSortOrder` that `onClick` sets. Failures are already reported inside
     * `PageListFetcher.fetch`, so only code 1 is handed on, on the main thread.
     */
    private fun loadCnSortedList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("plate", "SHHK_PLATE,SZHK_PLATE")
                put("securityType", 1)
                put("marketType", "CN")
                put("field", cnSortField)
                put("order", cnSortOrder)
                put("pageSize", 5)
                put("page", 1)
            }
            val result = withContext(Dispatchers.IO) {
                PageListFetcher(mContext, params).fetch()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { QuoteListUpdater(result) }
            }
        }
    }

    /**
     * Same request shape as `loadCnSortedList`, for the HK plates and the `hkSort*` fields,
     * fetched through `PageFetchLambda`.
     */
    private fun loadHkSortedList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("plate", "HKSH_PLATE,HKSZ_PLATE")
                put("securityType", 1)
                put("marketType", "HK")
                put("field", hkSortField)
                put("order", hkSortOrder)
                put("pageSize", 5)
                put("page", 1)
            }
            val result = withContext(Dispatchers.IO) {
                PageFetchLambda(mContext, this@MarketOverviewFragment2, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { updateQuoteListAction(result) }
            }
        }
    }


    /**
     * Drops any queued message 3, then launches one IO coroutine per strip item. The fetches run
     * in parallel, and each carries its index so the result can update that cell only.
     */
    private fun refreshStockQuotes() {
        handler?.removeMessages(3)
        val data = daPanAdapter.data
        for ((index, item) in data.withIndex()) {
            lifecycleScope.launch(Dispatchers.IO) {
                loadInstrumentData(item, index)
            }
        }
    }

    /**
     * Ends the pull-to-refresh spinner, then notifies each index with payload 200 so only the
     * parts bound for that payload are rebound. After that it refreshes the timelines and
     * subscribes only while nothing is subscribed and the fragment is showing.
     */
    internal fun refreshList(list: List<StockBaseBean>) {
        bindView.refreshLayout.finishRefresh()
        list.forEachIndexed { idx, _ ->
            daPanAdapter.notifyItemChanged(idx, 200)
        }
        refreshStockQuotes()
        if (!isSubscribed && isShow) {
            subscribeWebSocket()
        }
    }

    /**
     * Loads flow data only while `UserCache.isOpen()`. Otherwise it resets `isDataInitiated` to
     * false, which lets `network` retry the loads once connectivity status 1 arrives while the
     * fragment is showing.
     */
    @SuppressLint("SetTextI18n")
    private fun loadCn2hkFlow() {
        if (UserCache.isOpen()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = withContext(Dispatchers.IO) {
                    fetchMarketData()
                }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        MarketViewUpdater(this@MarketOverviewFragment2, result).update()
                    }
                }
            }
        } else {
            isDataInitiated = false
        }
    }

    /**
     * Defaults match the first request made in `onResume`: rank by gain, highest first.
     */
    private var hkSortField = "gain"
    private var hkSortOrder = "DESC"
    /**
     * Bound to `outflowList`. Unlike the strip, it has no blank-symbol guard, and a missing
     * `securityType` defaults to "1".
     */
    internal val rightDownAdapter by lazy {
        MarketDownListAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).let {
                    if (!CommonUtils.instance.checkTradePermission(mContext, it.market)) {
                        val bundle = Bundle()
                        bundle.putString("symbol", it.symbol)
                        bundle.putString("market", it.market)
                        bundle.putString("securityType", it.securityType ?: "1")
                        startActivity(StockDetailsActivity::class.java, bundle)
                    }
                }
            }

        }
    }

    /**
     * The left list's sort state is read by `loadCnSortedList`; it starts as gain, descending.
     */
    private var cnSortField = "gain"
    private var cnSortOrder = "DESC"
    /**
     * Bound to `flowList`; clicks follow the same permission check and `securityType` default as
     * `rightDownAdapter`.
     */
    internal val leftDownAdapter by lazy {
        MarketDownListAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).let {
                    if (!CommonUtils.instance.checkTradePermission(mContext, it.market)) {
                        val bundle = Bundle()
                        bundle.putString("symbol", it.symbol)
                        bundle.putString("market", it.market)
                        bundle.putString("securityType", it.securityType ?: "1")
                        startActivity(StockDetailsActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    /**
     * First cancels any subscription retry. If slot 0 already has a symbol, the index list is
     * known and only its quotes are reloaded; otherwise the index symbol list is fetched for
     * `marketType`. Next, the cached open time (seconds, times 1000 to get ms) is compared with
     * today in the market's zone. A missing status gives 0, the epoch, which is never today, so a
     * status fetch follows. This check runs on the calling thread alongside the launched
     * coroutine.
     */
    private fun refreshMarketData() {
        handler?.removeMessages(2)
        // 加载大盘指数
        lifecycleScope.launch(Dispatchers.IO) {
            if (daPanAdapter.data.size > 0 && !daPanAdapter.data[0].symbol.isNullOrBlank()) {
                loadQuotes(daPanAdapter.data)
            } else {
                val params = JSONObject().apply {
                    put("marketType", marketType)
                }
                val result = withContext(Dispatchers.IO) {
                    apiCall(mContext) { ApiClientFactory.getApi(mContext).getIndexSymbolList(params) }
                }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) { UpdateListCoroutine(this@MarketOverviewFragment2, result)() }
                } else withContext(Dispatchers.Main) { LoadStatusCoroutine(this@MarketOverviewFragment2)() }
            }
        }
        // 交易日期为当天
        val isTradeToDay = if (marketType.equals("US")) {
            DateUtil.isSameDayInZone(
                (MarketStatusCache.getStatus("US")?.openTime ?: 0) * 1000,
                System.currentTimeMillis(),
                TimeZone.getTimeZone("America/New_York")
            )
        } else {
            DateUtil.isSameDayInZone(
                (MarketStatusCache.getStatus("HK")?.openTime ?: 0) * 1000,
                System.currentTimeMillis(),
                TimeZone.getTimeZone("Asia/Shanghai")
            )
        }
        // 刷新交易状态
        if (!isTradeToDay) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Joins the allowed market values with commas, adding a comma only once the
                // builder is non-blank: values HK and US give "HK,US". If no list is configured,
                // an empty string is sent.
                var marketTypes = StringBuilder()
                // 获取市场数据列表
                AppConfig.getMarketData()?.market?.allowMarketTypeList?.let { allowList ->
                    for (i in allowList.indices) {
                        if (marketTypes.isBlank()) marketTypes.append(allowList[i].value)
                        else {
                            marketTypes.append(',')
                            marketTypes.append(allowList[i].value)
                        }
                    }
                }
                val params = JSONObject().apply {
                    put("marketTypes", marketTypes.toString())
                }
                val result = withContext(Dispatchers.IO) {
                    FetchMarketStatusLambda(mContext, this@MarketOverviewFragment2, params)()
                }
                // On success the new statuses are applied on the main thread; any other code falls
                // back to recomputing status from the cache.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) { MarketStatusCoroutine(result) }
                } else MarketStatusCache.updateStatusForMarkets()
            }
        } else {
            // 刷新交易状态
            MarketStatusCache.updateStatusForMarkets()
        }
    }

    /**
     * An empty list returns before launching any coroutine.
     */
    private fun loadQuotes(quotes: MutableList<StockBaseBean>) {
        if (quotes.isEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            loadQuotesCoroutine(quotes, this@MarketOverviewFragment2)
        }
    }

    /**
     * Comes from the constructor, which defaults to `R.layout.H2`.
     */
    override fun getLayoutRes(): Int = layoutRes

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Must run before any refresh, since `refreshMarketData` and two `onClick` branches read
        // `marketType`.
        marketType = argumentBundle.getString("marketType", "")
        getBindView().historyList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        configureRecycler(getBindView().historyList)
        getBindView().historyList.adapter = daPanAdapter
        // Pull-to-refresh reloads indices, flows and the visible page of each pager. When not
        // open, it only stops the spinner after 1500 ms.
        getBindView().refreshLayout.setOnRefreshListener {
            if (UserCache.isOpen()) {
                refreshMarketData()
                loadCn2hkFlow()
                cnPagerAdapter.refreshFragment(getBindView().pagerFirst.currentItem)
                hkPagerAdapter.refreshFragment(getBindView().pagerSecond.currentItem)
            } else {
                getBindView().refreshLayout.finishRefresh(1500)
            }
        }
        // Starts with the same legend titles that the hk2cn branch of `onClick` sets, so the
        // initial state matches that panel.
        getBindView().legendFirst.title.text = CommonUtils.getString(mContext, R.string.C8) + CommonUtils.getString(mContext, R.string.Xc)
        getBindView().legendSecond.title.text = CommonUtils.getString(mContext, R.string.Ul) + CommonUtils.getString(mContext, R.string.Xc)
        getBindView().titleText.setTextColor(CommonUtils.getSkinColor(mContext, R.color.V3))
        getBindView().changeText.setTextColor(CommonUtils.getSkinColor(mContext, R.color.X4))

        getBindView().outflowList.layoutManager = LinearLayoutManager(mContext)
        getBindView().outflowList.adapter = rightDownAdapter

        getBindView().flowList.layoutManager = LinearLayoutManager(mContext)
        getBindView().flowList.adapter = leftDownAdapter

        getBindView().pagerFirst.adapter = cnPagerAdapter
        getBindView().pagerSecond.adapter = hkPagerAdapter
        getBindView().tabFirst.setViewPager(getBindView().pagerFirst, cnTabTitles)
        getBindView().tabSecond.setViewPager(getBindView().pagerSecond, hkTabTitles)
        getBindView().pagerFirst.currentItem = 0
        getBindView().pagerSecond.currentItem = 0
        getBindView().tabFirst.currentTab = 0
        getBindView().tabSecond.currentTab = 0
        // A limit equal to the tab count (2) keeps both pages alive instead of rebuilding them on
        // swipe.
        getBindView().pagerFirst.offscreenPageLimit = cnTabTitles.size
        getBindView().pagerSecond.offscreenPageLimit = hkTabTitles.size

        getBindView().frameFour.setOnClickListener(this)
        getBindView().frameThree.setOnClickListener(this)
        getBindView().frameTwo.setOnClickListener(this)
        getBindView().frameOne.setOnClickListener(this)
        getBindView().rightLayout.setOnClickListener(this)

        getBindView().bottomSecond.setOnClickListener(this)
        getBindView().leftLayout.setOnClickListener(this)
        getBindView().bottomFirst.setOnClickListener(this)
        getBindView().titleText.setOnClickListener(this)
        getBindView().changeText.setOnClickListener(this)
        // Only the selected position is recorded; reselecting a tab does nothing.
        getBindView().tabFirst.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                cnTabPosition = position
            }
        })
        getBindView().tabSecond.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                hkTabPosition = position
            }
        })
    }

    /**
     * Reacts only to status 1 while showing and before data is initiated. Clearing `isSubscribed`
     * lets the next `refreshList` subscribe again even if a stale flag survived the outage.
     */
    override fun network(status: Int) {
        if (isShow && status == 1 && !isDataInitiated) {
            if (UserCache.isOpen()) {
                isSubscribed = false
                refreshMarketData()
                loadCn2hkFlow()
            }
        }
    }

    /**
     * Dispatches by view id. Two ids open `AllAStockActivity` for HK or CN. Two open
     * `TopGainActivity` with `index` 1 or 2 and the matching tab position plus one. Four toggle
     * sorting, and two switch the flow panels.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.Pb -> {
                val bundle = Bundle()
                bundle.putString("marketType", "HK")
                startActivity(AllAStockActivity::class.java, bundle)
            }

            R.id.Ob -> {
                val bundle = Bundle()
                bundle.putString("marketType", "CN")
                startActivity(AllAStockActivity::class.java, bundle)
            }

            R.id.Ub -> {
                val bundle = Bundle()
                bundle.putString("marketType", marketType)
                bundle.putInt("index", 1)
                bundle.putInt("class", cnTabPosition + 1)
                startActivity(TopGainActivity::class.java, bundle)

            }

            R.id.Vb -> {
                val bundle = Bundle()
                bundle.putString("marketType", marketType)
                bundle.putInt("index", 2)
                bundle.putInt("class", hkTabPosition + 1)
                startActivity(TopGainActivity::class.java, bundle)
            }
            // 右涨跌幅排序
            R.id.nq -> {
                // Resetting the other column's tag to "0" means that switching back to price
                // starts again with DESC.
                getBindView().rightLayout.tag = "0"
                getBindView().iconRight.background = CommonUtils.getDrawable2(mContext, R.drawable.bc)
                if (getBindView().bottomSecond.tag == "1") {
                    hkSortField = "gain"
                    hkSortOrder = "ASC"
                    getBindView().bottomSecond.tag = "0"
                    getBindView().thumbSecond.background = CommonUtils.getDrawable2(mContext, R.drawable.Jd)
                } else {
                    hkSortField = "gain"
                    hkSortOrder = "DESC"
                    getBindView().bottomSecond.tag = "1"
                    getBindView().thumbSecond.background = CommonUtils.getDrawable2(mContext, R.drawable.Ae)
                }
                loadHkSortedList()
            }
            // 右现价排序
            R.id.X8 -> {
                getBindView().bottomSecond.tag = "0"
                getBindView().thumbSecond.background = CommonUtils.getDrawable2(mContext, R.drawable.bc)
                if (getBindView().rightLayout.tag == "1") {
                    hkSortField = "latestPrice"
                    hkSortOrder = "ASC"
                    getBindView().rightLayout.tag = "0"
                    getBindView().iconRight.background = CommonUtils.getDrawable2(context, R.drawable.Jd)
                } else {
                    hkSortField = "latestPrice"
                    hkSortOrder = "DESC"
                    getBindView().rightLayout.tag = "1"
                    getBindView().iconRight.background = CommonUtils.getDrawable2(context, R.drawable.Ae)
                }
                loadHkSortedList()
            }
            // 左涨跌幅排序
            R.id.mq -> {
                getBindView().leftLayout.tag = "0"
                getBindView().iconLeft.background = CommonUtils.getDrawable2(mContext, R.drawable.bc)
                if (getBindView().bottomFirst.tag == "1") {
                    cnSortField = "gain"
                    cnSortOrder = "ASC"
                    getBindView().bottomFirst.tag = "0"
                    getBindView().thumbFirst.background = CommonUtils.getDrawable2(mContext, R.drawable.Jd)
                } else {
                    cnSortField = "gain"
                    cnSortOrder = "DESC"
                    getBindView().bottomFirst.tag = "1"
                    getBindView().thumbFirst.background = CommonUtils.getDrawable2(context, R.drawable.Ae)
                }

                loadCnSortedList()
            }
            // 左现价价排序
            R.id.W8 -> {
                getBindView().bottomFirst.tag = "0"
                getBindView().thumbFirst.background = CommonUtils.getDrawable2(mContext, R.drawable.bc)
                if (getBindView().leftLayout.tag == "1") {
                    cnSortField = "latestPrice"
                    cnSortOrder = "ASC"
                    getBindView().leftLayout.tag = "0"
                    getBindView().iconLeft.background = CommonUtils.getDrawable2(context, R.drawable.Jd)
                } else {
                    cnSortField = "latestPrice"
                    cnSortOrder = "DESC"
                    getBindView().leftLayout.tag = "1"
                    getBindView().iconLeft.background = CommonUtils.getDrawable2(context, R.drawable.Ae)
                }
                loadCnSortedList()
            }

            // Returns before touching any view when `cn2hkData` is null. Each 5/20/60-day cell
            // gets a sign prefix plus an abbreviated amount and is coloured by sign; missing
            // nested values show as 0.0 in the neutral colour. The title colours are swapped, and
            // `divider` and `valueText` are hidden.
            R.id.V6 -> {
                if (cn2hkData == null) return
                getBindView().hk2cnLayout.visibility = View.GONE
                getBindView().cn2hkLayout.visibility = View.VISIBLE
                getBindView().legendFirst.title.text = CommonUtils.getString(mContext, R.string.V6) + CommonUtils.getString(mContext, R.string.Xc)
                getBindView().legendSecond.title.text = CommonUtils.getString(mContext, R.string.X6) + CommonUtils.getString(mContext, R.string.Xc)
                getBindView().captionSecond.text =
                    CommonUtils.getString(mContext, R.string.W7) + cn2hkData?.updateTime
                getBindView().legendFirst.wuri.text =
                    CommonUtils.instance.signPrefix(cn2hkData?.total?.sh2hk?.d5 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, cn2hkData?.total?.sh2hk?.d5 ?: 0.0)
                setPriceColor(cn2hkData?.total?.sh2hk?.d5 ?: 0.0, getBindView().legendFirst.wuri)
                getBindView().legendFirst.ershiri.text =
                    CommonUtils.instance.signPrefix(cn2hkData?.total?.sh2hk?.d20 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, cn2hkData?.total?.sh2hk?.d20 ?: 0.0)
                setPriceColor(cn2hkData?.total?.sh2hk?.d20 ?: 0.0, getBindView().legendFirst.ershiri)
                getBindView().legendFirst.liushishi.text =
                    CommonUtils.instance.signPrefix(cn2hkData?.total?.sh2hk?.d60 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, cn2hkData?.total?.sh2hk?.d60 ?: 0.0)
                setPriceColor(cn2hkData?.total?.sh2hk?.d60 ?: 0.0, getBindView().legendFirst.liushishi)

                getBindView().legendSecond.wuri.text =
                    CommonUtils.instance.signPrefix(cn2hkData?.total?.sz2hk?.d5 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, cn2hkData?.total?.sz2hk?.d5 ?: 0.0)
                setPriceColor(cn2hkData?.total?.sz2hk?.d5 ?: 0.0, getBindView().legendSecond.wuri)
                getBindView().legendSecond.ershiri.text =
                    CommonUtils.instance.signPrefix(cn2hkData?.total?.sz2hk?.d20 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, cn2hkData?.total?.sz2hk?.d20 ?: 0.0)
                setPriceColor(cn2hkData?.total?.sz2hk?.d20 ?: 0.0, getBindView().legendSecond.ershiri)
                getBindView().legendSecond.liushishi.text =
                    CommonUtils.instance.signPrefix(cn2hkData?.total?.sz2hk?.d60 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, cn2hkData?.total?.sz2hk?.d60
                                ?: 0.0)
                setPriceColor(cn2hkData?.total?.sz2hk?.d60 ?: 0.0, getBindView().legendSecond.liushishi)

                getBindView().titleText.setTextColor(CommonUtils.getColor(mContext, R.color.X4))
                getBindView().changeText.setTextColor(CommonUtils.getSkinColor(mContext, R.color.V3))
                getBindView().labelText.text = CommonUtils.getString(mContext, R.string.V6)
                getBindView().captionFirst.text = CommonUtils.getString(mContext, R.string.X6)
                getBindView().summaryText.text = CommonUtils.getString(mContext, R.string.v9)
                getBindView().divider.visibility = View.GONE
                getBindView().valueText.visibility = View.GONE
            }

            // Reverse of the previous branch: it fills the cells from `hk2cnData`, restores the
            // initial titles and colours, and shows `divider` and `valueText` again.
            R.id.C -> {
                if (hk2cnData == null) return
                getBindView().hk2cnLayout.visibility = View.VISIBLE
                getBindView().cn2hkLayout.visibility = View.GONE
                getBindView().legendFirst.title.text = CommonUtils.getString(mContext, R.string.C8) + CommonUtils.getString(mContext, R.string.Xc)
                getBindView().legendSecond.title.text = CommonUtils.getString(mContext, R.string.Ul) + CommonUtils.getString(mContext, R.string.Xc)
                getBindView().captionSecond.text =
                    CommonUtils.getString(mContext, R.string.W7) + hk2cnData?.updateTime
                getBindView().legendFirst.wuri.text =
                    CommonUtils.instance.signPrefix(hk2cnData?.total?.hk2sh?.d5 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, hk2cnData?.total?.hk2sh?.d5 ?: 0.0)
                setPriceColor(hk2cnData?.total?.hk2sh?.d5 ?: 0.0, getBindView().legendFirst.wuri)
                getBindView().legendFirst.ershiri.text =
                    CommonUtils.instance.signPrefix(hk2cnData?.total?.hk2sh?.d20 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, hk2cnData?.total?.hk2sh?.d20 ?: 0.0)
                setPriceColor(hk2cnData?.total?.hk2sh?.d20 ?: 0.0, getBindView().legendFirst.ershiri)
                getBindView().legendFirst.liushishi.text =
                    CommonUtils.instance.signPrefix(hk2cnData?.total?.hk2sh?.d60 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, hk2cnData?.total?.hk2sh?.d60 ?: 0.0)
                setPriceColor(hk2cnData?.total?.hk2sh?.d60 ?: 0.0, getBindView().legendFirst.liushishi)

                getBindView().legendSecond.wuri.text =
                    CommonUtils.instance.signPrefix(hk2cnData?.total?.hk2sz?.d5 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(
                                mContext,
                                hk2cnData?.total?.hk2sz?.d5 ?: 0.0
                            )
                setPriceColor(hk2cnData?.total?.hk2sz?.d5 ?: 0.0, getBindView().legendSecond.wuri)
                getBindView().legendSecond.ershiri.text =
                    CommonUtils.instance.signPrefix(hk2cnData?.total?.hk2sz?.d20 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(
                                mContext,
                                hk2cnData?.total?.hk2sz?.d20 ?: 0.0
                            )
                setPriceColor(hk2cnData?.total?.hk2sz?.d20 ?: 0.0, getBindView().legendSecond.ershiri)
                getBindView().legendSecond.liushishi.text =
                    CommonUtils.instance.signPrefix(hk2cnData?.total?.hk2sz?.d60 ?: 0.0) +
                            CommonUtils.instance.formatAbbreviated(mContext, hk2cnData?.total?.hk2sz?.d60
                                ?: 0.0)
                setPriceColor(hk2cnData?.total?.hk2sz?.d60 ?: 0.0, getBindView().legendSecond.liushishi)

                getBindView().titleText.setTextColor(CommonUtils.getSkinColor(mContext, R.color.V3))
                getBindView().changeText.setTextColor(CommonUtils.getColor(mContext, R.color.X4))
                getBindView().labelText.text = CommonUtils.getString(mContext, R.string.C8)
                getBindView().captionFirst.text = CommonUtils.getString(mContext, R.string.Ul)
                getBindView().summaryText.text = CommonUtils.getString(mContext, R.string.go)
                getBindView().divider.visibility = View.VISIBLE
                getBindView().valueText.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Clears every pending message and nulls the handler, so later `handler?.` calls become
        // no-ops instead of posting to a dead fragment.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Saves the timeline cache, drops both retry and refresh messages, and unsubscribes.
     * `onResume` does not subscribe directly; `refreshList` does so once data reloads and
     * `isSubscribed` is false.
     */
    override fun onPause() {
        super.onPause()
        TimelineCache.save()
        handler?.removeCallbacksAndMessages(null)
        unsubscribeWebSocket()
    }

    /**
     * When not open, the whole refreshable content is hidden and no requests are made.
     */
    override fun onResume() {
        super.onResume()
        if (UserCache.isOpen()) {
            getBindView().refreshLayout.visibility = View.VISIBLE
            refreshMarketData()
            loadCn2hkFlow()
            loadHkSortedList()
            loadCnSortedList()
        } else {
            getBindView().refreshLayout.visibility = View.GONE
        }
    }

    /**
     * A null event or a hidden fragment is ignored. No thread mode is given, so this runs on the
     * posting thread; the loads it calls launch their own coroutines.
     */
    @Subscribe
    fun switchSuccess(success: SwitchSuccess?) {
        if (success != null && isShow) {
            if (UserCache.isOpen()) {
                refreshMarketData()
                loadCn2hkFlow()
            }
        }
    }

    /**
     * 处理[市场数据]事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent?) {
        // Ticks are applied only while the fragment is showing.
        if (!isShow || event == null) return
        event.webSocketBean.let { socketBean ->
            val size = daPanAdapter.data.size
            // Matches each strip item by `instrument`, and skips items without a quote.
            for (i in 0 until size) {
                val bean = daPanAdapter.data[i]
                val quote = bean.quote
                if (quote != null && socketBean != null && socketBean.instrument == bean.instrument) {
                    // An unchanged latest price skips all work, so repeated ticks cause no
                    // redraws.
                    if (quote.latestPrice != socketBean.latestPrice) {
                        // Writes through the same quote object, so the new close is already in
                        // place for the colour comparison below.
                        daPanAdapter.data[i].quote?.close = socketBean.close
                        quote.latestPrice = socketBean.latestPrice
                        // Gain is change over close, for example chg 2 with close 100 gives 0.02.
                        // A zero close keeps the previous gain instead of dividing by zero.
                        if (socketBean.close != 0.0) {
                            quote.gain = socketBean.chg / socketBean.close
                        }
                        daPanAdapter.notifyItemChanged(i, R.id.D9)
                        // 分时颜色变化
                        val colorStatus = when {
                            quote.latestPrice > quote.close -> 1
                            quote.latestPrice < quote.close -> -1
                            else -> 0
                        }
                        // Notifies with payload `T1` only when the status flips, so the chart is
                        // recoloured only when the price crosses the close.
                        if (daPanAdapter.data[i].chartColorStatus != colorStatus) {
                            daPanAdapter.data[i].chartColorStatus = colorStatus
                            daPanAdapter.notifyItemChanged(i, R.id.T1)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {}

    /**
     * `context` may be null, in which case every navigation below is skipped; the API client
     * itself is built from the fragment's `getMContext` with index 0.
     */
    private inner class PageListFetcher(
        private val context: Context?,
        private val params: JSONObject,
    ) {
        /**
         * Never throws for a failed request. Any Throwable other than cancellation becomes an error result, and every path
         * returns that result, so callers must still check its code.
         */
        suspend fun fetch(): HttpResult<PageListBean<QuoteBean>> {
            val result =
                try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory
                        .getApiByIndex(this@MarketOverviewFragment2.getMContext(), 0)
                        .getMarketPlateList(params)
                } catch (e: CancellationException) {
                    // Rethrowing cancellation keeps `lifecycleScope` cancellation working instead
                    // of turning it into an error result.
                    throw e
                } catch (e: Throwable) {
                    // 请求异常时根据异常生成对应错误码的结果
                    val errorResult: HttpResult<PageListBean<QuoteBean>> =
                        HttpException.build(context, e)
                    LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    errorResult
                }

            // 1 表示请求成功
            if (result.getCode() == 1) {
                return result
            }

            // Each branch only reports or navigates, and then falls through to the final `return
            // result`.
            when (result.getCode()) {
                1100201 -> {
                    // 柜台登出：提示信息，发送登出事件并回到主页
                    withContext(Dispatchers.Main) {
                        // The message is shown only when non-null; the logout event and navigation
                        // happen either way.
                        if (result.getMsg() != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(
                                    result.getMsg(),
                                )
                            }
                        }
                        // Posts the current trade id with the logout event before navigating.
                        EventBus
                            .getDefault()
                            .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        // The intent is built and started only when a context
                        // exists, so a null context skips the navigation without any notice.
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java)
                            // Type 3 and `isSkip` are the extras `MainActivity` receives on
                            // logout.
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(
                            "param error",
                        )
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            // Passes the 401 code to `LoginActivity` in a bundle.
                            bundle.putInt("code", result.getCode())
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }

                402 -> {
                    // 柜台登出：发送登出事件并回到主页
                    withContext(Dispatchers.Main) {
                        // Unlike 1100201, this posts `CounterLogoutEvent` without an id and shows
                        // no message.
                        EventBus
                            .getDefault()
                            .post(CounterLogoutEvent())
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(
                            "server error",
                        )
                    }
                }

                504 -> {
                    // 断网且没有网络缓存
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                4000 -> {
                    // The message is shown only when the stored status is 1, with 1 as the default
                    // when nothing is stored; a stored null is not 1, so nothing is shown.
                    val netState = Hawk.get<Int?>("networkStatus", 1)
                    if (netState == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                result.getMsg(),
                            )
                        }
                    }
                }

                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.warn("IO异常")
                }

                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }

                else -> {
                    // These three codes, and any result without a message, produce no output.
                    if (result.getCode() != 1010110 && result.getCode() != 1010109 &&
                        result.getCode() != 1010602 && result.getMsg() != null
                    ) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                result.getMsg(),
                            )
                        }
                    }
                }
            }
            return result
        }
    }
}

//仅更新股票分时图
suspend fun MarketOverviewFragment2.loadInstrumentData(instrumentBean: StockBaseBean, touchIndex: Int = -1) {
    // Asks for the "day" timeline of one instrument. On success, `TimeLineUpdateLambda` receives
    // the bean and `touchIndex`, which defaults to -1 when no position is given; on failure,
    // `HandlerRestartLambda` is called on the main thread.
    val jsonParams = JSONObject()
    jsonParams.put("instrument", StockKeyBuilder.buildStockKey(instrumentBean))
    jsonParams.put("period", "day")
    // 获取行情数据
    val result = withContext(Dispatchers.Default) {
        fetchTimeLine(requireContext(), jsonParams)
    }
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            TimeLineUpdateLambda(result, instrumentBean, this@loadInstrumentData, touchIndex)
        }
    } else {
        withContext(Dispatchers.Main) {
            HandlerRestartLambda(this@loadInstrumentData)
        }
    }
}

/**
 * Uses the same result-code handling as `PageListFetcher.fetch`, but through helper calls and with
 * the silent codes listed as their own branch. Only code 1 returns early; every other code returns
 * the same response after its side effect.
 */
private suspend fun MarketOverviewFragment2.fetchTimeLine(context: Context, jsonParams: JSONObject): HttpResult<TimeLineListBean> {
    val resp = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val result = ApiClientFactory.getApiForIndex(requireContext(), false, 0).getMiniTimeLine(jsonParams)
        result
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the caller's `withContext` can be cancelled.
        throw e
    } catch (e: Throwable) {
        val exceptionResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }

    when (resp.code) {
        1 -> return resp
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }

        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context, resp)
            }
        }

        402 -> withContext(Dispatchers.Main) {
            LogoutRedirect(context)
        }

        4000 -> {
            // The untyped read is null-checked before comparing; only a stored 1 (or the default
            // 1) shows the message.
            val networkStatus = Hawk.get("networkStatus", 1)
            networkStatus?.let {
                if (it == 1)
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(resp.msg)
                    }
            }
        }

        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.warn("IO异常")
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                trsLogout(resp, context)
            }
        }

        6 -> LogUtils.warn("---->数据拉取失败")
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        1010110, 1010109, 1010602 -> {
            // 这三个编码不提示
        }

        else -> {
            // A null message produces no output.
            resp.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
        }
    }
    return resp
}

/** The two flow card groups, and a legend's title and 5/20/60-day cells, in this layout. */
private val StockDetailBinding2.hk2cnLayout get() = inflowFirst.root.parent as View
/**
 * The parent of `outflowFirst`'s root, so the panel-switch branches of `onClick` show or hide the
 * whole group at once.
 */
private val StockDetailBinding2.cn2hkLayout get() = outflowFirst.root.parent as View
internal val com.meldatro.databinding.ChartLegendBinding.title get() = plainText
/**
 * `wuri`, `ershiri` and `liushishi` take the d5, d20 and d60 values in the panel-switch branches
 * of `onClick`.
 */
internal val com.meldatro.databinding.ChartLegendBinding.wuri get() = firstText
internal val com.meldatro.databinding.ChartLegendBinding.ershiri get() = secondText
internal val com.meldatro.databinding.ChartLegendBinding.liushishi get() = thirdText
