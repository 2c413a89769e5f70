/*
 * Shows a scrolling list of individual trades for one instrument and keeps it live. The time-line
 * request loads the previous close and price precision, and the page request fills the list.
 * Incoming trade events are pushed onto `mxBeans`, newest first, and a `WeakHandler` message
 * inserts the newest row with a short delay. Load-more shows `mxBeans` in windows of `pageSize`
 * rows, and `page` counts how many windows are shown. Pending handler messages are cleared on
 * reload, pause and destroy, and a reload runs again on resume.
 */
package fragment

import adapter.FenShiMxAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ThemeSettings
import app.UpDownSettings
import base.BaseFragment
import bean.HttpResult
import bean.MXBean
import bean.PageListBean
import bean.TimeLineListBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.meldatro.R
import com.meldatro.databinding.RecyclerFrameBinding2
import event.QEvent
import event.TEvent
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.LogUtils
import utils.ScrollSpeedLinearLayoutManger
import utils.StockKeyBuilder
import utils.WeakHandler
import views.DefLoadMoreView

class MxTradeFragment(private val layoutRes: Int = R.layout.Q2) : BaseFragment<RecyclerFrameBinding2>(), CancelAdapt {
    private var landscape: Boolean = false
    private var symbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    /**
     * Read from the arguments in `initView`; 3 is also the default there, and `loadPageData`
     * checks this value before requesting.
     */
    private var greyFlag: Int = 3
    /**
     * One-based count of `pageSize` windows currently appended to the adapter; `resetToFirstPage`
     * sets it back to 1.
     */
    internal var page: Int = 1
    private val pageSize: Int = 200
    internal var pendingRefresh: Boolean = false
    internal var lastClose: Double = 0.0
    internal var kEntity: KEntity? = null
    internal var precision = 2
    internal var lastTradeTime: Long = 0L
    /**
     * Trades received since the last insert on message 99; more than one means rows were skipped
     * and the list must be rebuilt.
     */
    private var newTradeCount: Int = 0
    /**
     * Both colour flags are read once, when the fragment is constructed, so later setting changes
     * are not picked up here.
     */
    private var upFlag = UpDownSettings.getUpDown()
    private var downFlag = ThemeSettings.getThemeInt()

    internal var handler: WeakHandler? = null

    internal val adapter by lazy {
        FenShiMxAdapter(null, market)
    }
    private val layoutManager by lazy {
        ScrollSpeedLinearLayoutManger(mContext).also { it.setupSpeed() }
    }
    internal val mxBeans by lazy {
        ArrayList<MXBean>()
    }
    /**
     * Lazy, so it is computed once at first use: for example, an item height of 40 and a scroll
     * speed of 2 give 40*2+20 = 100 ms.
     */
    private val delayMillis by lazy {
        (adapter.itemHeight * layoutManager.scrollSpeed).toLong() + 20L
    }

