/*
 * Loads paged K-line chart data for one instrument over HTTP and draws it in a KLineView, then
 * keeps the newest point current from pushed quote events. The arguments read in initView choose
 * the instrument and period. initData sends a JSON request off the main thread and maps failure
 * codes to toasts, logout events or screen changes. On the main thread it either replaces the
 * chart's entities (page 0) or prepends older ones (later pages). pageIndex, loading and a
 * per-request page snapshot keep paging consistent, and stale responses are dropped. A fresh load
 * always sets pageIndex to 0 before calling initData; QEvent pushes reach the chart through a
 * main-looper handler, and TEvent pushes add trade volume to the last entity.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailLandActivity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.TimeLineListBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.KLineChartBinding
import event.CounterLogoutEvent
import event.QEvent
import event.TEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kline.KLinePeriod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AppLog
import utils.CommonUtils
import utils.DateUtil
import utils.StockKeyBuilder
import utils.WeakHandler
import views.chart.KLineView

/**
 * layoutRes defaults to R.layout.fragment_kline and is what getLayoutRes returns. The fragment
 * handles clicks for its own tab texts and is the chart's load-more, highlight and gesture
 * callback.
 */
class KLineFragment @JvmOverloads constructor(private val layoutRes: Int = R.layout.fragment_kline) :
    BaseFragment<KLineChartBinding>(), View.OnClickListener, KLineView.LoadMoreCallback,
    KLineView.HighlightCallback, KLineView.OnChartCustomGestureListener {
    /**
     * Chooses the period through KLinePeriod.valueOf("K$chartType"); for example, 7 becomes "K7".
     * A value of 0 or less means initData sends no request.
     */
    private var chartType = 0
    private var landscape = false
    /**
     * Sent as "right" in every request; the closePrice, ma20 and volume tabs set it to 0, 1 and 2.
     */
    private var rightType = 0
    private var listener: KLineCallback? = null

    /**
     * True from the start of a request until its response or failure is handled on the main
     * thread. While it is true, load() ends the chart's load-more at once instead of asking for
     * another page.
     */
    private var loading = false
    /**
     * Set only by a successful response for the current page. Once true, the resumed-state block
     * in setChartConfig stops reloading.
     */
    private var dataReady = false
    /**
     * Holds the dotTime of the first entity in the last successful response, which buildEndDate
     * uses for the next page. It is reset to 0 whenever page 0 is requested.
     */
    private var latestDotTime = 0L
    /**
     * 0 means a fresh load that replaces the chart, and each load() call adds 1. Responses are
     * compared against this value to detect stale pages.
     */
    private var pageIndex = 0
    /**
     * Last entity of the most recent page-0 list. actionT adds trade volume to it, and
     * handleMessage passes its volume to the chart.
     */
    private var lastEntity: KEntity? = null
    /**
     * Cycles through 0..4 in switchType.
     */
    private var lineType = 0
    private var symbol = ""
    private var market = ""
    private var securityType = ""
    /**
     * Requests are made only when this is 3.
     */
    private var greyFlag = 3
    /**
     * Taken from the response detail and falls back to 3. It is passed to the chart config and to
     * listener callbacks.
     */
    private var precision = 3
    /**
     * Written inside the request builder from the period's value(). load() reads it, and any value
     * containing "min" turns paging off.
     */
    private var period = ""
    /**
     * Runs on the main looper and forwards to handleMessage. Calls go through ?. so they do
     * nothing once onDestroy sets it to null.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.getMainLooper()) { handleMessage(it) }

    fun getListener(): KLineCallback? {
        return listener
    }

    fun setListener(listener: KLineCallback?) {
        this.listener = listener
    }

    /**
     * Steps lineType 0→1→2→3→4→0 and passes the new value to the chart.
     */
    override fun switchType() {
        lineType++
        if (lineType > 4) lineType = 0
        bindView.klineChart.switchKLineType(lineType)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Reads the arguments that newInstance writes. securityType falls back to "1" and greyFlag
     * falls back to 3 when they are absent.
     */
    override fun initView() {
        val bundle = argumentBundle
        bundle.let {
            chartType = it.getInt("type", 0)
            landscape = it.getBoolean("landscape", false)
            symbol = it.getString("symbol") ?: ""
            market = it.getString("market") ?: ""
            securityType = it.getString("securityType", "1")
            greyFlag = it.getInt("greyFlag", 3)
        }
        // The extra tab row is shown only in landscape.
        if (landscape) {
            bindView.chartLayout.visibility = View.VISIBLE
        } else {
            bindView.chartLayout.visibility = View.GONE
        }

        // Restores the saved line-style and bar-style selections as tab colours without changing
        // the chart.
        updateTabColors(UserCache.getDetailKlineStyle(), false)
        updateTabColors(UserCache.getDetailKlineBarStyle(), true)

        bindView.apply {
            closePriceText.setOnClickListener(this@KLineFragment)
            ma20Text.setOnClickListener(this@KLineFragment)
            volumeText.setOnClickListener(this@KLineFragment)
            ma5Text.setOnClickListener(this@KLineFragment)
            openPriceText.setOnClickListener(this@KLineFragment)
            lowPriceText.setOnClickListener(this@KLineFragment)
            highPriceText.setOnClickListener(this@KLineFragment)
            ma10Text.setOnClickListener(this@KLineFragment)
            amountText.setOnClickListener(this@KLineFragment)
            timeText.setOnClickListener(this@KLineFragment)
            klineChart.loadMoreCallback = this@KLineFragment
            klineChart.highlightCallback = this@KLineFragment
            klineChart.onChartCustomGestureListener = this@KLineFragment
        }
    }

    /**
     * Fetches the page in pageIndex. Callers set pageIndex first: 0 for a fresh load, or an
     * incremented value (from load()) for older data.
     */
    override fun initData() {
        var klinePeriod: KLinePeriod? = null
        // Unless greyFlag is 3 and chartType is positive, klinePeriod stays null and the method
        // returns at the first check without a request.
        if (greyFlag == 3 && chartType > 0) {
            klinePeriod = KLinePeriod.valueOf("K$chartType")
        }
        if (klinePeriod == null) {
            AppLog.d("TradeFragment,========>K线类型TYPE未实例化")
            return
        }
        if (greyFlag != 3) {
            AppLog.d("TradeFragment,========>未上市股票不请求K线数据")
            return
        }

        // loading is set before the coroutine starts, and requestPage records which page this
        // response belongs to, so a later reset of pageIndex can be detected.
        loading = true
        val requestPage = pageIndex

        val finalKlinePeriod = klinePeriod!!
        // For page 0, latestDotTime is cleared so buildEndDate does not derive a date from an
        // earlier page. For later pages, the chart is put into load-more state, which every
        // response path ends with loadMoreFinish.
        if (pageIndex == 0) {
            latestDotTime = 0L
        } else {
            bindView.klineChart.loadMore()
        }

        // lifecycleScope cancels this work when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            val param = JSONObject().apply {
                put(
                    "instrument",
                    StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag)
                )
                put("right", rightType)
                // Assigns the fragment's period field as a side effect of building the request.
                period = finalKlinePeriod.value()
                put("period", period)
                // Only non-minute periods send count 300 and an endDate; load() refuses to page
                // minute periods.
                if (!finalKlinePeriod!!.value().contains("min")) {
                    put("count", 300)
                    put("endDate", this@KLineFragment.buildEndDate())
                }
            }
            // Captures the context once so that the error branches below use the same reference.
            val context = mContext
            val result = withContext(Dispatchers.Default) {
                // Any thrown error other than cancellation becomes an HttpResult, so network failures reach the same
                // error-code handling as server errors.
                val httpResult: HttpResult<TimeLineListBean> = try {
                    AppLog.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 0).getKline(param)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val built: HttpResult<TimeLineListBean> = HttpException.build(context, e)
                    AppLog.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Code 1 is success and skips all error handling.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Failed request: react to the server's error code on the main thread
                when (httpResult.code) {
                    // Code 6 is only logged.
                    6 -> AppLog.e("---->数据拉取失败")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> AppLog.d("TradeFragment,断网中，没有网络缓存")
                    // Code 1100201 shows the server message, posts TrsCounterLogoutEvent with the
                    // stored trade id, and opens MainActivity with type 3 and isSkip true.
                    1100201 -> withContext(Dispatchers.Main) {
                        httpResult.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("param error")
                    }
                    // Code 401 opens LoginActivity and passes the code in its extras, but only
                    // when a context is available.
                    401 -> withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    // Code 402 follows the same path as 1100201 without a toast, and posts
                    // CounterLogoutEvent instead.
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    // Code 4000 shows its message only while the stored "networkStatus" is 1; 1 is
                    // also the default when the key is missing.
                    4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(httpResult.msg)
                        }
                    }
                    4001 -> AppLog.d("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> AppLog.e("IO异常")
                    else -> if (httpResult.code != 1010110 && httpResult.code != 1010109
                        && httpResult.code != 1010602
                    ) {
                        // Any other code shows the server message, except for the three excluded
                        // codes and cases where msg is null.
                        httpResult.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                    }
                }
                // Failed results are returned too, so the branch below can clear loading and end
                // the load-more state.
                httpResult
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // A response for a page other than the current one is not drawn.
                    if (requestPage != pageIndex) {
                        if (requestPage > 0) {
                            bindView.klineChart.loadMoreFinish()
                        }
                        return@withContext
                    }
                    // getData() and data are read separately, and a missing detail keeps the
                    // default precision of 3.
                    precision = result.getData()?.detail?.precision ?: 3
                    dataReady = true
                    result.data?.list?.let {
                        if (it.isNotEmpty()) {
                            // The first entity's dotTime becomes the anchor for the next page's
                            // endDate.
                            latestDotTime = it[0].dotTime
                        }
                        // The chart config is re-applied on every successful draw, before the
                        // entities are set or appended.
                        bindView.klineChart.initConfig(market, precision, period, landscape)
                        if (pageIndex == 0) {
                            if (it.isNotEmpty()) {
                                // lastEntity is updated only on page 0, so live volume and
                                // updateLatest always refer to the newest data, not to the older
                                // pages appended on the left.
                                lastEntity = it[it.size - 1]
                            }
                            // Page 0 replaces the chart's entities. Later pages end load-more and
                            // prepend older entities, including when the list is empty.
                            bindView.klineChart.setKEntities(it)
                        } else {
                            bindView.klineChart.loadMoreFinish()
                            bindView.klineChart.appendLeftKEntities(it)
                        }
                    }
                    // A null list skips the let block above, so load-more has to be ended here
                    // instead.
                    if (requestPage > 0 && result.data?.list == null) {
                        bindView.klineChart.loadMoreFinish()
                    }
                    loading = false
                }
            } else {
                // On failure only the loading flag and the load-more state are cleared; the chart
                // keeps its current data.
                withContext(Dispatchers.Main) {
                    loading = false
                    if (requestPage > 0) {
                        bindView.klineChart.loadMoreFinish()
                    }
                }
            }
        }
    }

    /**
     * Gives the day before latestDotTime in the Shanghai zone, as yyyy-MM-dd. 24·60·60·1000 =
     * 86,400,000 ms is subtracted from the anchor before formatting.
     */
    private fun buildEndDate(): String {
        return if (latestDotTime > 0L) {
            DateUtil.formatShanghai(latestDotTime - 24L * 60L * 60L * 1000L, "yyyy-MM-dd")
        } else {
            ""
        }
    }

    /**
     * Colours one tab as selected and the others in the same group as unselected. Line styles: 1
     * selects openPriceText, 2 selects lowPriceText, and any other value selects ma5Text. Bar
     * styles: 4 selects ma10Text, 5 amountText, 6 timeText, and any other value highPriceText.
     */
    private fun updateTabColors(type: Int, isBarChart: Boolean) {
        if (!isBarChart) {
            when (type) {
                1 -> {
                    bindView.ma5Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.openPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                    bindView.lowPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                }

                2 -> {
                    bindView.ma5Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.openPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.lowPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                }

                else -> {
                    bindView.ma5Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                    bindView.openPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.lowPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                }
            }
        } else {
            when (type) {
                4 -> {
                    bindView.highPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.ma10Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                    bindView.amountText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.timeText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                }

                5 -> {
                    bindView.highPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.ma10Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.amountText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                    bindView.timeText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                }

                6 -> {
                    bindView.highPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.ma10Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.amountText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.timeText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                }

                else -> {
                    bindView.highPriceText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_selected
                        )
                    )
                    bindView.ma10Text.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.amountText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                    bindView.timeText.setTextColor(
                        CommonUtils.getColor(
                            mContext,
                            R.color.tab_unselected
                        )
                    )
                }
            }
        }
    }

    /**
     * Saves the bar style first, then tells the chart to switch.
     */
    private fun switchBarChart(type: Int) {
        UserCache.saveDetailKlineBarStyle(type)
        bindView.klineChart.doBarChartSwitch()
    }

    /**
     * Saves the line style first, then tells the chart to switch.
     */
    private fun switchLineChart(type: Int) {
        UserCache.saveDetailKlineStyle(type)
        bindView.klineChart.doLineChartSwitch()
    }

    /**
     * When the network comes back (status 1) while the fragment is shown and its data has not been
     * initiated, it reloads from page 0.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            pageIndex = 0
            initData()
        }
    }

    /**
     * The first three tabs change rightType and reload from page 0, colouring the selected tab
     * with getSkinColor. The remaining tabs only switch and save a chart style, and do not
     * refetch.
     */
    override fun onClick(v: View) {
        if (v == bindView.closePriceText) {
            rightType = 0
            bindView.closePriceText.setTextColor(
                CommonUtils.getSkinColor(
                    mContext,
                    R.color.tab_selected
                )
            )
            bindView.ma20Text.setTextColor(
                CommonUtils.getColor(
                    mContext,
                    R.color.tab_unselected
                )
            )
            bindView.volumeText.setTextColor(
                CommonUtils.getColor(
                    mContext,
                    R.color.tab_unselected
                )
            )
            pageIndex = 0
            initData()
        } else if (v == bindView.ma20Text) {
            rightType = 1
            bindView.closePriceText.setTextColor(
                CommonUtils.getColor(
                    mContext,
                    R.color.tab_unselected
                )
            )
            bindView.ma20Text.setTextColor(
                CommonUtils.getSkinColor(
                    mContext,
                    R.color.tab_selected
                )
            )
            bindView.volumeText.setTextColor(
                CommonUtils.getColor(
                    mContext,
                    R.color.tab_unselected
                )
            )
            pageIndex = 0
            initData()
        } else if (v == bindView.volumeText) {
            rightType = 2
            bindView.closePriceText.setTextColor(
                CommonUtils.getColor(
                    mContext,
                    R.color.tab_unselected
                )
            )
            bindView.ma20Text.setTextColor(
                CommonUtils.getColor(
                    mContext,
                    R.color.tab_unselected
                )
            )
            bindView.volumeText.setTextColor(
                CommonUtils.getSkinColor(
                    mContext,
                    R.color.tab_selected
                )
            )
            pageIndex = 0
            initData()
        } else if (v == bindView.ma5Text) {
            switchLineChart(0)
            updateTabColors(0, false)
        } else if (v == bindView.openPriceText) {
            switchLineChart(1)
            updateTabColors(1, false)
        } else if (v == bindView.lowPriceText) {
            switchLineChart(2)
            updateTabColors(2, false)
        } else if (v == bindView.highPriceText) {
            switchBarChart(3)
            updateTabColors(3, true)
        } else if (v == bindView.ma10Text) {
            switchBarChart(4)
            updateTabColors(4, true)
        } else if (v == bindView.amountText) {
            switchBarChart(5)
            updateTabColors(5, true)
        } else if (v == bindView.timeText) {
            switchBarChart(6)
            updateTabColors(6, true)
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread; the handler moves the
     * chart update onto the main looper.
     */
    @Subscribe
    fun actionQ(event: QEvent) {
        if (!isShow) {
            return
        }
        val webSocketBean = event.webSocketBean ?: return
        // Pushes are accepted only when their instrument equals "market|symbol".
        if (webSocketBean.instrument != "$market|$symbol") {
            return
        }
        // Throttle: if an update is still pending, queue this one slightly later
        if (handler?.hasMessages(1) == true) {
            handler?.sendMessageDelayed(
                Message().apply {
                    what = 1
                    obj = webSocketBean
                }, 200
            )
        } else {
            handler?.sendMessage(
                Message().apply {
                    what = 1
                    obj = webSocketBean
                }
            )
        }
    }

    /**
     * Delivered on the main thread. It only adds the pushed trade volume to lastEntity.dotVolume
     * and does not redraw; without a page-0 entity, the push is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionT(event: TEvent?) {
        if (!isShow || event == null) return
        val webSocketBean = event.webSocketBean ?: return
        if (webSocketBean.instrument != "$market|$symbol" || lastEntity == null) return
        val dotVolume = lastEntity!!.dotVolume + webSocketBean.tradeVolume
        lastEntity!!.dotVolume = dotVolume
    }

    /**
     * Forwards the resume to the chart.
     */
    override fun onResume() {
        super.onResume()
        bindView.klineChart.onResume()
    }

    /**
     * Pending quote updates are discarded while paused, then the pause is forwarded to the chart.
     */
    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
        bindView.klineChart.onPause()
    }

    /**
     * The chart and the handler are released before the base class is destroyed, and the handler
     * is set to null so that later pushes do nothing.
     */
    override fun onDestroy() {
        bindView.klineChart.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Forwards the highlighted entity together with the current period, market and precision.
     */
    override fun move(curItem: KEntity, preItem: KEntity?) {
        listener?.onMove(curItem, preItem, period, market, precision)
    }

    /**
     * In landscape this finishes the hosting activity. Otherwise it opens StockDetailLandActivity
     * for the same instrument, with a tab picked from chartType; for example, 30 gives tab 4.
     * Other chartType values send no tab.
     */
    override fun doubleClick() {
        if (landscape) {
            activity?.finish()
        } else {
            val bundle = Bundle().apply {
                putString("symbol", symbol)
                putString("market", market)
                putString("securityType", securityType)
                putInt("greyFlag", greyFlag)
                when (chartType) {
                    1 -> putInt("tab", 2)
                    7 -> putInt("tab", 3)
                    30 -> putInt("tab", 4)
                    365 -> putInt("tab", 5)
                    10 -> putInt("tab", 6)
                    11 -> putInt("tab", 7)
                    12 -> putInt("tab", 8)
                    13 -> putInt("tab", 9)
                    14 -> putInt("tab", 10)
                }
            }
            startActivity(StockDetailLandActivity::class.java, bundle)
        }
    }

    /**
     * Forwards the highlight cancel to the listener.
     */
    override fun cancel() {
        listener?.cancel()
    }

    /**
     * Asks for the next older page only for non-minute periods with no request in flight. In every
     * other case the chart's load-more is ended at once.
     */
    override fun load() {
        if (!period.contains("min")) {
            if (!loading) {
                pageIndex++
                initData()
            } else {
                bindView.klineChart.loadMoreFinish()
            }
        } else {
            bindView.klineChart.loadMoreFinish()
        }
    }

    /**
     * Cycles the saved line style 0→1→2→0 and applies it.
     */
    override fun lineChartClick() {
        var t = UserCache.getDetailKlineStyle()
        if (t < 2) {
            t++
        } else {
            t = 0
        }
        switchLineChart(t)
        updateTabColors(t, false)
    }

    /**
     * Cycles the saved bar style 3→4→5→6→3. Any stored value below 6 is incremented, and anything
     * else restarts at 3.
     */
    override fun barChartClick() {
        var t = UserCache.getDetailKlineBarStyle()
        if (t < 6) {
            t++
        } else {
            t = 3
        }
        switchBarChart(t)
        updateTabColors(t, true)
    }

    /**
     * Pushes the quote's time and price into the chart's latest point, using lastEntity's volume
     * or 0.0 when there is none. Returning false marks the message as not consumed.
     */
    private fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            msg.obj?.let {
                if (it is WebSocketBean) {
                    bindView.klineChart.updateLatest(
                        it.latestTime,
                        it.latestPrice,
                        lastEntity?.volume ?: 0.0
                    )
                }
            }
        }
        return false
    }

    /**
     * Does a fresh page-0 load, but only while the fragment is shown.
     */
    fun reload() {
        if (isShow) {
            pageIndex = 0
            initData()
        }
    }

    /**
     * When not shown, this waits for RESUMED and fetches page 0 each time the lifecycle reaches
     * it, until a successful response sets dataReady. Each call launches another such collector.
     */
    fun setChartConfig(type: Int, landscape: Boolean) {
        chartType = type
        this.landscape = landscape
        if (isShow) {
            pageIndex = 0
            initData()
        } else {
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!dataReady) {
                        pageIndex = 0
                        initData()
                    }
                }
            }
        }
    }

    /**
     * Receives highlight movement along with the data needed to format it, and the end of
     * highlighting.
     */
    interface KLineCallback {
        fun onMove(
            curItem: KEntity,
            preItem: KEntity?,
            period: String,
            market: String,
            precision: Int
        )

        fun cancel()
    }

    companion object {
        /**
         * Stores the arguments under the keys that initView reads; the fragment uses the default
         * layout.
         */
        fun newInstance(
            type: Int,
            landscape: Boolean,
            symbol: String,
            market: String,
            securityType: String,
            greyFlag: Int
        ): KLineFragment {
            val fragment = KLineFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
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
