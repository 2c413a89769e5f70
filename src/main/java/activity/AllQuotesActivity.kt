/*
 * Shows one security's quote header above a two-tab detail pager and keeps the header live.
 * initView reads market, symbol, security type and grey flag from the intent extras. fetchQuote,
 * run from initData, onResume and network recovery, loads a QuoteBean through apiCall, stores its
 * fields, draws the header and subscribes to WebSocket pushes if no subscription is active. Pushed
 * quotes arrive on the main thread as QEvent through EventBus into actionQ, which recomputes
 * change and gain and repaints. onPause drops any pending retry and unsubscribes, so the
 * subscribed flag and subscribeParams must stay in step between subscribeQuotes and
 * unsubscribeQuotes.
 */
package activity

import adapter.StockDetailPagerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.QuoteBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.TabPagerHeaderBinding
import event.CounterLogoutEvent
import event.QEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WebSocketManager
import utils.WeakHandler

/**
 * The layout resource defaults to R.layout.Q7 and reaches the base class through getLayoutRes.
 */
class AllQuotesActivity(private val layoutRes: Int = R.layout.Q7) : BaseActivity<TabPagerHeaderBinding>() {
    private var precision = 0
    private var subscribed = false
    private var quote: QuoteBean?=null
    private var symbol = ""
    private var market = ""
    private var securityType = ""
    /**
     * Default 3, also the fallback when the intent has no greyFlag extra; it is passed unchanged
     * into every key built by StockKeyBuilder.
     */
    private var greyFlag = 3
    private var name = ""
    private var currency = ""
    /**
     * Text form of the fetched price, read by updateQuoteView; pushes in actionQ write to the
     * QuoteBean instead, so this keeps the last HTTP value.
     */
    private var latestPrice = "0"
    /**
     * Routes delayed message 1 back to onRetryMessage, which retries the subscription.
     */
    private var handler: WeakHandler? = WeakHandler { msg -> onRetryMessage(msg) }
    /**
     * Comma-joined keys last sent with SUBSCRIBE, reused as they are for DELSUBSCRIBE and cleared
     * afterwards.
     */
    private var subscribeParams = ""