    init {
        // Uses the constructing thread's looper, or the main looper if that thread has none;
        // returning false leaves the message unconsumed.
        handler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg: Message ->
            LogUtils.log("TradeFragment," + "WeakHandler msg=" + msg)
            when (msg.what) {
                1 -> {
                    loadPageData()
                }

                99 -> {	//有数据才插入最新数据
                    // Message 99 can fire after `mxBeans` was emptied, and `insertLatestTrade`
                    // reads `first()`, which throws on an empty list.
                    if (mxBeans.size > 0) {
                        insertLatestTrade()
                    }
                }
            }
            false
        }
    }

    override fun initData() {
        launchTimeLineRequest()
    }

    private fun launchTimeLineRequest() {
        lifecycleScope.launch(Dispatchers.IO) {
            val mJsonParams = JSONObject()
            // The same instrument key is built here and in `loadPageData`, from the market,
            // security type, symbol and grey flag.
            mJsonParams.put("instrument", StockKeyBuilder.instance.buildTypedKey(market, securityType, symbol, greyFlag))
            mJsonParams.put("period", "day")
            // 1. 调用挂起函数发起网络请求
            val httpResult = withContext(Dispatchers.IO) {
                timeLineApiCall(mContext, this@MxTradeFragment, mJsonParams)
            }

            // 2. 处理返回的结果
            if (httpResult.code == 1) {
                val timeLineListBean2 = httpResult.data
                lastClose = timeLineListBean2?.detail?.close ?: 0.0
                precision = timeLineListBean2?.detail?.precision ?: 3
                // 3. 将UI更新切换回主线程
                withContext(Dispatchers.Main) {
                    applyTimeLineRefresh(httpResult)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // On failure the close and precision keep their previous values, and only the
                    // loading state is cleared.
                    clearLoadingState()
                }
            }
        }
    }

    private suspend fun applyTimeLineRefresh(httpResult: HttpResult<TimeLineListBean>) {
        //在主线程处理分时数据
        TimeLineRefreshAction(this, httpResult)()
        // Rows already listed take the close and precision just loaded.
        adapter.updateClose(lastClose, precision)
    }

    private suspend fun clearLoadingState() {
        //分时数据请求失败时在主线程的处理
        ClearLoadingAction(this)()
    }

    override fun initView() {
        // Missing arguments default to landscape false, empty symbol and market, security type "1"
        // and grey flag 3.
        argumentBundle.let {
            landscape = it.getBoolean("landscape", false)
            symbol = it.getString("symbol", "")
            market = it.getString("market", "")
            securityType = it.getString("securityType", "1")
            greyFlag = it.getInt("greyFlag", 3)
        }
        bindView.listView.layoutManager = layoutManager
        configureRecyclerView(bindView.listView)
        bindView.listView.adapter = adapter
        bindView.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, j: Int) {
                super.onScrolled(recyclerView, i, j)
                layoutManager.setRecycleChildrenOnDetach(true)
                // A positive dy drops a pending insert, so the list is not jumped back to the top
                // while the user scrolls; the trades stay in `mxBeans`.
                if (j > 0) {
                    handler?.removeMessages(99)
                }
            }
        })
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
    }

    fun refresh() {
        // Does nothing while the fragment is not shown; otherwise it reloads with a progress
        // dialog.
        if (!isShow) return
        loadPageData(true)
    }

    private fun loadPageData(showProgress: Boolean = false) {
        // Pending inserts and reloads are cancelled first, so a stale insert cannot run on top of
        // the fresh list.
        handler?.removeMessages(99)
        handler?.removeMessages(1)
        // With grey flag 3 the request needs `hasBalance(market)`, and security type "2" never
        // requests; in both cases no dialog is shown.
        if ((greyFlag == 3 && !CommonUtils.instance.hasBalance(market)) || "2" == securityType) return
        if (showProgress) showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val mJsonParams = JSONObject()
            mJsonParams.put("page", 1)
            mJsonParams.put("pageSize", 100)
            mJsonParams.put("instrument", StockKeyBuilder.instance.buildTypedKey(market, securityType, symbol, greyFlag))
            // 1. 调用挂起函数发起网络请求
            val httpResult = withContext(Dispatchers.IO) {
                apiCall(mContext, this@MxTradeFragment, mJsonParams)
            }

            // 2. 处理返回的结果
            if (httpResult.code == 1) {
                // 3. 将UI更新切换回主线程
                withContext(Dispatchers.Main) {
                    applyMxPage(showProgress, httpResult)
                }
            } else if (showProgress) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun applyMxPage(showProgress: Boolean, httpResult: HttpResult<PageListBean<MXBean>>) {
        //在主线程处理明细数据
        refreshListUpdate(showProgress, this, httpResult)
    }

    /**
     * Copies rows [(page-1)*pageSize, min(page*pageSize, size)) of `mxBeans` into new beans: with
     * 450 trades and page 3 this is rows 400 to 449.
     */
    internal fun buildPagedList(): List<MXBean> {
        //分页，每页200条
        val ret = ArrayList<MXBean>()
        var max = if ((mxBeans.size > pageSize * page)) pageSize * page else mxBeans.size
        var min = (page - 1) * pageSize
        // When `page` already goes past the data, min is not below max and the result is empty.
        if (min < max) {
            for (i: Int in  min until max) {
                MXBean().let {
                    it.direction = mxBeans[i].direction
                    it.tradeTime = mxBeans[i].tradeTime
                    it.tradePrice = mxBeans[i].tradePrice
                    it.tradeVolume = mxBeans[i].tradeVolume
                    ret.add(it)
                }
            }
        }
        return ret
    }

    private fun loadNextPage() {
        // With at most `pageSize` trades the whole set fits on page 1, so loading ends at once.
        if (mxBeans.size > pageSize) {
            // With 450 trades on page 1, 1*200 = 200 < 450, so page 2 is appended. Then 400 < 450
            // appends page 3 with 50 rows, and the next call gives 600 >= 450 and ends loading.
            if (page * pageSize >= mxBeans.size) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                page++
                adapter.loadMoreModule.loadMoreComplete()
                adapter.addData(buildPagedList())
            }
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun actionQ(event: QEvent) {
        LogUtils.log("TradeFragment,MxFragment actionQ，" + " event=" + event)
        if (!isShow) return
        val webSocketBean = event.webSocketBean
        // Only events whose instrument equals "market|symbol" are handled.
        if (webSocketBean?.instrument == "$market|$symbol") {
            // While a reload (message 1) is pending, the message is posted 200 ms later instead of
            // at once.
            if (handler?.hasMessages(1) == true) {
                handler?.let {
                    val message = Message()
                    message.what = 3
                    message.obj = webSocketBean
                    it.sendMessageDelayed(message, 200)
                }
            } else {
                handler?.let {
                    val message = Message()
                    message.what = 3
                    message.obj = webSocketBean
                    it.sendMessage(message)
                }
            }
        }
    }

    /**
     * Runs on the main thread, so `mxBeans` and `kEntity` are changed on the same thread as the
     * handler's inserts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionT(event: TEvent?) {
        LogUtils.log("TradeFragment,MxFragment actionT ，" + " event=" + event)
        if (!isShow) return
        event?.webSocketBean?.let { webSocketBean ->
            if (webSocketBean.instrument == "$market|$symbol") {
                kEntity?.apply {
                    // The trade volume is added to `dotVolume` only when its trade time is less
                    // than 60 away from the entity's time, in either direction.
                    val abs = abs(webSocketBean.tradeTime - time)
                    if (abs in 0L until 60L) dotVolume = dotVolume + webSocketBean.tradeVolume
                }
                // Index 0 keeps `mxBeans` newest-first, matching the top row that
                // `insertLatestTrade` adds.
                mxBeans.add(0, webSocketBean)
                newTradeCount++
                if (handler?.hasMessages(99) != true) {
                    handler?.sendEmptyMessageDelayed(99, 350)
                }
            }
        }
    }

    /**
     * 插入最新一笔明细到第一个位置
     */
    private fun insertLatestTrade() {
        // Only the newest trade is copied into the adapter; any others from the same burst are
        // shown by the delayed reset below.
        val newTrade = MXBean().apply {
            direction = mxBeans.first().direction
            tradeTime = mxBeans.first().tradeTime
            tradePrice = mxBeans.first().tradePrice
            tradeVolume = mxBeans.first().tradeVolume
        }
        adapter.addData(0, newTrade)
        //滑动到顶部
        bindView.listView.smoothScrollToPosition(0)

		//延时重置回第一页
        if (newTradeCount > 1) {
            // The delay is `delayMillis`, so the rebuild runs after the smooth scroll to the top.
            bindView.listView.postDelayed({
                resetToFirstPage()
            }, delayMillis)
        }
        newTradeCount = 0
        if (mxBeans.size > 0) {
            val direction = mxBeans.first().direction
            if (bindView.divider.tag != direction) {
                bindView.divider.tag = direction
                mxBeans.first().direction.let {
                    // "S" and "B" swap the two backgrounds according to `upFlag`, and any other
                    // direction picks between two others by `downFlag`.
                    if (it == "S") {
                        bindView.divider.setBackgroundResource(if (upFlag == 1) R.drawable.v7 else R.drawable.r7)
                    } else if (it == "B") {
                        bindView.divider.setBackgroundResource(if (upFlag == 1) R.drawable.r7 else R.drawable.v7)
                    } else {
                        bindView.divider.setBackgroundResource(if (downFlag == 1) R.drawable.B7 else R.drawable.A7)
                    }
                }
            }
        }
        blinkIndicator()
    }

    /**
     * Replaces the adapter contents with the first min(pageSize, size) trades, for example 200 of
     * 450, and load-more starts again from page 1.
     */
    private fun resetToFirstPage() {
        page = 1
        adapter.setList(CollUtil.sub(mxBeans, 0, if (pageSize < mxBeans.size) pageSize else mxBeans.size))
    }

    private fun blinkIndicator() {
        if (bindView.divider.animation == null) {
            // Builds a 600 ms alpha pulse from 0 to 1 and back to 0, kept in the divider's tag; a
            // running pulse is cancelled and restarted.
            val animator = ObjectAnimator.ofFloat(bindView.divider, "alpha", 0f, 1f, 0f)
            animator.duration = 600
            animator.setAutoCancel(true)
            bindView.divider.tag = animator
        }
        val animator = bindView.divider.tag
        if (animator != null && animator is ObjectAnimator) {
            if (animator.isRunning || animator.isStarted) animator.cancel()
            animator.start()
        }
    }

    override fun network(state: Int) {
        mNetworkStatus = state
        // Reloads both requests only when the fragment is shown, the state is 1 and the data was
        // not yet initiated.
        if (isShow && state == 1 && !isDataInitiated) {
            launchTimeLineRequest()
            loadPageData()
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun onDestroy() {
        // The handler is nulled after clearing, so later `handler?.` calls from events or scroll
        // do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pending inserts and reloads are dropped while paused; `onResume` reloads the list
        // instead.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (isShow) loadPageData()
    }

    private fun configureRecyclerView(rv: RecyclerView) {
        rv.setHasFixedSize(true)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Up to `pageSize` views of type 0 are kept for reuse, matching the rows added per page.
        recycledViewPool.setMaxRecycledViews(0, pageSize)
        rv.setRecycledViewPool(recycledViewPool)
        rv.isFocusable = false
        rv.isFocusableInTouchMode = false
        // Zero durations and no change animations let rows be inserted and replaced at once during
        // live updates.
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    companion object Factory {
        /**
         * Uses the default layout and stores each argument under the key that `initView` reads
         * back.
         */
        fun newInstance(landscape: Boolean, symbol: String, market: String, securityType: String, greyFlag: Int): MxTradeFragment =
            MxTradeFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean("landscape", landscape)
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                    putInt("greyFlag", greyFlag)
                }
            }
    }
}
