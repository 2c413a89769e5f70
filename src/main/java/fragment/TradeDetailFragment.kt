/*
 * Shows an order-book depth panel for one instrument whose market, symbol, security type and grey
 * flag come from the fragment arguments read in initView. initView binds the PanKouView3 and
 * starts a silent depth fetch, and initData (via reloadData, only while isShow) and network
 * recovery fetch again. fetchDetail builds the request on the IO dispatcher, fetchDepth runs it
 * and reacts to error codes, and the result reaches the view on the main thread. Socket pushes
 * arrive through EventBus subscriber methods and are throttled before reaching the view, and the
 * WeakHandler queue is cleared on pause and on destroy.
 */
package fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import bean.HttpResult
import bean.MarketStatusBean
import bean.PageMapBean
import bean.QuoteBean
import bean.StockBaseBean
import bean.StockDetailsBean
import bean.WDListBean
import activity.LoginActivity
import activity.MainActivity
import app.QuoteCache
import app.UserCache
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.umeng.commonsdk.UMConfigure
import com.meldatro.R
import com.meldatro.databinding.PanKouBinding
import event.AEvent
import event.CounterLogoutEvent
import event.OEvent
import event.QEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import views.PanKouView3

class TradeDetailFragment : BaseFragment<PanKouBinding>, CancelAdapt, View.OnClickListener {

    private lateinit var panKouView: PanKouView3
    private var quote: QuoteBean? = null
    private var wdList: WDListBean? = null
    private var marketStatus: MarketStatusBean? = null
    private var refreshCount = 0
    private var lastLoadTime: Long = 0
    /**
     * Time of the last applied socket push, compared against the 200 ms window in actionO; it
     * starts at 0, so the first push always passes.
     */
    private var lastEventTime: Long = 0
    /**
     * Built on the creating thread's looper, falling back to the main looper; onDestroy sets it to
     * null, and the safe calls in actionO then skip it.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg -> handleMessage(msg) }
    private var symbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    /**
     * Defaults to 3, and initView also uses 3 when the argument is absent; network() treats any
     * other value as enough to refetch, even without a balance for the market.
     */
    private var greyFlag = 3
    /**
     * Returned by getLayoutRes; the no-argument constructor uses R.layout.i2, while the other
     * constructor lets the caller choose the layout.
     */
    private val layoutRes: Int

    constructor(layoutRes: Int) : super() {
        this.layoutRes = layoutRes
    }

    constructor() : super() {
        layoutRes = R.layout.i2
    }

    private fun handleMessage(msg: Message): Boolean {
        return false
    }

    /**
     * Refetches with the progress dialog shown, but only while isShow is true.
     */
    fun reloadData() {
        if (!isShow) return
        fetchDetail(true)
    }