    /** 拉取股票行情数据 */
    @SuppressLint("SetTextI18n")
    private fun fetchQuote() {
        // The request runs on IO, and every write to fields or views is moved to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("instrument", StockKeyBuilder.instance.buildTypedKey(market, securityType, symbol, greyFlag))
            }
            val response = apiCall(params)
            // Any code other than 1 was already handled inside apiCall (toast, log or navigation),
            // so nothing more happens here.
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    response.data?.let { bean ->
                        quote = bean
                        // Fields are overwritten from the response, with empty strings for nulls,
                        // so later WebSocket keys and the instrument match in actionQ use the
                        // server's market and symbol.
                        market = bean.market.orEmpty()
                        securityType = bean.securityType.orEmpty()
                        symbol = bean.symbol.orEmpty()
                        latestPrice = bean.latestPrice.toString()
                        name = bean.name.orEmpty()
                        precision = bean.precision
                        currency = bean.currency.orEmpty()
                        updateQuoteView(bean)
                        // Guards against a second SUBSCRIBE; once onPause has cleared the flag,
                        // the fetch from onResume subscribes again.
                        if (!subscribed) subscribeQuotes()
                    }
                }
            }
        }
    }

    /** 请求行情详情，并按返回码处理失败情况 */
    private suspend fun apiCall(params: JSONObject): HttpResult<QuoteBean> = withContext(Dispatchers.IO) {
        val context = this@AllQuotesActivity
        // Failures become an HttpResult through HttpException.build so the code switch below
        // handles them too; CancellationException is rethrown so coroutine cancellation still
        // propagates.
        val result: HttpResult<QuoteBean> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(this@AllQuotesActivity, 0).getSecurityInfo(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.w("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }
        // Success returns at once without any logging or UI reaction.
        if (result.code == 1) {
            return@withContext result
        }
        // Each failure code gets its own reaction: a log line, a toast, or navigation to
        // LoginActivity or to MainActivity with type 3 and isSkip set; the failed result is still
        // returned to the caller.
        when (result.code) {
            6 -> LogUtils.e("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.showToast("server error")
            }
            504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(msg)
                    }
                }
                // Posts a logout for the trade id held in UserCache before reopening MainActivity.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
            400 -> withContext(Dispatchers.Main) {
                CommonUtils.showToast("param error")
            }
            401 -> withContext(Dispatchers.Main) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            402 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
            4000 -> {
                // Shows the server message only when the stored networkStatus is 1, which is also
                // its default when unset.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(result.msg)
                    }
                }
            }
            4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.e("IO异常")
            else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(msg)
                    }
                }
            }
        }
        result
    }

    private fun onTabClick(pagerAdapter: StockDetailPagerAdapter, view: View) {
        // Asks the adapter to refresh whichever page the tab strip currently shows.
        pagerAdapter.refreshCurrent(getBindingView().tabLayout.currentTab)
    }

    private fun onRetryMessage(msg: Message): Boolean {
        // Returns false for every message; only what == 1 triggers a retry.
        if (msg.what == 1) subscribeQuotes()
        return false
    }

    private fun subscribeQuotes() {
        if (WebSocketManager.getInstance().state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.d("TradeFragment,AllQuotesActivity----webSocket：已连接")
            val b = StockKeyBuilder.instance
            // Builds three keys for the same instrument that differ only in the Q, T and O
            // argument, joined with commas.
            subscribeParams = b.buildMarketKey(market, securityType, symbol, greyFlag, "Q") + "," +
                b.buildMarketKey(market, securityType, symbol, greyFlag, "T") + "," +
                b.buildMarketKey(market, securityType, symbol, greyFlag, "O")
            if (subscribeParams.isNotBlank()) {
                WebSocketManager.getInstance().sendAction("SUBSCRIBE", subscribeParams)
                // Set only after the action is sent, so a blank key string leaves the activity
                // unsubscribed.
                subscribed = true
            }
        } else {
            LogUtils.e("----webSocket:未连接，延迟订阅")
            // When not connected, reconnects unless an attempt is in progress, in which case it
            // disconnects; either way a retry is scheduled.
            if (WebSocketManager.getInstance().state != WebSocketManager.ConnectionState.CONNECTING) {
                WebSocketManager.getInstance().reconnect()
            } else {
                WebSocketManager.getInstance().disconnect()
            }
            // Removing first keeps at most one pending retry, so repeated failures do not stack
            // timers; 5000 ms later onRetryMessage calls back into this method.
            handler?.removeMessages(1)
            handler?.sendEmptyMessageDelayed(1, 5000L)
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    private fun unsubscribeQuotes() {
        // No-op unless a subscription was sent, so calling it twice sends only one DELSUBSCRIBE.
        if (subscribed) {
            WebSocketManager.getInstance().sendAction("DELSUBSCRIBE", subscribeParams)
            subscribed = false
            subscribeParams = ""
        }
    }

    /** 更新行情view */
    @SuppressLint("SetTextI18n")
    private fun updateQuoteView(quote: QuoteBean?) {
        // Name, symbol and price come from the activity's fields, while change and gain come from
        // the passed bean; the change is rounded half-up at the stored precision, the gain is
        // multiplied by 100 before formatting, and the colour follows the sign of chg.
        quote?.let {
            val utils = CommonUtils.instance

            getBindingView().dinText.text = "$name $symbol"
            utils.setMarketTag(getBindingView().pingText, market)

            // 当前价格
            getBindingView().countText.text = utils.formatSafe(latestPrice, precision = precision)

            // 涨跌额
            getBindingView().timeText.text = utils.signPrefix(it.chg) +
                utils.formatHalfUp(it.chg, precision)

            // 涨跌幅
            getBindingView().priceText.text = utils.signPrefix(it.gain) +
                CommonUtils.formatPrice(it.gain * 100) +
                "%"

            // The three texts share one colour: one for chg above zero, another below zero, a
            // third at exactly zero.
            when {
                it.chg > 0 -> {
                    getBindingView().timeText.setTextColor(CommonUtils.getSkinColor(this,R.color.ia))
                    getBindingView().priceText.setTextColor(CommonUtils.getSkinColor(this,R.color.ia))
                    getBindingView().countText.setTextColor(CommonUtils.getSkinColor(this,R.color.ia))
                }
                it.chg < 0 -> {
                    getBindingView().timeText.setTextColor(CommonUtils.getSkinColor(this,R.color.J9))
                    getBindingView().priceText.setTextColor(CommonUtils.getSkinColor(this,R.color.J9))
                    getBindingView().countText.setTextColor(CommonUtils.getSkinColor(this,R.color.J9))

                }
                else -> {
                    getBindingView().timeText.setTextColor(CommonUtils.getSkinColor(this,R.color.R9))
                    getBindingView().priceText.setTextColor(CommonUtils.getSkinColor(this,R.color.R9))
                    getBindingView().countText.setTextColor(CommonUtils.getSkinColor(this,R.color.R9))

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(event: QEvent?) {
        LogUtils.d("TradeFragment,AllQuotesActivity, event=$event")
        event?.webSocketBean?.let { bean ->

            if (bean.instrument == market + "|" + symbol) {
                // Inside apply, unqualified names such as latestPrice, close, chg and gain bind to
                // the QuoteBean, which is why precision is qualified with the activity.
                quote?.apply {
                    latestPrice = bean.latestPrice
                    close = bean.close
                    chg = bean.chg
                    // The change is latest minus close rounded half-up at the activity's
                    // precision, so 10.256 against a close of 10.0 at precision 2 gives 0.26.
                    val utils = CommonUtils.instance
                    // 涨跌额
                    val dif = utils.formatHalfUp(bean.latestPrice - bean.close, this@AllQuotesActivity.precision).toDouble()

                    // 当前价格
                    getBindingView().countText.text = utils.formatHalfUp(bean.latestPrice, this@AllQuotesActivity.precision)
                    getBindingView().timeText.text =utils.signPrefix(dif)+
                        utils.formatHalfUp(dif, precision = this@AllQuotesActivity.precision)

                    // A zero close leaves gain at its previous value instead of dividing by zero;
                    // otherwise 0.26 / 10.0 gives 0.026, formatted from 2.6 after the ×100.
                    if (bean.close != 0.0) {
                        gain = dif / bean.close
                    }
                    //涨跌幅
                    getBindingView().priceText.text = utils.signPrefix(gain) +
                        CommonUtils.formatPrice(gain * 100) + "%"

                    // Colour here follows gain, while updateQuoteView follows chg.
                    when {
                        gain > 0 -> {
                            getBindingView().countText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity, R.color.ia))
                            getBindingView().timeText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.ia))
                            getBindingView().priceText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.ia))
                        }
                        gain < 0 -> {
                            getBindingView().countText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.J9))
                            getBindingView().timeText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.J9))
                            getBindingView().priceText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.J9))

                        }
                        else -> {
                            getBindingView().countText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.R9))
                            getBindingView().timeText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.R9))
                            getBindingView().priceText.setTextColor(CommonUtils.getSkinColor(this@AllQuotesActivity,R.color.R9))
                        }
                    }
                }
            }

        }
    }

    override fun initData() {
        // Initial load; onResume also calls fetchQuote, so both requests can run when the activity
        // first starts.
        fetchQuote()
    }

    override fun initView(savedInstanceState: Bundle?) {
        getIntentExtras().apply {
            // Missing symbol and market become empty strings, securityType falls back to 1 and
            // greyFlag to 3; these values seed both the first request and the pager adapter.
            symbol = getString("symbol") ?: "";
            market = getString("market") ?:"";
            securityType = getString("securityType","1");
            greyFlag =  getInt("greyFlag",3);
        }
        val tabTitles = arrayListOf(
            CommonUtils.getString(this,R.string.Wl),
            CommonUtils.getString(this,R.string.Se))
        // A limit equal to the tab count keeps both pages alive while switching.
        getBindingView().viewPager.offscreenPageLimit = tabTitles.size
        val pagerAdapter = StockDetailPagerAdapter(this, supportFragmentManager, tabTitles,market,symbol,securityType,greyFlag)
        getBindingView().icon.setOnClickListener { view ->
            onTabClick(pagerAdapter, view)
        }
        getBindingView().viewPager.adapter = pagerAdapter

        // The listener reacts to no tab events.
        getBindingView().tabLayout.setOnTabSelectListener(object : TabSelectListener() {})
        getBindingView().tabLayout.setViewPager(getBindingView().viewPager, tabTitles.toTypedArray())
    }

    override fun network(status: Int) {
        // Refetches only when the status is 1 and data has not yet been initiated; resetting the
        // flag first makes the refetch subscribe again.
        if (status == 1 && !isDataInitiated) {
            subscribed = false
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a scheduled retry so no subscription is sent while paused.
        handler?.removeMessages(1)
        unsubscribeQuotes()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the quote; if onPause unsubscribed, this also subscribes again.
        fetchQuote()

    }

}
