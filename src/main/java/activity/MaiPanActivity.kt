/*
 * Shows the order queue for one instrument and keeps it live. The instrument is read from the
 * intent extras. On each resume or pull-to-refresh, initData fetches a queue snapshot over HTTP.
 * For HK markets it then fetches the depth lists and subscribes two WebSocket keys. Pushes arrive
 * through the EventBus subscribers actionB and actionO; each is throttled to one accepted push per
 * 200 ms. They either update queueView directly or refill askList and bidList in place. A
 * WeakHandler sends message 1 to retry a delayed subscription and message 4 to batch redraws.
 * subscribeWebSocket, unsubscribe, onPause and network share the subscription state, which is held
 * in subscribed and subscribeArgs.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import bean.QueueListBean
import bean.WDBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.BarRefreshQueueBinding
import event.OEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.StockKeyBuilder
import utils.WebSocketManager
import utils.AppLog
import utils.WeakHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.WDListBean
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/***
 * 盘口数据
 */
class MaiPanActivity(private val layout: Int = R.layout.bar_refresh_queue) : BaseActivity<BarRefreshQueueBinding>() {

    /**
     * Defaults to "1" when the extra is missing. Together with market and symbol it builds the
     * HTTP instrument key and both WebSocket keys, and push events are matched against the string
     * "market|symbol".
     */
    private var securityType = ""
    private var market = ""
    private var symbol = ""
    /**
     * Created on first access, and subscribeWebSocket is the only method that reads it.
     */
    private val mManager: WebSocketManager by lazy { ManagerProvider() }
    /**
     * Set to null in onDestroy; every later use goes through ?. so messages sent after that are
     * skipped.
     */
    private var handler: WeakHandler?
    private var subscribed = false

    /**
     * These hold the time of the last accepted push for each subscriber; a push that comes 200 ms
     * or less after it is ignored.
     */
    private var lastBTime = 0L
    private var lastOTime = 0L


    /**
     * Both lists are given to queueView in initView and are only cleared and refilled, never
     * reassigned, so the same instances stay the ones that get updated.
     */
    internal val askList = mutableListOf<WDBean>()
    internal val bidList = mutableListOf<WDBean>()
    /**
     * Holds the comma-joined key pair last sent with SUBSCRIBE, and is empty when nothing is
     * subscribed; unsubscribe sends it back with DELSUBSCRIBE.
     */
    private var subscribeArgs = ""

    override fun getLayoutRes(): Int = layout

