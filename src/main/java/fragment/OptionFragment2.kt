/*
 * Shows the user's watchlist in per-market tabs and keeps its quotes live from websocket events.
 * On resume, on a refresh event or when the network returns, it checks cached market open times,
 * reloads market status if they are stale, then fetches the watchlist, saves it to UserCache and
 * gives it to the pager adapter. Binding a non-empty list sends handler message 2, which
 * subscribes when the socket is connected and otherwise retries every five seconds. AEvent and
 * QEvent change the matching bean's quote in place and tell the adapter what changed; pausing
 * cancels retries and unsubscribes, so the next resume rebuilds the subscription.
 */
package fragment

import activity.LoginActivity
import activity.MineMessageActivity
import activity.SearchActivity
import adapter.OptionalPagerAdapter
import android.annotation.SuppressLint
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.MarketStatusCache
import app.UserCache
import base.BaseFragment
import bean.BiddingBean
import bean.MarketStatusListBean
import bean.OptionalsBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.TabPagerBinding8
import event.AEvent
import event.OptionRefreshEvent
import event.QEvent
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.WeakHandler
import utils.WebSocketManager
import android.content.Context
import android.content.Intent
import activity.MainActivity
import app.QuoteCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import org.greenrobot.eventbus.EventBus

/**
 * Optional management page (自选页面)
 */
