/*
 * Drives a landscape watchlist screen. With a login token it loads the saved list, and without one
 * it shows pages of recommended items. Quotes are fetched after each list load and the rows are
 * ordered through this class's own compare. Each visible row's intraday line is kept current, and
 * rows are patched from EventBus quote and bidding events. The shared window
 * firstVisible..lastVisible limits both timeline refreshes and live updates, and lastTimeMap stops
 * repeated redraws of the same data. The handler carries two messages: 2 retries the socket
 * subscription and 4 refreshes the visible timelines. The usual flow is onResume, then loadData,
 * then optionally a market-status request, then loadOptionList, fetchQuotes and sortOptionals
 * before the adapter is updated.
 */
package activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.MarketStatusCache
import app.QuoteCache
import app.TimelineCache
import app.UserCache
import base.BaseLandActivity
import bean.BiddingBean
import bean.HttpResult
import bean.MarketStatusListBean
import bean.OptionalsBean
import bean.PageListBean
import bean.PageMapBean
import bean.TimeLineListBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.meldatro.R
import com.meldatro.databinding.OptionListBinding
import event.AEvent
import event.QEvent
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import utils.WebSocketManager
import views.OptionView

/**
 * Serves as the list's Comparator for sortOptionals and pinOptionById, and receives row actions
 * from OptionView through OnCallback. Click ids from the three lazily inflated helper views all
 * arrive at onClick(View?).
 */
