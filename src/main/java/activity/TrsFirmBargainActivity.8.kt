package activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import app.QuoteCache
import base.BaseActivity
import bean.BiddingBean
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.databinding.PageContentBinding
import event.AEvent
import event.CounterAccountNoEvent
import event.JiaoYiSuccessEvent
import event.OEvent
import event.QEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.LogUtils
import utils.WeakHandler
import views.AllDialog

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(),
    View.OnClickListener, OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener,
    PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.Callback<TradeRecordBean> {


    protected lateinit var mContext: Context

    private var quote: QuoteBean? = null

    private var autoRefresh: Boolean = false

    private var lastRefreshTime: Long = 0

    private var availableFunds = 0.0

    /**
     * At the default 0, prices are formatted as whole numbers until a precision is set.
     */
    private var decimalDigits: Int = 0    //精度位数

    override val layoutRes: Int = 0

    private var mode = 0
    private var accountName: String = ""
    private var biddingPriceText: String = ""
    private var handler: WeakHandler? = null

    private var market: String = ""
    private var exchange: String = ""
    private var symbol: String = ""
    private var securityType = ""
    private var lastStatus = 0
    private var pendingSymbol: String = ""

    /**
     * NONE does no locking, so these adapters must only be touched from the main thread.
     */
    private val dqccAdapterLazy: Lazy<StockDqccAdapter> = lazy(LazyThreadSafetyMode.NONE) { StockDqccAdapter() }
    private val jrddAdapterLazy: Lazy<StockJrddAdapter> = lazy(LazyThreadSafetyMode.NONE) { StockJrddAdapter() }
    private val trsDqccAdapterLazy: Lazy<StockTRSDqccAdapter> = lazy(LazyThreadSafetyMode.NONE) { StockTRSDqccAdapter() }
    private val trsJrddAdapterLazy: Lazy<StockTRSJrddAdapter> = lazy(LazyThreadSafetyMode.NONE) { StockTRSJrddAdapter() }

    private val logTag: String = "TrsFirmBargainActivity"

    fun refreshPositionView() {
        bindingView.rowDetail.visibility = View.GONE
        bindingView.contentLayout.visibility = View.VISIBLE
        bindingView.rowTitle.visibility = View.GONE
        // Mode 4 reads the second set of adapters; every other mode reads the ones bound in
        // initAdapters. An empty list shows rowDetail in place of the list.
        if (mode == 4) {
            if (getDqccAdapter2().data.size > 0) {
                bindingView.tabList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.tabList.visibility = View.GONE
            }
        } else {
            if (getDqccAdapter().data.size > 0) {
                bindingView.tabList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.tabList.visibility = View.GONE
            }
        }
    }

    fun refreshEntrustView() {
        bindingView.rowDetail.visibility = View.GONE
        bindingView.contentLayout.visibility = View.GONE
        bindingView.rowTitle.visibility = View.VISIBLE
        // Mode 4 reads getJrddAdapter, other modes getJrddAdapterField, matching the adapter split
        // in refreshPositionView.
        if (mode == 4) {
            if (getJrddAdapter().data.size > 0) {
                bindingView.gridList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.gridList.visibility = View.GONE
            }
        } else {
            if (getJrddAdapterField().data.size > 0) {
                bindingView.gridList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.gridList.visibility = View.GONE
            }
        }
    }

    fun postTradeSuccess() {
        // HKEX maps to tab 0, US to tab 1, and any other market to tab 2.
        val tabPosition = when{
            market == "HKEX" -> 0
            market == "US" -> 1
            else -> 2
        }
        EventBus.getDefault().post(JiaoYiSuccessEvent(tabPosition, 0))
        requestOrderDetail()
        requestCounters()
    }

    fun getLogTag(): String {
        return logTag
    }

    override fun onViewDetail(item: TradeRecordBean) {
        // Records without an orderId open no dialog.
        item.orderId?.let { showOrderDialog(it) }
    }

    override fun onCancel(item: PositionBean) {
        // Only these two direction and tradeType pairs act; any other combination does nothing.
        if (item.direction == 1 && item.tradeType == 1) {
            openDetailWindow(1, item)
        } else if (item.direction == 2 && item.tradeType == 2) {
            val bundle = Bundle()
            // Missing values default to security type "1" and grey flag 3, the same defaults
            // onDetail uses.
            bundle.putString("securityType",item.securityType ?: "1")
            bundle.putInt("type", 1)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        }
    }

    override fun onDetail(item: PositionBean) {
        if (!CommonUtils.checkTradePermission(mContext,item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(StockDetailsActivity::class.java, bundle, false)
        }
    }

    fun initAdapters() {
        bindingView.tabList.adapter = getDqccAdapter()
        getDqccAdapter().setOnItemClickListener { adapter, view, position ->
            onDqccItemClick(adapter, view, position)
        }
        bindingView.gridList.adapter = getJrddAdapterField()
        getJrddAdapterField().setOnItemClickListener { adapter, view, position ->
            onJrddItemClick(adapter, view, position)
        }
    }

    override fun initData() {
        refreshQuoteUi(QuoteCache.getQuote(market + "|" + symbol))
    }

    fun getAccountNo(): String {
        return accountName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountLoginSuccess(it: CounterAccountNoEvent?) {
        LogUtils.log("$logTag,accountLoginSuccess it.no=${it?.no}")
        mode = 2
        // A null event still switches to mode 2 but keeps the previous account name.
        if (it != null) {
            accountName = it.no ?: ""
        }
        setTradeMode(mode, accountName)
        checkInvestmentScope()
        // Calls onResume directly to rerun the resume work for the new account, then reloads the
        // current tab.
        onResume()
        switchTab(bindingView.tabBar.currentTab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionA(event: AEvent?) {
        val webSocketBean = event?.webSocketBean ?: return
        // Same "market|symbol" key as the QuoteCache lookup in initData; ticks for other
        // instruments are ignored.
        if (webSocketBean.instrument != "$market|$symbol") {
            return
        }
        // Ticks that arrive before a quote is loaded are discarded.
        val recordBean = quote ?: return
        // Bidding info is created on first use, so later ticks update the same object.
        if (recordBean.biddingInfo == null) {
            recordBean.biddingInfo = BiddingBean()
        }
        recordBean.biddingInfo?.also {
            it.biddingAmount = webSocketBean.biddingAmount
            it.biddingChg = webSocketBean.biddingChg
            it.biddingGain = webSocketBean.biddingGain
            it.biddingHigh = webSocketBean.biddingHigh
            it.biddingLow = webSocketBean.biddingLow
            it.biddingPrice = webSocketBean.biddingPrice
            it.biddingTime = webSocketBean.biddingTime
            it.biddingVolume = webSocketBean.biddingVolume
            biddingPriceText = it.biddingPrice.toString()
            bindingView.pqphprice.text = CommonUtils.formatHalfUp(biddingPriceText.toDouble(),decimalDigits)
            val removedChg = CommonUtils.signPrefix(it.biddingChg) + CommonUtils.formatHalfUp(it.biddingChg, decimalDigits)
            bindingView.pqphchg.text = removedChg
            val removedGain = CommonUtils.signPrefix(it.biddingGain) + CommonUtils.formatPrice(it.biddingGain * 100) + "%"
            bindingView.pqphgain.text = removedGain

            // The bidding price is coloured against the latest price, while change and gain are
            // both coloured by the sign of biddingGain.
            setPriceColor(it.biddingPrice,recordBean.latestPrice,bindingView.pqphprice)
            setPriceColor(it.biddingGain,0.0,bindingView.pqphchg)
            setPriceColor(it.biddingGain,0.0,bindingView.pqphgain)
            if (bindingView.rowFooter.visibility == View.GONE) {
                bindingView.rowFooter.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionO(event: OEvent?) {
        if (!isShow()) {
            return
        }
        val webSocketBean = event?.webSocketBean ?: return
        if (webSocketBean.instrument != "$market|$symbol") {
            return
        }

        // 盘口最多每 200ms 刷新一次
        if (System.currentTimeMillis() - lastRefreshTime > 200) {
            lastRefreshTime = System.currentTimeMillis()
            // Type "2" has no order book. The view is only fed while it is attached to a parent.
            if (securityType != "2" && getPanKouView().parent != null) {
                getPanKouView().setWsData(
                        webSocketBean,
                        event.jsonObject
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(event: QEvent?) {
        val webSocketBean = event?.webSocketBean ?: return
        if (webSocketBean.instrument != "$market|$symbol") {
            return
        }
        val recordBean = quote ?: return
        recordBean.latestPrice = webSocketBean.latestPrice
        recordBean.close = webSocketBean.close
        recordBean.chg = webSocketBean.chg

        /* 涨跌：现价 - 收市价*/
        val bal1 = CommonUtils.formatHalfUp(webSocketBean.latestPrice - webSocketBean.close,decimalDigits).toDouble()

        bindingView.textExtra.text = CommonUtils.formatHalfUp(webSocketBean.latestPrice,decimalDigits)
        bindingView.textBalance.text = CommonUtils.signPrefix(bal1) + CommonUtils.formatHalfUp(bal1, decimalDigits)
        /* 涨跌幅：[现价 - 收市价]/收市价  */
        if (0.0 != webSocketBean.close) {
            recordBean.gain = bal1 / webSocketBean.close
        }
        bindingView.textCredit.text = CommonUtils.signPrefix(recordBean.gain) + CommonUtils.formatPrice(recordBean.gain * 100) + "%"
        if (recordBean.gain  > 0) {
            bindingView.textExtra.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.ia))
            bindingView.textBalance.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.ia))
            bindingView.textCredit.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.ia))
        } else if (recordBean.gain < 0) {
            bindingView.textExtra.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.J9))
            bindingView.textBalance.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.J9))
            bindingView.textCredit.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.J9))
        } else {
            bindingView.textExtra.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.R9))
            bindingView.textBalance.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.R9))
            bindingView.textCredit.setTextColor(CommonUtils.getSkinColor(this, com.meldatro.R.color.R9))
        }
        // A quote tick hides the bidding footer and actionA shows it again, so the footer reflects
        // whichever event type arrived last.
        if (bindingView.rowFooter.visibility == View.VISIBLE) {
            bindingView.rowFooter.visibility = View.GONE
        }
    }

}
