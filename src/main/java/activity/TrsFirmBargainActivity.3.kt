package activity

import adapter.CangAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import base.BaseActivity
import bean.LoginWayBean
import bean.OrderConfigBean
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.DialogNoticeBinding
import com.meldatro.databinding.PageContentBinding
import popWindow.DefPopWindow
import popWindow.EntrustDetailWindow
import popWindow.IKnowPopWindow
import popWindow.IPOCenterPopWindow
import popWindow.InvestmentScopeWindow
import popWindow.JyFuturePopWindow
import popWindow.JyPricePopWindow
import popWindow.OrderPopWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import utils.WebSocketManager
import app.AppConfig
import app.LanguageConfig
import app.MarketStatusCache
import views.AllDialog
import views.PanKouView2
import views.skinView.SkinOptionsPickerView

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener,
    AllDialog.ViewClickListener, PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean> {

    private var handler: WeakHandler? = null
    private var autoRefresh = false

    private var tradeNum = 0.0

    private var priceType = 0
    private var direction = 0

    private var orderConfig: OrderConfigBean? = null

    private var lastStatus = 0

    private var actionType = 0
    private var expireType = 0
    private var pageIndex = 0
    private var isAutoRefresh: Boolean = false
    private var finance = 0
    private var greyFlag = 0
    private var quote: QuoteBean? = null
    private var askPrice = 0.toDouble()
    private var maxPrice = 0.00
    private var bargainPrice = 0.toDouble()
    private var decimalDigits = 0
    private var readOnly = false
    private var pendingSymbol: String = ""
    private var biddingPriceText: String = ""
    private var securityType: String = ""
    private var symbol: String = ""
    private var exchange: String = ""
    private var market: String = ""
    private var currency: String = ""
    private var expireDate: String = ""
    private var tradePrice: String = ""
    private var orderId: String = ""

    private var market2 = 0

    private val orderPopWindow: OrderPopWindow by lazy {
        OrderPopWindow(this).apply {
            orderCallback = object : OrderPopWindow.OnOrderCallback {
                override fun onDismissOrder(type: Int) {
                    // Type 1 puts the confirm window's root first in popViewList. It is then shown
                    // inside the open dialog if there is one, otherwise as its own popup.
                    if (type == 1) {
                        popViewList.add(0, defPopWindow.getRoot())
                        val dialog: Dialog? = getShowingDialog()
                        if (dialog != null) {
                            defPopWindow.show(dialog)
                        } else {
                            defPopWindow.showPopup()
                        }
                    }
                }

            }
            onReturnCallback = object : OrderPopWindow.Hide2BackCallback {
                // Both the cancel and buy/sell buttons follow the same availability flag.
                override fun btnAvailable(b: Boolean) {
                    getBindingView().btnCancel.isEnabled = b
                    getBindingView().buySellButton.isEnabled = b
                }

                override fun isCancel(
                    mReadOnly: Boolean,
                    mTradeNum: String,
                    mTradePrice: String,
                    mOrderId: String
                ) {
                    readOnly = mReadOnly
                    tradePrice = mTradePrice
                    // A count that does not parse becomes 0.0 rather than failing.
                    tradeNum = mTradeNum.toDoubleOrNull() ?: 0.0
                    orderId = mOrderId
                    refreshPriceTypeUi()
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPriceTypeUi() {
        // Stays "--" when there is no allowed-type list or the basic data has no entry for
        // priceType. A matching entry with no translation gives "".
        var typeName = "--"
        val typeList = orderConfig?.allowPriceTypeList
        if (typeList != null) {
            var matched = true
            // Price type 0 never counts as matched, so it always goes through the fallback below.
            if (priceType == 0) {
                matched = false
            } else if (typeList.isNotEmpty()) {
                // A type whose direction list is null, or a price type missing from the list,
                // leaves matched true, so the current priceType is kept.
                loop@ for (item in typeList) {
                    if (item.priceType == priceType) {
                        val directList = item.allowDirectionList
                        if (directList != null && directList.none { direct -> direct.direction == direction }) {
                            matched = false
                            break@loop
                        }
                    }
                }
            }
            // 当前价格类型不支持该方向时，改用第一个支持该方向的价格类型
            if (!matched && typeList.size > 0) {
                val size = typeList.size
                out@ for (i in 0 until size) {
                    val directList = typeList[i].allowDirectionList
                    if (directList != null && directList.isNotEmpty() && directList.any { directItem -> directItem.direction == direction }) {
                        priceType = typeList.get(i).priceType
                        break@out
                    }
                }
            }

            val basic = AppConfig.getBasicData()
            if (basic != null) {
                val orderConfig = basic.order
                if (orderConfig != null) {
                    val trade = orderConfig.trade
                    if (trade != null) {
                        val priceList = trade.priceType
                        if (priceList != null) {
                            val size = priceList.size
                            out@ for (j in 0 until size) {
                                val item = priceList[j]
                                if (priceType == item.value) {
                                    // "tc" and "en" pick their own translations. Any other
                                    // language falls back to zh_CN.
                                    val language = LanguageConfig.getLanguage()
                                    if (language == "tc") {
                                        typeName = item.trans?.tc ?: ""
                                    } else if (language == "en") {
                                        typeName = item.trans?.en ?: ""
                                    } else {
                                        typeName = item.trans?.zh_CN ?: ""
                                    }
                                    break@out
                                }
                            }
                        }
                    }
                }
            }
        }

        getBindingView().labelHeader.text = typeName

        when (priceType) {
            1 -> {
                getBindingView().labelTotal.setVisibility(View.GONE)
                getBindingView().rowAddress.setVisibility(View.VISIBLE)
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
                getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            // Types 2 and 5 show the total row instead of the address row and force expireType to
            // 1. Another type chosen later does not reset it.
            2 -> {
                getBindingView().labelTotal.setVisibility(View.VISIBLE)
                getBindingView().rowAddress.setVisibility(View.GONE)
                expireType = 1
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
                getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            // Type 3 leaves labelCount unchanged, so it keeps whatever text the previous type set.
            3 -> {
                getBindingView().labelTotal.setVisibility(View.GONE)
                getBindingView().rowAddress.setVisibility(View.VISIBLE)
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
            }
            4 -> {
                getBindingView().labelTotal.setVisibility(View.GONE)
                getBindingView().rowAddress.setVisibility(View.VISIBLE)
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
                getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            5 -> {
                getBindingView().labelTotal.setVisibility(View.VISIBLE)
                getBindingView().rowAddress.setVisibility(View.GONE)
                expireType = 1
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
                getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            6 -> {
                getBindingView().labelTotal.setVisibility(View.GONE)
                getBindingView().rowAddress.setVisibility(View.VISIBLE)
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
                getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            7 -> {
                getBindingView().labelTotal.setVisibility(View.GONE)
                getBindingView().rowAddress.setVisibility(View.VISIBLE)
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.ga))
                getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            else -> {
                getBindingView().labelTotal.setVisibility(View.GONE)
                getBindingView().rowAddress.setVisibility(View.VISIBLE)
                getBindingView().labelNote.setText(CommonUtils.getString(this, R.string.Kj))
                if (direction == 1) {
                    getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.jv))
                } else {
                    getBindingView().labelCount.setText(CommonUtils.getString(this, R.string.kv))
                }
            }
        }

        // 只读态展示锁定价格/数量
        if (readOnly) {
            getBindingView().frameHeader.isEnabled = false
            getBindingView().iconClose.visibility = View.GONE
            getBindingView().inputPhone.setText(CommonUtils.formatHalfUp(tradePrice.toDouble(), decimalDigits))
            // If formatting the count throws, the field shows "0" instead.
            try {
                getBindingView().inputName.setText(CommonUtils.formatIntegerDown(tradeNum))
            } catch (e: Exception) {
                getBindingView().inputName.setText("0")
            }
        } else {
            getBindingView().frameHeader.isEnabled = true
            getBindingView().iconClose.visibility = View.VISIBLE
        }
    }

    /**
     * Types 2 and 5 use the bidding price, not the typed price. A blank value in either case
     * yields "0.0".
     */
    private fun getPriceText(): String {
        return when (priceType) {
            2, 5 -> biddingPriceText.takeIf { it.isNotBlank() } ?: "0.0"
            else -> getBindingView().inputPhone.text.toString().takeIf { it.isNotBlank() } ?: "0.0"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshQuoteUi(quote: QuoteBean?) {
        // A null quote leaves the whole block as it was.
        quote ?: return
        getBindingView().priceText.text = "$exchange  $symbol"
        CommonUtils.setMarketTag(getBindingView().pingLabel, market)
        getBindingView().textExtra.text = CommonUtils.formatSafe(biddingPriceText, decimalDigits)
        getBindingView().textBalance.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
            quote.chg,
            decimalDigits
        )
        // Gain is a fraction multiplied by 100 for display, for example 0.05 becomes 5 and then
        // "5%".
        getBindingView().textCredit.text =
            CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
        // All three fields take their colour from the sign of chg: ia when up, J9 when down, R9
        // when unchanged.
        when {
            quote.chg > 0 -> {
                getBindingView().textBalance.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
                getBindingView().textCredit.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
                getBindingView().textExtra.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
            }

            quote.chg < 0 -> {
                getBindingView().textBalance.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
                getBindingView().textCredit.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
                getBindingView().textExtra.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
            }

            else -> {
                getBindingView().textBalance.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
                getBindingView().textCredit.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
                getBindingView().textExtra.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshBiddingInfo() {
        // A market with no cached status is treated as status 2. That hides the footer and skips
        // the bidding data.
        val statusCode = MarketStatusCache.getStatus(
            CommonUtils.getMarketCode(
                market
            )
        )?.status ?: 2
        when (statusCode) {
            2 -> getBindingView().rowFooter.visibility = View.GONE
            1 -> {
                getBindingView().labelFooter.text =
                    CommonUtils.getString(this, R.string.Hf)
            }

            else -> {
                getBindingView().labelFooter.text =
                    CommonUtils.getString(this, R.string.Df)
            }
        }

        // For status 2, biddingPriceText is not updated and keeps any earlier value.
        if (statusCode != 2) {
            val quoteData = quote
            if (quoteData != null) {
                val biddingInfo = quoteData.biddingInfo
                if (biddingInfo != null) {
                    getBindingView().rowFooter.visibility = View.VISIBLE
                    // Kept as text so getPriceText and the status-change reset below can reuse it.
                    // It is parsed back here for half-up formatting.
                    biddingPriceText = biddingInfo.biddingPrice.toString()
                    getBindingView().pqphprice.text =
                        CommonUtils.formatHalfUp(biddingPriceText.toDouble(), decimalDigits)

                    getBindingView().pqphchg.text = CommonUtils.signPrefix(biddingInfo.biddingChg) + CommonUtils.formatHalfUp(
                            biddingInfo.biddingChg,
                            decimalDigits
                        )
                    // Gain is a fraction, so 0.0123 becomes 1.23 before the "%" is added.
                    getBindingView().pqphgain.text = CommonUtils.signPrefix(biddingInfo.biddingGain) + CommonUtils.formatPrice(
                            biddingInfo.biddingGain * 100
                        ) + "%"

                    setPriceColor(
                        biddingInfo.biddingPrice,
                        quoteData.latestPrice,
                        getBindingView().pqphprice
                    )
                    // The change and gain rows are both coloured by the sign of the gain. The
                    // price row is coloured against the latest price.
                    setPriceColor(biddingInfo.biddingGain, 0.0, getBindingView().pqphchg)
                    setPriceColor(biddingInfo.biddingGain, 0.0, getBindingView().pqphgain)
                } else {
                    getBindingView().rowFooter.visibility = View.GONE
                }
            } else {
                getBindingView().rowFooter.visibility = View.GONE
            }
        }

        // The price input is overwritten only when the status changes. lastStatus starts at 0, so
        // the first call with a nonzero status always resets the input to the bidding price.
        if (lastStatus != statusCode) {
            lastStatus = statusCode
            getBindingView().inputPhone.setText(
                CommonUtils.formatByPrecision(
                    biddingPriceText,
                    decimalDigits
                )
            )
        }
    }

    private val chartLazy = lazy {
        IPOCenterPopWindow(this).apply {
            onReturnCallback(object : IPOCenterPopWindow.BottomBackCallback {
                override fun btnSize(btn: Int) {
                    // The bottom layout is shown only for button count 3.
                    if (btn == 3) {
                        getBindingView().bottomLayout.visibility = View.VISIBLE
                    } else {
                        getBindingView().bottomLayout.visibility = View.GONE
                    }

                }

                // This sets type 3 with the signalled direction. refreshPriceTypeUi may still
                // replace type 3 if it does not allow that direction. Then the showing dialog is
                // closed, or this window if there is none.
                override fun entrust(signType: Int) {
                    priceType = 3
                    direction = signType
                    actionType = 1
                    expireType = 1
                    getBindingView().expryText.text = "GKC"
                    refreshPriceTypeUi()
                    val dialog = getShowingDialog()
                    if (dialog != null) {
                        getShowingDialog()?.dismiss()
                    } else {
                        dismiss()
                    }

                }
            })
        }
    }

    private val headerLazy = lazy { IKnowPopWindow(context) }

    private val adapterLazy = lazy { PanKouView2(context) }
    private val panKouView: PanKouView2 by adapterLazy
    private val jrddAdapterLazy = lazy {
        PositionDetailWindow(this).apply {
            onReturnRefreshList(object : PositionDetailWindow.RefreshListener {
                override fun subHide2AllHold() {
                    refreshPositionView()
                }
            })
            callback = object : PositionDetailWindow.Callback<PositionBean> {
                override fun onItemClick(item: PositionBean) {
                    onPositionSelected(item)
                }

            }
        }
    }
    private val positionDetailWindow by jrddAdapterLazy

    private val footerLazy = lazy { OrderPopWindow(this) }
    private val entrustWindowLazy = lazy {
        JyPricePopWindow(this).apply {
            setOnPriceSelected(object : JyPricePopWindow.OnPriceSelected {
                override fun onSelected(item: QuoteBean.LayerItem) {
                    // For types 2 and 5 the price comes from the bidding price, so a tapped price
                    // level does not overwrite the input.
                    if (priceType != 2 && priceType != 5) {
                        getBindingView().inputPhone.setText(CommonUtils.formatHalfUp(item.price, decimalDigits))
                    }
                }

            })
        }
    }
    private val jyPriceWindow by entrustWindowLazy
    private val confirmDialogLazy = lazy {
        AllDialog(this).apply {
            viewClickListener = object : AllDialog.ViewClickListener {
                override fun onDialogClick(view: View, viewId: Int) {
                }

            }
        }
    }

    private val noticeLazy = lazy {
        AllDialog(this).apply {
            view = DialogNoticeBinding.inflate(LayoutInflater.from(this@TrsFirmBargainActivity)).root
            // Clicks in the notice dialog go to this activity's onDialogClick.
            setViewClickListener(this@TrsFirmBargainActivity)
        }
    }
    private val alertLazy = lazy { AllDialog(this) }

    private val dqccAdapterLazy = lazy {
        SkinOptionsPickerView<String>(context, "")
    }
    private val mOrderTypeOptionsPicker: SkinOptionsPickerView<String> by dqccAdapterLazy

    private val cangAdapterLazy = lazy {
        CangAdapter(R.layout.item_price, null)
    }

    private val cangAdapter: CangAdapter by cangAdapterLazy

    private val entrustDetailLazy = lazy {
        EntrustDetailWindow(this).apply {
            callback = object : EntrustDetailWindow.Callback<TradeRecordBean> {
                override fun onItemClick(item: TradeRecordBean) {
                    onEntrustDetailSelected(item)
                }

            }
        }
    }
    private val entrustDetailWindow by entrustDetailLazy

    private fun cancelAllOrders() {
        // While the order window is open, a second tap does nothing, so the values already filled
        // in are not replaced. Price and count are passed as the raw input text.
        if (!orderPopWindow.isShowing()) {
            orderPopWindow.showOrder(
                market,
                exchange,
                symbol,
                market2,
                getBindingView().inputName.text.toString(),
                askPrice,
                currency,
                bargainPrice,
                direction,
                actionType,
                priceType,
                expireType,
                getBindingView().inputPhone.text.toString(),
                expireDate
            )
            orderPopWindow.showPopup()
        }
    }

    private fun onTabSelected(index: Int) {
        // Index 0 loads order detail. Any other index loads counters.
        if (index == 0) {
            requestOrderDetail()
        } else {
            requestCounters()
        }
    }

    private fun getInvestmentScopeWindow(): InvestmentScopeWindow {
        return investmentScopeWindow.value
    }

    private val investmentScopeWindow: Lazy<InvestmentScopeWindow> = lazy {
        InvestmentScopeWindow(this)
    }

    private val confirmLazy = lazy {
        DefPopWindow(this).apply {
            callback = object : DefPopWindow.OkCancelListener {
                // Cancel and confirm both close the showing dialog, or this window when there is
                // no dialog.
                override fun cancel() {
                    val dialog = getShowingDialog()
                    if (dialog != null) {
                        dialog.dismiss()
                    } else {
                        dismiss()
                    }
                }

                override fun btn(loginWayBean: LoginWayBean) {
                    val dialog = getShowingDialog()
                    if (dialog != null) {
                        dialog.dismiss()
                    } else {
                        dismiss()
                    }
                }

            }
        }
    }
    private val defPopWindow by confirmLazy

    private fun onEntrustDetailSelected(item: TradeRecordBean) {
        entrustDetailWindow.bindData(item)
        entrustDetailWindow.showPopup()
        // Entrust selection passes null for the position. onPositionSelected does the reverse.
        handleItemAction(null, item)
    }

    private fun subscribeQuotes() {
        if (WebSocketManager.getInstance().state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.debug("TradeFragment,FirmBargainActivity2----webSocket：已连接")
            pendingSymbol =
                if (securityType == "2") {
                    StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q")
                } else {
                    listOf(
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q"),
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "O"),
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "T")
                    ).joinToString(",")

                }
            // A blank key returns before autoRefresh is set, so unsubscribeQuotes will not send
            // anything.
            if (pendingSymbol.isBlank()) return
            WebSocketManager.getInstance().sendAction("SUBSCRIBE", pendingSymbol)
            // autoRefresh marks that pendingSymbol is subscribed. unsubscribeQuotes relies on it
            // to send the matching DELSUBSCRIBE.
            autoRefresh = true
        } else {
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            // If not connecting, a reconnect is started. If a connection attempt is under way, it
            // is dropped instead.
            if (WebSocketManager.getInstance().state != WebSocketManager.ConnectionState.CONNECTING) {
                WebSocketManager.getInstance().reconnect()
            } else {
                WebSocketManager.getInstance().disconnect()
            }
            // The retry is posted as message 1 after 5 seconds. With no handler there is no retry.
            handler?.sendEmptyMessageDelayed(1, 5000)
        }
    }

    private fun unsubscribeQuotes() {
        // This sends DELSUBSCRIBE only after a successful subscribe. The key is cleared so a
        // second call sends nothing.
        if (autoRefresh) {
            WebSocketManager.getInstance().sendAction("DELSUBSCRIBE", pendingSymbol)
            pendingSymbol = ""
            autoRefresh = false
        }
    }

    private val entrustWindowLazy2 by lazy { JyFuturePopWindow(this) }

    private val ipoCenterWindow by chartLazy

    private fun onPositionSelected(item: PositionBean) {
        positionDetailWindow.showItem(item)
        positionDetailWindow.showPopup()
        handleItemAction(item, null)
    }

    private val confirmDialog by confirmDialogLazy
    private val noticeDialog by noticeLazy
    private val alertDialog by alertLazy
    private val knowPopWindow by headerLazy
    private val orderTypeWindow by footerLazy

    @SuppressLint("SetTextI18n")
    private fun onTabChanged(index: Int) {
        LogUtils.debug("TradeFragment,当前选择tab=${getBindingView().tabBar.currentTab}")
        // Each list refreshes only when tabBar's current tab agrees. A nonzero index refreshes
        // entrusts only while tab 1 is current.
        if (index == 0) {
            if (getBindingView().tabBar.currentTab == 0) {
                getBindingView().labelDate.text =
                    CommonUtils.getString(context, R.string.jz)
                refreshPositionView()
            }
        } else if (getBindingView().tabBar.currentTab == 1) {
            getBindingView().labelDate.text =
                CommonUtils.getString(context, R.string.oz)
            refreshEntrustView()
        }
    }
}
