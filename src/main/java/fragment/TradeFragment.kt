/*
 * Shows an intraday chart for one instrument next to a scrolling list of individual trades, and
 * keeps both current from HTTP requests and EventBus push events. `requestTimeline` loads the
 * chart and `requestTrades` loads the first trade page, both on IO coroutines that switch to Main
 * to apply results. Push events arrive on EventBus background threads and are turned into
 * `WeakHandler` messages: 3 updates the latest price and 99 appends the newest trade. `mxList` is
 * the shared, locked buffer of pushed trades, and `copyTrades` snapshots it for the adapter.
 * Lifecycle callbacks clear pending messages and reload data on resume.
 */
package fragment

import activity.StockDetailLandActivity
import adapter.FenShiMxAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ThemeSettings
import app.UpDownSettings
import base.BaseFragment
import bean.MXBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.meldatro.R
import com.meldatro.databinding.OneDayChartBinding
import event.QEvent
import event.TEvent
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
import views.chart.OneDayView
import java.util.Collections
import kotlin.math.abs

/**
 * The constructor's default layout is used by `newInstance`. All runtime settings come from the
 * argument bundle, which is read in `initView`.
 */
class TradeFragment(private val layoutRes: Int = R.layout.T2) : BaseFragment<OneDayChartBinding>(),
    CancelAdapt, OneDayView.HighlightCallback, OneDayView.OnChartCustomGestureListener {

    /**
     * Previous close from the timeline response, or 0.0 when missing. It is passed to
     * `ChartCallback.updateCurrent` while the chart is being dragged.
     */
    internal var prevClose = 0.0
    /**
     * When set, this entity's time is the reference for summing pushed trade volume into
     * `dotVolume`, and its volume is passed along with price updates.
     */
    internal var kEntity: KEntity? = null
    internal var lastTime: Long = 0
    internal var landscape = false
    internal var loading = false
    private var callback: ChartCallback? = null
    private var symbol = ""
    internal var market = ""
    private var securityType = ""
    /**
     * Lazy, so the adapter picks up `market` at its first access. `initView` sets `market` before
     * it touches `adapter`.
     */
    private val adapterLazy = lazy { FenShiMxAdapter(null, market) }
    private val layoutManagerLazy = lazy { ScrollSpeedLinearLayoutManger(mContext).apply { setupSpeed() } }
    /**
     * Built when the fragment is created, on the current looper or else the main one. It is set to
     * null in `onDestroy`, so every later safe call on it does nothing.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
        handleMessage(msg)
    }
    /**
     * Checked together with `CommonUtils.hasBalance(market)` and `securityType` to decide whether
     * trades are requested at all.
     */
    internal var greyFlag: Int = 3
    // 最新的小数位数
    internal var precision = 2
    internal var pageIndex = 1
    private val maxRecycledViews = 20
    /**
     * Synchronized list, but loops and multi-step changes still lock on it explicitly in
     * `actionT`, `copyTrades` and `appendTrade`.
     */
    private val tradesLazy = lazy { Collections.synchronizedList(mutableListOf<MXBean>()) }
    private val refreshDelayLazy = lazy { (adapter.itemHeight * layoutManager.scrollSpeed).toLong() + 20L }
    private val upStyle = UpDownSettings.getUpDown()
    private val downStyle = ThemeSettings.getThemeInt()
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Reads the bundle keys written by `newInstance` and `doubleClick`. The defaults are "" for
     * symbol and market, "1" for securityType and 3 for greyFlag.
     */
    override fun initView() {
        val bundle = argumentBundle
        landscape = bundle.getBoolean("landscape", false)
        symbol = bundle.getString("symbol", "")
        market = bundle.getString("market", "")
        securityType = bundle.getString("securityType", "1")
        greyFlag = bundle.getInt("greyFlag", 3)
        // The layout manager is attached before the adapter, and the adapter is created only after
        // `market` has been assigned above.
        bindView.recyclerView.setLayoutManager(layoutManager)
        setupRecycler(bindView.recyclerView)
        bindView.recyclerView.setAdapter(adapter)
        val ll = bindView.oneDayView.getLayoutParams() as LinearLayout.LayoutParams
        if (landscape) {
            ll.marginStart = 0
        } else {
            ll.marginStart = CommonUtils.dpToPx(7f)
        }
        ll.marginEnd = mContext.resources.getDimension(com.github.brivelio.R.dimen.Z5).toInt()
        bindView.oneDayView.setLayoutParams(ll)
        // reach the end
        bindView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dy < 0 means the user scrolls back through older trades. The floating button is then
            // shown and any pending append (message 99) is cancelled, so the list does not jump to
            // the end.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // dy<0（向上滑动）时显示浮标
                layoutManager.setRecycleChildrenOnDetach(true)
                LogUtils.log("TradeFragment,dy====$dy")
                if (dy < 0) {
                    handler?.removeMessages(99)
                    if (bindView.frameLayout.visibility == View.GONE) {
                        bindView.frameLayout.visibility = View.VISIBLE
                    }
                } else if (dy > 0) {
                    // 向下滑动且浮标可见时
                    if (bindView.frameLayout.visibility == View.VISIBLE) {
                        val position = layoutManager.findLastVisibleItemPosition()
                        val position2 = layoutManager.findLastCompletelyVisibleItemPosition()
                        val position3 = layoutManager.findFirstVisibleItemPosition()
                        val position4 = layoutManager.findFirstCompletelyVisibleItemPosition()
                        LogUtils.log(
                            "position=" + position + " position2=" + position2 + " position3="
                                    + position3 + " position4=" + position4 + ",mMxAdapter.data.size=="
                                    + adapter.data.size + ",pageList.size=" + copyTrades().size
                        )
                        // 到达最底部时隐藏浮标并刷新列表
                        if (position == adapter.data.size - 1) {
                            bindView.frameLayout.visibility = View.GONE
                            adapter.setList(copyTrades())
                        }
                    }
                }
            }
        })
        //底部浮标
        bindView.frameLayout.setOnClickListener { view ->
            onScrollToBottomClick(view)
        }
        // Lets this fragment receive highlight and gesture callbacks (move, doubleClick, the click
        // handlers) from the chart view.
        val oneDay = bindView.oneDayView
        oneDay.highlightCallback = this
        oneDay.onChartCustomGestureListener = this
    }

    override fun cancel() {
        callback?.cancel()
    }

    // 双击横屏/退出横屏
    override fun doubleClick() {
        // In landscape, finishing the activity returns to the previous screen. Otherwise the same
        // instrument arguments, plus tab 0, open the landscape activity.
        if (landscape) {
            activity?.let {
                it.finish()
            }
        } else {
            val bundle = Bundle().apply {
                putString("symbol", symbol)
                putString("market", market)
                putString("securityType", securityType)
                putInt("greyFlag", greyFlag)
                putInt("tab", 0)
            }
            startActivity(StockDetailLandActivity::class.java, bundle)
        }
    }

    // 拖拽更新当前价格
    override fun move(curItem: KEntity, preItem: KEntity?) {
        // Called for each dragged chart point. It forwards the point together with the stored
        // previous close and precision.
        callback?.updateCurrent(curItem, prevClose, market, precision)
    }

    override fun barChartClick() {
    }

    override fun lineChartClick() {
    }

    override fun initData() {
    }

    fun getListener(): ChartCallback? = callback
    fun setListener(callback: ChartCallback?) {
        this.callback = callback
    }

    /**
     * Only runs while the fragment is shown. The trade list is requested only when the same
     * condition that `requestTrades` checks is met.
     */
    fun refresh() {
        if (isShow) {
            requestTimeline()
            if ((greyFlag != 3 || CommonUtils.hasBalance(market)) && securityType != "2") {
                requestTrades()
            }
        }
    }

    /**
     * Status 1 triggers a reload of both data sets, but only if data has not been loaded yet.
     * `requestTrades` still applies its own condition.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow) {
            if (status == 1) {
                // 无网络切有网络下
                if (!isDataInitiated) {
                    requestTimeline()
                    requestTrades()
                }
            }
        }
    }

    /**
     * Pending messages are removed and the handler is dropped before `super.onDestroy`, so no
     * queued message touches the destroyed views.
     */
    override fun onDestroy() {
        bindView.oneDayView.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Clears every queued message, including delayed appends and price updates. `onResume` reloads
     * from the network to make up for them.
     */
    override fun onPause() {
        super.onPause()
        bindView.oneDayView.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        bindView.oneDayView.onResume()
        requestTimeline()
        requestTrades()
    }

    // 实时行情更新分时图最新价
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun actionQ(event: QEvent) {
        // The event must match "market|symbol" exactly. Example: market "A" and symbol "B" match
        // only the instrument "A|B".
        if (isShow) {
            event.webSocketBean?.let { stockIdBean ->
                if (stockIdBean.instrument == market + "|" + symbol) {
                    // While a trade request (message 1) is queued, the price update is delayed by
                    // 200 ms instead of being sent at once.
                    if (handler?.hasMessages(1) == true) {
                        handler?.sendMessageDelayed(
                            Message().apply { what = 3; obj = stockIdBean },
                            200
                        )
                    } else {
                        handler?.sendMessage(Message().apply { what = 3; obj = stockIdBean })
                    }
                }
            }
        }
    }

    // 成交与时分数据叠加
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun actionT(event: TEvent?) {
        LogUtils.log("TradeFragment,ChartOneDayFragment event=$event")
        // Runs on an EventBus background thread, so view changes are left to the handler. Only a
        // visibility read happens here.
        if (isShow && event != null) {
            event.webSocketBean?.let { mxBean ->
                if (mxBean.instrument == market + "|" + symbol) {
                    // Trades within 59 time units of the current chart point, in either direction,
                    // add their volume to that point's `dotVolume`.
                    kEntity?.let { kk ->
                        val detTime = abs(mxBean.tradeTime - kk.time)
                        // 此分钟内的逐笔加总绘制
                        if (detTime in 0..59) {
                            kk.dotVolume = kk.dotVolume + mxBean.tradeVolume
                        }
                    }
                    // The buffer keeps at most 220 trades. Adding the 221st removes the oldest
                    // one, all under one lock.
                    synchronized(mxList) {
                        mxList.add(mxBean)
                        if (mxList.size > 220) {
                            mxList.removeFirst()
                        }
                    }
                    // A GONE button means the user is at the bottom. Bursts of trades are
                    // coalesced into a single append 350 ms later. That append adds only the
                    // newest trade; older ones appear when the list is replaced.
                    if (bindView.frameLayout.visibility == View.GONE) {
                        if (handler?.hasMessages(99) != true) {
                            handler?.sendEmptyMessageDelayed(99, 350L)
                        }
                    }
                }
            }
        }
    }

    /**
     * The chart key comes from market, securityType, symbol and greyFlag, with period "day". A
     * code other than 1 resets the chart on Main instead of refreshing it.
     */
    private fun requestTimeline() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put(
                    "instrument",
                    StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag)
                )
                put("period", "day")
            }
            val bean = withContext(Dispatchers.IO) {
                TradeLoadCoroutine(
                    mContext,
                    params
                )
            }
            if (bean.code == 1) {
                val timeBean = bean.data
                // Both fields are written on the IO coroutine before switching to Main. Precision
                // falls back to 3 when the response lacks it.
                prevClose = timeBean?.detail?.close ?: 0.0
                // 重新确定最新精确度
                precision = timeBean?.detail?.precision ?: 3
                withContext(Dispatchers.Main) {
                    refreshChartTask(bean)
                }
            } else {
                withContext(Dispatchers.Main) {
                    resetRefreshTask()
                }
            }
        }
    }

    /**
     * Queued appends and trade requests are dropped first, so stale messages do not act on the
     * list that is about to be loaded.
     */
    private fun requestTrades() {
        handler?.removeMessages(99)
        handler?.removeMessages(1)
        if ((greyFlag != 3 || CommonUtils.hasBalance(market)) && securityType != "2") {
            lifecycleScope.launch(Dispatchers.IO) {
                val params = JSONObject().apply {
                    put("page", 1) // Integer
                    put("pageSize", 100) // Integer
                    put(
                        "instrument",
                        StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag)
                    )
                }
                val bean = withContext(Dispatchers.IO) {
                    fetchPageListCall(
                        mContext,
                        this@TradeFragment,
                        params
                    )
                }
                // The list update runs on Main only on success (code 1). Failures are silently
                // ignored here.
                if (bean.code == 1) {
                    withContext(Dispatchers.Main) {
                        TradeListUpdateCoroutine(bean)
                    }
                }
            }
        }
    }

    /**
     * Copies only direction, time, price and volume into new beans while holding the lock. The
     * adapter therefore never shares objects with the buffer that push events mutate.
     */
    internal fun copyTrades(): MutableList<MXBean> {
        val copyArray = mutableListOf<MXBean>()
        synchronized(mxList) {
            for (i in mxList.indices) {
                val mxBean = MXBean()
                mxBean.direction = mxList[i].direction
                mxBean.tradeTime = mxList[i].tradeTime
                mxBean.tradePrice = mxList[i].tradePrice
                mxBean.tradeVolume = mxList[i].tradeVolume
                copyArray.add(mxBean)
            }
        }
        return copyArray
    }

    /**
     * 滑动到最后位置更新数据
     *
     * @param view
     */
    private fun onScrollToBottomClick(view: View) {
        val rv = bindView.recyclerView
        LogUtils.log("TradeFragment,滑动最新，bindView.mxRv.size=" + rv.childCount)
        view.post {
            scrollToLatest()
        }
    }

    private fun scrollToLatest() {
        bindView.frameLayout.visibility = View.GONE
        // Skips the update during a layout pass, because changing adapter data then is not
        // allowed. The button is hidden even when the update is skipped.
        if (!bindView.recyclerView.isComputingLayout) {
            adapter.setList(copyTrades())
            bindView.recyclerView.scrollToPosition(adapter.data.size - 1)
        }
    }

    internal val adapter get() = adapterLazy.value
    internal val mxList get() = tradesLazy.value
    private val layoutManager get() = layoutManagerLazy.value
    private fun getRefreshDelay() = refreshDelayLazy.value

    // 将最新一条成交追加到列表底部
    private fun appendTrade() {
        // Copies the newest buffered trade, appends it as one row and scrolls to it. The caller
        // (message 99) checks first that the buffer is not empty.
        val last = MXBean()
        val temp = synchronized(mxList) { mxList.last() }
        last.direction = temp.direction
        last.tradeTime = temp.tradeTime
        last.tradePrice = temp.tradePrice
        last.tradeVolume = temp.tradeVolume
        adapter.addData(last)
        bindView.recyclerView.scrollToPosition(adapter.data.size - 1)
        // 按买卖方向设置背景
        if (mxList.size > 0) {
            val direction = temp.direction
            if (bindView.spacerView.tag != direction) {
                bindView.spacerView.tag = direction
                // "S" and "B" swap between drawables v7 and r7 depending on `upStyle`. Any other
                // direction picks B7 or A7 by the theme value. The tag check avoids resetting an
                // unchanged background.
                when (direction) {
                    "S" -> {
                        bindView.spacerView.setBackgroundResource(
                            if (upStyle == 1) R.drawable.v7 else R.drawable.r7
                        )
                    }
                    "B" -> {
                        bindView.spacerView.setBackgroundResource(
                            if (upStyle == 1) R.drawable.r7 else R.drawable.v7
                        )
                    }
                    else -> {
                        bindView.spacerView.setBackgroundResource(
                            if (downStyle == 1) R.drawable.B7 else R.drawable.A7
                        )
                    }
                }
            }
        }
        startFlashAnimation()
    }

    /**
     * Fades the spacer in and out over 600 ms. A running animator is cancelled and restarted so
     * that every new trade flashes again.
     */
    private fun startFlashAnimation() {
        if (bindView.spacerView.animation == null) {
            val animator = ObjectAnimator.ofFloat(bindView.spacerView, "alpha", 0f, 1f, 0f)
            animator.duration = 600
            animator.setAutoCancel(true)
            bindView.spacerView.tag = animator
        }
        val tag = bindView.spacerView.tag
        if (tag != null && tag is ObjectAnimator) {
            // 正在运行时先取消，再重新开始
            if (tag.isRunning || tag.isStarted) {
                tag.cancel()
            }
            tag.start()
        }
    }

    /**
     * Fixed size plus a private pool of 20 views for view type 0. Zero animation durations keep
     * frequent appends from animating or flickering.
     */
    private fun setupRecycler(rv: RecyclerView) {
        rv.setHasFixedSize(true)
        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(0, maxRecycledViews)
        rv.setRecycledViewPool(pool)
        rv.isFocusable = false
        rv.isFocusableInTouchMode = false
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Runs on the handler's looper, where the UI work for push events happens. Codes: 1 requests
     * trades, 2 requests the timeline, 3 sets the latest price, 99 appends a trade.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // 请求成交明细
            1 -> requestTrades()
            // 请求分时数据
            2 -> requestTimeline()
            // 更新分时图最新价
            3 -> {
                val bean = msg.obj
                if (bean != null && bean is WebSocketBean) {
                    bindView.oneDayView.updateLatest(
                        bean.latestTime,
                        bean.latestPrice,
                        kEntity?.volume ?: 0.0
                    )
                }
            }
            // 追加最新成交
            99 -> if (mxList.size > 0) appendTrade()
        }
        // Returning false leaves the message marked as not handled by this callback.
        return false
    }

    // 更新指数/股价
    interface ChartCallback {
        fun cancel()
        fun updateCurrent(current: KEntity, preClose: Double, symbol: String, precision: Int)
    }

    companion object {
        /**
         * The keys written here must match the ones read in `initView`. `TradeFragment()` uses the
         * default layout.
         */
        fun newInstance(
            landscape: Boolean,
            symbol: String,
            market: String,
            securityType: String,
            greyFlag: Int
        ): TradeFragment {
            val fragment = TradeFragment()
            val bundle = Bundle()
            bundle.putBoolean("landscape", landscape)
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType", securityType)
            bundle.putInt("greyFlag", greyFlag)
            fragment.arguments = bundle
            return fragment
        }
    }
}
