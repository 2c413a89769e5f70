/*
 * Shows the user's watchlist for one market, or for all markets when no market is given, and keeps
 * each row's intraday chart and quote fields up to date. Lists come in through updateOptions, are
 * ordered by arrangeOptions using compare, and are handed to the OptionView adapter; an empty list
 * switches to a paged recommendation list instead. Scroll callbacks keep a visible index window,
 * and a delayed handler message 4 refreshes the chart of each visible row through the
 * cache-checking path refreshPosition → decideFetchMode → loadTimeLine/storeTimeLine. Edits made
 * here are posted on EventBus tagged with this page's market type, and other pages' events are
 * applied locally.
 */
package fragment

import activity.OptionLandActivity
import activity.OptionalEditActivity
import activity.SearchActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import base.BaseFragment
import bean.OptionalsBean
import bean.PageListBean
import bean.TimeLineListBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.meldatro.R
import com.meldatro.databinding.OptionRefreshBinding
import event.OptionEditEvent
import event.OptionRefreshEvent
import event.OptionStyleEvent
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import app.MarketStatusCache
import app.TimelineCache
import app.UserCache
import views.OptionView

class OptionFragment(private val layoutRes: Int = R.layout.V2) :
    BaseFragment<OptionRefreshBinding>(), View.OnClickListener,
    Comparator<OptionalsBean>, OptionView.OnCallback {

    /**
     * Visible row window used to limit chart refreshes and payload updates; the defaults cover
     * rows 0..10 until the first scroll callback replaces them.
     */
    private var firstVisible = 0
    private var lastVisible = 10
    /**
     * Last scroll state reported by the view; the chart refresh after a list update is only
     * scheduled while it is 0.
     */
    private var scrollState = 0
    /**
     * Inflated on first access; its two buttons are routed to onClick, where R.id.s adds the
     * selected recommendations and R.id.vf loads the next recommendation page.
     */
    internal val refreshView: View by lazy {
        View.inflate(mContext, R.layout.I8, null).apply {
            findViewById<View>(R.id.s)?.setOnClickListener(this@OptionFragment)
            findViewById<View>(R.id.vf)?.setOnClickListener(this@OptionFragment)
        }
    }
    internal val emptyView: View by lazy {
        View.inflate(mContext, R.layout.A6, null).apply {
            findViewById<View>(R.id.Fj)?.setOnClickListener(this@OptionFragment)
        }
    }
    /**
     * Footer added under the HK list when the user's HK level is 0.
     */
    private val bmp20View: View by lazy {
        View.inflate(mContext, R.layout.y8, null)
    }
    /**
     * Market code filter for this page; blank means every market, which switches arrangeOptions to
     * its cross-market ordering.
     */
    internal var marketType: String = ""
    /**
     * Message 4 is the debounced "refresh visible charts" signal; it is dropped unless the view
     * exists and the page is visible, and every sender removes pending copies first so bursts
     * collapse into one pass.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
        if (msg.what == 4) {
            // Walks the whole adapter list but only passes indices inside
            // firstVisible..lastVisible, so e.g. rows 3..9 are refreshed and the rest are skipped.
            if (isViewInitiated && userVisibleHint) {
                val list = bindView.optionView.optionAdapter.data
                for (i in list.indices) {
                    if (i <= lastVisible && firstVisible <= i) {
                        refreshPosition(i)
                    }
                }
            }
        }
        false
    }

    /**
     * Decides per row whether its cached intraday series can be reused, must be reset or must be
     * fetched, all on the IO dispatcher.
     */
    private fun refreshPosition(position: Int) {
        // The bounds are checked again here because the window or list may have changed between
        // the handler message and this call.
        if (position < bindView.optionView.optionAdapter.data.size && position <= lastVisible && firstVisible <= position) {
            lifecycleScope.launch(Dispatchers.IO) {
                val option = bindView.optionView.optionAdapter.data[position]
                // The newest cached point with a positive time is used; an empty or missing cache
                // yields time 0 and size 0, which decideFetchMode treats as stale.
                val originList = TimelineCache.get3(option.instrument)
                val cacheSize = originList?.list?.size ?: 0
                val latestTime = if (cacheSize > 0) originList?.list?.lastOrNull {
                    it.time > 0
                }?.time ?: 0L else 0L
                // Mode 0 re-renders from cache, 2 clears the cache and the recorded time, and
                // anything else fetches the day series from the server.
                val type = decideFetchMode(option.market ?: "--", latestTime, cacheSize)
                if (type == 0) {
                    LogUtils.log("TradeFragment,---------${position}分时图是最新")
                    loadTimeLine(position)
                } else if (type == 2) {
                    LogUtils.log("TradeFragment,---------${position} 分时需要重置")
                    // -1 can never equal a real latest time, so the following loadTimeLine always
                    // notifies the row once.
                    synchronized(latestTimes) { latestTimes[option.instrument] = -1L }
                    TimelineCache.remove3(option.instrument)
                    loadTimeLine(position)
                } else {
                    LogUtils.log("TradeFragment,----------${position} 分时图需要更新")
                    option.let { quote ->
                        val params = JSONObject()
                        // The request uses the built stock key rather than the raw instrument
                        // field, and a response is only stored when its code is 1.
                        params["instrument"] = StockKeyBuilder.buildStockKey(quote)
                        params["period"] = "day"
                        withContext(Dispatchers.IO) {
                            fetchTimeLineCoroutine(mContext, this@OptionFragment, params)
                        }.takeIf { it.code == 1 }?.let {
                            val list = it.data
                            storeTimeLine(list, quote, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-sorts a snapshot copy of the current adapter data; it is posted with a delay and removed
     * before each post, so rapid sort requests run it once.
     */
    private val sortRunnable by lazy {
        Runnable { updateOptions(ArrayList(bindView.optionView.optionAdapter.data)) }
    }
    /**
     * Recommendation page number, reset to 1 on pull-to-refresh and advanced by the "next page"
     * button.
     */
    private var page = 1

    /**
     * key：code，里面缓存的是最后一根K线的时间
     */
    private val latestTimes by lazy { HashMap<String, Long>() }

    /**
     * 判断走哪个fetch
     */
    private fun decideFetchMode(market: String, latestTime: Long, size: Int): Int {
        // Example: during status 2 with 40 cached points, a last point 200 s old gives 0 (fresh);
        // 400 s old gives 1 when the market's open time falls on today's date in its zone,
        // otherwise 0.
        var type = 1 //0：分时图是最新，1：需要更新，2：需要重置
        // Seconds, matching the cache's point times and the market open/close times.
        val now = System.currentTimeMillis() / 1000

        val openTime = MarketStatusCache.getStatus(CommonUtils.getMarketCode(market))?.openTime ?: 0L
        val closeTime = MarketStatusCache.getStatus(CommonUtils.getMarketCode(market))?.closeTime ?: 0L

        val status =
            MarketStatusCache.getStatus(CommonUtils.getMarketCode(market))?.status ?: 0
        if (status == 2) {
            // 刷新周期，k线多就慢刷，k线少就快刷
            val duration = (if (size > 30) 300 else 60).toInt()
            if (now - latestTime <= duration) type = 0
            else {
                // Only the US and HK market entries are consulted; every non-US code is checked
                // against the HK open time in the Asia/Shanghai zone.
                val isSameDay = when (CommonUtils.getMarketCode(market)) {
                    "US" -> DateUtil.isSameDayInZone(
                        (MarketStatusCache.getStatus("US")?.openTime ?: 0L) * 1000,
                        System.currentTimeMillis(),
                        TimeZone.getTimeZone("America/New_York")
                    )
                    else -> DateUtil.isSameDayInZone(
                        (MarketStatusCache.getStatus("HK")?.openTime ?: 0L) * 1000,
                        System.currentTimeMillis(),
                        TimeZone.getTimeZone("Asia/Shanghai")
                    )
                }
                type = if (isSameDay) 1 else 0
            }
        } else if (status == 3 || status == 4) {
            // Matches on the raw market value, not the market code; the point count must reach the
            // per-market minimum and the last point must be at or after close for the cache to
            // count as complete.
            when (market) {
                "HKEX" -> if (size >= 110 && latestTime >= closeTime) type = 0
                "SSE" -> if (size >= 80 && latestTime >= closeTime) type = 0
                "US" -> if (size >= 130 && latestTime >= closeTime) type = 0
                else -> if (size >= 80 && latestTime >= closeTime) type = 0
            }
        } else if (now in (openTime - 2100) until openTime) {
            // Within the 2100 seconds before the open time the cached series is discarded, so the
            // new session starts from an empty chart.
            type = 2
        } else if (latestTime >= closeTime - 86400) {
            // A last point no older than one day (86400 s) before close is kept as is; anything
            // older stays at 1 and is fetched.
            type = 0
        }
        return type
    }

    /**
     * A null input returns an empty list; the input is first sorted by compare, which places
     * pinned entries after unpinned ones, so this method moves the pinned ones back to the front.
     */
    internal fun arrangeOptions(optionList: List<OptionalsBean>?): List<OptionalsBean> {
        val list = optionList ?: mutableListOf()
        val sortList = CollUtil.sort(list, this)
        val newList = mutableListOf<OptionalsBean>()

        if (marketType.isNotBlank()) {
            // Insertion slot for pinned entries; each one goes after the previously pinned one,
            // keeping their putSort order ahead of all unpinned rows of this market.
            var putCodeSortIdx = 0
            sortList.forEach { option ->
                if (CommonUtils.getMarketCode(option.market) == marketType) {
                    if (option.putSort > 0) {
                        newList.add(putCodeSortIdx, option)
                        putCodeSortIdx++
                    } else {
                        newList.add(option)
                    }
                }
            }
        } else {
            // Missing market status counts as 0 for the ordering rules below.
            val HKStatus = MarketStatusCache.getStatus("HK")?.status ?: 0
            val USStatus = MarketStatusCache.getStatus("US")?.status ?: 0
            val HKList = ArrayList<OptionalsBean>()
            val SHList = ArrayList<OptionalsBean>()
            val USList = ArrayList<OptionalsBean>()

            // Pinned entries go straight into the result; the others are bucketed by raw market,
            // with SSE and SZSE sharing one bucket and any other market value not added.
            sortList.forEach { option ->
                if (option.putSort > 0) {
                    newList.add(option)
                } else {
                    when (option.market) {
                        "HKEX" -> HKList.add(option)
                        "SSE" -> SHList.add(option)
                        "SZSE" -> SHList.add(option)
                        "US" -> USList.add(option)
                    }
                }
            }

            when {
                // The first matching branch wins, so a US status of 2 or 4 decides the order
                // before the HK status is looked at.
                USStatus == 2 -> {
                    newList.addAll(USList)
                    newList.addAll(SHList)
                    newList.addAll(HKList)
                }

                USStatus == 4 -> {
                    newList.addAll(HKList)
                    newList.addAll(SHList)
                    newList.addAll(USList)
                }

                // Example: US status 3 and HK status 2 gives HK, then SSE/SZSE, then US after the
                // pinned rows.
                HKStatus != 0 && HKStatus != 4 -> {
                    newList.addAll(HKList)
                    newList.addAll(SHList)
                    newList.addAll(USList)
                }

                else -> {
                    // Reached when US is neither 2 nor 4 and HK status is 0 or 4.
                    newList.addAll(USList)
                    newList.addAll(SHList)
                    newList.addAll(HKList)
                }
            }
        }

        return newList
    }

    /**
     * Re-renders one visible row only when its newest chart time differs from the last one
     * recorded for that instrument, avoiding redundant item redraws.
     */
    private suspend fun loadTimeLine(position: Int) {
        if (position <= lastVisible && firstVisible <= position) {
            val pos = position
            val option = bindView.optionView.optionAdapter.data[pos]
            val dataList = TimelineCache.get3(option.instrument)?.list
            val latestTime = if (dataList.isNullOrEmpty()) 0L
            else dataList.lastOrNull { it.time > 0 }?.time ?: 0L
            // HashMap.put returns the previous value, so the swap and compare happen under one
            // lock; a first call with time 0 also returns early because a missing entry is read as
            // 0.
            if ((synchronized(latestTimes) { latestTimes.put(option.instrument, latestTime) } ?: 0L) == latestTime) return
            else {
                // 设置延迟时间逐一刷新分时图
                delay((pos - firstVisible) * 10L)
                // Rows are staggered by 10 ms per position below the first visible row, e.g. row 5
                // with firstVisible 2 waits 30 ms.
                withContext(Dispatchers.Main) {
                    notifyOptionItem(pos)
                }
            }
        }
    }

    /**
     * Caches the fetched series for the option and then goes through loadTimeLine so the row
     * redraws only if its newest time changed.
     */
    private suspend fun storeTimeLine(list: TimeLineListBean?, option: OptionalsBean, position: Int) {
        // A null response is treated like an empty series.
        val timesList: MutableList<KEntity> = list?.list?.toMutableList() ?: mutableListOf()

        // 分时为空时用行情数据补一个点
        if (timesList.isNullOrEmpty()) {
            val openTime = MarketStatusCache.getStatus(CommonUtils.getMarketCode(option.market))?.openTime ?: 0L
            val status = MarketStatusCache.getStatus(CommonUtils.getMarketCode(option.market))?.status
            // The single filler point uses the market open time as its timestamp and the quote's
            // price fields; it is only added while the market status is 2, otherwise an empty
            // series is cached.
            if (status == 2) option.quote?.let { timesList.add(KEntity(openTime.toLong(), it.latestPrice, it.VWAP, it.high, it.low, it.open, it.close, 0.0, 0.0, 1)) }
        }
        // The cache entry is replaced even when empty, so the next decideFetchMode sees size 0.
        TimelineCache.put3(option.instrument, TimeLineListBean(timesList, null))
        loadTimeLine(position)
    }

    private fun addOptions(optionIds: String) {
        // Blank input does nothing, so no progress dialog is left open when nothing was selected.
        if (optionIds.isNotBlank()) {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                QueryInstrumentsCoroutine(optionIds, this@OptionFragment)()
            }
        }
    }

    private fun removeOption(optionId: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A null id is sent as "0".
            FetchOptionCoroutine(optionId ?: "0", this@OptionFragment)()
        }
    }

    /**
     * Builds the full pinned order with the chosen option first and submits it with a 1-based rank
     * per id.
     */
    private fun pinOptionToTop(optionId: String?) {
        showProgressDialog()
        val putIds: MutableList<String> = mutableListOf()
        // Walks the list in compare order, so the existing pinned ids keep their relative order
        // after the new one.
        val optionList = CollUtil.sort(UserCache.getOptionList(), this)
        for (i in optionList.indices) {
            val putSort = optionList[i].putSort
            // The chosen option is only added when it is not already pinned; an already pinned
            // option is left out of the submitted list.
            if (optionList[i].id == optionId) {
                if (putSort == 0) {
                    putIds.add(0, optionId ?: "0")
                }
            } else {
                if (putSort > 0) {
                    putIds.add(optionList[i].id ?: "0")
                }
            }
        }
        // Example: existing pins X, Y and new pin Z give putIds [Z, X, Y] and ranks {Z=1, X=2,
        // Y=3}.
        val sortMap = putIds.withIndex().associate { (index, code) -> code to index + 1 }
        lifecycleScope.launch(Dispatchers.IO) {
            SortSubmitCoroutine(putIds, this@OptionFragment, HashMap(sortMap), optionId ?: "0").run()
        }
    }

    /**
     * Moves the option to just after the last option of its own market and submits the whole id
     * order.
     */
    private fun moveOptionToEnd(optionId: String?) {
        val optionList = UserCache.getOptionList()
        var positionMarketType: String? = null
        for (option in optionList) {
            if (optionId == option.id) {
                positionMarketType = CommonUtils.getMarketCode(option.market)
                break
            }
        }
        val optionIds: MutableList<String> = mutableListOf()
        // Ends as the index, in the full list, of the last option sharing the moved option's
        // market code, or -1 if the id was not found.
        var position = -1
        for (i in optionList.indices) {
            if (optionId != optionList[i].id) optionIds.add(optionList[i].id ?: "0")
            if (positionMarketType == CommonUtils.getMarketCode(optionList[i].market)) position = i
        }
        // That index is used in the list without the moved id, so it lands right after the last
        // same-market entry; e.g. [A(HK), B(HK), C(US)] moving A gives [B, A, C]. If nothing
        // matched, the id is left out.
        if (position in 0..optionIds.size) optionIds.add(position, optionId ?: "0")
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            LoadOptionsLambda(optionIds, this@OptionFragment, optionList, optionId ?: "0", Ref.ObjectRef<String>().apply { element = positionMarketType })()
        }
    }

    private fun saveOptionList(list: List<OptionalsBean>) {
        // An empty list is not submitted.
        if (list.isNotEmpty())
            lifecycleScope.launch(Dispatchers.IO) {
                SubmitInstrumentsLambda(list, this@OptionFragment)(this)
            }
    }

    private fun notifyOptionItem(position: Int) {
        bindView.optionView.optionAdapter.notifyItemChanged(position)
    }

    private fun loadRecommendPage() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params["marketType"] = marketType
            // Uses the current page with a fixed page size of 8.
            params["page"] = page
            params["pageSize"] = 8
            withContext(Dispatchers.IO) {
                fetchOptions(mContext, this@OptionFragment, params)
            }.takeIf { it.code == 1 }
                ?.let {
                    val data = it.data
                    // Every returned recommendation is marked selected before being saved.
                    data?.list?.let { list ->
                        for (i in list.indices) {
                            list[i].isSelect = true
                        }
                        saveOptionList(list)
                    }
                    // The recommendation update is run on the main thread since it touches the
                    // adapter.
                    withContext(Dispatchers.Main) {
                        UpdateRecommendAdapterLambda(this@OptionFragment, it)(this)
                    }
                }
        }
    }

    fun refreshInstrument(instrument: String) {
        if (isViewInitiated) {
            val optionList = bindView.optionView.optionAdapter.data
            for (i in firstVisible..lastVisible) {
                // Only the first matching visible row is updated, and the scan stops outside the
                // data (an emptied list's visible range is -1..-1).
                if (i !in optionList.indices) return
                val option = optionList[i] ?: continue
                if (option.instrument != instrument) continue
                // 更新Item View
                bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_bidding_price)
                return
            }
        }
    }

    /**
     * Sends one payload per changed aspect so the adapter can redraw only the affected view of
     * each visible row.
     */
    fun notifyQuoteChanged(
        instrument: String,
        isPriceChange: Boolean,
        isMultiChange: Boolean,
        isChartChange: Boolean,
        isMarketStatusChange: Boolean
    ) {
        if (isViewInitiated) {
            val optionList = bindView.optionView.optionAdapter.data
            // Unlike refreshInstrument, the scan continues after a match, so every visible row of
            // the instrument is notified; it stops at the first index outside the data.
            for (i in firstVisible..lastVisible) {
                if (i !in optionList.indices) return
                val option = optionList[i] ?: continue
                if (option.instrument != instrument) continue
                if (isPriceChange) {
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_price)
                }
                if (isMultiChange) {
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_volume_num)
                }
                if (isChartChange) {
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.view_mini_day_line)
                }
                if (isMarketStatusChange) {
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.tv_bidding_price)
                }
            }
        }
    }

    /**
     * Pinned items (putSort > 0) compare by putSort alone, and an unpinned item sorts before a
     * pinned one since 0 < any positive putSort; two unpinned items use the user's sort setting.
     */
    override fun compare(o1: OptionalsBean?, o2: OptionalsBean?): Int {
        if ((o1?.putSort ?: 0) <= 0 && (o2?.putSort ?: 0) <= 0) {
            var sort: Int
            var sortType = UserCache.getOptionSort()
            var sortField = UserCache.getOptionSortField()
            val percentageColor = UserCache.getOptionShowStyle()

            // Unless the show style is 3 or 4, only latestPrice, gain and chg are honoured; e.g.
            // style 1 with field "amount" falls back to the manual "sort" order ascending.
            if (percentageColor != 3 && percentageColor != 4 && sortField != "latestPrice" && sortField != "gain" && sortField != "chg") {
                sortField = "sort"
                sortType = "ASC"
            }

            // Missing quotes and values compare as 0; an unknown field or a blank type or field
            // also uses the manual sort order.
            sort = if (sortType.isNotBlank() && sortField.isNotBlank()) when (sortField) {
                "amount" -> (o1?.quote?.amount ?: 0.0).compareTo(o2?.quote?.amount ?: 0.0)
                "volume" -> (o1?.quote?.volume ?: 0.0).compareTo(o2?.quote?.volume ?: 0.0)
                "chg" -> (o1?.quote?.chg ?: 0.0).compareTo(o2?.quote?.chg ?: 0.0)
                "gain" -> (o1?.quote?.gain ?: 0.0).compareTo(o2?.quote?.gain ?: 0.0)
                "turnover" -> (o1?.quote?.turnover ?: 0.0).compareTo(o2?.quote?.turnover ?: 0.0)
                "marketValue" -> (o1?.quote?.marketValue ?: 0.0).compareTo(o2?.quote?.marketValue ?: 0.0)
                "latestPrice" -> (o1?.quote?.latestPrice ?: 0.0).compareTo(o2?.quote?.latestPrice ?: 0.0)
                else -> (o1?.sort ?: 0).compareTo(o2?.sort ?: 0)
            } else (o1?.sort ?: 0).compareTo(o2?.sort ?: 0)

            // Only "DESC" reverses; any other type keeps ascending order.
            return if (sortType == "DESC") -sort else sort
        }

        return (o1?.putSort ?: 0).compareTo(o2?.putSort ?: 0)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView() {
        // A missing "market" argument leaves the page in all-markets mode.
        marketType = argumentBundle.getString("market", "")
        bindView.optionView.setOnCallBack(this)
        // Pull-to-refresh only resets paging and posts a refresh event; the list itself arrives
        // later through updateOptions.
        bindView.refreshLayout.setOnRefreshListener {
            page = 1
            EventBus.getDefault().post(OptionRefreshEvent(marketType))
        }
    }

    override fun initData() {}

    override fun addOption() {
        startActivity(SearchActivity::class.java)
    }

    /**
     * 删除自选
     * @param optionId 自选id
     */
    override fun deleteOption(optionId: String?) {
        removeOption(optionId)
    }

    /**
     * 编辑自选
     * @param optionId 自选id
     */
    override fun editOption(optionId: String?) {
        val bundle = Bundle()
        bundle.putString("marketType", marketType)
        bundle.putString("id", optionId)
        startActivity(OptionalEditActivity::class.java, bundle)
    }

    override fun moveToEnd(optionId: String?) {
        moveOptionToEnd(optionId)
    }

    override fun pinOption(optionId: String?) {
        pinOptionToTop(optionId)
    }

    /**
     * Re-sorts locally after 300 ms and tells pages of other market types to do the same through
     * the "sort" event.
     */
    override fun sortOption() {
        bindView.optionView.removeCallbacks(sortRunnable)
        bindView.optionView.postDelayed(sortRunnable, 300)
        EventBus.getDefault().post(OptionEditEvent(marketType, "sort"))
    }

    override fun switchLand() {
        val bundle = Bundle()
        bundle.putString("marketType", marketType)
        startActivity(OptionLandActivity::class.java, bundle)
    }

    /**
     * 切换盈亏显示(类型)
     * @param showField 显示字段
     */
    override fun switchChg(showField: String) {
        bindView.optionView.applySkin()
        EventBus.getDefault().post(OptionEditEvent(marketType, "chg"))
    }

    /**
     * 切换分时/K线
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun switchOptionStyle(type: Int) {
        LogUtils.log("TradeFragment,========>分时Style:$type")
        val optionList: MutableList<OptionalsBean> = bindView.optionView.optionAdapter.data
        // Nothing changes when the list is empty or its first item already has the requested type;
        // the first item stands for the whole list.
        if (optionList.isNotEmpty() && optionList.first().type != type) {
            lifecycleScope.launch(Dispatchers.Default) {
                val list = bindView.optionView.optionAdapter.data
                for (i in list.indices) list[i].type = type
                withContext(Dispatchers.Main) {
                    updateOptionStyle(type)
                    UpdateOptionStyleLambda(this@OptionFragment, type).invoke()
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        val id = p0?.id
        if (id == R.id.s) {
            val sb = StringBuffer()
            val recommendList = bindView.optionView.optionRecommendAdapter.data
            for (i in recommendList.indices) {
                val option = recommendList[i]
                if (option.isSelect) {
                    // Builds a comma-separated list of "market|securityType|symbol" entries, with
                    // the separator skipped before the first one.
                    if (sb.isBlank()) {
                        sb.append("${option.market}|${option.securityType}|${option.symbol}")
                    } else {
                        sb.append(",${option.market}|${option.securityType}|${option.symbol}")
                    }
                }
            }
            addOptions(sb.toString())
        } else if (id == R.id.vf) {
            // Moves to the next recommendation page before loading it.
            page++
            loadRecommendPage()
        }
    }

    /**
     * Marks the tapped index as current in the view and triggers the debounced re-sort.
     */
    override fun onClick(v: View, p: Int) {
        LogUtils.log("TradeFragment,===============>选中下标：$p")
        bindView.optionView.initCurrent(p)
        sortOption()
    }

    override fun network(isConnected: Int) {
    }

    /**
     * 页面滑动到某个位置
     */
    override fun returnFirstAndLastPosition(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // Only a real change of the window schedules a refresh, and only in chart style 1; the 50
        // ms delay collapses rapid scroll updates into one pass.
        if (firstVisible != firstVisiblePosition || lastVisible != lastVisiblePosition) {
            firstVisible = firstVisiblePosition
            lastVisible = lastVisiblePosition
            if (bindView.optionView.optionStyle == 1) {
                handler?.removeMessages(4)
                handler?.sendEmptyMessageDelayed(4, 50)
            }
        }
    }

    /**
     * 监听滚动状态
     */
    override fun returnScrollState(scrollState: Int) {
        this.scrollState = scrollState
    }

    /**
     * 同步行情的页面显示后调度
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.log("TradeFragment,============>$marketType:$isVisibleToUser")
        // Refresh is scheduled on both showing and hiding; the handler itself skips the work when
        // the page is not visible.
        handler?.removeMessages(4)
        handler?.sendEmptyMessageDelayed(4, 1000)
    }

    /**
     * Entry point for new list data; a null list ends the refresh as failed and leaves the adapter
     * unchanged.
     */
    fun updateOptions(list: List<OptionalsBean>?) {
        if (isViewInitiated) {
            if (list != null) {
                val optionList = arrangeOptions(list)
                val optionType = UserCache.getOptionShowStyle()
                // A sort field of chg or gain is also stored as the show field; any other sort
                // field leaves the stored show field in use.
                var optionShowField = UserCache.getOptionSortField()
                optionShowField = if (optionShowField == "chg" || optionShowField == "gain") {
                    UserCache.saveOptionShowField(optionShowField)
                    optionShowField
                } else UserCache.getOptionShowField()
                for (i in optionList.indices) {
                    optionList[i].type = optionType
                    optionList[i].showField = optionShowField
                    // Each item gets the current style, show field and its market's status, with a
                    // missing status read as 0.
                    optionList[i].marketStatus = MarketStatusCache.getStatus(CommonUtils.getMarketCode(optionList[i].market))?.status ?: 0
                }
                if (optionList.isNotEmpty()) {
                    // 有自选
                    bindView.optionView.initOption()
                    bindView.optionView.optionAdapter.setList(optionList)
                    bindView.optionView.isShowAddButton
                    // Removing before adding keeps at most one copy of the footer across repeated
                    // updates.
                    if (marketType == "HK" && UserCache.getHkLevel() == 0) {
                        bindView.optionView.optionAdapter.removeFooterView(bmp20View)
                        bindView.optionView.optionAdapter.addFooterView(bmp20View)
                    }
                    // Chart refresh is only scheduled when not scrolling and the stored show style
                    // is 1.
                    if (optionList.isNotEmpty() && scrollState == 0 && UserCache.getOptionShowStyle() == 1) {
                        handler?.removeMessages(4)
                        handler?.sendEmptyMessageDelayed(4, 1000)
                    }
                } else {
                    if (bindView.optionView.isShowRecommend) {
                        // 展示推荐列表
                        bindView.optionView.initRecommend()
                        // Recommendations are fetched only when none are loaded yet, so later
                        // empty updates reuse the existing page.
                        if (bindView.optionView.optionRecommendAdapter.data.size == 0) loadRecommendPage()
                    }
                }
                bindView.refreshLayout.finishRefresh()
            } else bindView.refreshLayout.finishRefresh(false)
        } else lifecycleScope.launch {
            // Before the view exists, the update is retried once the fragment reaches RESUMED, and
            // the launched job cancels itself so it runs only once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateOptions(list)
                this@launch.cancel()
            }
        }
    }

    private fun updateOptionList(list: MutableList<OptionalsBean>) {
        bindView.optionView.apply {
            initOption()
            optionAdapter.setList(list)
            isShowAddButton
            // Uses the view's current style, unlike updateOptions, which reads the stored show
            // style.
            if (optionStyle == 1 && scrollState == 0) {
                handler?.removeMessages(4)
                handler?.sendEmptyMessageDelayed(4, 1000)
            }
        }
    }

    /**
     * Setting the style then redrawing every row lets each item bind with the new chart style.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateOptionStyle(type: Int) {
        bindView.optionView.apply {
            optionStyle = type
            optionAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecommendAdapter(data: PageListBean<OptionalsBean>?) {
        val recommendList = bindView.optionView.optionRecommendAdapter.data
        val optionList = data?.list
        // An empty or null page keeps the previous recommendations but still redraws.
        if (!optionList.isNullOrEmpty()) {
            recommendList.clear()
            recommendList.addAll(optionList)
        }
        bindView.optionView.optionRecommendAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Pending refresh messages are dropped so no chart work runs while paused.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        bindView.optionView.applySkin()
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        // Cleared first and then nulled, so later calls through the safe-call handler references
        // do nothing.
        handler = null
        super.onDestroy()
    }

    /**
     * 处理其他页面的自选编辑事件
     */
    private fun bindOption(optionSort: OptionEditEvent) {
        // Applies edits posted by pages of other market types; "sort" re-sorts after a 500 ms
        // debounce, "chg" only re-skins, and "delete" removes the first row with that id.
        when (optionSort.type) {
            "sort" -> {
                bindView.optionView.applySkin()
                bindView.optionView.removeCallbacks(sortRunnable)
                bindView.optionView.postDelayed(sortRunnable, 500)
            }

            "chg" -> {
                bindView.optionView.applySkin()
            }

            "delete" -> {
                val lists = bindView.optionView.optionAdapter.data
                for (i in lists.indices) {
                    if (lists[i].id == optionSort.optionId) {
                        // Removing from the adapter also shrinks lists, which is the same backing
                        // list, so the empty check below sees the removal.
                        bindView.optionView.optionAdapter.removeAt(i)
                        // An emptied list posts a refresh for this market type, as on the deleting page.
                        if (lists.isEmpty()) EventBus.getDefault().post(OptionRefreshEvent(marketType))
                        return
                    }
                }
            }
        }
    }

    /**
     * 设置自选大行情显示类型
     */
    private fun bindOptionsStyle(styleSort: OptionStyleEvent?) {
        val lists = bindView.optionView.optionAdapter.data
        // A null event resets every row to type 0.
        val type = styleSort?.type ?: 0
        bindView.optionView.applySkin()
        // 类型不一致时重置列表
        if (!lists.isNullOrEmpty() && (styleSort == null || lists.first().type != styleSort.type)) {
            // Types are rewritten off the main thread and the list is rebound on the main thread
            // afterwards.
            lifecycleScope.launch(Dispatchers.Default) {
                val list = bindView.optionView.optionAdapter.data
                for (i in list.indices) list[i].type = type
                withContext(Dispatchers.Main) {
                    updateOptionList(list)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optionSort(optionSort: OptionEditEvent?) {
        // Events carrying this page's own market type come from this page's own posts and are
        // ignored, so an edit is not applied twice here.
        if (optionSort != null && marketType != optionSort.marketType) {
            bindOption(optionSort)
        }
    }

    /**
     * A null event always passes this check, since marketType is never null, and resets the style
     * to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optionStyle(styleSort: OptionStyleEvent?) {
        // 同一个页面的不更改
        if (marketType != styleSort?.marketType) bindOptionsStyle(styleSort)
    }

}