    /**
     * Runs at construction, so the handler is bound to the looper of the constructing thread, and
     * the !! throws if that thread has none. Message 4 redraws the queue from askList and bidList
     * and is posted by actionO.
     */
    init {
        // Message 1 retries the delayed subscription
        handler = WeakHandler(Looper.myLooper()!!) { msg ->
            when (msg.what) {
                1 -> subscribeWebSocket()
                4 -> bindingView.queueView!!.updateQueuePanKou()
            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        securityType = bundle.getString("securityType", "1")
        market = bundle.getString("market", "")
        symbol = bundle.getString("symbol", "")
        // The extra is read under the key "colse"; a missing value gives 0.0 and a missing
        // precision gives 3, and both go to setBase.
        val cloze = bundle.getDouble("colse", 0.0)
        val name = bundle.getString("name", "")
        val precision = bundle.getInt("precision", 3)
        bindingView.dinTextView!!.text = CommonUtils.instance.nonBlankOr(this, name) + "(${symbol})"
        CommonUtils.instance.setMarketTag(bindingView.textView, market)
        bindingView.queueView!!.setPanKouData(bidList, askList)
        bindingView.queueView!!.setBase(precision, cloze,name)
        // A pull re-runs the full fetch, including the HK depth fetch and a resubscribe when
        // subscribed is false.
        bindingView.refreshLayout!!.setOnRefreshListener { initData() }
    }

    /**
     * Every path of this coroutine ends in finishRefresh. It goes through ShowFailureLambda on
     * failure, fetchDepth for HK markets, and a direct call otherwise.
     */
    override fun initData() {
        val jsonObject = JSONObject()
        jsonObject["instrument"] =
            StockKeyBuilder.instance.buildTypedKey(market, securityType, symbol, 3)
        jsonObject["depth"] = StockKeyBuilder.instance.marketTypeCode(market)
        // Runs in lifecycleScope, so it is cancelled with the activity. QueueListFetchLambda
        // rethrows CancellationException, so a cancel is not turned into an error result.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                QueueListFetchLambda(this@MaiPanActivity, this@MaiPanActivity, jsonObject)()
            }
            // Any code other than 1 stops the refresh indicator and marks the list failed, so the
            // spinner does not stay up.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    ShowFailureLambda(this@MaiPanActivity)()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                RefreshListLambda(this@MaiPanActivity, result)()
            }
            // Only "HKEX" or "HK" markets reach fetchDepth, which is the only place this coroutine
            // subscribes; other markets never subscribe on this path.
            if ("HKEX" == market || "HK" == market) {
                fetchDepth(jsonObject)
            } else {
                withContext(Dispatchers.Main) { bindingView.refreshLayout.finishRefresh() }
            }
        }

    }

    /**
     * Called only from initData for HK markets. It finishes the refresh on both branches so the
     * indicator never stays up.
     */
    private suspend fun fetchDepth(jsonObject: JSONObject) {
        val result = withContext(Dispatchers.IO) {
            TradeListFetchCoroutine(this@MaiPanActivity, this@MaiPanActivity, jsonObject)()
        }
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                // This runs on the main thread, where onPause and the handler's message 1
                // retries also run.
                if (!subscribed) subscribeWebSocket()
                // Each side of the lists is replaced only when the response carries that side; a
                // missing side keeps its earlier entries.
                FillWdListsLambda(result, this@MaiPanActivity)()
                bindingView.refreshLayout.finishRefresh()
            }
        } else {
            withContext(Dispatchers.Main) { bindingView.refreshLayout.finishRefresh() }
        }
    }

    /**
     * When connected, it drops any earlier subscription and then subscribes both keys. Otherwise
     * it reconnects, or disconnects if the state is CONNECTING, and retries through message 1
     * after 5000 ms. This repeats every 5 s until connected, or until onPause or onDestroy removes
     * the message.
     */
    private fun subscribeWebSocket() {
        if (mManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            AppLog.h("TradeFragment,MaiPan----webSocket：已连接")
            unsubscribe()
            val builder = StockKeyBuilder.instance
            subscribeArgs =
                builder.buildMarketKey(market, securityType, symbol, 3, "O") + "," +
                        builder.buildMarketKey(market, securityType, symbol, 3, "B")
            // A blank key pair sends nothing and leaves subscribed false, which unsubscribe set
            // just above.
            if (subscribeArgs.isNotBlank()) {
                mManager.sendAction("SUBSCRIBE", subscribeArgs)
                subscribed = true
            }
        } else {
            AppLog.j("----webSocket:未连接，延迟订阅")
            if (mManager.state != WebSocketManager.ConnectionState.CONNECTING) mManager.reconnect() else
                mManager.disconnect()
            handler?.sendEmptyMessageDelayed(1, 5000)
        }
    }

    /**
     * 取消订阅
     */
    private fun unsubscribe() {
        handler?.removeMessages(2)
        // DELSUBSCRIBE goes out only when a pair was sent. subscribed is reset either way, so the
        // next fetchDepth subscribes again.
        if (subscribeArgs.isNotBlank()) {
            mManager.sendAction("DELSUBSCRIBE", subscribeArgs)
            subscribeArgs = ""
        }
        subscribed = false
    }

    /**
     * A value of 1 hides the tip, and also resets subscribed and refetches while isDataInitiated
     * is false; any other value shows the tip.
     */
    override fun network(isConnect: Int) {
        when (isConnect) {
            1 -> {
                if (!isDataInitiated) {
                    subscribed = false
                    initData()
                }
                bindingView.bar.hideTip()
            }
            else -> bindingView.bar.showTip()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which unsubscribes: coming back refetches and, for HK markets,
        // subscribes again through fetchDepth.
        initData()
    }

    override fun onPause() {
        super.onPause()
        // A pending retry is removed first, so it cannot subscribe again while paused.
        handler?.removeMessages(1)
        unsubscribe()
    }


    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Delivered on the main thread and accepted only while isShow is true and the instrument
     * matches. For example, pushes at 0, 150 and 250 ms: the one at 0 is taken, 150 is dropped
     * because 150 ≤ 200, and 250 is taken because 250 − 0 > 200.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionB(bean: QueueListBean?) {
        if (isShow && bean != null && bean.instrument == "${market}|${symbol}"
            && System.currentTimeMillis() - lastBTime > 200
        ) {
            lastBTime = System.currentTimeMillis()
            bindingView.queueView!!.setWsData(bean)
        }
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread; the redraw is left to
     * the handler through message 4.
     */
    @Subscribe
    fun actionO(event: OEvent) {
        val webSocketBean = event.webSocketBean
        if (webSocketBean == null || webSocketBean.instrument != market + "|" + symbol
            || System.currentTimeMillis() - lastOTime <= 200
        ) {
            return
        }
        lastOTime = System.currentTimeMillis()
        // Both lists are cleared before the market check, so a matching push for another market,
        // or without an HK balance, leaves them empty.
        askList!!.clear()
        bidList!!.clear()
        val json = event.jsonObject
        if ("HKEX" == webSocketBean.market && CommonUtils.instance.hasBalance("HK")) {
            // Levels 1 to 10 each read askPrice/askVol/askNo into askList and
            // bidPrice/bidVol/bidNo into bidList. A null json gives zeros.
            for (i in 1..10) {
                val buy = WDBean(i)
                buy.price = json?.getDouble("askPrice$i") ?: 0.0
                buy.vol = json?.getDouble("askVol$i") ?: 0.0
                buy.no = json?.getInteger("askNo$i") ?: 0
                askList!!.add(buy)
                val sell = WDBean(i)
                sell.price = json?.getDouble("bidPrice$i") ?: 0.0
                sell.vol = json?.getDouble("bidVol$i") ?: 0.0
                sell.no = json?.getInteger("bidNo$i") ?: 0
                bidList!!.add(sell)
            }
            // Debounce: each accepted push replaces the pending message 4, so a burst gives one
            // redraw 200 ms after its last push.
            handler?.removeMessages(4)
            handler?.sendEmptyMessageDelayed(4, 200)
        }
    }

    class QueueListFetchLambda(
        private val context: Context?,
        private val activity: MaiPanActivity,
        private val params: JSONObject,
    ) {
        /**
         * Always returns the result unchanged, whatever its code; the code only chooses the side
         * effect, such as a log, a message, going to login, or a logout redirect.
         */
        suspend operator fun invoke(): HttpResult<QueueListBean> {
            var result: HttpResult<QueueListBean>
            try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                result = ApiClientFactory.getApiByIndex(activity, 0)
                    .getBrokerQueue(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any failure in the request other than cancellation, including non-network errors, becomes a result with
                // an error code instead of propagating to the caller.
                result = HttpException.build(context, e)
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
            return when {
                // code 1 is a successful response
                result.code == 1 -> result
                else -> when (result.code) {
                    6 -> {
                        LogUtils.warn("---->数据拉取失败")
                        result
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            ServerErrorToastLambda().invoke()
                        }
                        result
                    }
                    504 -> {
                        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                        result
                    }
                    else -> when (result.code) {
                        400 -> {
                            withContext(Dispatchers.Main) {
                                ParamErrorToastLambda().invoke()
                            }
                            result
                        }
                        // Both 401 and 402 finish the context when it is an Activity and then open
                        // login with it.
                        401 -> {
                            withContext(Dispatchers.Main) {
                                (context as? Activity)?.finish()
                                context?.let { LoginActivity.login(it) }
                            }
                            result
                        }
                        402 -> {
                            withContext(Dispatchers.Main) {
                                (context as? Activity)?.finish()
                                context?.let { LoginActivity.login(it) }
                            }
                            result
                        }
                        4000 -> {
                            // the message is only shown while the stored network status flag is 1
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    MessageToastLambda(result).invoke()
                                }
                            }

                            result
                        }
                        4001 -> {
                            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                            result
                        }
                        4002 -> {
                            LogUtils.warn("IO异常")
                            result
                        }
                        else -> {
                            when (result.code) {
                                1100201 -> {
                                    withContext(Dispatchers.Main) {
                                        LogoutRedirectLambda(result, context).invoke()
                                    }
                                    result
                                }
                                else -> {
                                    // These three codes stay silent; any other unlisted code shows
                                    // its msg when msg is not null.
                                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                                        result.msg?.let {
                                            withContext(Dispatchers.Main) {
                                                StringToastLambda(it).invoke()
                                            }
                                        }
                                    }
                                    result
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Posts TrsCounterLogoutEvent with the current trade id before anything else. It then
         * starts MainActivity with type 3 and isSkip true, but only when a context was given.
         */
        class LogoutRedirectLambda(
            private val result: HttpResult<*>,
            private val context: Context?,
        ) {
            suspend operator fun invoke() {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
                EventBus.getDefault()
                    .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context == null) return
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }
        }

        /**
         * This class and the three like it below only pass a fixed text, or the result message, to
         * CommonUtils.logDebug on the main thread.
         */
        class ParamErrorToastLambda {
            suspend operator fun invoke() {
                CommonUtils.logDebug("param error")
            }
        }

        class ServerErrorToastLambda {
            suspend operator fun invoke() {
                CommonUtils.logDebug("server error")
            }
        }

        class MessageToastLambda(
            private val result: HttpResult<*>,
        ) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(result.msg)
            }
        }

        class StringToastLambda(
            private val message: String,
        ) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(message)
            }
        }
    }

    internal class RefreshListLambda(
        private val activity: MaiPanActivity,
        private val result: HttpResult<QueueListBean>,
    ) {
        suspend operator fun invoke() {
            // The indicator is stopped before the data is handed to queueView.
            activity.bindingView.refreshLayout.finishRefresh()
            activity.bindingView.queueView.setHttpData(result.data)
        }
    }

    internal class ShowFailureLambda(
        private val activity: MaiPanActivity,
    ) {
        suspend operator fun invoke() {
            activity.bindingView.refreshLayout.finishRefresh()
            activity.bindingView.queueView.setHttpFailed()
        }
    }

    internal class FillWdListsLambda(
        private val result: HttpResult<WDListBean>,
        private val activity: MaiPanActivity,
    ) {
        /**
         * Returns the addAll result for the bid side when it is present, and null otherwise; the
         * ask side never affects the return value.
         */
        suspend operator fun invoke(): kotlin.Boolean? {
            result.data?.ask?.let {
                activity.askList.clear()
                activity.askList.addAll(it)
            }
            result.data?.bid?.let {
                activity.bidList.clear()
                return activity.bidList.addAll(it)
            }
            return null
        }
    }
}
