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

/***
 * 盘口数据
 */
class MaiPanActivity(private val layout: Int = R.layout.bar_refresh_queue) : BaseActivity<BarRefreshQueueBinding>() {

    private var securityType = ""
    private var market = ""
    private var symbol = ""
    private val mManager: WebSocketManager by lazy { ManagerProvider.getClient() }
    /**
     * Set to null in onDestroy, so every later ?. call becomes a no-op.
     */
    private var handler: WeakHandler?
    private var subscribed = false

    /**
     * Times of the last accepted B and O updates; updates arriving within 200 ms of these are
     * dropped.
     */
    private var lastBTime = 0L
    private var lastOTime = 0L


    private val askList = mutableListOf<WDBean>()
    private val bidList = mutableListOf<WDBean>()
    private var subscribeArgs = ""

    override fun getLayoutRes(): Int = layout

    /**
     * Looper.myLooper()!! requires the activity to be constructed on a thread with a looper.
     */
    init {
        // Message 1 retries the delayed subscription
        handler = WeakHandler(Looper.myLooper()!!) { msg ->
            when (msg.what) {
                1 -> subscribeWebSocket()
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
        // The key is spelled "colse" and must match the sender's extra.
        val cloze = bundle.getDouble("colse", 0.0)
        val name = bundle.getString("name", "")
        val precision = bundle.getInt("precision", 3)
        bindingView.tvName!!.text = CommonUtils.instance.nonBlankOr(this, name) + "(${symbol})"
        CommonUtils.instance.setMarketTag(bindingView.marketTag, market)
        // These are the same list objects that actionO clears and refills.
        bindingView.queueView!!.setPanKouData(askList, bidList)
        bindingView.queueView!!.setBase(precision, cloze,name)
        bindingView.refreshLayout!!.setOnRefreshListener { initData() }
    }

    override fun initData() {
        val jsonObject = JSONObject()
        jsonObject["instrument"] =
            StockKeyBuilder.instance.buildTypedKey(market, securityType, symbol, 3)
        jsonObject["depth"] = StockKeyBuilder.instance.marketTypeCode(market)
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                HttpInterface.getData<QueueListBean>(
                    this@MaiPanActivity,
                    API.QUEUE_LIST,
                    jsonObject,
                    QueueListBean::class.java
                )
            }
            // Any code other than 1 only stops the refresh indicator, so the spinner does not stay
            // up.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.M()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                bindingView.queueView.let {
                    it.setBidList(result.data?.bidList)
                    it.setAskList(result.data?.askList)
                    it.setOtherData(result.data?.other)
                }
            }
            // This is a substring test, so an empty market or "HK" also takes the depth path.
            if ("HKEX".contains(market)) {
                fetchDepth(jsonObject)
            } else {
                bindingView.refreshLayout.M()
            }
        }

    }

    /**
     * Every branch stops the refresh indicator. Subscribing starts only after the depth request
     * succeeds.
     */
    private suspend fun fetchDepth(jsonObject: JSONObject) {
        val result = withContext(Dispatchers.IO) {
            HttpInterface.getData<HttpResult>(
                this@MaiPanActivity,
                API.QUEUE_DEPTH,
                jsonObject
            )
        }
        if (result.code == 1) {
            // This runs on the IO dispatcher here, while message 1 retries run on the handler's
            // looper.
            if (!subscribed) subscribeWebSocket()
            withContext(Dispatchers.Main) {
                bindingView.queueView.setDepthData(result.data)
                bindingView.refreshLayout.M()
            }
        } else {
            withContext(Dispatchers.Main) { bindingView.refreshLayout.M() }
        }
    }

    /**
     * When connected, the previous subscription is dropped first so only one O and B pair is
     * active. Otherwise it retries every 5000 ms until connected or until onPause removes message
     * 1.
     */
    private fun subscribeWebSocket() {
        if (mManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            AppLog.h("TradeFragment,MaiPan----webSocket：已连接")
            unsubscribe()
            val builder = StockKeyBuilder.instance
            subscribeArgs =
                builder.buildMarketKey(market, securityType, symbol, 3, "O") + "," +
                        builder.buildMarketKey(market, securityType, symbol, 3, "B")
            if (subscribeArgs.isNotBlank()) {
                mManager.sendAction("SUBSCRIBE", subscribeArgs)
                subscribed = true
            }
        } else {
            AppLog.j("----webSocket:未连接，延迟订阅")
            // Any state other than CONNECTING triggers reconnect; while CONNECTING, the socket is
            // disconnected instead.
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
        // Clearing subscribeArgs means repeat calls send no further DELSUBSCRIBE.
        if (subscribeArgs.isNotBlank()) {
            mManager.sendAction("DELSUBSCRIBE", subscribeArgs)
            subscribeArgs = ""
        }
        subscribed = false
    }

    override fun network(isConnect: Int) {
        when (isConnect) {
            1 -> {
                // Reloads only if data was never loaded; clearing subscribed lets fetchDepth
                // subscribe again.
                if (!isDataInitiated) {
                    subscribed = false
                    initData()
                }
                bindingView.networkTip.hideTip()
            }
            else -> bindingView.networkTip.showTip()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause unsubscribing: this reload resubscribes through fetchDepth.
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending retry so a paused screen does not subscribe.
        handler?.removeMessages(1)
        unsubscribe()
    }


    override fun onDestroy() {
        // A null token removes every pending message and callback.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionB(bean: QueueListBean?) {
        // Accepts an update only while shown, only for the "market|symbol" instrument, and only
        // 200 ms after the last accepted one.
        if (isShow() && bean != null && bean.instrument == "${market}|${symbol}"
            && System.currentTimeMillis() - lastBTime > 200
        ) {
            lastBTime = System.currentTimeMillis()
            bindingView.queueView!!.setWsData(bean)
        }
    }

    /**
     * EventBus's default POSTING mode runs this on the poster's thread.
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
        // The lists are cleared before the checks below, so an update that fails them leaves both
        // empty.
        askList!!.clear()
        bidList!!.clear()
        val json = event.jsonObject
        if ("HKEX" == webSocketBean.market && CommonUtils.instance.hasBalance("HK")) {
            // Reads levels 1 to 10, e.g. askPrice1..askPrice10; a null json gives 0 for every
            // field. buy takes ask* keys, sell takes bid* keys.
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
            // Replacing any pending message 4 collapses a burst into one message, sent 200 ms
            // after the last update.
            handler?.removeMessages(4)
            handler?.sendEmptyMessageDelayed(4, 200)
        }
    }
}