    @SuppressLint("SetTextI18n")
    fun onStockDetails(t: StockDetailsBean?) {
        // Null details and updates while hidden are ignored; otherwise the quote's precision and
        // close price become the view's base values.
        if (t == null || !isShow) {
            return
        }
        UMConfigure.isInit = true
        t.quote?.let { stockQuote ->
            panKouView.setBase(stockQuote.precision, stockQuote.close)
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionA(event: AEvent) {
        if (!isShow) return
        val webSocketBean = event.webSocketBean
        // The push must match the key "market|symbol"; for example, market HK and symbol 00700
        // give "HK|00700".
        if (webSocketBean != null && webSocketBean.instrument == "$market|$symbol") {
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionO(event: OEvent?) {
        if (!isShow || event == null) return
        val webSocketBean = event.webSocketBean
        // Apply socket pushes at most once every 200 ms
        if (webSocketBean != null && System.currentTimeMillis() - lastEventTime > 200L) {
            // Example: a push at t=1000 sets lastEventTime to 1000, a push at t=1150 is dropped
            // because 150 is not above 200, and one at t=1201 is applied.
            lastEventTime = System.currentTimeMillis()
            panKouView.setWsData(webSocketBean, event.jsonObject)
            // For HKEX or HK, any pending message 4 is removed before a new one is queued 200 ms
            // later, so a burst of pushes leaves only one delayed message.
            if ("HKEX" == market || "HK" == market) {
                handler?.removeMessages(4)
                handler?.sendEmptyMessageDelayed(4, 200L)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent?) {
    }

    /**
     * Runs on lifecycleScope with the IO dispatcher, so the request is cancelled along with the
     * fragment's lifecycle, and view updates go back to Main. The dialog is shown and dismissed
     * only when noticeShow is true, on both the success and failure paths.
     */
    private fun fetchDetail(noticeShow: Boolean = false) {
        if (noticeShow) {
            showProgressDialog()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // The instrument key is built from all four argument-derived fields, and the depth
            // value from the market alone.
            params.put("instrument", StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag))
            params.put("depth", StockKeyBuilder.marketTypeCode(market))

            val wdListBean = fetchDepth(mContext, params)
            // Code 1 is success; any other code, including results built from thrown errors, puts
            // the view into its failed state.
            if (wdListBean.code == 1) {
                withContext(Dispatchers.Main) {
                    wdList = wdListBean.data
                    // Skips updating the view when it is no longer attached by the time the
                    // response arrives.
                    if (panKouView.isAttachedToWindow) {
                        panKouView.setHttpData(wdList)
                    }
                    if (noticeShow) {
                        dismissProgressDialog()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (panKouView.isAttachedToWindow) {
                        panKouView.setHttpFailed()
                    }
                    if (noticeShow) {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    // Requests the depth data; on failure reacts to the result code and still returns the result
    private suspend fun fetchDepth(context: Context?, params: JSONObject): HttpResult<WDListBean> {
        // runCatching turns any thrown error other than cancellation into an HttpResult via
        // HttpException.build, so callers always get a result to inspect.
        val result = runCatching {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(mContext, 0).getDepthQuoteL2(params)
        }.getOrElse {
            // Cancellation is rethrown so that lifecycle cancellation stops the coroutine instead
            // of turning into an error result.
            if (it is CancellationException) throw it
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + it.message)
            HttpException.build(context, it)
        }

        // Success returns at once, so the branches below only ever see codes other than 1.
        if (result.code == 1) return result

        // Branches that touch the UI or start activities switch to Main because this runs on the
        // IO dispatcher; branches that only log stay on the calling thread.
        when (result.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            1100201 -> withContext(Dispatchers.Main) {
                // Code 1100201 goes to trsLogout, 401 opens the login screen carrying the code,
                // and 402 goes to logout.
                trsLogout(result, context)
            }
            400 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
            401 -> withContext(Dispatchers.Main) {
                openLogin(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                logout(context)
            }
            4000 -> {
                // The 4000 message is shown only when the stored networkStatus is 1, which is also
                // the default when nothing is stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            else -> {
                // Any other code shows its message, unless the code is one of the three excluded
                // here or the message is null.
                if (result.code != 1010110 &&
                    result.code != 1010109 &&
                    result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }

        return result
    }

    private fun openLogin(context: Context?, httpResult: HttpResult<*>) {
        // Does nothing without a context; LoginActivity receives the failing result code under the
        // "code" extra.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", httpResult.code)
            }
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    private fun logout(context: Context?) {
        // The event is posted before the context check, so subscribers are notified even when
        // there is no context to reopen MainActivity with type 3 and isSkip.
        EventBus.getDefault().post(CounterLogoutEvent())
        context ?: return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }

    private fun trsLogout(httpResult: HttpResult<*>, context: Context?) {
        httpResult.msg?.let {
            CommonUtils.logDebug(it)
        }
        // Posts the event with the trs trade id from UserCache, then, like logout, reopens
        // MainActivity with type 3 and isSkip when a context exists.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        context ?: return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }

    private fun processStockList(stockList: List<StockBaseBean>) {
        // Empty lists send no request; otherwise quotes for all instruments are requested with
        // format 1.
        if (stockList.isEmpty()) return

        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("instruments", StockKeyBuilder.buildInstrumentList(stockList))
                put("format", 1)
            }
            
            val quoteResult = fetchQuotes(mContext, params)
            if (quoteResult.code == 1) {
                // On success, the returned list is stored with QuoteCache.putAll4 only when both
                // data and list are non-null.
                quoteResult.data?.let { pageMapBean ->
                    pageMapBean.list?.let { QuoteCache.putAll4(it) }
                }
                withContext(Dispatchers.Main) {
                    for (i in stockList.indices) {
                    }
                }
            }
        }
    }

    /**
     * Applies the same error handling as fetchDepth to the quote-list request and returns the
     * result in every case that is not cancelled.
     */
    private suspend fun fetchQuotes(context: Context?, params: JSONObject): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        val result = runCatching {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(mContext, 0).getSecurityQuoteList(params)
        }.getOrElse {
            if (it is CancellationException) throw it
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + it.message)
            HttpException.build(context, it)
        }

        if (result.code == 1) return result

        when (result.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            1100201 -> withContext(Dispatchers.Main) {
                trsLogout(result, context)
            }
            400 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
            401 -> withContext(Dispatchers.Main) {
                openLogin(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                logout(context)
            }
            4000 -> {
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            else -> {
                if (result.code != 1010110 &&
                    result.code != 1010109 &&
                    result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }

        return result
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        reloadData()
    }

    override fun initView() {
        panKouView = bindView.panKouView
        val bundle = argumentBundle
        // A missing symbol or market becomes an empty string and securityType defaults to "1";
        // these fields must be set before fetchDetail, because the request key is built from them.
        this.symbol = bundle.getString("symbol") ?: ""
        this.market = bundle.getString("market") ?: ""
        this.securityType = bundle.getString("securityType", "1")
        this.greyFlag = bundle.getInt("greyFlag", 3)
        panKouView.initType(2, market)

        // The first fetch is silent, with no progress dialog.
        fetchDetail(false)
    }

    override fun network(state: Int) {
        // Refetches only while visible and before data is marked as initiated, when state is 1 and
        // either CommonUtils.hasBalance(market) holds or greyFlag differs from 3.
        if (isShow && !isDataInitiated) {
            if (state == 1 && (CommonUtils.hasBalance(market) || greyFlag != 3)) {
                fetchDetail(false)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }

    override fun onDestroy() {
        // Clearing every queued message and dropping the handler stops delayed messages from
        // running after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing clears the queue but keeps the handler, so pushes after resume can queue
        // messages again.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }
}
