/*
 * Hosts the app's five main tabs, routes live quote pushes from one shared WebSocket to the rest
 * of the app, and runs the startup, update-download and login-dependent refresh flows. Fragments
 * are added once in initView and then shown or hidden by selectTab, and tab clicks arrive through
 * select and reSelect. Delayed Handler messages drive the repeating work: the socket heartbeat,
 * polling of update-download status, the quote-status retry and the app-bar offset update. Socket
 * text frames are split on pipes, keyed by field-name lists from CommonUtils and posted on
 * EventBus as typed events. Network fetches run on lifecycleScope with IO, and their results are
 * handed to helper routines on the main thread.
 */
package activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.IpoCache
import app.MarketStatusCache
import app.QuoteCache
import app.TimelineCache
import app.UserCache
import base.BaseActivity
import bean.BiddingBean
import bean.BrokerIdBean
import bean.MXBean
import bean.QueueBean
import bean.QueueListBean
import bean.UpDataVBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.meldatro.R
import com.meldatro.databinding.TabViewsBinding
import event.AEvent
import event.LogoffCancelEvent
import event.OEvent
import event.PushIntentEvent
import event.QEvent
import event.TEvent
import fragment.HomeMarketFragment
import fragment.HomeTabFragment
import fragment.MineFragment
import fragment.OptionFragment2
import fragment.TradeFragment2
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popWindow.IPOMainPopWindow
import popWindow.LogoffCancelPopWindow
import popWindow.SetRealInfoPopWindow
import popWindow.UpDatePopWindow
import utils.ActivityUtils
import utils.AppLog
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.JsonUtils
import utils.NetworkMonitor
import utils.ToastHelper
import utils.WeakHandler
import utils.WebSocketManager
import views.AllDialog
import views.TabView

/**
 * Main tab container that also serves as the callback target for the dialog, click, tab-select,
 * real-info and update-popup interfaces, so all of those popups and views report back here.
 */