class OptionFragment2(
    private val layoutRes: Int = R.layout.U2,
) : BaseFragment<TabPagerBinding8>(), View.OnClickListener {
    /**
     * Kept even while the page is hidden, so onResume can redraw the badge from it.
     */
    private var badgeCount: Int = 0
    /**
     * Key list last sent with SUBSCRIBE; blank means there is nothing to send DELSUBSCRIBE for.
     */
    private var subscribeTopic: String = ""
    /**
     * Set true only after SUBSCRIBE is sent; unsubscribe and network clear it, and bindOptionals
     * checks it before asking for a new subscription.
     */
    internal var subscribed = false
    /**
     * Message 2 is the only one acted on and runs a subscription attempt; onDestroy sets this to
     * null, after which every handler?. call is skipped.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg: Message ->
        if (msg.what == 2) {
            subscribeIfConnected()
        }
        false
    }
    private val mManager: WebSocketManager by lazy {
        WebSocketManager.getInstance()
    }


    /**
     * The one list whose beans the socket handlers change in place; requestMarketList clears and
     * refills this same object instead of replacing it.
     */
    internal val optionalsList: MutableList<OptionalsBean> by lazy {
        emptyList<OptionalsBean>().toMutableList()
    }
    internal var pagerAdapter: OptionalPagerAdapter? = null
    /**
     * 修改 Bean 中的行情数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun actionA(event: AEvent?) {
        // Ticks that arrive while the page is hidden are dropped, so their changes appear only
        // after the next reload.
        if (!isShow || event == null) return
        // return@let leaves the whole scan, so only the first bean with a matching instrument is
        // handled, and a match without a quote ends the scan too.
        event.webSocketBean?.let { socketBean ->
            optionalsList.forEach { optional ->
                if (optional.instrument != socketBean.instrument) {
                    // 如果不匹配，继续下一次循环
                    return@forEach
                }

                // 获取当前行情对象
                val quote = optional.quote ?: return@let

                // A US instrument with no bidding info yet takes its market status from the
                // refreshed cache, or 1 if none, and gets an empty BiddingBean so the comparison
                // below can run.
                if (socketBean.market == "US" && quote.biddingInfo == null) {
                    // 确保市场状态缓存已更新
                    MarketStatusCache.updateStatusForMarkets()
                    optional.marketStatus = MarketStatusCache.getStatus("US")?.status ?: 1

                    // 初始化 BiddingBean，这样后续的逻辑可以执行
                    quote.biddingInfo = BiddingBean()
                }

                // 检查并更新竞价
                val biddingInfo = quote.biddingInfo ?: return@let
                // Change and percentage are copied only together with a new bidding price, and
                // only then is the adapter told to redraw that instrument.
                if (biddingInfo.biddingPrice != socketBean.biddingPrice) {
                    // 更新竞价价格、涨跌（biddingChg）和百分比（biddingGain）
                    biddingInfo.biddingPrice = socketBean.biddingPrice
                    biddingInfo.biddingChg = socketBean.biddingChg
                    biddingInfo.biddingGain = socketBean.biddingGain
                    pagerAdapter?.updateInstrument(socketBean.instrument)
                }

                // 找到匹配的项并处理完毕后，直接返回
                return@let
            }
        }
    }

    /**
     * 修改 Bean 中的行情数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun actionQ(event: QEvent?) {
        if (!isShow || event == null) return
        event.webSocketBean?.let { socketBean ->
            // 遍历自选股列表
            optionalsList.forEach { optional ->
                if (optional.instrument != socketBean.instrument) {
                    return@forEach
                }

                // Close is stored on every matching tick, even when nothing else changes and no
                // redraw follows.
                val close = socketBean.close
                val quote = optional.quote ?: return@let
                quote.close = close
                // 如果实时价有更新
                val oldLatestPrice = quote.latestPrice
                var isLatestPriceUpdated = false
                if (oldLatestPrice != socketBean.latestPrice) {
                    // With a zero close the new price is not stored, which avoids dividing by
                    // zero; only isUP is reset.
                    if (close != 0.0) {
                        isLatestPriceUpdated = true
                        quote.latestPrice = socketBean.latestPrice
                        // Example: close 10.0 and new price 10.5 give gain 0.05 and chg 0.5.
                        quote.gain = (socketBean.latestPrice - close) / close
                        quote.chg = socketBean.latestPrice - close
                        // Direction is measured against the previous tick, not against close.
                        optional.isUP = (oldLatestPrice < socketBean.latestPrice)
                    } else {
                        optional.isUP = false
                    }

                }

                var isVolumeUpdated = false
                if (quote.volume != socketBean.volume) {
                    isVolumeUpdated = true
                    quote.volume = socketBean.volume
                }
                var isAmountUpdated = false
                if (quote.amount != socketBean.amount) {
                    isAmountUpdated = true
                    quote.amount = socketBean.amount
                }

                // Market value follows price only, so it is recomputed just when the price was
                // stored.
                if (isLatestPriceUpdated) {
                    // 市值=总股本*当前价
                    quote.marketValue = quote.totalShares * socketBean.latestPrice
                }

                if (isVolumeUpdated) {
                    quote.run {
                        // Example: volume 2,000 with floatShare 100,000 gives turnover 0.02; with
                        // floatShare 0 and totalShares 50,000 it gives 0.04.
                        turnover = when {
                            // 如果流通股本存在且大于0，使用流通股本计算换手率
                            floatShare > 0 -> volume / floatShare
                            // 如果流通股本为0，则使用总股本计算换手率
                            totalShares > 0 -> volume / totalShares
                            // 如果两者都为0，则将换手率设置为0，以避免除以零的错误
                            else -> 0.0
                        }
                    }
                }

                // 判断涨跌（实时）
                val colorState = if (isLatestPriceUpdated) {
                    // Colour is measured against close: 1 above, -1 below, 0 equal, using the
                    // values just written to the quote.
                    when {
                        (optional.quote?.latestPrice ?: 0.0) > (optional.quote?.close ?: 0.0) -> 1
                        (optional.quote?.latestPrice ?: 0.0) < (optional.quote?.close ?: 0.0) -> -1
                        else -> 0
                    }
                } else {
                    0 // 价格没更新，颜色状态肯定没变
                }
                // 检查是否需要更新颜色
                val isColorChanged = if (isLatestPriceUpdated) {
                    // When the price did not change, isColorChanged is always false, whatever
                    // chartColorStatus holds.
                    optional.chartColorStatus != colorState
                } else {
                    false
                }

                var isMarketStatusUpdated = false
                // Any Q tick for a US instrument moves its status to 2 once; later ticks find 2
                // already and do not set the flag.
                if (socketBean.market == "US" && optional.marketStatus != 2) {
                    isMarketStatusUpdated = true
                    optional.marketStatus = 2
                }

                // 只有在没有任何关键数据变化时才退出，否则执行更新
                if (!(isLatestPriceUpdated || isVolumeUpdated || isAmountUpdated || isMarketStatusUpdated)) {
                    // Close and bidding-free ticks with no price, volume, amount or status change
                    // cause no redraw.
                    return@let
                }

                // Volume and amount changes share one flag, so the adapter cannot tell them apart.
                pagerAdapter?.updateInstrumentFlags(
                    socketBean.instrument,
                    isLatestPriceUpdated,
                    isVolumeUpdated || isAmountUpdated,
                    isColorChanged,
                    isMarketStatusUpdated
                )

                return@let
            }
        }
    }
    override fun getLayoutRes(): Int {
        return layoutRes
    }


    /**
     * Tabs follow the order HK, US, CN, with an "all" tab put first when there is more than one;
     * for example HK and US give three tabs. With one tab the header is hidden, and with none
     * pagerAdapter stays null.
     */
    override fun initView() {
        val tabStrings = mutableListOf<String>()

        if (AppConfig.containsHkMarket()) {
            tabStrings.add(CommonUtils.getString(context, R.string.E8))
        }
        if (AppConfig.isUsTradeSupported()) {
            tabStrings.add(CommonUtils.getString(context, R.string.Kp))
        }
        if (AppConfig.containsCnMarket()) {
            tabStrings.add(CommonUtils.getString(context, R.string.o9))
        }
        // 只有一个元素时不添加全部
        if (tabStrings.size > 1) {
            tabStrings.add(0, CommonUtils.getString(context, R.string.Wf))
        }

        if (tabStrings.size == 1) {
            bindView.headerLayout.visibility = View.GONE
        } else {
            bindView.headerLayout.visibility = View.VISIBLE
        }

        // 只有在有Tab数据时才设置适配器
        if (tabStrings.size > 0) {
            pagerAdapter = OptionalPagerAdapter(mContext, childFragmentManager, tabStrings)
            bindView.viewPager.adapter = pagerAdapter
            bindView.viewPager.currentItem = 0
            // A limit equal to the tab count keeps every page alive, so adapter updates reach all
            // of them.
            bindView.viewPager.offscreenPageLimit = tabStrings.size

            bindView.tabLayout.setViewPager(bindView.viewPager, tabStrings.toTypedArray())
        }

        bindView.searchIcon.setOnClickListener(this)
        bindView.contentContainer.setOnClickListener(this)
        bindView.logoImage.setOnClickListener(this)
    }

    override fun initData() {

    }


    /**
     * Only status 1 on a shown page whose data is not yet initiated triggers a reload, and
     * subscribed is cleared first so binding subscribes again.
     */
    override fun network(status: Int) {
        if (isShow && !isDataInitiated && status == 1) {
            subscribed = false
            fetchMarketStatus()
        }
    }

    /**
     * Builds the topic from the option list that requestMarketList saved to UserCache, so it must
     * run after that save. A blank key list sends nothing and leaves subscribed false.
     */
    private fun subscribeIfConnected() {
        if (mManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.info("TradeFragment,Option----webSocket：已连接")
            // 取消订阅之前的
            unsubscribe()
            subscribeTopic = StockKeyBuilder.buildKeyList(UserCache.getOptionList(), "Q")
            if (subscribeTopic.isNotBlank()) {
                mManager.sendAction("SUBSCRIBE", subscribeTopic)
                subscribed = true
            }
        } else {
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            // A socket that is neither connected nor connecting is told to reconnect; one stuck in
            // CONNECTING is disconnected instead.
            if (mManager.state != WebSocketManager.ConnectionState.CONNECTING) {
                mManager.reconnect()
            } else {
                mManager.disconnect()
            }

            // Dropping pending message 2 first keeps at most one retry scheduled five seconds
            // ahead.
            handler?.removeMessages(2)
            handler?.sendEmptyMessageDelayed(2, 5000)
        }
    }


    /**
     * 取消订阅当前自选股
     */
    private fun unsubscribe() {
        // Cleared even when there is no topic, so the next bind will request a subscription.
        subscribed = false
        if (subscribeTopic.isNotBlank()) {
            mManager.sendAction("DELSUBSCRIBE", subscribeTopic)
            subscribeTopic = ""
        }
    }


    /**
     * Logged out, the adapter gets an empty list and no request is made. Logged in, open times
     * (seconds, hence ×1000) are compared with now in the New York and Shanghai zones; a missing
     * status reads as 0, which is never today, so the network path runs. Both on today's date
     * means only a local cache refresh before loading the list.
     */
    private fun fetchMarketStatus() {
        if (isLogin()) {
            // 美股交易时间不是同一天，请求接口
            val isUsSameDay = DateUtil.isSameDayInZone((MarketStatusCache.getStatus("US")?.openTime
                ?: 0L) * 1000L, System.currentTimeMillis(), TimeZone.getTimeZone("America/New_York"))

            // 港股交易时间不是同一天，请求接口
            if (isUsSameDay && DateUtil.isSameDayInZone((MarketStatusCache.getStatus("HK")?.openTime
                    ?: 0L) * 1000L, System.currentTimeMillis(), TimeZone.getTimeZone("Asia/Shanghai"))
            ) {
                // 通过更新的判定与更新后的数据设置界面
                MarketStatusCache.updateStatusForMarkets()
                requestMarketList()
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    val handleParams = JSONObject().apply {
                        // 遍历当前用户允许交易的所有市场
                        // 构建逗号分隔的字符串: "${typeValue1},${typeValue2}..."
                        val marketTypesString = buildString {
                            // Joins the allowed market type values with commas, for example values
                            // 1 and 2 give "1,2"; a missing list gives an empty string.
                            AppConfig.getMarketData()?.market?.allowMarketTypeList?.forEach { marketType ->
                                if (isBlank()) { // 第一个元素，直接添加
                                    append(marketType.value)
                                } else { // 后续元素，添加逗号再添加
                                    append(",")
                                    append(marketType.value)
                                }
                            }
                        }
                        put("marketTypes", marketTypesString)
                    }
                    val handleResult = withContext(Dispatchers.IO) {
                        ApiCallResultHandler(mContext, this@OptionFragment2, handleParams).invoke()
                    }
                    // The watchlist is loaded whether or not the status request succeeded; only
                    // success fills MarketStatusCache.
                    if (handleResult.code == 1) {
                        MarketStatusCache.fillFromList(handleResult.data?.list)
                        withContext(Dispatchers.Main) {
                            requestMarketList()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            requestMarketList()
                        }
                    }
                }
            }
        } else {
            pagerAdapter?.updateOptionals(ArrayList())
        }
    }

    /**
     * Sends an empty marketType. On success the list is replaced, saved (an empty one if data is
     * null) and bound on the main thread; on failure the adapter is cleared but optionalsList
     * keeps its old beans.
     */
    internal fun requestMarketList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val code = ""
            val result = withContext(Dispatchers.IO) {
                FetchPageList(mContext, this@OptionFragment2, JSONObject().apply { put("marketType", code) })()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    optionalsList.clear()
                    result.data?.list?.let { optionalsList.addAll(it) }
                    UserCache.saveOptionList(optionalsList)
                    bindOptionals(optionalsList)
                }
            } else {
                withContext(Dispatchers.Main) {
                    pagerAdapter?.updateOptionals(ArrayList())
                }
            }
        }
    }

    /**
     * A non-empty list also sends message 2 when not yet subscribed; an empty list only updates
     * the adapter and never subscribes.
     */
    internal fun bindOptionals(list: List<OptionalsBean>) {
        if (list.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    pagerAdapter?.updateOptionals(list)
                    // 尚未订阅时触发订阅
                    if (!subscribed) {
                        handler?.sendEmptyMessage(2)
                    }
                }
            }
        } else {
            pagerAdapter?.updateOptionals(list)
        }
    }



    /**
     * Two ids open search; the third opens messages when logged in and the login screen otherwise.
     */
    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            R.id.bh -> {
                startActivity(SearchActivity::class.java)
            }

            R.id.pb -> {
                if (isLogin()) {
                    startActivity(MineMessageActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
            R.id.L8 -> {
                startActivity(SearchActivity::class.java)
            }
        }
    }

    /**
     * The handler is emptied and dropped before super.onDestroy, so no delayed subscription
     * attempt runs on a destroyed page.
     */
    override fun onDestroy() {
        // 清理 Handler 引用和所有消息
        handler?.removeCallbacksAndMessages(null)
        handler = null // 将引用设为 null
        super.onDestroy()
    }

    /**
     * Pending retries are removed before unsubscribing, so no attempt can subscribe again after
     * the pause.
     */
    override fun onPause() {
        super.onPause()
        // 清除所有挂起的消息
        handler?.removeCallbacksAndMessages(null)
        unsubscribe()
    }

    /**
     * Data is reloaded on every resume; a logged-out user's badge count is reset to 0 before it is
     * drawn.
     */
    override fun onResume() {
        super.onResume()
        fetchMarketStatus()
        postBannerUpdate()
        if (!isLogin()) {
            badgeCount = 0
        }
        setBadgeCount(badgeCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: OptionRefreshEvent?) {
        // Refresh events are ignored while the page is hidden; onResume reloads anyway.
        if (!isShow) return
        fetchMarketStatus()
    }



    /**
     * Stores the count before the visibility check, so a hidden page still shows it on resume.
     * Example: 150 shows "99+", 0 or a negative count hides the badge.
     */
    @SuppressLint("SetTextI18n")
    fun setBadgeCount(count: Int) {
        badgeCount = count
        if (!isShow) return
        if (badgeCount > 0) {
            if (badgeCount > 99) {
                bindView.statusText.text = "99+"
            } else {
                bindView.statusText.text = "$badgeCount"
            }

            bindView.statusText.visibility = View.VISIBLE
        } else {
            bindView.statusText.text = ""
            bindView.statusText.visibility = View.GONE
        }
    }

    fun postBannerUpdate() {
        if (!isShow) return
        // Posting to the footer view runs the check after pending work on that view; the footer
        // shows only while no network is available.
        bindView.footerLayout.post {
            // 检查网络状态
            val isNetworkAvailable = NetworkMonitor.isNetworkAvailable()

            if (isNetworkAvailable) {
                bindView.footerLayout.visibility = View.GONE
            } else {
                bindView.footerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Requests quotes for the given beans with format 1; on success the returned list goes into
     * QuoteCache before UpdateQuoteList runs on the main thread, and otherwise RefreshAdapter runs
     * with the same beans.
     */
    suspend fun OptionFragment2.loadInstruments(optionals: List<OptionalsBean>) {
        val instParam = JSONObject().apply {
            put("instruments", StockKeyBuilder.buildInstrumentList(optionals))
            put("format", 1)
        }

        val netResult = withContext(Dispatchers.IO) {

            val b1 =  fetchQuotes(mContext, instParam)

            b1
        }



        if (netResult.code == 1) {
            netResult.data?.list?.let { QuoteCache.putAll4(it) }
            withContext(Dispatchers.Main) {
                UpdateQuoteList(this@loadInstruments, optionals, netResult)()
            }
        } else {
            withContext(Dispatchers.Main) {
                RefreshAdapter(this@loadInstruments, optionals)()
            }
        }

    }

    /**
     * Returns the result it got, whatever its code; non-success codes only add logging or
     * navigation, run on the main thread where they touch the UI.
     */
    private suspend fun fetchQuotes(context: Context, instParam: JSONObject): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // Any Throwable other than cancellation from the call is turned into an HttpResult by HttpException.build, so
        // callers get a result code instead of an exception.
        val b1 = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(context, 0).getSecurityQuoteList(instParam)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val b = HttpException.build(context, e)
            LogUtils.tagged("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            b
        }
        // Success returns at once, before any code-specific handling.
        if (b1.code == 1) return b1

        when (b1.code) {
            // These codes show no message
            1010110, 1010109, 1010602 -> {}
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            6 -> LogUtils.error("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main){CommonUtils.logDebug("param error")}
            500 -> withContext(Dispatchers.Main){CommonUtils.logDebug("server error")}
            // 401 and 402 are passed to LoginRedirect and logoutToMain on the main thread.
            401 -> withContext(Dispatchers.Main){LoginRedirect(context, b1)}
            402 -> withContext(Dispatchers.Main){logoutToMain(context)}
            // Posts a logout event with the stored trade id and opens MainActivity with type 3 and
            // isSkip set.
            1100201 -> withContext(Dispatchers.Main) {
                b1.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                context?.startActivity(
                    Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    }
                )
            }
            // The 4000 message is shown only when the stored networkStatus is 1, which is also the
            // value used when none is stored.
            4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
                CommonUtils.logDebug(b1.msg)
            }

            4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")

            4002 -> LogUtils.error("IO异常")
            else -> b1.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) } }
        }
        return b1

    }

    /**
     * A function object that returns the instance from WebSocketManager.getInstance(), the same
     * call mManager uses.
     */
    object RepositoryFactory : () -> WebSocketManager {
        override fun invoke(): WebSocketManager = WebSocketManager.getInstance()
    }
}