class OptionLandActivity(private val layoutResId: Int = R.layout.q0) : BaseLandActivity<OptionListBinding>(), CancelAdapt, View.OnClickListener,
    OptionView.OnCallback, Comparator<OptionalsBean> {
    /**
     * Inflated once, on first access; its clickable child routes to onClick, which opens the
     * search screen.
     */
    internal val addView by lazy {
        View.inflate(this, R.layout.P7, null).apply {
            findViewById<View>(R.id.q)?.setOnClickListener(this@OptionLandActivity)
        }
    }

    /**
     * Holds two buttons handled in onClick: R.id.s adds the selected recommendations, and R.id.vf
     * advances page and loads the next recommendation page.
     */
    internal val refreshView by lazy {
        View.inflate(this, R.layout.I8, null).apply {
            findViewById<View>(R.id.s)?.setOnClickListener(this@OptionLandActivity)
            findViewById<View>(R.id.vf)?.setOnClickListener(this@OptionLandActivity)
        }
    }

    internal val emptyView by lazy {
        View.inflate(this, R.layout.A6, null).apply {
            findViewById<View>(R.id.Fj)?.setOnClickListener(this@OptionLandActivity)
        }
    }

    private val webSocketManager by lazy {
        WebSocketManager.getInstance()
    }

    /**
     * Per instrument, stores the time of the last timeline point that was drawn. It is accessed
     * under synchronized because updateTimeLine runs on IO coroutines. A value of -1 forces the
     * next comparison to differ, since an emptied cache reports 0.
     */
    private val lastTimeMap: HashMap<String?, Long?> by lazy {
        hashMapOf()
    }

    /**
     * Message 2 retries subscribeQuotes and message 4 refreshes visible timelines. The field is
     * nulled in onDestroy, so every use goes through ?.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { 
        handleMessage(it)
    }

    private var scrollState = 0

    /**
     * firstVisible and lastVisible bound an inclusive range of adapter positions. Until OptionView
     * first reports its real range, it is assumed to be 0..6.
     */
    private var firstVisible = 0

    private var lastVisible = 6

    internal var subscribed = false

    /**
     * Read from the intent extras in initView. Blank means all markets; otherwise it is compared
     * with CommonUtils.getMarketCode output, and only the value "US" selects the US status check
     * in loadData.
     */
    private var marketType = ""

    /**
     * Stores the exact key string last sent with SUBSCRIBE, so that unsubscribeQuotes can send the
     * same string with DELSUBSCRIBE.
     */
    private var subscribedIds = ""

    /** 推荐自选分页页码 */
    internal var page = 1

    /**
     * 页面加载数据
     *
     * 有Token：开盘时间在当天时直接刷新本地市场状态并加载自选；否则先重新请求市场状态
     * 无Token：显示推荐自选列表
     */
    private fun loadData() {
        if (UserCache.getToken().isNotBlank()) {
            // The cached openTime is in seconds, so it is multiplied to milliseconds and compared
            // by calendar day in the exchange's zone. If no status is cached, 0 becomes the epoch,
            // the day does not match, and the status is requested again.
            val isOpen = if (marketType == "US") {
                val status = MarketStatusCache.getStatus("US")
                val openTime = (status?.openTime ?: 0L) * 1000
                DateUtil.isSameDayInZone(openTime, System.currentTimeMillis(), TimeZone.getTimeZone("America/New_York"))
            } else {
                val status = MarketStatusCache.getStatus("HK")
                val openTime = (status?.openTime ?: 0L) * 1000
                DateUtil.isSameDayInZone(openTime, System.currentTimeMillis(), TimeZone.getTimeZone("Asia/Shanghai"))
            }
            // 当天已开盘：直接用本地缓存的市场状态更新行情
            if (isOpen) {
                MarketStatusCache.updateStatusForMarkets()
                loadOptionList()
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Joins the allowed market values with commas, so a list with values x and y
                    // gives "x,y"; a missing list gives an empty parameter.
                    val builder = StringBuilder()
                    AppConfig.getMarketData()?.market?.allowMarketTypeList?.let { list ->
                        for (i in list.indices) {
                            if (builder.isBlank()) {
                                builder.append(list[i].value)
                            } else {
                                builder.append(",").append(list[i].value)
                            }
                        }
                    }
                    val params = JSONObject().apply {
                        put("marketTypes", builder.toString())
                    }
                    val result = withContext(Dispatchers.IO) { HandleHttpResultCoroutine(this@OptionLandActivity, this@OptionLandActivity, params)() } as HttpResult<*>
                    // A result code of 1 counts as success here and in every other request in this
                    // class. On success the status cache is refilled before the reload action runs
                    // on the main thread.
                    if (result.code == 1) {
                        MarketStatusCache.fillFromList((result.data as? MarketStatusListBean)?.list)
                        withContext(Dispatchers.Main) { ReloadDataAction(this@OptionLandActivity)() }
                    } else {
                        withContext(Dispatchers.Main) { ClearCacheAndReloadAction(this@OptionLandActivity)() }
                    }
                }
            }
        } else {
            // 无Token：根据推荐列表是否为空决定初始化或直接结束刷新
            if (bindingView.optionView.isShowRecommend) {
                // Without a token, the first page is loaded only when the recommendation list is
                // shown and still empty. Every other case just ends the pull-to-refresh animation.
                if (bindingView.optionView.optionRecommendAdapter.data.size == 0) {
                    bindingView.optionView.initRecommend()
                    loadRecommendPage()
                } else {
                    bindingView.refreshLayout.finishRefresh(true)
                }
            } else {
                bindingView.refreshLayout.finishRefresh(true)
            }
        }
    }

    /**
     * 刷新单个合约的分时图行情
     *
     * @param position 列表中的当前位置
     */
    private fun refreshTimeline(position: Int) {
        val dataList = bindingView.optionView.optionAdapter.data
        // Rows outside the data or outside the visible window are skipped, so scrolling off-screen
        // costs no requests.
        if (position >= dataList.size || position > lastVisible || firstVisible > position) return

        lifecycleScope.launch(Dispatchers.IO) {
            val item = bindingView.optionView.optionAdapter.data[position]
            val cachetimeLine = TimelineCache.get3(item.instrument)
            val cacheSize = cachetimeLine?.list?.size ?: 0
            // lastTime is the time of the last point with a positive time, or 0 when there is no
            // cache or no such point.
            val lastTime = cachetimeLine?.list?.lastOrNull { it.time > 0 }?.time ?: 0L
            val market = item.market ?: "--"

            when (timelineStatus(market, lastTime, cacheSize)) {
                0 -> {
                    LogUtils.debug("TradeFragment,---------${position}分时图是最新")
                    updateTimeLine(position)
                }
                // Status 2 clears the row: -1 in lastTimeMap makes updateTimeLine see a change
                // against the emptied cache's 0, so the row is redrawn.
                2 -> {
                    LogUtils.debug("TradeFragment,---------$position 分时需要重置")
                    // Marks the remembered draw time as unset and clears the cached series so the
                    // row is redrawn from an empty series.
                    synchronized(lastTimeMap) { lastTimeMap[item.instrument] = -1L }
                    TimelineCache.remove3(item.instrument)
                    updateTimeLine(position)
                }
                else -> {
                    LogUtils.debug("TradeFragment,----------$position 分时图需要更新")
                    // Requests a day-period series for the row's instrument key. If the request
                    // fails, nothing is cached and the row keeps its old line.
                    val params = JSONObject().apply {
                        put("instrument", StockKeyBuilder.instance.buildStockKey(item))
                        put("period", "day")
                    }
                    val result = withContext(
                        Dispatchers.IO
                    ) { FetchTimeLineCall(this@OptionLandActivity, params) } as HttpResult<*>
                    if (result.code == 1) {
                        val timeLine = result.data as? TimeLineListBean
                        storeTimeLine(timeLine, item, position)
                    }
                }
            }
        }
    }

    /**
     * 判断分时图是否需要刷新：0 已是最新，1 需要更新，2 需要重置
     */
    private fun timelineStatus(market: String, lastTime: Long, cacheSize: Int): Int {
        // All times here are in epoch seconds. The status code is looked up by mapped market code,
        // but the per-market thresholds below use the raw market string.
        val nowSec = System.currentTimeMillis() / 1000
        val marketCode = CommonUtils.instance.getMarketCode(market)
        val openTime = MarketStatusCache.getStatus(marketCode)?.openTime ?: 0L
        val closeTime = MarketStatusCache.getStatus(marketCode)?.closeTime?:0L
        val marketStatus = MarketStatusCache.getStatus(marketCode)?.status ?: 0
        when (marketStatus) {
            2 -> {
                // Status 2: the line counts as current when its last point is no older than 300 s
                // (more than 30 points) or 60 s (30 or fewer). For example, 40 points with the
                // last one 200 s old returns 0, while 20 points 90 s old goes on to the day check.
                if (nowSec - lastTime <= if (cacheSize > 30) 300L else 60L) return 0
                // 开盘时间不在当天时不刷新
                val isSameDay = if (marketCode == "US") {
                    val status = MarketStatusCache.getStatus("US")
                    val startTime = (status?.openTime ?: 0L) * 1000
                    DateUtil.isSameDayInZone(startTime, System.currentTimeMillis(), TimeZone.getTimeZone("America/New_York"))
                } else {
                    val status = MarketStatusCache.getStatus("HK")
                    val startTime = (status?.openTime ?: 0L) * 1000
                    DateUtil.isSameDayInZone(startTime, System.currentTimeMillis(), TimeZone.getTimeZone("Asia/Shanghai"))
                }
                // If the session's open is not today in the exchange zone, the line is treated as
                // current. Otherwise control falls through to return 1.
                if (!isSameDay) {
                    return 0
                }
            }
            3, 4 -> {
                // Statuses 3 and 4 need a minimum point count per market and a last point at or
                // after close. For example, US with 120 points returns 1 even when lastTime is
                // past close. Other markets, such as SZSE, use the 80-point check and otherwise
                // fall through to 1.
                when (market) {
                    "US" -> return if (cacheSize < 130 || lastTime < closeTime) 1 else 0
                    "SSE" -> return if (cacheSize < 80 || lastTime < closeTime) 1 else 0
                    "HKEX" -> return if (cacheSize < 110 || lastTime < closeTime) 1 else 0
                }
                if (cacheSize >= 80 && lastTime >= closeTime) return 0
            }
            else -> {
                // 开盘前 35 分钟：重置缓存
                if (openTime - 2100 <= nowSec && nowSec < openTime) return 2
                // 最后一条数据在收盘前一天之内：已是最新
                if (lastTime >= closeTime - 24 * 3600) return 0
            }
        }
        // Reached whenever no rule above marked the line as current or due for reset.
        return 1
    }

    /**
     * Sorts with compare, which places pinned items (putSort > 0) after unpinned ones, and then
     * moves pinned items back to the front in their sorted order. With marketType set, only items
     * of that market are kept: sorted [A pinned, B, C pinned] becomes [A, C, B]. Without it,
     * unpinned items are grouped by market, and items with a null or unlisted market are dropped.
     */
    internal fun sortOptionals(optionList: MutableList<OptionalsBean>?): MutableList<OptionalsBean> {
        val list = CollUtil.sort(optionList ?: arrayListOf(), this)
        val optionals = mutableListOf<OptionalsBean>()
        var start = 0
        if (marketType.isNotBlank()) {
            list.forEach { bean ->
                val marketCode = CommonUtils.instance.getMarketCode(bean.market)
                if (marketCode == marketType) {
                    val putSort = bean.putSort
                    if (putSort > 0) {
                        optionals.add(start, bean)
                        ++start
                    } else {
                        optionals.add(bean)
                    }
                }
            }
        } else {
            val hkStatus = MarketStatusCache.getStatus("HK")?.status ?: 0
            val usStatus = MarketStatusCache.getStatus("US")?.status ?: 0
            val hkOptionals = mutableListOf<OptionalsBean>()
            val shzOptionals = mutableListOf<OptionalsBean>()
            val usOptionals = mutableListOf<OptionalsBean>()
            list.forEach { bean ->
                val putSort = bean.putSort
                if (putSort > 0) {
                    optionals.add(bean)
                } else {
                    val marketCode = bean.market ?: return@forEach
                    when (marketCode) {
                        "US" -> {
                            usOptionals.add(bean)
                        }
                        "HKEX" -> {
                            hkOptionals.add(bean)
                        }
                        "SSE", "SZSE" -> {
                            // 沪深组合
                            shzOptionals.add(bean)
                        }
                    }
                }
            }
            // HK, then SSE/SZSE, then US, when US is not in status 2 and either US is in status 4
            // or HK is in neither 0 nor 4. For example, US 4 with HK 0 puts HK first, and US 2
            // always puts US first.
            if (usStatus != 2 && (usStatus == 4 || (hkStatus != 0 && hkStatus != 4))) {
                optionals.addAll(hkOptionals)
                optionals.addAll(shzOptionals)
                optionals.addAll(usOptionals)
            } else {
                optionals.addAll(usOptionals)
                optionals.addAll(shzOptionals)
                optionals.addAll(hkOptionals)
            }
        }
        return optionals
    }

    /**
     * 更新分时图行情
     *
     * @param position 列表中的当前位置
     */
    private suspend fun updateTimeLine(position: Int) {
        if (position > lastVisible || firstVisible > position) return
        val market = bindingView.optionView.optionAdapter.data[position]
        val cacheTimeLine = TimelineCache.get3(market.instrument)
        val lastTime = cacheTimeLine?.list?.lastOrNull{it.time>0}?.time ?:0L
        // The return inside this inline synchronized block leaves updateTimeLine itself, so an
        // unchanged last time causes no redraw.
        synchronized(lastTimeMap) {
            val lastCacheTime = lastTimeMap[market.instrument] ?: 0L
            if (lastCacheTime == lastTime) {
                return
            }
            lastTimeMap[market.instrument] = lastTime
        }
        // Staggers redraws by 10 ms per row below the first visible one. For example, position 5
        // with firstVisible 2 waits 30 ms.
        delay(10L * (position - firstVisible).toLong())
        withContext(Dispatchers.Main) {
            bindingView.optionView.optionAdapter.notifyItemChanged(position)
        }
    }

    private fun deleteOptionById(optionId: String?) {
        // A null id is sent as "0".
        lifecycleScope.launch(Dispatchers.IO) { requestDeleteOptional(optionId ?: "0") }
    }

    private fun pinOptionById(optionId: String?) {
        showProgressDialog()
        // Builds the new pinned order. The target goes to the front if it is unpinned, and the
        // other pinned items keep their sorted order. Pinned [X, Y] plus Z gives {Z:1, X:2, Y:3}.
        // If the target is already pinned it is left out, so pinning X gives {Y:1}.
        val idList = mutableListOf<String>()
        val sortedOptionList = CollUtil.sort(UserCache.getOptionList(), this)
        val optionListSize = sortedOptionList.size
        var i = 0
        val id = "0"
        for (j in 0 until optionListSize) {
            val putSort = sortedOptionList[j].putSort
            if (sortedOptionList[j].id == optionId) {
                if (putSort == 0) {
                    idList.add(0, optionId ?: id)
                }
            } else if (putSort > 0) {
                idList.add(sortedOptionList[j].id ?: id)
            }
        }

        val jsonObject = hashMapOf<String, Int>()
        for (element in idList) {
            jsonObject[element] = ++i
        }

        lifecycleScope.launch(Dispatchers.IO) { saveSortTask(idList, this@OptionLandActivity, jsonObject, optionId ?: "0") }
    }

    private fun moveOptionToEnd(optionId: String?) {
        // Works on the cached order, not a sorted copy. The target's market code is taken from its
        // own entry.
        val sortedOptionList = UserCache.getOptionList()
        var marketCode: String? = null
        val defaultId = "0"

        for (element in sortedOptionList) {
            if (optionId == element.id) {
                marketCode = CommonUtils.instance.getMarketCode(element.market)
                break
            }
        }
        val idList = mutableListOf<String>()
        val optionListSize = sortedOptionList.size
        var j = 0
        var k = -1
        // Removes the target from the id list and records k, the original index of the last entry
        // with the same market code. Inserting at k then places the target after that entry. For
        // example, [A(HK), T(HK), B(US), C(HK)] gives [A, B, C] with k = 3, so the result is [A,
        // B, C, T].
        while (j < optionListSize) {
            if (optionId != sortedOptionList[j].id) {
                idList.add(sortedOptionList[j].id ?: defaultId)
            }
            val entryMarketCode = CommonUtils.instance.getMarketCode(sortedOptionList[j].market)
            if (marketCode == entryMarketCode) {
                k = j
            }
            ++j
        }
        if (k >= 0 && k <= idList.size) {
            idList.add(k, optionId ?: defaultId)
        }
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) { loadOptionsTask(idList, this@OptionLandActivity, sortedOptionList, optionId ?: "0", marketCode ?: "") }
    }

    private suspend fun storeTimeLine(data: TimeLineListBean?, item: OptionalsBean, position: Int) {
        val list = data?.list ?: mutableListOf()
        // When an empty series arrives while the market is in status 2, a single point at the open
        // time is built from the row's quote so that the line has something to draw. Otherwise an
        // empty series is cached.
        if (list.isEmpty()) {
            val openTime = MarketStatusCache.getStatus(CommonUtils.instance.getMarketCode(item.market))?.openTime ?: 0L
            if (MarketStatusCache.getStatus(CommonUtils.instance.getMarketCode(item.market))?.status == 2) {
                val quote = item.quote
                if (quote != null) {
                    val timeLine = KEntity(openTime, quote.latestPrice, quote.VWAP, quote.high, quote.low, quote.open, quote.close, 0.0, 0.0, 1)
                    list.add(timeLine)
                }
            }
        }
        TimelineCache.put3(item.instrument, TimeLineListBean(list, null))
        updateTimeLine(position)
    }

    private fun subscribeQuotes() {
        // When connected, the previous subscription is dropped first, then every adapter row's key
        // is subscribed under "Q". Nothing is sent if no keys are built.
        if (webSocketManager!!.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.debug("TradeFragment,OptionLand----webSocket：已连接")
            unsubscribeQuotes()
            subscribedIds = StockKeyBuilder.instance.buildKeyList(bindingView.optionView.optionAdapter.data, "Q")
            if (subscribedIds.isNotBlank()) {
                webSocketManager!!.sendAction("SUBSCRIBE", subscribedIds)
                subscribed = true
            }
        } else {
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            // When not connected, this reconnects unless a connection attempt is already in
            // progress, in which case it disconnects. Either way it retries through message 2
            // after 5 s, and removing any pending message first keeps only one retry queued.
            if (webSocketManager!!.state != WebSocketManager.ConnectionState.CONNECTING) {
                webSocketManager!!.reconnect()
            } else {
                webSocketManager!!.disconnect()
            }
            handler?.removeMessages(2)
            handler?.sendEmptyMessageDelayed(2, 5000L)
        }
    }

    private fun unsubscribeQuotes() {
        subscribed = false
        if (subscribedIds.isNotBlank()) {
            webSocketManager!!.sendAction("DELSUBSCRIBE", subscribedIds)
            subscribedIds = ""
        }
    }

    /** 处理Handler消息：订阅行情、刷新分时图 */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            2 -> subscribeQuotes()
            // Refreshes every row inside the visible window; refreshTimeline decides per row
            // whether any request is needed.
            4 -> {
                val dataList = bindingView.optionView.optionAdapter.data
                for (i in dataList.indices) {
                    if (i <= lastVisible && firstVisible <= i) {
                        refreshTimeline(i)
                    }
                }
            }
        }
        // Returning false lets the handler pass the message on after this code runs.
        return false
    }

    /**
     * 加载全部市场自选数据
     */
    internal fun loadOptionList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                // An empty marketType requests the list for every market; filtering happens later
                // in sortOptionals.
                put("marketType", "")
            }
            val result = withContext(Dispatchers.IO) { FetchOptionalsCoroutine(this@OptionLandActivity, this@OptionLandActivity, params)() }

            if (result.code != 1) {
                // On failure, the fallback page action runs on the main thread and nothing is
                // cached.
                withContext(Dispatchers.Main) { LoadOptionalsPage() }
                return@launch
            }

            val rawList = result.data?.list ?: mutableListOf()
            // The unsorted server list is cached before sorting, and sorting works on a copy made
            // by toMutableList.
            UserCache.saveOptionList(rawList)

            val sortedRawList = sortOptionals(result.data?.list?.toMutableList())

            val sortField = UserCache.getOptionSortField()
            // If the sort field is "chg" or "gain", it also becomes the displayed field and is
            // saved; otherwise the saved display field is used.
            val showField = if (sortField == "chg" || sortField == "gain") {
                UserCache.saveOptionShowField(sortField)
                sortField
            } else {
                UserCache.getOptionShowField()
            }

            for (i in 0 until sortedRawList.size) {
                // Every row is set to style type 4 and stamped with its market's current status,
                // or 0 when none is cached.
                sortedRawList[i].type = 4
                sortedRawList[i].showField = showField
                sortedRawList[i].marketStatus = MarketStatusCache.getStatus(CommonUtils.instance.getMarketCode(sortedRawList[i].market))?.status ?: 0
            }

            if (sortedRawList.isNotEmpty()) {
                // fetchQuotes suspends, so quotes are cached before ShowRecommendOptions runs.
                fetchQuotes(sortedRawList, 0)
            }

            // 切换回主线程刷新界面
            withContext(Dispatchers.Main) { ShowRecommendOptions(result) }
        }
    }

    /**
     * 请求当前类型的行情
     *
     * @param sortedRawList 合约列表
     * @param second 类型=0 自选, 1 推荐
     */
    private suspend fun fetchQuotes(sortedRawList: MutableList<OptionalsBean>, second: Int) {
        if (sortedRawList.isEmpty()) return
        val stockKeyBuilder = StockKeyBuilder.instance
        val params = JSONObject().apply {
            put("instruments", stockKeyBuilder.buildInstrumentList(sortedRawList))
            put("format", 1)
        }
        // Requests quotes for the given instruments. The returned map is merged into QuoteCache,
        // and the list is then re-sorted before the main-thread update, which receives the second
        // flag (0 for the user's list, 1 for recommendations).
        val result = withContext(Dispatchers.IO) { fetchOptionPage(this@OptionLandActivity, this@OptionLandActivity, params) }

        if (result.code != 1) {
            return
        }
        result.data?.list?.let { quoteMap ->
            QuoteCache.putAll4(quoteMap)
        }

        val optionData = sortOptionals(sortedRawList)
        withContext(Dispatchers.Main) { updateOptionList(second, this@OptionLandActivity, optionData, result, sortedRawList) }
    }

    /**
     * 加载推荐自选列表
     */
    internal fun loadRecommendPage() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("marketType", marketType)
                put("page", page)
                // Recommendations come 8 per page for the current marketType; page is reset by
                // onRefreshOnce and advanced by the R.id.vf button.
                put("pageSize", 8)
            }
            val result = withContext(Dispatchers.IO) { loadOptionalsPage(this@OptionLandActivity, this@OptionLandActivity, params) }

            if (result.code != 1) {
                return@launch
            }

            result.data?.list?.let { list ->
                for (i in 0 until list.size) {
                    // Every recommended item starts selected, so the add button takes the whole
                    // page unless the user deselects some.
                    list[i].isSelect = true
                }
                fetchQuotes(list.toMutableList(), 1)
            }
            withContext(Dispatchers.Main) { RecommendListUpdater(this@OptionLandActivity, result) }
        }
    }

    /**
     * 下拉刷新数据
     */
    internal fun onRefreshOnce() {
        page = 1
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionA(event: AEvent?) {
        // Only the first row with a matching instrument is handled, and the event is ignored when
        // that row is off-screen.
        val bean = event?.webSocketBean ?: return
        val data = bindingView.optionView.optionAdapter.data
        for (i in data.indices) {
            if (data[i].instrument != bean.instrument) continue
            if (i > lastVisible || firstVisible > i) return
            val quoteBean = data[i].quote
            // The first US bidding event for a row without bidding info gives every US row that
            // has a quote an empty BiddingBean. Each US row is then refreshed with the
            // bidding-price payload, so later events can fill in the values.
            if (bean.market == "US" && quoteBean?.biddingInfo == null) {
                for (k in data.indices) {
                    if (data[k].market == "US") {
                        if (data[k].quote != null) {
                            data[k].quote!!.biddingInfo = BiddingBean()
                        }
                        bindingView.optionView.optionAdapter.notifyItemChanged(k, R.id.tv_bidding_price)
                    }
                }
            }
            if (data[i].quote != null) {
                val biddingInfo = data[i].quote!!.biddingInfo
                if (biddingInfo != null) {
                    biddingInfo.biddingPrice = bean.biddingPrice
                    biddingInfo.biddingChg = bean.biddingChg
                    biddingInfo.biddingGain = bean.biddingGain
                    bindingView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_bidding_price)
                }
                return
            }
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent?) {
        val bean = event?.webSocketBean ?: return
        var type = 0
        val data = bindingView.optionView.optionAdapter.data
        for (i in data.indices) {
            if (data[i].instrument == bean.instrument) {
                if (i > lastVisible || firstVisible > i) return
                if (data[i].quote != null) {
                    data[i].quote!!.volume = bean.volume
                }
                if (data[i].quote != null) {
                    data[i].quote!!.amount = bean.amount
                }
                if (data[i].quote != null) {
                    // Turnover is volume divided by floatShare, or by totalShares when there is no
                    // float, else 0. The market value uses the event's price.
                    if (data[i].quote!!.floatShare > 0) {
                        data[i].quote!!.turnover = data[i].quote!!.volume / data[i].quote!!.floatShare
                    } else if (data[i].quote!!.totalShares > 0) {
                        data[i].quote!!.turnover = data[i].quote!!.volume / data[i].quote!!.totalShares
                    } else {
                        data[i].quote!!.turnover = 0.0
                    }
                    data[i].quote!!.marketValue = data[i].quote!!.totalShares * bean.latestPrice
                }
                val latestPrice = data[i].quote?.latestPrice ?: 0.0
                if (latestPrice != bean.latestPrice) {
                    val close = bean.close
                    // With a zero close, no change can be computed, so only isUP is cleared and
                    // the price stays. Otherwise, close 10 and latest 10.5 give gain 0.05 and chg
                    // 0.5, and isUP is true because the new price is higher than the one shown
                    // before.
                    if (close == 0.0) {
                        data[i].isUP = false
                    } else {
                        if (data[i].quote != null) {
                            data[i].quote!!.latestPrice = bean.latestPrice
                        }
                        if (data[i].quote != null) {
                            data[i].quote!!.gain = (bean.latestPrice - close) / close
                        }
                        if (data[i].quote != null) {
                            data[i].quote!!.chg = bean.latestPrice - close
                        }
                        data[i].isUP = latestPrice < bean.latestPrice
                        bindingView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_price)
                    }
                }
                // A US quote arriving for a row not in status 2 switches every US row to status 2
                // and refreshes its bidding cell. The inner i shadows the outer one only inside
                // this loop.
                if (bean.market == "US" && data[i].marketStatus != 2) {
                    for (i in data.indices) {
                        if (data[i].market == "US") {
                            data[i].marketStatus = 2
                            bindingView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_bidding_price)
                        }
                    }
                }
                // The chart color is 1 above close, -1 below close and 0 otherwise, and the mini
                // line is redrawn only when this value changes.
                type = if ((data[i].quote?.latestPrice ?: 0.0) > (data[i].quote?.close ?: 0.0)) {
                    1
                } else if ((data[i].quote?.latestPrice ?: 0.0) < (data[i].quote?.close ?: 0.0)) {
                    -1
                } else {
                    0
                }

                if (data[i].chartColorStatus != type) {
                    data[i].chartColorStatus = type
                    bindingView.optionView.optionAdapter.notifyItemChanged(i, R.id.view_mini_day_line)
                }
                return
            }
        }
    }

    /** 添加推荐自选（根据选中的合约列表批量添加） */
    private fun addRecommendOptions(optionIds: String) {
        // An empty id string is ignored, so no progress dialog is shown and no request is made.
        if (optionIds.isNotBlank()) {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) { LoadInstrumentsLambda(optionIds, this@OptionLandActivity)() }
        }
    }

    override fun addOption() {
        startActivity(SearchActivity::class.java, false)
    }

    override fun deleteOption(optionId: String?) {
        deleteOptionById(optionId)
    }

    override fun editOption(optionId: String?) {
        val bundle = Bundle()
        bundle.putString("marketType", marketType)
        bundle.putString("id", optionId)
        startActivity(OptionalEditActivity::class.java, bundle, false)
    }

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    override fun initData() {
        // Starts from the cached list so rows can appear before the network load; an empty cache
        // does nothing.
        val sortedOptionList = sortOptionals(UserCache.getOptionList())
        if (sortedOptionList.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Default) { prepareOptionals(sortedOptionList, this@OptionLandActivity) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Forces landscape orientation and reads the market filter before any load uses it.
        marketType = intentExtras.getString("marketType", "")
        bindingView.optionView.setOnCallBack(this)
        bindingView.coverImage.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener {
            onRefreshOnce()
        }
    }

    override fun moveToEnd(optionId: String?) {
        moveOptionToEnd(optionId)
    }

    override fun network(status: Int) {
        // Reloads only when the base class reports that data is not yet loaded and the status is
        // 1; the subscription flag is cleared first.
        if (!isDataInitiated && status == 1) {
            subscribed = false
            loadData()
        }
    }

    override fun onClick(v: View, position: Int) {
        LogUtils.debug("TradeFragment,===============>选中下标：$position")
        bindingView.optionView.initCurrent(position)
        sortOption()
    }

    override fun onDestroy() {
        // Clearing messages and nulling the handler prevents any queued subscription or timeline
        // message from running after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        // Saves the timeline cache, stops the 5 s subscription retry loop and drops the socket
        // subscription while the screen is hidden.
        super.onPause()
        TimelineCache.save()
        handler?.removeCallbacksAndMessages(null)
        unsubscribeQuotes()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from loadData, so the list and market status are rechecked after
        // returning from search or edit screens.
        loadData()
    }

    override fun pinOption(optionId: String?) {
        pinOptionById(optionId)
    }

    override fun returnFirstAndLastPosition(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // Timeline refreshes are debounced: each change of the visible range cancels any pending
        // message 4 and reposts it after 50 ms. This happens only when the view's option style is
        // 1.
        if (firstVisible != firstVisiblePosition || lastVisible != lastVisiblePosition) {
            firstVisible = firstVisiblePosition
            lastVisible = lastVisiblePosition
            if (bindingView.optionView.optionStyle == 1) {
                handler?.removeMessages(4)
                handler?.sendEmptyMessageDelayed(4, 50)
            }
        }
    }

    override fun returnScrollState(scrollState: Int) {
        this.scrollState = scrollState
    }

    override fun sortOption() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Re-sorts the adapter's current rows with the saved sort settings and hands the
            // result to the main-thread list action.
            val ls = sortOptionals(bindingView.optionView.optionAdapter.data)
            withContext(Dispatchers.Main) { setOptionListAction(this@OptionLandActivity, ls) }
        }
    }

    override fun switchLand() {
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun switchOptionStyle(c: Int) {
        LogUtils.debug("TradeFragment,========>分时Style:$c")
        // Sets the style type on every row off the main thread, then runs the refresh action on
        // the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val data = bindingView.optionView.optionAdapter.data
            for (item in data) {
                item.type = c
            }
            withContext(Dispatchers.Main) { OptionLandRefreshCoroutine(this@OptionLandActivity, c)(this) }
        }
    }

    override fun compare(p0: OptionalsBean?, p1: OptionalsBean?): Int {
        // If either item is pinned, the items are ordered by ascending putSort, so an unpinned
        // item (0) comes before any pinned one. Otherwise they are ordered by the saved quote
        // field, or by the sort value for unknown or blank settings, and "DESC" reverses the
        // result. For example, gains 0.02 and 0.05 under "DESC" put 0.05 first.
        return if ((p0?.putSort ?: 0) > 0 || (p1?.putSort ?: 0) > 0) {
            (p0?.putSort ?: 0).compareTo(p1?.putSort ?: 0)
        } else {
            val sort = UserCache.getOptionSort()
            val sortField = UserCache.getOptionSortField()
            val value = if (sort.isNotBlank() && sortField.isNotBlank()) {
                when (sortField) {
                    "amount" -> {
                        (p0?.quote?.amount ?: 0.0).compareTo(p1?.quote?.amount ?: 0.0)
                    }
                    "volume" -> {
                        (p0?.quote?.volume ?: 0.0).compareTo(p1?.quote?.volume ?: 0.0)
                    }
                    "chg" -> {
                        (p0?.quote?.chg ?: 0.0).compareTo(p1?.quote?.chg ?: 0.0)
                    }
                    "gain" -> {
                        (p0?.quote?.gain ?: 0.0).compareTo(p1?.quote?.gain ?: 0.0)
                    }
                    "turnover" -> {
                        (p0?.quote?.turnover ?: 0.0).compareTo(p1?.quote?.turnover ?: 0.0)
                    }
                    "marketValue" -> {
                        (p0?.quote?.marketValue ?: 0.0).compareTo(p1?.quote?.marketValue ?: 0.0)
                    }
                    "latestPrice" -> {
                        (p0?.quote?.latestPrice ?: 0.0).compareTo(p1?.quote?.latestPrice ?: 0.0)
                    }
                    else -> {
                        (p0?.sort ?: 0).compareTo(p1?.sort ?: 0)
                    }
                }
            } else {
                (p0?.sort ?: 0).compareTo(p1?.sort ?: 0)
            }

            if (sort == "DESC") {
                -value
            } else {
                value
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.J7 -> {
                finish()
            }
            R.id.s -> {
                // Builds a comma list of market|securityType|symbol for each selected
                // recommendation, for example "m1|t1|s1,m2|t2|s2". With none selected the string
                // is empty and nothing is added.
                val buffer = StringBuffer()
                val recommendations = bindingView.optionView.optionRecommendAdapter.data
                for (i in 0 until recommendations.size) {
                    if (recommendations[i].isSelect) {
                        val selectedId = recommendations[i].market + "|" + recommendations[i].securityType + "|" + recommendations[i].symbol
                        if (buffer.isBlank()) {
                            buffer.append(selectedId)
                        } else {
                            buffer.append(",$selectedId")
                        }
                    }
                }
                    val optionIds = buffer.toString()
                    addRecommendOptions(optionIds)
            }
            R.id.q -> {
                addOption()
            }
            R.id.vf -> {
                ++page
                loadRecommendPage()
            }
            R.id.Fj -> {
                addOption()
            }
        }
    }

    override fun switchChg(showField: String) {
    }
}