class MainActivity(private val layoutRes: Int = R.layout.f0) : BaseActivity<TabViewsBinding>(), AllDialog.ViewClickListener, View.OnClickListener, TabView.OnSelectCallback,
    SetRealInfoPopWindow.RealInfoCallback, UpDatePopWindow.UpdateListener {

    /**
     * Counts repeated selections of tab 0 so that only a second reselect triggers the app-bar
     * update; it is reset only when that update is posted.
     */
    private var reSelectCount = 0

    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private val backPressInterval = 2000L

    /**
     * Time of the last back press that did not exit; zero until the first press.
     */
    private var lastBackPressTime = 0L

    /**
     * Set in the init block and set to null on exit, so every use goes through a safe call and
     * becomes a no-op after onBackPressed has torn things down.
     */
    internal var handler: WeakHandler? = null

    private val homeFragment: HomeMarketFragment by lazy { HomeMarketFragment() }

    /**
     * Order here defines the tab positions used by selectTab, select and onNewIntent: 0 home, 1
     * option, 2 market, 3 TradeFragment2, 4 MineFragment. It must match the order of tabViews.
     */
    private val fragments: List<Fragment> by lazy {
        arrayListOf<Fragment>(
            homeFragment,
            optionFragment,
            marketFragment,
            accountFragment,
            timelineFragment
        )
    }

    /**
     * A delegated private property gets a JVM getter, and JvmName renames it so it cannot clash
     * with the explicitly written getSocketManager() below.
     */
    @get:JvmName("socketManagerLazy")
    private val socketManager: WebSocketManager by lazy { WebSocketManager.getInstance() }
    internal val ipoPopWindow: IPOMainPopWindow by lazy { IPOMainPopWindow(this) }
    @get:JvmName("marketFragmentLazy")
    private val marketFragment: HomeTabFragment by lazy { HomeTabFragment() }

    /**
     * The MineFragment instance gets its listener on first creation, so the ActionCallback
     * wrapping this activity is in place before the fragment is ever added.
     */
    private val timelineFragment: MineFragment by lazy {
        MineFragment().also {
            it.listener = ActionCallback(this)
        }
    }
    @get:JvmName("optionFragmentLazy")
    private val optionFragment: OptionFragment2 by lazy { OptionFragment2() }
    private val accountFragment: TradeFragment2 by lazy { TradeFragment2() }

    private val fragmentManager: FragmentManager by lazy {
        supportFragmentManager
    }

    /**
     * Login state seen at the last check, first taken from UserCache.isLoginTradeAccount() in
     * initView; onResume compares it with isLogin() to detect a login or logout that happened
     * while another screen was on top.
     */
    private var wasLoggedIn = false

    /**
     * Collects the five tab views in the same order as fragments and registers this activity as
     * each tab's select callback. Because this is lazy, the callbacks are wired on the first
     * selectTab call.
     */
    private val tabViews: List<TabView> by lazy {
        val list: ArrayList<TabView> = ArrayList()
        bindingView.tabOne.also {
            list.add(it)
            it.onSelectCallback = this
        }
        bindingView.tabTwo.also {
            list.add(it)
            it.onSelectCallback = this
        }
        bindingView.tabThree.also {
            list.add(it)
            it.onSelectCallback = this
        }
        bindingView.tabFour.also {
            list.add(it)
            it.onSelectCallback = this
        }
        bindingView.tabFive.also {
            list.add(it)
            it.onSelectCallback = this
        }

        list
    }

    /**
     * The handler is bound to the looper of the constructing thread, which must have one or the !!
     * throws, and every message is routed to handleMessage.
     */
    init {
        handler = WeakHandler(Looper.myLooper()!!,
            Handler.Callback { message: Message -> this.handleMessage(message) })
    }

    private val setRealInfoPopWindow: SetRealInfoPopWindow by lazy {
        SetRealInfoPopWindow(this, this)
    }

    private val logoffCancelPopWindow : LogoffCancelPopWindow by lazy {
        LogoffCancelPopWindow(this)
    }

    internal val updatePopWindow : UpDatePopWindow by lazy {
        //updateDialog
        UpDatePopWindow(this).also { it.listener = this }
    }

    /**
     * Latest update info, stored only when the update fetch returns code 1; onResume reads it to
     * switch the update popup to its install state.
     */
    private var updateBean: UpDataVBean? = null

    /**
     * Mirrors UserCache.isOpen() and picks which label tabFour shows (R.string.sb when true,
     * R.string.Yb when false).
     */
    private var isAssetHidden = false

    //region Main 选Tab相关方法
    private fun selectTab(position: Int) {
        AppLog.info("current tab  "+position)
        // Both lists hold five items, so this branch normally runs; a size mismatch only logs, and
        // no tab changes.
        if (tabViews.size == fragments.size) {
            val fragmentTransaction: FragmentTransaction =
                getFragmentManagerCached().beginTransaction()
            for (index in fragments.indices) {
                tabViews[index].isSelect = index == position
                if (index == position) {
                    fragmentTransaction.show(fragments[index])
                    // The visible fragment may reach RESUMED, while hidden ones are capped at
                    // STARTED below, so only the shown tab receives onResume and onPause.
                    fragmentTransaction.setMaxLifecycle(fragments[index], Lifecycle.State.RESUMED)
                } else {
                    fragmentTransaction.hide(fragments[index])
                    fragmentTransaction.setMaxLifecycle(fragments[index], Lifecycle.State.STARTED)
                }
            }
            // commit is asynchronous, so the show and hide take effect on a later main-loop pass
            // and not before this method returns.
            fragmentTransaction.commit()
        } else {
            AppLog.warn("tabViews is out of Index")
        }
    }
    //endregion

    //region 下载相关的东西
    override fun onInstall(uri: Uri) {
        // Stops the download-status polling loop started by onStatusChanged before handing off to
        // the installer.
        handler?.removeMessages(100)
        val newIntent = Intent(Intent.ACTION_VIEW)
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The installer activity needs read access to the content URI, which only this grant gives
        // it.
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        newIntent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(newIntent)
    }

    override fun onDownloadFailed() {
        // Ends the polling loop as well, then logs the failure string from resources.
        handler?.removeMessages(100)
        CommonUtils.logDebug(
            CommonUtils.getString(
                this,
                R.string.sq
            )
        )
    }

    /**
     * requestEach emits one Permission per requested permission, and only a granted
     * READ_EXTERNAL_STORAGE starts the download or install. A grant of only the write permission
     * does nothing, so downloadOrInstall runs at most once per request.
     */
    @SuppressLint("CheckResult")
    override fun onDownloadRequested() {
        //request permission
        RxPermissions(this)
            .requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission: Permission ->
                if (permission.granted && permission.name == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    updatePopWindow.downloadOrInstall()
                }
            }
    }

    override fun onStatusChanged() {
        // Schedules message 100 one second later, and handleMessage turns it into a
        // checkDownloadStatus call on the update popup; onInstall and onDownloadFailed cancel it.
        handler?.sendEmptyMessageDelayed(100, 1000)
    }
    //endregion

    //region Fetch 拿数据的方法

    @Subscribe
    fun cancelLogoff(event: LogoffCancelEvent?) {
        // EventBus subscriber. It acts only when the event's ignore flag is 1, and the isShowing
        // check keeps repeated events from reopening a popup that is already visible.
        if (event != null && event.ignore == 1){
            if (!logoffCancelPopWindow.isShowing()) {
                logoffCancelPopWindow.setMessage(
                    CommonUtils.getStringFormat(
                        this,
                        R.string.tf,
                        CommonUtils.getString(this, R.string.c)
                    )
                )
                logoffCancelPopWindow.showPopupWindow()
            }
        }
    }

    //region 处理网络请求
    private fun fetchUpdateInfo() {
        // Startup chain: a successful update check (code 1) goes on to the version check, and any
        // other code goes straight to the IPO-time check, so the IPO step is not started from here
        // when update info is found.
        lifecycleScope.launch(Dispatchers.IO) {
            val param = JSONObject()
            val updateResult = withContext(Dispatchers.IO) {
                UpDataFetchCoroutine(
                    context = this@MainActivity,
                    activity = this@MainActivity,
                    params = param
                )()
            }

            // Only code 1 counts as success; updateBean is stored on the IO thread before the
            // switch to Main.
            if (updateResult.code == 1) {
                updateBean = updateResult.data
                withContext(Dispatchers.Main) {
                    VersionCheckCoroutine(
                        result = updateResult,
                        activity = this@MainActivity
                    ).run()
                }
            } else {
                checkIpoTime()
            }
        }
    }

    internal fun checkIpoTime() {
        // Logged-in users go through the server-side check; logged-out users rely on a locally
        // stored time instead.
        if (isLogin()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = withContext(Dispatchers.IO) {
                    ApiCallResultHandler(
                        ctx = this@MainActivity,
                        redirectLoginPassword = false,
                        activity = this@MainActivity
                    )
                }
                withContext(Dispatchers.Main) {
                    ipoTimeCheck(
                        result = result,
                        activity = this@MainActivity
                    )
                }
            }
        } else {
            // With no stored value the default 0 is always earlier than now, so a first run
            // requests the IPO list. Example: a stored value of 5000 with the current time at 9000
            // also triggers the request.
            val ipoTime = Hawk.get("IPOTIME", 0L)
            if (ipoTime < System.currentTimeMillis()) {
                requestIpoList()
            }
        }
    }

    private fun checkRealInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                RealInfoFetchCoroutine(
                    context = this@MainActivity
                )
            }
            // A code-1 result with null data does nothing; any other code moves on to the IPO-time
            // check routine.
            if (result.code == 1) {
                val data = result.data
                if (data != null) {
                    withContext(Dispatchers.Main) {
                        SupplementCheckCoroutine(
                            info = data,
                            activity = this@MainActivity
                        )
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    IpoTimeCheckCoroutine(
                        activity = this@MainActivity
                    )
                }
            }
        }
    }

    /**
     * Logged-out users only get their unread count cleared; no request is made.
     */
    private fun refreshQuoteStatus() {
        if (isLogin()) {
            if (NetworkMonitor.isNetworkAvailable()) {
                // Drops any pending retry (message 5) so a retry cannot overlap with the request
                // starting now.
                handler?.removeMessages(5)
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = withContext(Dispatchers.IO) {
                        QuoteStatusFetchCoroutine(
                            context = this@MainActivity
                        )
                    }
                    if (result.code == 1) {
                        withContext(Dispatchers.Main) {
                            QuoteStatusResultCoroutine(
                                result = result,
                                context = this@MainActivity
                            )
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            QuoteStatusFailCoroutine(
                                context = this@MainActivity
                            )
                        }
                    }
                }
            } else {
                // 无网络时 10 秒后重试
                handler?.sendEmptyMessageDelayed(5, 10000)
            }
        } else {
            // getTradeFragment returns the MineFragment held in timelineFragment, not
            // TradeFragment2.
            getTradeFragment().setUnreadCount(0)
        }
    }

    /**
     * Runs from initData and can be called from outside this class. On a logged-out state it
     * resets the hidden-asset flag and the tabFour label without a request.
     */
    internal fun loadUserInfo() {
        if (isLogin()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = withContext(Dispatchers.IO) {
                    apiCallCoroutine(
                        context = this@MainActivity
                    )
                }
                if (result.code == 1) {
                    // The user is cached while still on the IO thread, before the main-thread
                    // result handler runs.
                    UserCache.saveUser(result.data)
                    withContext(Dispatchers.Main) {
                        UserInfoResultCoroutine(
                            result = result,
                            context = this@MainActivity
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The MineFragment is told to end its refresh state before the failure
                        // routine runs.
                        getTradeFragment().refreshFailed()
                        UserInfoFailCoroutine(
                            context = this@MainActivity
                        )
                    }
                }
            }
        } else {
            isAssetHidden = false
            bindingView.tabFour.setText(CommonUtils.getString(this, R.string.Yb))
        }
    }

    //endregion

    private fun requestIpoList() {
        // Fetches IPO entries filtered by these two parameters; non-success codes are silently
        // dropped.
        lifecycleScope.launch(Dispatchers.IO) {
            val param = JSONObject()
            param["marketType"] = "HK"
            param["status"] = 1
            val ipoList = withContext(Dispatchers.IO) {
                ApiCallCoroutine(
                    context = this@MainActivity,
                    activity = this@MainActivity,
                    params = param
                )
            }
            if (ipoList.code == 1) {
                withContext(Dispatchers.Main) {
                    UpdatePageList(
                        futuresTradeResult = ipoList,
                        activity = this@MainActivity
                    )
                }
            }
        }
    }

    //endregion

    //region Manager 相关的处理 包括WebSocket 连接，心跳机制之类的
    private fun registerSocketListener() {
        // Replaces any listener set before on the shared WebSocketManager; after this, all
        // incoming frames are handled here.
        socketManager.setListener(object : WebSocketManager.MessageListener {
            override fun onConnected(headers: Map<String, List<String>>) {
                // The first heartbeat follows 25 seconds after connecting, and sendHeartbeat then
                // repeats every 6 seconds.
                handler?.sendEmptyMessageDelayed(1, 25000)
            }

            override fun onMessage(text: String) {
                // Every frame is expected to be a JSON object with an "action" code and a
                // pipe-separated "data" string; actions not matched below are ignored.
                val parseObject = JSON.parse(text) as JSONObject
                val action = parseObject.getString("action")
                AppLog.log("TradeFragment,MainActivity,webSocket_message Option=$text")
                val data = parseObject.getString("data")
                // Each branch maps data fields to names by position (name i receives split[i]),
                // turns the map into a JSON string and lets gson build the bean that is posted.
                when (action) {
                    "Q" -> {
                        val qSplit = CommonUtils.splitPipe(data)
                        val jsonParams = JSONObject()
                        // The first field selects which field-name list describes the rest of the
                        // payload.
                        if (qSplit[0] == "HKEX") {
                            //大盘的数据
                            val hkexQuoteFields = CommonUtils.QuoteSummaryFields()
                            for (i in hkexQuoteFields.indices) {
                                // Indexing follows the name list, so the payload must have at
                                // least as many fields as there are names.
                                jsonParams[hkexQuoteFields[i]] = qSplit[i]
                            }
                            EventBus.getDefault()
                                .post(
                                    QEvent(
                                        JsonUtils.gson
                                            .fromJson(
                                                jsonParams.toJSONString(),
                                                WebSocketBean::class.java
                                            )
                                    )
                                )
                        } else {
                            val quoteFields = CommonUtils.QuoteSummaryVwapFields()
                            for (i in quoteFields.indices) {
                                jsonParams[quoteFields[i]] = qSplit[i]
                            }
                            EventBus.getDefault()
                                .post(
                                    QEvent(
                                        JsonUtils.gson
                                            .fromJson(
                                                jsonParams.toJSONString(),
                                                WebSocketBean::class.java
                                            )
                                    )
                                )
                        }
                    }
                    "O" -> {
                        val split = CommonUtils.splitPipe(data)
                        val jsonParams = JSONObject()
                        // US data uses the one-level list; for other markets the field count picks
                        // five-level (at most 34 fields) or ten-level names.
                        if (split[0] == "US") {
                            val usQuoteFields = CommonUtils.OrderBook1LevelFields()
                            for (i in usQuoteFields.indices) { // 美股的数据
                                jsonParams[usQuoteFields[i]] = split[i]
                            }
                        } else if (split.size <= 34) {
                            val shortQuoteFields = CommonUtils.OrderBook5LevelFields()
                            for (i in shortQuoteFields.indices) {
                                jsonParams.put(shortQuoteFields[i], split[i])
                            }
                        } else {
                            val fullQuoteFields = CommonUtils.OrderBook10LevelFields()
                            for (i in fullQuoteFields.indices) {
                                jsonParams.put(fullQuoteFields[i], split[i])
                            }
                        }
                        // OEvent carries both the gson bean and the raw name-to-value map, so
                        // subscribers can read fields the bean may not declare.
                        EventBus.getDefault()
                            .post(
                                OEvent(
                                    JsonUtils.gson
                                        .fromJson(
                                            jsonParams.toJSONString(),
                                            WebSocketBean::class.java
                                        ), jsonParams
                                )
                            )
                    }
                    "A" ->
                    {
                        val split = CommonUtils.splitPipe(data)
                        // Only US bidding frames are published; any other market is dropped.
                        if (split[0] == "US") {
                            val jsonParams = JSONObject()
                            val usBiddingFields = CommonUtils.BiddingFieldNames()
                            for (i in usBiddingFields.indices) { // 美股的数据
                                jsonParams[usBiddingFields[i]] = split[i]
                            }
                            EventBus.getDefault()
                                .post(
                                    AEvent(
                                        JsonUtils.gson
                                            .fromJson(
                                                jsonParams.toJSONString(),
                                                BiddingBean::class.java
                                            )
                                    )
                                )
                        }
                    }
                    "T" -> {
                        val split = CommonUtils.splitPipe(data)
                        val jsonParams = JSONObject()
                        // Field-name list for trade frames, read by position in the same way as
                        // above.
                        for (i in CommonUtils.TradeFields().indices) {
                            jsonParams[CommonUtils.TradeFields().get(i)] = split[i]
                        }
                        EventBus.getDefault()
                            .post(
                                TEvent(
                                    JsonUtils.gson
                                        .fromJson(jsonParams.toJSONString(), MXBean::class.java)
                                )
                            )
                    }
                    "B" -> {
                        // 格式: 市场|类型|代码|买单数|(经纪id|档位)*|卖单数|(经纪id|档位)*
                        val split = CommonUtils.splitPipe(data)
                        // Bids and asks are grouped by price level, and the broker ids at each
                        // level are kept in the order they arrive.
                        val bids = ArrayList<QueueBean>()
                        val asks = ArrayList<QueueBean>()
                        val queueListBean = QueueListBean(bids, asks)
                        queueListBean.setMarket(split[0])
                        queueListBean.setSecurityType(split[1])
                        queueListBean.setSymbol(split[2])

                        //买单数量
                        if (split.size > 4) {
                            // The stated count is capped by the pairs actually present. Example:
                            // "X|Y|Z|2|1234|3|5678|3|1|9999|4" has 11 fields, so the cap is
                            // (11-4)/2=3 and bidLength stays 2; both bids sit at level 3 and share
                            // one QueueBean.
                            val bidLength = (split[3].toIntOrNull() ?: 0).coerceIn(0, (split.size - 4) / 2)
                            for (i in 0 until bidLength) {
                                val bidUserId = split[4 + i * 2]
                                val bidPrice = split[5 + i * 2].toInt()
                                // Only consecutive entries at the same level are merged; a level
                                // that comes back after a different one starts a new QueueBean.
                                if (bids.isNotEmpty()) {
                                    if (bids.last().level != bidPrice) {
                                        val ids = ArrayList<BrokerIdBean>()
                                        ids.add(BrokerIdBean(bidUserId))
                                        bids.add(QueueBean(bidPrice, ids))
                                    } else {
                                        bids.last().list?.add(BrokerIdBean(bidUserId))
                                    }
                                } else {
                                    val ids = ArrayList<BrokerIdBean>()
                                    ids.add(BrokerIdBean(bidUserId))
                                    bids.add(QueueBean(bidPrice, ids))
                                }
                            }

                            // The ask count sits right after the bid pairs (index 4+2*bidLength)
                            // and its pairs start here. In the example that is count 1 at index 8
                            // and the pair 9999 at level 4 at index 9.
                            val startIndex = 5 + bidLength * 2
                            // 卖单
                            if (split.size > startIndex) {
                                // Capped as for bids; a missing or non-numeric count gives zero
                                // asks.
                                val askLength = (split[4 + bidLength * 2].toIntOrNull() ?: 0).coerceIn(0, (split.size - startIndex) / 2)
                                for (i in 0 until askLength) {
                                    val askUserId = split[startIndex + i * 2]
                                    val askPrice = split[startIndex + 1 + i * 2].toInt()
                                    if (asks.isNotEmpty()) {
                                        if (asks.last().level != askPrice) {
                                            val ids = ArrayList<BrokerIdBean>()
                                            ids.add(BrokerIdBean(askUserId))
                                            asks.add(QueueBean(askPrice, ids))
                                        } else {
                                            asks.last().list?.add(BrokerIdBean(askUserId))
                                        }
                                    } else {
                                        val ids = ArrayList<BrokerIdBean>()
                                        ids.add(BrokerIdBean(askUserId))
                                        asks.add(QueueBean(askPrice, ids))
                                    }
                                }

                            }
                        }
                        // Unlike the other actions, the QueueListBean is posted directly without
                        // an event wrapper, even when it has no bids or asks.
                        EventBus.getDefault().post(queueListBean)
                    }
                }
            }
        })
    }

    /**
     * Called from onResume, from network when status is 1, and from message 2. It connects when
     * the socket is not connected, and reconnects when it is connected to a host other than
     * AppConfig.hostQuotesWebsocket.
     */
    private fun checkSocketConnection() {
        AppLog.log("TradeFragment,MainActivity, mManager.connectStatus=" + getSocketManager().state)
        if (getSocketManager().state != WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            getSocketManager().connectAsync()
            sendHeartbeat()
        } else if (getSocketManager().host != AppConfig.hostQuotesWebsocket) {
            // 地址变化后重新连接
            AppLog.log("TradeFragment,MainActivity, disconnect")
            AppLog.log("TradeFragment,MainActivity, connectAsync")
            // Disconnect comes before connectAsync so the socket is re-created against the current
            // host; sendHeartbeat then restarts the 6-second PING loop.
            getSocketManager().disconnect()
            getSocketManager().connectAsync()
            sendHeartbeat()
        }
    }

    private fun getFragmentManagerCached(): FragmentManager {
        return fragmentManager
    }

    internal fun getHomeFragment(): HomeMarketFragment {
        return homeFragment
    }

    private fun getMarketFragment(): HomeTabFragment {
        return marketFragment
    }

    internal fun getOptionFragment(): OptionFragment2 {
        return optionFragment
    }

    /**
     * Returns the MineFragment kept in timelineFragment.
     */
    internal fun getTradeFragment(): MineFragment {
        return timelineFragment
    }

    internal fun getAccountFragment(): TradeFragment2 {
        return accountFragment
    }

    private fun getSocketManager(): WebSocketManager {
        return socketManager
    }

    private fun getUpdatePopWindow(): UpDatePopWindow {
        return updatePopWindow
    }

    //endregion

    private fun handlePushIntent(event: PushIntentEvent?) {
        // Only events with unread items are opened. The count is zeroed and saved back first, so
        // the cached intent read in onResume is not opened a second time.
        if (event != null && event.unReadCount > 0) {
            event.unReadCount = 0
            UserCache.savePushIntent(event)
            val link = event.extra?.link
            // A non-blank link opens in the web view; otherwise the title and content are shown on
            // the news detail screen.
            if (link != null && link.isNotBlank()) {
                val bundle = Bundle()
                bundle.putString("url", link)
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            } else {
                val bundle = Bundle()
                bundle.putString("title", event.title)
                bundle.putString("content", event.content)
                baseStartActivity(PushNewsDetailsActivity::class.java, bundle, false)
            }
        }
    }

    //region life_cycle 生命周期相关的东西
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a first press at 10000 ms is stored; a second at 11500 ms is 1500 ms later,
        // which is under 2000, so the app exits. A press at 12500 ms would only restart the
        // window.
        if (currentTimeMillis - lastBackPressTime < backPressInterval) {
            NetworkMonitor.unregister()
            getSocketManager().disconnect()
            handler?.removeCallbacksAndMessages(null)
            // After the handler is cleared and set to null, every later handler?. call does
            // nothing, so no heartbeat or retry can fire while the app exits.
            handler = null
            ToastHelper.cancel()
            WebSocketManager.release()
            // The toast is cancelled and the socket singleton released before exit.
            ActivityUtils.exitApp()
        } else {
            lastBackPressTime = currentTimeMillis
            val message: String? = CommonUtils.getString(this, R.string.cw)
            CommonUtils.logDebug(message)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the quote-status retry loop while the activity is not in front; onResume restarts
        // it through refreshQuoteStatus.
        handler?.removeMessages(5)
    }

    override fun onResume() {
        super.onResume()
        // This block only copies UserCache.isOpen() into the field, which then picks the tabFour
        // label.
        if (isAssetHidden != UserCache.isOpen()) {
            isAssetHidden = UserCache.isOpen()
        }
        if (isAssetHidden) {
            bindingView.tabFour.setText(CommonUtils.getString(this, R.string.sb))
        } else {
            bindingView.tabFour.setText(CommonUtils.getString(this, R.string.Yb))
        }
        // A login or logout since the last resume clears tabFour's selection and returns to tab 0,
        // so TradeFragment2 is not left visible for a logged-out user.
        if (wasLoggedIn != isLogin()) {
            wasLoggedIn = isLogin()
            bindingView.tabFour.isSelect = false
            selectTab(0)
        }

        //更新socket连接状态
        checkSocketConnection()
        refreshQuoteStatus()

        //看看后台是否有推送消息
        handlePushIntent(UserCache.getPushIntent())

        //判断APP是否安装
        updateBean?.apply {
            // The popup switches to its install state only when the stored update version is newer
            // than the installed one and the popup is already open.
            if (CommonUtils.isVersionGreater(updateBean?.version, DeviceInfoUtils.getAppVersionName()) && updatePopWindow.isShowing()) {
                updatePopWindow.showInstallState()
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Caches are written on a plain background thread so saving does not block the main thread
        // during onStop.
        Thread {
            QuoteCache.save()
            TimelineCache.save()
            MarketStatusCache.save()
            IpoCache.save()
            AppLog.log("TradeFragment,====>quote data saved successful")
        }.start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras != null) {
            // The tab index defaults to 0 and is used only when isSkip is true; it calls selectTab
            // directly, so the login check done in select is not applied.
            val type = intent.extras?.getInt("type") ?: 0
            if (intent.extras?.getBoolean("isSkip") ?: false) {
                selectTab(type)
            }
        }
    }

    @Subscribe
    fun pushIntentEvent(event: PushIntentEvent?) {
        event?.apply {
            handlePushIntent(this)
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        loadUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both flags are captured before any tab is shown, so onResume only reacts to later
        // changes.
        wasLoggedIn = UserCache.isLoginTradeAccount()
        isAssetHidden = UserCache.isOpen()
        val fragmentTransaction: FragmentTransaction = getFragmentManagerCached().beginTransaction()
        // Fragments restored by the system into the same container are removed, so the new lazy
        // instances added below are the only ones in it.
        for (restored in getFragmentManagerCached().fragments) {
            if (restored.id == R.id.Sa) fragmentTransaction.remove(restored)
        }
        for (element in fragments) {
            fragmentTransaction.add(R.id.Sa, element)
        }
        // commitNow completes the adds synchronously, so the show and hide calls in selectTab(0)
        // act on fragments that are already added.
        fragmentTransaction.commitNow()
        selectTab(0)

        // The listener is set before any connect, which happens in onResume through
        // checkSocketConnection.
        registerSocketListener()
        //add keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //检查更新等
        if (intent.getExtras() == null || intent.getExtras()!!.getBoolean("isSkip") != true) {
            // The update check runs on a normal launch but not when the intent carries isSkip
            // true.
            fetchUpdateInfo()
        }
    }

    override fun network(status: Int) {
        // Only status 1 triggers a reconnect check, but all five fragments are told about every
        // network change.
        if (status == 1) {
            checkSocketConnection()
        }
        getHomeFragment().onNetworkChange()
        getOptionFragment().onNetworkChange()
        getMarketFragment().onNetworkChange()
        getAccountFragment().onNetworkChange()
        getTradeFragment().onNetworkChange()
    }

    fun noOp() {
        //do nothing
    }
    //endregion

    companion object {
        // Accessors for the helper coroutines beside this class.
        internal fun invokeRequestIpoList(activity: MainActivity) = activity.requestIpoList()
        internal fun invokeRealInfoFetch(activity: MainActivity) = activity.checkRealInfo()
        internal fun setRealInfoPopWindowOf(activity: MainActivity) = activity.setRealInfoPopWindow
    }

    /**
     * Closes the real-info popup and opens the info form page in the web view.
     */
    override fun onConfirm() {
        setRealInfoPopWindow.dismiss()
        val bundle: Bundle = Bundle()
        bundle.putString("url",
            ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/filledInfo")
        baseStartActivity(WebViewActivity::class.java, bundle, false)
    }

    override fun onClick(v: View) {
        // Only the view with id R.id.Zm is handled; it opens the download page in an external
        // browser and closes the update popup.
        if (v.id == R.id.Zm) {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/download")
            startActivity(browserIntent)
            updatePopWindow.dismiss()
        }
    }

    /**
     * Message codes: 100 polls the update download, 1 sends a heartbeat, 2 checks the socket, 1001
     * updates the home app bar and 5 retries the quote status. Returning false means that, under
     * Handler.Callback rules, the message is not marked as handled.
     */
    private fun handleMessage(message: Message): Boolean {
        val what: Int = message.what
        when (what) {
            100 -> // 更新下载进度
            {
                getUpdatePopWindow().checkDownloadStatus()
            }

            1 -> // 发送心跳
            {
                sendHeartbeat()
            }

            2 -> checkSocketConnection()

            1001 -> {
                getHomeFragment().updateAppBarOffset()
            }

            5 -> refreshQuoteStatus()
        }
        return false
    }

    private fun sendHeartbeat() {
        // Removing the pending heartbeat first keeps a single 6-second loop, even when this is
        // also called from checkSocketConnection.
        handler?.removeMessages(1)

        getSocketManager().sendMessage("{\"action\":\"PING\"}")
        //发送心跳
        handler?.sendEmptyMessageDelayed(1, 6000)
    }

    override fun reSelect(position: Int) {
        //再次点击
        if (position == 0) {
            reSelectCount += 1
            // Only the second reselect posts the update. Example: the first reselect makes the
            // count 1 and does nothing; the second makes it 2 and posts 1001 after 50 ms,
            // resetting the count.
            if (reSelectCount > 1) {
                // If a 1001 message is still pending, nothing is posted and the count keeps rising
                // until it can be.
                if (handler != null && !handler!!.hasMessages(1001)) {
                    reSelectCount = 0
                    handler?.sendEmptyMessageDelayed(1001, 50)
                }
            }
        }
    }

    /**
     * Out-of-range positions are ignored. A TradeFragment2 tab opens login for a logged-out user
     * and leaves the current tab as it is.
     */
    override fun select(position: Int) {
        if (position < fragments.size) {
            if (fragments[position] is TradeFragment2) {
                //如果是交易Fragment 就要判断有没有登录
                if (!isLogin()) {
                    baseStartActivity(LoginActivity::class.java, false)
                } else {
                    selectTab(position)
                }
            } else {
                selectTab(position)
            }
        }
    }

}
