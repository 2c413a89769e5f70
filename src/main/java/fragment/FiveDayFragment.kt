/*
 * Loads a five-day time-line chart for one instrument and keeps its latest point live from pushed
 * quotes and trades. initData fetches the series on the IO dispatcher through apiCall, then on the
 * main thread configures the chart, hands it the entries and schedules a reload 60 seconds later
 * as handler message 2. QEvent quotes for the same "market|symbol" key become handler message 1,
 * which moves the chart's latest price, while TEvent trades add volume to lastEntity. initView
 * reads the arguments that newInstance stores, and must run before any load uses symbol and
 * market. onPause clears the handler queue, onResume restarts the reload timer, and onDestroy
 * drops the handler.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailLandActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.TimeLineListBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.orhanobut.hawk.Hawk
import com.meldatro.databinding.FiveDayBinding
import event.CounterLogoutEvent
import event.QEvent
import event.TEvent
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
import views.chart.FiveDayView
import kotlin.math.abs

/**
 * layoutRes defaults to the five_day layout, which is the one newInstance always uses because it
 * calls the no-argument constructor.
 */
class FiveDayFragment(private val layoutRes: Int = com.meldatro.R.layout.five_day) : BaseFragment<FiveDayBinding>(),
    CancelAdapt, FiveDayView.HighlightCallback, FiveDayView.OnChartCustomGestureListener {
    private var landscape: Boolean = false
    private var timeLine: TimeLineListBean?=null
    /**
     * Last entry of the loaded series; message 1 reads its volume, actionT adds trade volume to
     * it, and a reload copies its price into the new last entry.
     */
    private var lastEntity: KEntity?=null
    // what 1: live quote update, what 2: periodic reload
    private var handler:WeakHandler?= WeakHandler(Looper.myLooper()?: Looper.getMainLooper(), Handler.Callback {
        when (it.what) {
            1 -> {
                val quote = it.obj
                if (quote is WebSocketBean) {
                    getBindView().chart.updateLatest(quote.latestTime, quote.latestPrice,lastEntity?.volume?:0.0)
                }
            }
            2 -> {
                initData()
            }
        }
        false
    })
    private var isLoading = false
    /**
     * Empty until initView reads the arguments, so an event matched before then compares against
     * "|".
     */
    private var symbol = ""
    private var market = ""
    private var securityType = ""
    private var previousClose = 0.0
    private var greyFlag = 3
    private var callback: ChartCallback?=null

    fun setCallback(callback: ChartCallback?) {
        this.callback = callback
    }
    private var precision = 3
    companion object {
        fun newInstance(landscape: Boolean, symbol: String, market: String, securityType: String,greyFlag:Int): FiveDayFragment {
            val fragment = FiveDayFragment()
            val bundle = Bundle()
            bundle.putBoolean("landscape", landscape)
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType", securityType)
            bundle.putInt("greyFlag",greyFlag)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Skips the request while the fragment is hidden; the pending reload or onResume still
     * refreshes it later.
     */
    fun reloadIfShown() {
        if (isShow) {
            initData()
        }
    }

    /**
     * ASYNC delivery runs off the main thread, so the quote is passed through the handler instead
     * of touching the chart here.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun actionQ(event: QEvent) {
        if (isShow) {
            // The instrument must equal "market|symbol", for example market "HK" and symbol
            // "00700" give "HK|00700".
            event.webSocketBean?.takeIf { it.instrument == "${market}|$symbol" }?.let { bean ->
                val message = Message().apply {
                    what = 1
                    obj = bean
                }
                // When a message 1 is already queued, the new quote is posted 200 ms later;
                // otherwise it goes out at once.
                if (handler?.hasMessages(1) == true) {
                    handler?.sendMessageDelayed(message,200)
                } else {
                    handler?.sendMessage(message)
                }
            }
        }

    }

    /**
     * MAIN delivery keeps the dotVolume change on the same thread as the chart updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionT(event: TEvent?) {
        if (isShow) {
            event?.webSocketBean?.takeIf { it.instrument == "${market}|$symbol" }?.let { bean ->
                lastEntity?.apply {
                   // Only trades whose tradeTime is within 0 to 59 of the last entry's time count,
                   // for example time 1000 with tradeTime 1030 adds the volume, while 1060 does
                   // not.
                   if ( abs(bean.tradeTime - time) in 0..59){
                       dotVolume += bean.tradeVolume
                   }
                }
            }
        }

    }

    override fun cancel() {
        callback?.cancel()
    }

    override fun doubleClick() {
        // In landscape the host activity is closed; in portrait the same arguments plus tab 1 open
        // the landscape detail screen.
        if (landscape) {
            activity?.finish()
        } else {
            val bundle = Bundle()
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType", securityType)
            bundle.putInt("greyFlag",greyFlag)
            bundle.putInt("tab",1)
            startActivity(StockDetailLandActivity::class.java, bundle)
        }
    }

    override fun getLayoutRes(): Int  = layoutRes

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
                val json = JSONObject()
                // The key is built from market, securityType, symbol and greyFlag together, unlike
                // the plain "market|symbol" used to match pushed events.
                json.put("instrument", StockKeyBuilder.instance.buildTypedKey(market,securityType,symbol,greyFlag))
                json.put("period", "5day")
                val result = apiCall(json)
                if (result.code == 1) {
                    this@FiveDayFragment.timeLine = result.data
                    // A missing detail leaves previousClose at 0.0 and precision at 3.
                    previousClose = result.data?.detail?.close ?: 0.0
                    precision = result.data?.detail?.precision ?: 3
                    withContext(Dispatchers.Main) {
                        getBindView().chart.initConfig(market, securityType,precision, isLand =landscape)
                        // An empty or null list skips this block, so lastEntity keeps its earlier
                        // value.
                        result.data?.list?.takeIf { it.isNotEmpty() }?.apply {
                            lastEntity?.let {
                                // On a reload the live price from the old last entry is carried
                                // into the new one; on the first load lastEntity is null and
                                // nothing is copied.
                                last().nowPrice = (it.price?:0.0).toFloat()
                            }
                            lastEntity = last()
                        }
                        getBindView().chart.setKEntities(result.data?.list ?: arrayListOf(), previousClose)
                        isLoading = false
                        // Removing before posting keeps a single reload pending, 1000*60 = 60000
                        // ms ahead.
                        handler?.removeMessages(2)
                        handler?.sendEmptyMessageDelayed(2,1000*60)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The failure path also schedules the next reload, so polling continues
                        // after an error.
                        handler?.removeMessages(2)
                        handler?.sendEmptyMessageDelayed(2,1000*60)
                    }
                }
        }
    }

    /**
     * Returns the server result whatever its code; non-success codes only trigger side effects on
     * the main thread, and the caller decides by result.code.
     */
    private suspend fun apiCall(json: JSONObject): HttpResult<TimeLineListBean> {
        val context = mContext
        return withContext(Dispatchers.IO) {
            val result: HttpResult<TimeLineListBean> = try {
                LogUtils.d("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApiByIndex(mContext, 0).getTimeLine(json)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other throwable becomes an HttpResult built by HttpException, so the code
                // switch below also handles transport errors.
                val failure: HttpResult<TimeLineListBean> = HttpException.build(context, e)
                LogUtils.i("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                failure
            }
            if (result.code == 1) {
                return@withContext result
            }
            when (val code = result.code) {
                6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.showToast("server error")
                }
                504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                1100201 -> withContext(Dispatchers.Main) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(msg)
                        }
                    }
                    // Posts a logout event for the stored trade id and opens MainActivity with
                    // type 3 and isSkip set.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context?.startActivity(intent)
                }
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.showToast("param error")
                }
                // Opens LoginActivity with the code in the extras only when a context is present.
                401 -> withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
                402 -> withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context?.startActivity(intent)
                }
                // The toast appears only while the stored "networkStatus" is 1, which is also the
                // default.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(result.msg)
                    }
                }
                4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                4002 -> LogUtils.e("IO\u5f02\u5e38")
                else -> if (code != 1010110 && code != 1010109 && code != 1010602) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(msg)
                        }
                    }
                }
            }
            result
        }
    }

    /**
     * securityType falls back to "1" and greyFlag to 3 when the arguments omit them.
     */
    override fun initView() {
        val bundle = argumentBundle
        landscape = bundle.getBoolean("landscape", false)
        symbol = bundle.getString("symbol", "")
        market = bundle.getString("market", "")
        securityType = bundle.getString("securityType", "1")
        greyFlag = bundle.getInt("greyFlag",3)
        val layoutParams =
            getBindView().chart.layoutParams as FrameLayout.LayoutParams
        // Landscape drops the start margin to 0; portrait uses 7 dp.
        layoutParams.marginStart = if (landscape) 0 else CommonUtils.dpToPx(7f)
        layoutParams.marginEnd = mContext.resources.getDimension(com.github.brivelio.R.dimen.Z5).toInt()
        getBindView().chart.layoutParams = layoutParams
        getBindView().chart.highlightCallback = this
        getBindView().chart.onChartCustomGestureListener = this
    }

    override fun barChartClick() {

    }

    override fun lineChartClick() {

    }

    /**
     * The highlighted entry goes to the callback together with previousClose, market and
     * precision, so the host can show it against the previous close.
     */
    override fun move(curItem: KEntity, preItem: KEntity?) {
        callback?.updateCurrent(curItem,previousClose,market,precision)
    }

    override fun network(status: Int) {
        // A status of 1 only triggers a load while data has not been initiated yet.
        if (status == 1&&!isDataInitiated) {
            initData()
        }
    }

    override fun onDestroy() {
        getBindView().chart.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        // With the handler null, late EventBus callbacks reach handler?. calls that do nothing.
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getBindView().chart.onPause()
        // Paused fragments drop queued quotes and the pending reload. onResume schedules the
        // reload again.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        getBindView().chart.onResume()
        // Restarts the 60-second reload that onPause removed.
        handler?.removeMessages(2)
        handler?.sendEmptyMessageDelayed(2,1000*60)
    }

    /**
     * Implemented by the host to receive highlighted entries and cancel gestures from the chart.
     */
    interface ChartCallback {
        fun updateCurrent(curItem: KEntity, previousClose: Double, market: String, digit: Int)
        fun cancel()
    }

}

/**
 * The binding's fiveDayChart is exposed as chart.
 */
private val FiveDayBinding.chart get() = fiveDayChart
