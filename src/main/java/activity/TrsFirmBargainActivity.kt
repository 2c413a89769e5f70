/*
 * Runs an Android order-entry screen for one security. It reads the symbol, market and order
 * fields from the launching intent, loads the quote, depth, positions and today's orders in
 * coroutines, and lets the user buy, sell, amend or cancel. Order, asset, fare and cancel calls
 * choose their endpoint by mode: 4 uses the Trs variants and the Trs trade id, and 2 uses the
 * counter API. Typing a price or quantity schedules WeakHandler messages 9 (placeOrder, the fare
 * estimate) and 10 (refreshData, the quantity limit), while WebSocket events from EventBus update
 * the cached quote. Submitting validates the form, may go through a password popup or a mode-2
 * server check, and ends in OrderPopWindow, whose confirm sends a new order or an amendment.
 */
package activity

import adapter.CangAdapter
import adapter.StockDqccAdapter
import adapter.StockJrddAdapter
import adapter.StockTRSDqccAdapter
import adapter.StockTRSJrddAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.LanguageConfig
import app.MarketStatusCache
import app.QuoteCache
import app.UserCache
import base.BaseActivity
import bean.BiddingBean
import bean.CounterBean
import bean.HttpResult
import bean.LoginWayBean
import bean.OrderConfigBean
import bean.OrderUser
import bean.PageMapBean
import bean.PositionBean
import bean.QuoteBean
import bean.ScopeInfoBean
import bean.TabEntity
import bean.TradeNumBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.listener.OnTabSelectListener
import com.meldatro.R
import com.meldatro.databinding.DialogNoticeBinding
import com.meldatro.databinding.PageContentBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import event.AEvent
import event.CounterAccountNoEvent
import event.CounterLogoutEvent
import event.JiaoYiSuccessEvent
import event.OEvent
import event.QEvent
import event.ThemeSuccess
import event.TradePassEvent
import event.TrsCounterLoginSuccessEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.apiCall
import http.apiCallWithCache
import java.text.NumberFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.ScreenUtils
import network.NetworkStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.AssetPopWindow
import popWindow.DefPopWindow
import popWindow.EntrustDetailWindow
import popWindow.IKnowPopWindow
import popWindow.IPOCenterPopWindow
import popWindow.InvestmentScopeWindow
import popWindow.JyFuturePopWindow
import popWindow.JyPricePopWindow
import popWindow.OrderPopWindow
import popWindow.PositionDetailWindow
import popWindow.TradePassPopWindow
import utils.AppLog
import utils.CommonUtils
import utils.DateUtil
import utils.EditTextLimitWatcher
import utils.FormatUtils
import utils.KeyboardUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.SimpleTextWatcher
import utils.WeakHandler
import utils.WebSocketManager
import views.AllDialog
import views.PanKouView2
import views.decoration.util.ViewUtil
import views.skinView.SkinOptionsPickerBuilder
import views.skinView.SkinOptionsPickerView
import views.skinView.SkinTimePickerBuilder
import views.skinView.SkinTimePickerView

/**
 * One activity is its own listener for clicks, list item clicks, input focus, pull-to-refresh,
 * dialog views and the position and entrust detail popups, so every callback below reads and
 * writes the shared form fields directly. The layout comes from the constructor argument, which
 * defaults to R.layout.I and is returned by getLayoutRes.
 */
@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity(private val layoutRes: Int = R.layout.I) : BaseActivity<PageContentBinding>(),
    View.OnClickListener, OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener,
    AllDialog.ViewClickListener, PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean> {

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Cancels a Trs order by id through cancelTrsOrder on the context-free default API. It is
     * suspend and is started by cancelOrder on Dispatchers.Default, so the request stays off the
     * main thread and only the follow-up runs on Main. Code 1 hands over to
     * DismissAndNotifyCoroutine and every other code to DismissProgressCoroutine, so exactly one
     * of them runs per attempt.
     */
    private suspend fun SubmitOrderRequest(orderId: String){
        var params = JSONObject()
        params.put("orderId", orderId)
        ApiClientFactory.getDefaultApiNoContext().cancelTrsOrder(params).let { result ->
            when(result.code){
                1 ->{
                    withContext(Dispatchers.Main) {
                        DismissAndNotifyCoroutine(this@TrsFirmBargainActivity)
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        DismissProgressCoroutine(this@TrsFirmBargainActivity)
                    }
                }
            }
        }
    }


    /**
     * Mode-2 counterpart of SubmitOrderRequest, using the context-bound cancelOrder endpoint. On
     * code 1 it closes the progress dialog, updates the asset popup, logs the success string and
     * calls reloadData so positions, orders and quotes show the cancellation. Any other code only
     * closes the progress dialog and leaves every list as it was.
     */
    private suspend fun SubmitOrderWithContext(orderId: String) {
        var params = JSONObject()
        params.put("orderId", orderId)
        ApiClientFactory.getApi(context).cancelOrder(params).let { result ->
            when(result.code){
                1 ->{
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        // Reading value builds the AssetPopWindow on first use, so a successful
                        // cancel can create the popup even if it was never opened.
                        assetPopWindow.value.update()
                        CommonUtils.logDebug(CommonUtils.getString(context, R.string.C1))
                        reloadData()
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * Runs on Main with the result of the mode-2 server check started by queryOrderStatus, and
     * closes the progress dialog first for every code. On code 1 it goes on to the order
     * confirmation, unless a direction-1 order's value askPrice exceeds amount: askPrice 5000
     * against amount 4000 shows message Jc and stops. Codes other than 1 and 402 end here with
     * nothing more.
     */
    private fun HandleResultCode(result: HttpResult<Any?>) {
        dismissProgressDialog()
        when(result.code){
            1 ->{
                if( direction == 1 && askPrice > amount){
                    CommonUtils.logDebug(CommonUtils.getString(this@TrsFirmBargainActivity, R.string.Jc))
                } else{
                    cancelAllOrders()
                }
            }
            402 ->{
                // log out of the trade account and return to the main screen
                ViewUtil.tradeLogout()
                val bundle = Bundle()
                bundle.putInt("type", 3)
                bundle.putBoolean("isSkip", true)
                baseStartActivity(MainActivity::class.java, bundle, false)
                finish()
            }
        }
    }

    /**
     * Opens LoginActivity with the result code in the "code" extra. A null context makes it a
     * no-op.
     */
    private fun StartLoginActivity(context: Context?, result: HttpResult<*>){
        if( context != null){
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The CounterLogoutEvent is posted before the null check, so subscribers hear of the logout
     * even when no screen can open. With a context, MainActivity starts with type 3 and isSkip
     * true, the same pair the 402 paths pass.
     */
    private fun LogoutToMainActivity(context: Context?){
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val i = Intent(context, MainActivity::class.java)
        i.putExtra("type", 3)
        i.putExtra("isSkip", true)
        context?.startActivity(i) }

    /**
     * The server message, when present, is shown on Main first. The TrsCounterLogoutEvent carrying
     * the current Trs trade id is then posted from the caller's dispatcher, and MainActivity opens
     * with type 3 and isSkip only when a context is given.
     */
    private suspend fun PostLogoutEvent(result: HttpResult<*>, context: Context?){
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val i = Intent(context, MainActivity::class.java)
        i.putExtra("type", 3)
        i.putExtra("isSkip", true)
        context?.startActivity(i)
    }
    private var tabIndex: Int = 0
    private var stockName: String = ""
    /**
     * Prefix for the login-event log lines, also returned by getLogTag.
     */
    private val logTag: String = TrsFirmBargainActivity::class.java.simpleName

    /**
     * Loads the data behind tab 0. Mode 4 asks for the Trs account asset and mode 2 for the asset
     * summary in the screen's currency; any other mode sends nothing. Each request runs on
     * Dispatchers.Default and its result is handed to Main: success goes to the position update,
     * failure to the balance or refresh-state reset.
     */
    @SuppressLint(value = arrayOf(
        "SetTextI18n",
        "NotifyDataSetChanged"
    ))
    private fun requestOrderDetail() {
        when {
            4 == mode -> {
                lifecycleScope.launch(Dispatchers.Default) {
                    val response = withContext(Dispatchers.Default) { apiCall(context) { ApiClientFactory.getDefaultApiNoContext().getTrsAccountAsset() } }

                    if (response.code == 1) {
                        // The handler object is built and called at once, so the position list is
                        // rebuilt from response on the main thread.
                        withContext(Dispatchers.Main) { UpdatePositionsLambda(this@TrsFirmBargainActivity, response)() }
                    } else {
                        withContext(Dispatchers.Main) { FetchBalanceLambda(this@TrsFirmBargainActivity)() }
                    }
                }
            }
            2 == mode -> {
                lifecycleScope.launch(Dispatchers.Default) {
                    val params = JSONObject().apply { put("currency", this@TrsFirmBargainActivity.currency) }
                    val tradeRecords =
                        withContext(Dispatchers.Default) { apiCall(context) { ApiClientFactory.getApi(context).getAssetSummary(params) } }

                    if (tradeRecords.code == 1) {
                        withContext(Dispatchers.Main) { updatePositionList(tradeRecords) }
                    } else {
                        withContext(Dispatchers.Main) { getRefreshState() }
                        // A 402 code ends the trade session: after the refresh state is reset, the
                        // user is logged out of trading and the main screen opens with type 3
                        // and isSkip set.
                        if (tradeRecords.code == 402) withContext(Dispatchers.Main) {
                            ViewUtil.tradeLogout()
                            val skip = Bundle()
                            skip.putInt("type", 3)
                            skip.putBoolean("isSkip", true)
                            baseStartActivity(MainActivity::class.java, skip, false)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether frameBody shows. editing hides it and blanks textTotal to "--". When
     * lastStatus is 1 the body shows only for priceType 1, and in every other state it is shown.
     * loadAccountData and refreshOrderButtons run this after a direction change so the body
     * matches the status recorded by refreshBiddingInfo.
     */
    private fun updateTradeInfoVisibility() {
        if (editing) {
            bindingView.frameBody.visibility = View.GONE
            bindingView.textTotal.text = "--"
        } else if (lastStatus == 1) {
            if (priceType == 1) {
                bindingView.frameBody.visibility = View.VISIBLE
            } else {
                bindingView.frameBody.visibility = View.GONE
            }
        } else if (priceType == 1) {
            bindingView.frameBody.visibility = View.VISIBLE
        } else {
            bindingView.frameBody.visibility = View.VISIBLE
        }
    }

    /**
     * Fetches the config entry keyed "grey_trade". On code 1 with a non-null tip, it shows the tip
     * in the notice popup with blank title and button texts. Other codes, or a null tip, show
     * nothing.
     */
    private fun requestGreyTradeConfig() {
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("key", "grey_trade")
            val response = withContext(Dispatchers.Default) {
                apiCallWithErrorHandling(context, params)
            }

            if (response.code == 1) {
                withContext(Dispatchers.Main) { response.data?.tip?.let { knowPopWindow.setNoticeText("", it, ""); knowPopWindow.showPopupWindow() } }
            }
        }
    }

    /**
     * 根据两个值的大小关系设置文本颜色
     *
     * @param targetData 比较的目标值
     * @param selfData   比较自己的值
     * @param textView   需要修改颜色的文本框
     */
    private fun setPriceColor(targetData: Double, selfData: Double, textView: TextView) {
        // Ties go to R9, so a bidding price equal to the latest price, or a zero change, keeps the
        // neutral colour. For example, 10.5 against 10.2 picks ia, and 9.8 against 10.2 picks J9.
        if (targetData > selfData) {
            textView.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
        } else if (targetData < selfData) {
            textView.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
        } else {
            textView.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
        }
    }

    /**
     * Loads today's orders for tab 1. The coroutine starts on Main and only the request moves to
     * Dispatchers.Default. A code other than 1 returns before the list or title changes. Otherwise
     * count is the list size, or 0 when the page has no list. applyRecords fetches quotes for
     * those records before the title handler receives the count.
     */
    @SuppressLint("SetTextI18n")
    private fun requestTradeRecords() {
        if (4 == mode) {
            lifecycleScope.launch(Dispatchers.Main) {
                JSONObject().put("currency", this@TrsFirmBargainActivity.currency)
                val response = withContext(Dispatchers.Default) { apiCall(context) { ApiClientFactory.getDefaultApiNoContext().getTrsTodayOrders() } }

                if (response.code != 1) {
                    return@launch
                }
                var count = 0
                response.data?.list?.let { list ->
                    count = list.size
                    applyRecords(list)
                }
                withContext(Dispatchers.Main) { showTradeListTitle(count, response) }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                val params = JSONObject()
                params.put("currency", this@TrsFirmBargainActivity.currency)
                val response = withContext(Dispatchers.Default) {
                    fetchTradeRecords(context, params)
                }

                if (response.code != 1) {
                    return@launch
                }
                var count = 0
                response.data?.list?.let { list ->
                    count = list.size
                    applyRecords(list)
                }
                withContext(Dispatchers.Main) { RefreshTradeList(this@TrsFirmBargainActivity, count, response) }
            }
        }
    }

    /**
     * Confirmation step before a cancel. Outside taps and back are disabled, so only the popup's
     * own buttons close it. The P2 listener is set again on every call, which makes the most
     * recent orderId the one cancelled. After dismissing, cancelOrder shows progress and sends the
     * request.
     */
    private fun showOrderDialog(orderId: String) {
        defPopWindow.apply {
            setOutSideDismiss(false).setBackPressEnable(false)
            setText(CommonUtils.getString(this@TrsFirmBargainActivity.context, R.string.A), R.id.Yj)
            contentView.findViewById<View>(R.id.P2).setOnClickListener {
                defPopWindow.dismiss()

                cancelOrder(orderId)
            }

            showPopupWindow()
        }
    }

    /**
     * The window is created on first access.
     */
    private fun getAssetPopWindow(): AssetPopWindow {
        return assetPopWindow.value
    }
    /**
     * Order-value threshold: whenever askPrice exceeds it, fare requests send isFinance 1.
     */
    internal var bargainPrice = 0.toDouble()
    /**
     * Scale used to round every displayed price, such as the bidding price and the change labels.
     */
    internal var decimalDigits = 0
    /**
     * Shown before the symbol in the header text, as "exchange  symbol".
     */
    internal var exchange: String = ""
    /**
     * Either "" or a yyyy-MM-dd date from the date picker or the launching intent. It is sent with
     * an order only when not blank.
     */
    private var expireDate: String = ""


    /**
     * Brings priceType, the type label and the price and quantity rows into line with orderConfig
     * and direction, then applies the read-only lock. A priceType of 0 always counts as unmatched,
     * as does a listed type whose direction list omits the current direction; a null direction
     * list allows every direction. Without a list in orderConfig, priceType is not checked and the
     * label stays "--". Example: priceType 0, direction 2, and a list of type 1 (direction 1) and
     * type 3 (directions 1 and 2) moves priceType to 3.
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshPriceTypeUi() {
        var typeName = "--"
        val typeList = orderConfig?.allowPriceTypeList
        if (typeList != null) {
            var matched = true
            if (priceType == 0) {
                matched = false
            } else if (typeList.isNotEmpty()) {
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

            // The display name comes from the shared basic data, matched on item.value, in "tc",
            // "en" or otherwise zh_CN text. A missing translation gives "" rather than "--".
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

        bindingView.labelHeader.text = typeName

        // Types 2 and 5 hide the price row rowAddress and show labelTotal instead, because their
        // price is the bidding price returned by getPriceText. They also force expireType back to
        // 1. Type 3 leaves labelCount as the previous type set it. Any unlisted type, including 0,
        // uses Kj and a count label chosen by direction.
        when (priceType) {
            1 -> {
                bindingView.labelTotal.setVisibility(View.GONE)
                bindingView.rowAddress.setVisibility(View.VISIBLE)
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
                bindingView.labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            2 -> {
                bindingView.labelTotal.setVisibility(View.VISIBLE)
                bindingView.rowAddress.setVisibility(View.GONE)
                expireType = 1
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
                bindingView.labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            3 -> {
                bindingView.labelTotal.setVisibility(View.GONE)
                bindingView.rowAddress.setVisibility(View.VISIBLE)
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
            }
            4 -> {
                bindingView.labelTotal.setVisibility(View.GONE)
                bindingView.rowAddress.setVisibility(View.VISIBLE)
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
                bindingView.labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            5 -> {
                bindingView.labelTotal.setVisibility(View.VISIBLE)
                bindingView.rowAddress.setVisibility(View.GONE)
                expireType = 1
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
                bindingView.labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            6 -> {
                bindingView.labelTotal.setVisibility(View.GONE)
                bindingView.rowAddress.setVisibility(View.VISIBLE)
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
                bindingView.labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            7 -> {
                bindingView.labelTotal.setVisibility(View.GONE)
                bindingView.rowAddress.setVisibility(View.VISIBLE)
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.ga))
                bindingView.labelCount.setText(CommonUtils.getString(this, R.string.rf))
            }
            else -> {
                bindingView.labelTotal.setVisibility(View.GONE)
                bindingView.rowAddress.setVisibility(View.VISIBLE)
                bindingView.labelNote.setText(CommonUtils.getString(this, R.string.Kj))
                if (direction == 1) {
                    bindingView.labelCount.setText(CommonUtils.getString(this, R.string.jv))
                } else {
                    bindingView.labelCount.setText(CommonUtils.getString(this, R.string.kv))
                }
            }
        }

        // 只读态展示锁定价格/数量
        if (readOnly) {
            bindingView.frameHeader.isEnabled = false
            bindingView.iconClose.visibility = View.GONE
            // The locked price comes from the intent's tradePrice at decimalDigits. If formatting
            // the quantity throws, "0" is shown instead of the old text.
            bindingView.inputPhone.setText(CommonUtils.formatHalfUp(tradePrice.toDouble(), decimalDigits))
            try {
                bindingView.inputName.setText(CommonUtils.formatIntegerDown(tradeNum))
            } catch (e: Exception) {
                bindingView.inputName.setText("0")
            }
        } else {
            bindingView.frameHeader.isEnabled = true
            bindingView.iconClose.visibility = View.VISIBLE
        }
    }

    private fun getPriceText(): String {
        return when (priceType) {
            2, 5 -> biddingPriceText.takeIf { it.isNotBlank() } ?: "0.0"
            else -> bindingView.inputPhone.text.toString().takeIf { it.isNotBlank() } ?: "0.0"
        }
    }

    /**
     * Fills the header from a quote; null leaves it unchanged. The main price label shows
     * biddingPriceText here, and actionQ later replaces it with the latest traded price. gain is a
     * fraction, multiplied by 100 before formatting, so 0.0123 is formatted from 1.23 and followed
     * by "%". All three labels share one colour, picked by the sign of chg.
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshQuoteUi(quote: QuoteBean?) {
        quote ?: return
        bindingView.priceText.text = "$exchange  $symbol"
        CommonUtils.setMarketTag(bindingView.pingLabel, market)
        bindingView.textExtra.text = CommonUtils.formatSafe(biddingPriceText, decimalDigits)
        bindingView.textBalance.text = CommonUtils.signPrefix(quote.chg) + CommonUtils.formatHalfUp(
            quote.chg,
            decimalDigits
        )
        bindingView.textCredit.text =
            CommonUtils.signPrefix(quote.gain) + CommonUtils.formatPrice(quote.gain * 100) + "%"
        when {
            quote.chg > 0 -> {
                bindingView.textBalance.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
                bindingView.textCredit.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
                bindingView.textExtra.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
            }

            quote.chg < 0 -> {
                bindingView.textBalance.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
                bindingView.textCredit.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
                bindingView.textExtra.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
            }

            else -> {
                bindingView.textBalance.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
                bindingView.textCredit.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
                bindingView.textExtra.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
            }
        }
    }

    /**
     * A market with no cached status counts as 2, which hides the bidding row. Any other status
     * swaps only the label text and then fills the bidding numbers from quote.biddingInfo. A
     * missing quote or biddingInfo hides the row again. valueAmount is coloured by bidding price
     * against latest price, and textFee and textTax by biddingGain against zero.
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshBiddingInfo() {
        val statusCode = MarketStatusCache.getStatus(
            CommonUtils.getMarketCode(
                market
            )
        )?.status ?: 2
        when (statusCode) {
            2 -> bindingView.rowFooter.visibility = View.GONE
            1 -> {
                bindingView.labelFooter.text =
                    CommonUtils.getString(this, R.string.Hf)
            }

            else -> {
                bindingView.labelFooter.text =
                    CommonUtils.getString(this, R.string.Df)
            }
        }

        if (statusCode != 2) {
            val quoteData = quote
            if (quoteData != null) {
                val biddingInfo = quoteData.biddingInfo
                if (biddingInfo != null) {
                    bindingView.rowFooter.visibility = View.VISIBLE
                    // biddingPriceText is also what getPriceText returns for types 2 and 5, and
                    // what the HKEX submit check measures from, so this assignment changes both.
                    biddingPriceText = biddingInfo.biddingPrice.toString()
                    bindingView.valueAmount.text =
                        CommonUtils.formatHalfUp(biddingPriceText.toDouble(), decimalDigits)

                    bindingView.textFee.text = CommonUtils.signPrefix(biddingInfo.biddingChg) + CommonUtils.formatHalfUp(
                            biddingInfo.biddingChg,
                            decimalDigits
                        )
                    bindingView.textTax.text = CommonUtils.signPrefix(biddingInfo.biddingGain) + CommonUtils.formatPrice(
                            biddingInfo.biddingGain * 100
                        ) + "%"

                    setPriceColor(
                        biddingInfo.biddingPrice,
                        quoteData.latestPrice,
                        bindingView.valueAmount
                    )
                    setPriceColor(biddingInfo.biddingGain, 0.0, bindingView.textFee)
                    setPriceColor(biddingInfo.biddingGain, 0.0, bindingView.textTax)
                } else {
                    bindingView.rowFooter.visibility = View.GONE
                }
            } else {
                bindingView.rowFooter.visibility = View.GONE
            }
        }

        // The price input is overwritten only when the status changes, once the quote has given the
        // bidding price. lastStatus starts at -1, as for each new order, so the first call after the
        // quote always resets the input to the bidding price.
        if (lastStatus != statusCode && quote != null) {
            lastStatus = statusCode
            bindingView.inputPhone.setText(
                CommonUtils.formatByPrecision(
                    biddingPriceText.ifBlank { "0" },
                    decimalDigits
                )
            )
        }
    }

    /**
     * Notice dialog built on first access of noticeDialog, with this activity receiving its view
     * clicks.
     */
    private val noticeLazy = lazy {
        AllDialog(this).apply {
            view = DialogNoticeBinding.inflate(LayoutInflater.from(this@TrsFirmBargainActivity)).root
            setOnViewClickListener(this@TrsFirmBargainActivity)
        }
    }

    /**
     * Quick-quantity chips. Their list is set once by initTradeNumList, and taps land in
     * onItemClick.
     */
    private val cangAdapterLazy = lazy {
        CangAdapter(null)
    }

    private val cangAdapter: CangAdapter by cangAdapterLazy

    /**
     * Opens the order confirmation popup, filled from the current form: symbol data, the raw
     * quantity and price texts, askPrice from placeOrder, direction, actionType, priceType and
     * expiry. It does nothing while the popup is already showing, so a second tap does not refill
     * an open confirmation. Confirming there leads to submitOrder or, on an amend screen, to
     * onPriceModify.
     */
    private fun cancelAllOrders() {
        if (!orderPopWindow.isShowing()) {
            orderPopWindow.showOrder(
                market,
                exchange,
                symbol,
                market2,
                bindingView.inputName.text.toString(),
                askPrice,
                currency,
                bargainPrice,
                direction,
                actionType,
                priceType,
                expireType,
                bindingView.inputPhone.text.toString(),
                expireDate
            )
            orderPopWindow.showPopupWindow()
        }
    }

    /**
     * Tab 0 loads positions; any other index loads today's orders.
     */
    private fun onTabSelected(index: Int) {
        if (index == 0) {
            requestOrderDetail()
        } else {
            requestTradeRecords()
        }
    }

    private fun getInvestmentScopeWindow(): InvestmentScopeWindow {
        return investmentScopeWindow.value
    }

    /**
     * Shows the record's detail popup and starts handleItemAction with only the order record.
     */
    private fun onEntrustDetailSelected(item: TradeRecordBean) {
        entrustDetailWindow.bindData(item)
        entrustDetailWindow.showPopupWindow()
        handleItemAction(null, item)
    }

    /**
     * Subscribes to live data for the current instrument. Security type "2" gets only the Q key;
     * other types get the Q, O and T keys joined by commas, matching the three EventBus handlers
     * below. autoRefresh is set only after a send, which lets unsubscribeQuotes send the matching
     * DELSUBSCRIBE. A blank key returns without setting it.
     */
    internal fun subscribeQuotes() {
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
            if (pendingSymbol.isBlank()) return
            WebSocketManager.getInstance().sendAction("SUBSCRIBE", pendingSymbol)
            autoRefresh = true
        } else {
            // When not connected, a socket that is not mid-connect is told to reconnect, and one
            // still connecting is disconnected. Message 1 then calls this method again after 5000
            // ms. This repeats every five seconds until the state is CONNECT_SUCCESS or onDestroy
            // clears the handler.
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            if (WebSocketManager.getInstance().state != WebSocketManager.ConnectionState.CONNECTING) {
                WebSocketManager.getInstance().reconnect()
            } else {
                WebSocketManager.getInstance().disconnect()
            }
            handler?.sendEmptyMessageDelayed(1, 5000)
        }
    }

    /**
     * Runs only after a successful subscribe. It sends DELSUBSCRIBE with the exact key used to
     * subscribe, then clears both fields, so a second call sends nothing.
     */
    private fun unsubscribeQuotes() {
        if (autoRefresh) {
            WebSocketManager.getInstance().sendAction("DELSUBSCRIBE", pendingSymbol)
            pendingSymbol = ""
            autoRefresh = false
        }
    }

    /**
     * JyFuturePopWindow, created on first access.
     */
    private val entrustWindowLazy2 by lazy { JyFuturePopWindow(this) }


    /**
     * Shows the position's detail popup and starts handleItemAction with only the position.
     */
    private fun onPositionSelected(item: PositionBean) {
        positionDetailWindow.showItem(item)
        positionDetailWindow.showPopupWindow()
        handleItemAction(item, null)
    }


    /**
     * Acts only when index agrees with the tab bar's current tab. Index 0 with tab 0 shows the
     * positions view, and any other index with tab 1 shows the orders view. A mismatch changes
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    internal fun onTabChanged(index: Int) {
        LogUtils.debug("TradeFragment,当前选择tab=${bindingView.tabBar.currentTab}")
        if (index == 0) {
            if (bindingView.tabBar.currentTab == 0) {
                bindingView.labelDate.text =
                    CommonUtils.getString(context, R.string.jz)
                refreshPositionView()
            }
        } else if (bindingView.tabBar.currentTab == 1) {
            bindingView.labelDate.text =
                CommonUtils.getString(context, R.string.oz)
            refreshEntrustView()
        }
    }

	/**
	 * Both flags are cleared by reloadData at the start of every full refresh.
	 */
	internal var counterLoaded = false
	internal var countersReady = false
	/**
	 * Positions adapter for mode 2. The lazy block registers this activity as its click listener,
	 * and initAdapters then sets a lambda that routes to onDqccItemClick.
	 */
	internal val dqccAdapter by lazy {
		val adapter = StockDqccAdapter(null)
		adapter.setOnItemClickListener(this@TrsFirmBargainActivity)
		adapter
	}
	// Enables the expiry selector only when trading is available and the price type allows it
	internal fun updateButtons() {
		// The expiry label always shows expireType and expireDate, even when the selector is
		// locked. A read-only (amend) screen locks the selector and returns before the other
		// checks.
		bindingView.labelOverlay.text = CommonUtils.getExpireTypeText(this@TrsFirmBargainActivity, expireType, expireDate)
		if (readOnly) {
			bindingView.frameOverlay.isEnabled = false
			bindingView.iconShare.visibility = View.GONE
			return
		}
		// Only greyFlag 3 with a price type other than 2 or 5 unlocks the selector. For example,
		// greyFlag 3 with priceType 1 enables it, but greyFlag 3 with priceType 5 does not.
		if (greyFlag != 3 || priceType == 2 || priceType == 5) {
			bindingView.frameOverlay.isEnabled = false
			bindingView.iconShare.visibility = View.GONE
		} else {
			bindingView.frameOverlay.isEnabled = true
			bindingView.iconShare.visibility = View.VISIBLE
		}
	}

	/**
	 * Only market "US" gets the freshness check. The cached open time is in seconds, so it is
	 * multiplied by 1000 and compared by calendar day in America/New_York with the current time. A
	 * missing status gives 0, which falls on another day and forces a reload. Every other market
	 * goes straight to refreshBiddingInfo.
	 */
	internal fun checkMarketOpenAndLoad() {
		if (market=="US") {
			val stockKc = market == "US"
			val openTime =
				if (stockKc) MarketStatusCache.getStatus("US")?.openTime ?: 0L else
					MarketStatusCache.getStatus("HK")?.openTime ?: 0L
			val timeMillis = openTime * 1000L
			val localTimeMillis = System.currentTimeMillis()
			val calTimeZone = if (stockKc) TimeZone.getTimeZone("America/New_York") else TimeZone.getTimeZone("Asia/Shanghai")
			val isSameDay = DateUtil.isSameDayInZone(timeMillis, localTimeMillis, calTimeZone)
			if (!isSameDay) {
				// Market status is stale: reload it before refreshing
				lifecycleScope.launch(Dispatchers.IO) {
					val postJson = JSONObject().apply {
						put("market", market)
						put("securityType", securityType)
					}
					val result = withContext(Dispatchers.IO) {
						ApiCallWithErrorHandling(this@TrsFirmBargainActivity, this@TrsFirmBargainActivity, postJson).invoke()
					}
					if (result.code == 1) {
						withContext(Dispatchers.Main) { updateMarketStatus(result) }
					} else {
						withContext(Dispatchers.Main) { clearMarketStatus() }
					}
				}
				// Returning here means refreshBiddingInfo is not called on the reload path. The
				// fetched status goes to updateMarketStatus or clearMarketStatus instead.
				return
			}
			// Same day: the cached statuses are refreshed in place before refreshBiddingInfo reads
			// them.
			MarketStatusCache.updateStatusForMarkets()
		}
		refreshBiddingInfo()
	}
	/**
	 * Loads security details from the endpoint for the mode. Mode 4 also sends currency and mode 2
	 * does not. Both results go to applyTradeResult on Main, whatever their code. Any other mode
	 * sends nothing.
	 */
	private fun loadSecurityDetail() {
		if (mode==4) {
			lifecycleScope.launch(Dispatchers.IO) {
				val jsonParams = JSONObject().apply {
					put("symbol", symbol)
					put("market", market)
					put("securityType", securityType)
					put("currency", currency)
				}
				val result = withContext(Dispatchers.IO) {
					TradeFetchCoroutine(this@TrsFirmBargainActivity, jsonParams)()
				}
				withContext(Dispatchers.Main) { applyTradeResult(result, this@TrsFirmBargainActivity) }
			}
		} else if (mode==2) {
			lifecycleScope.launch(Dispatchers.IO) {
				val jsonParams = JSONObject().apply {
					put("symbol", symbol)
					put("market", market)
					put("securityType", securityType)
				}
				val result = withContext(Dispatchers.IO) {
					orderTradeCallCoroutine(this@TrsFirmBargainActivity, this@TrsFirmBargainActivity, jsonParams)
				}
				withContext(Dispatchers.Main) { applyTradeResult(result, this@TrsFirmBargainActivity) }
			}
		}
	}
	/**
	 * Requests the quote for the typed instrument key built from market, security type, symbol and
	 * greyFlag. Only code 1 reaches QuoteDataHandler. On failure, quote keeps its previous value,
	 * and onClick stays blocked while it is null.
	 */
	@SuppressLint("SetTextI18n")
	private fun loadInstrument() {
		lifecycleScope.launch(Dispatchers.IO) {
			val instrument = JSONObject().apply {
				put("instrument", StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag))
			}
			val result = withContext(Dispatchers.IO){quoteApiCall(this@TrsFirmBargainActivity, this@TrsFirmBargainActivity, instrument)}
			if (result.code==1) {
				withContext(Dispatchers.Main) { QuoteDataHandler(result, this@TrsFirmBargainActivity) }
			}
		}
	}

	/**
	 * Fetches quotes for the instruments in the order records so the list can show prices. An
	 * empty list returns without a request. Quotes go into QuoteCache.putAll4 when the page holds
	 * any, then the adapter is notified with a mutable copy of the records. A failed response
	 * changes neither.
	 */
	private suspend fun applyRecords(allSymbol: List<TradeRecordBean>) {
		if (allSymbol.isEmpty()) return
		val jsonParams = JSONObject().apply {
			put("instruments", StockKeyBuilder.buildInstrumentList(allSymbol))
			put("format", 1)
		}
		val response = withContext(Dispatchers.IO){apiCall(context) { ApiClientFactory.getApiByIndex(context, 0).getSecurityQuoteList(jsonParams) }}
		if (response.code == 1) {
			val page = response.data
			val items = page?.list
			if (items != null) {
				QuoteCache.putAll4(items)
			}
			withContext(Dispatchers.Main) {
				notifyItemsChanged(allSymbol.toMutableList())
			}
		}
	}


    private var isEditing = false
    internal var priceDecimals = 0
    private var decimalScale = 0
    private var isRefreshMode = false
    private var lastAvailableFunds = 0.0
    private var isLoading = false
    private var isFirstLoad = false
    /**
     * Read-only alias of mode, always equal to it.
     */
    private val tradeMode get() = mode
    /**
     * When 1, refreshData fills the sell quantity with tradeNum; any other value clears the
     * quantity box.
     */
    private var numFillMode = 0

    /**
     * Adapters for mode 4 (today's orders and positions), bound by initAdapters2.
     */
    internal val jrddAdapter by lazy { StockTRSJrddAdapter() }
    internal val trsDqccAdapter by lazy { StockTRSDqccAdapter() }

    private var dialogDismiss: WeakHandler? = null

    /**
     * Handles the price "+" button. onClick first writes "0.00" into a blank box, so the text
     * always parses. The step is the market's tick, and roundToTick in direction 1 shrinks it to
     * the gap up to the next tick when the price is off the grid. Example (US): 12.345 has a
     * remainder of 0.005 against tick 0.01, so the step becomes 0.005 and the price 12.35. An
     * on-grid 12.34 gets the full 0.01.
     */
    private fun adjustPriceInput() {
        val old = bindingView.inputPhone.text.toString()
        when (market) {
            "HKEX" -> {
                // HKEX codes "14" and "41" use the fine tick table up to 9999; all other codes use
                // the alternative table up to 9995. At or above the cap the step is 0, and a zero
                // price steps by 0.01.
                adjustedPrice = if (securityType == "14" || securityType == "41") {
                    if (old.toDouble() < 9999.0) (if (old.toDouble() != 0.0) CommonUtils.getTickSizeFine(old.toDouble()) else 0.01) else 0.0
                } else {
                    if (old.toDouble() < 9995.0) (if (old.toDouble() != 0.0) CommonUtils.getTickSizeHkAlt(old.toDouble()) else 0.01) else 0.0
                }
                if (old.toDouble() != 0.0) adjustedPrice = roundToTick(old, adjustedPrice, 1)
                var plus: String = old
                if (adjustedPrice > 0.0) plus = CommonUtils.addStrings(old, adjustedPrice)
                // The result is clamped to the cap, and frameRight flags the limit. The low-price
                // banner is always cleared on an increase.
                if (plus.toDouble() > 9995.0 && securityType != "14" && securityType != "41"
                    || plus.toDouble() > 9999.0 && (securityType == "14" || securityType == "41")
                ) {
                    bindingView.frameRight.setVisibility(View.VISIBLE)
                    plus = if (securityType == "14" || securityType == "41") "9999.0" else "9995.0"
                } else bindingView.frameRight.setVisibility(View.GONE)
                bindingView.frameBanner.setVisibility(View.GONE)
                bindingView.inputPhone.setText(plus)
                bindingView.inputPhone.setSelection(if (bindingView.inputPhone.getText() != null) bindingView.inputPhone.getText()!!.length else 0)
            }
            "US" -> {
                adjustedPrice = if (bindingView.inputPhone.text.toString().toDouble() >= 1) 0.01 else 0.001
                if (old.toDouble() != 0.0) adjustedPrice = roundToTick(old, adjustedPrice, 1)
                val plus: String = CommonUtils.addStrings(old, adjustedPrice)
                // US and other markets do not clamp. A sum longer than 12 characters only shows
                // frameRight and leaves the box unchanged.
                if (plus.length > 12) {
                    bindingView.frameRight.setVisibility(View.VISIBLE)
                } else {
                    bindingView.frameRight.setVisibility(View.GONE)
                    bindingView.inputPhone.setText(plus)
                    bindingView.inputPhone.setSelection(if (bindingView.inputPhone.getText() != null) bindingView.inputPhone.getText()!!.length else 0)
                }

                bindingView.frameBanner.setVisibility(View.GONE)
            }
            else -> {
                adjustedPrice = 0.01
                if (old.toDouble() != 0.0) adjustedPrice = roundToTick(old, adjustedPrice, 1)
                val plus: String = CommonUtils.addStrings(old, adjustedPrice)
                if (plus.length > 12) {
                    bindingView.frameRight.setVisibility(View.VISIBLE)
                } else {
                    bindingView.frameRight.setVisibility(View.GONE)
                    bindingView.inputPhone.setText(plus)
                    bindingView.inputPhone.setSelection(if (bindingView.inputPhone.getText() != null) bindingView.inputPhone.getText()!!.length else 0)
                }
                bindingView.frameBanner.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Sends an amendment for the order whose id came from the intent's "id" extra, using
     * getPriceText and the raw quantity text. Mode 4 only shows the not-supported message and
     * sends nothing. Code 1 goes to ShowToastAndExit, and anything else to DismissProgress.
     */
    private fun refreshPositionList() { // 改单
        if (4 == tradeMode) {
            FormatUtils.showMessage("不支持改单")
        } else {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                val params = JSONObject()
                params["amendPrice"] = getPriceText()
                params["amendNum"] = bindingView.inputName.text.toString()
                params["orderId"] = orderId

                val response = withContext(Dispatchers.IO) {
                    apiCall(this@TrsFirmBargainActivity) { ApiClientFactory.getApi(this@TrsFirmBargainActivity).amendOrder(params) }
                }
                if (response.code == 1) {
                    withContext(Dispatchers.Main) {
                        ShowToastAndExit()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        DismissProgress()
                    }
                }
            }
        }
    }

    /**
     * Each chip's value is the divisor onItemClick applies to the available quantity. In order,
     * "4", "3", "2" and "1" give one quarter, one third, half and all of it.
     */
    private fun initTradeNumList() {
        val bl = arrayListOf<TradeNumBean>()
        bl.add(TradeNumBean().apply {
            type = 1
            value = "4"
        })
        bl.add(TradeNumBean().apply {
            type = 2
            value = "3"
        })

        bl.add(TradeNumBean().apply {
            type = 3
            value = "2"
        })
        bl.add(TradeNumBean().apply {
            type = 4
            value = "1"
        })
        cangAdapter.setList(bl)
    }

    /**
     * Styles the screen for direction 1, as chosen by the Yb button, and recomputes. The submit
     * button's text doubles as state: the Ya text makes onClick start the password flow instead of
     * submitting. Ya is chosen when mode 2 lacks a checked trade password, or mode 4 lacks a Trs
     * password that is both set and checked. The limit and fare are recomputed only once a quote
     * or orderUser exists.
     */
    internal fun loadAccountData() {
        bindingView.labelHint.background = CommonUtils.getDrawable2(this, R.drawable.V8)
        bindingView.labelTime.background = CommonUtils.getDrawable2(this, R.drawable.Ed)

        bindingView.labelTime.setTextColor(CommonUtils.getColor(this, R.color.Q5))
        bindingView.labelHint.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
        if (tradeMode == 2) {
            if (UserCache.isCheckTradePass()) {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.K4)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.Ke)
            } else {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.Y2)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.Ya)
            }
        } else if (tradeMode == 4) {
            if (UserCache.isTrsAccountPwdSet(accountName) && UserCache.isTrsAccountPwdChecked(accountName)) {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.K4)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.Ke)
            } else {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.Y2)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.Ya)
            }
        }
        bindingView.labelDebit.text = CommonUtils.getString(this, R.string.Pw)

        updateTradeInfoVisibility()
        if (quote != null || orderUser != null) {
            refreshData()
            placeOrder()
        }
    }

    /**
     * Passes whichever of the two items is non-null to LoadTradeRecordsCoroutine on
     * Dispatchers.IO; callers pass null for the other.
     */
    @SuppressLint("SetTextI18n")
    private fun handleItemAction(positionItem: PositionBean?, entrustItem: TradeRecordBean?) {
        lifecycleScope.launch(Dispatchers.IO) {
            LoadTradeRecordsCoroutine(positionItem, entrustItem)
        }
    }

    /**
     * Recomputes the quantity limit. For direction 1, availableFunds receives the largest quantity
     * amount can pay for at the current price, cut to whole multiples of pageIndex. Amount 10000
     * at price 12.5 with pageIndex 100 gives 800 / 100 = 8 lots, so 800. A zero price gives 0 and
     * no fare request. A positive result asks for the fare of that full quantity.
     */
    private fun refreshData() {
        val price = getPriceText().toDouble()
        if (direction == 1) {
            availableFunds = if (price > 0) CommonUtils.multiplyDouble(CommonUtils.divideScale(CommonUtils.divideDouble(amount, price), pageIndex.toDouble(), 0), pageIndex.toDouble()) else 0.0
            if (availableFunds > 0) {
                if (4 == tradeMode) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val params = JSONObject()
                        params["symbol"] = symbol
                        params["market"] = market
                        params["securityType"] = securityType
                        params["tradeNum"] = availableFunds.toLong()
                        params["tradePrice"] = price
                        params["tradeType"] = 1
                        params["direction"] = direction
                        params["currency"] = currency
                        // isFinance is 1 only when the current order value askPrice exceeds
                        // bargainPrice.
                        params["isFinance"] = if (askPrice > bargainPrice) 1 else 0

                        val response = withContext(Dispatchers.IO) {
                            apiCall(this@TrsFirmBargainActivity) { ApiClientFactory.getDefaultApiNoContext().getTrsOrderFare(params) }
                        }
                        if (response.code == 1) {
                            withContext(Dispatchers.Main) {
                                UpdateFareCoroutine(response, this@TrsFirmBargainActivity, price)
                            }
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val params = JSONObject()
                        params["expireType"] = 1
                        params["symbol"] = symbol
                        params["market"] = market
                        params["securityType"] = securityType
                        params["tradeNum"] = availableFunds.toLong()
                        params["tradePrice"] = price
                        params["tradeType"] = 1
                        params["direction"] = direction
                        params["currency"] = currency
                        params["isFinance"] = if (askPrice > bargainPrice) 1 else 0

                        val response = withContext(Dispatchers.IO) {
                            ApiResultHandler(this@TrsFirmBargainActivity, this@TrsFirmBargainActivity, params).run()
                        }
                        if (response.code == 1) {
                            withContext(Dispatchers.Main) {
                                FareLaunchCoroutine(response, price)
                            }
                        }
                    }
                }
            }
        } else {
            // For direction 2, maxPrice is shown as both the hint and the grouped total. The
            // quantity box is then prefilled from tradeNum or cleared, depending on numFillMode.
            bindingView.inputName.hint = CommonUtils.getStringFormat(this, R.string.Nw, maxPrice)
            bindingView.textDebit.text = CommonUtils.formatGroupedInt(maxPrice)

            if (numFillMode == 1) {
                bindingView.inputName.setText(CommonUtils.formatIntegerDown(tradeNum))
            } else {
                bindingView.inputName.setText("")
            }
        }
    }

    /**
     * Account id passed to the account switch dialog as the current selection.
     */
    private var counterId = ""

    /**
     * Recomputes the order value and, when it is non-zero, asks for the fare. askPrice is price
     * times quantity, with a blank quantity read as "0": price "12.50" and quantity "200" give
     * 2500.0. A zero value shows "0.00" and a status label without any request. Direction 1 with
     * actionType 1 picks Lk or ks by comparing with bargainPrice, other direction-1 cases show
     * "--", and direction 2 picks lc or xk by actionType.
     */
    private fun placeOrder() {
        val price = getPriceText()
        val count = bindingView.inputName.text.toString().ifBlank { "0" }
        askPrice = CommonUtils.multiplyStrings(price, count)
        if (askPrice == 0.0) {
            bindingView.titleText.text = "0.00"
            bindingView.labelStatus.text = if (1 == direction) {
                if (1 == actionType) {
                    CommonUtils.getString(
                        this,
                        if (askPrice > bargainPrice) R.string.Lk else R.string.ks
                    )
                } else "--"
            } else {
                if (1 == actionType) CommonUtils.getString(
                    this,
                    R.string.lc
                ) else CommonUtils.getString(this, R.string.xk)
            }
            return
        }
        if (4 == mode) {
            lifecycleScope.launch(Dispatchers.Default) {
                val params = JSONObject().apply {
                    put("symbol", symbol)
                    put("market", market)
                    put("securityType", securityType)
                    put("tradeNum", count.toLong())
                    put("tradePrice", price)
                    put("tradeType", 1)
                    put("direction", direction)
                    put("currency", currency)
                    put("isFinance", if (askPrice > bargainPrice) 1 else 0)
                }
                val result = withContext(Dispatchers.Default) {
                    apiCall(this@TrsFirmBargainActivity) { ApiClientFactory.getDefaultApiNoContext().getTrsOrderFare(params) }
                }
                if (result.code == 1) withContext(Dispatchers.Main) {
                    TradeFareUpdater(result, this@TrsFirmBargainActivity).update()
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Default) {
                val params = JSONObject().apply {
                    put("expireType", 1)
                    put("symbol", symbol)
                    put("market", market)
                    put("securityType", securityType)
                    put("tradeNum", count.toLong())
                    put("tradePrice", price)
                    put("tradeType", 1)
                    put("direction", direction)
                    put("currency", currency)
                    put("isFinance", if (askPrice > bargainPrice) 1 else 0)
                }
                val result = withContext(Dispatchers.Default) {
                    ApiResultHandler(this@TrsFirmBargainActivity, this@TrsFirmBargainActivity, params).run()
                }
                if (result.code == 1) withContext(Dispatchers.Main) {
                    UpdateFareDisplayAction(result, this@TrsFirmBargainActivity)()
                }
            }
        }
    }

    /**
     * Taps on the mode-2 positions list open that position's detail.
     */
    private fun onDqccItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onPositionSelected(dqccAdapter.getItem(position))
    }

    /**
     * Taps on the mode-2 orders list open that record's detail.
     */
    private fun onJrddItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onEntrustDetailSelected(infoDialogLazy.value.getItem(position))
    }

    /**
     * Progress is shown first. The mode then picks the Trs cancel or the counter cancel, both
     * running on Dispatchers.Default.
     */
    private fun cancelOrder(orderId: String) {
        showProgressDialog()
        if (4 == mode) lifecycleScope.launch(Dispatchers.Default) {
            SubmitOrderRequest(orderId)
        }
        else lifecycleScope.launch(Dispatchers.Default) {
            SubmitOrderWithContext(orderId)
        }
    }

    private fun onTrsDqccItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onPositionSelected(trsDqccAdapter.getItem(position))
    }

    // Opens this screen again to trade the given position in the matching direction.
    private fun openDetailWindow(tradeType: Int, item: PositionBean) {
        val bundle = Bundle()
        // Acts only when the position's own direction and tradeType both equal the requested
        // tradeType: 1 reopens the screen with type 1, and 2 with type 2. A missing securityType
        // defaults to "1" and greyFlag to 3. Any other combination opens nothing.
        when (tradeType) {
            1 -> {
                if (item.direction == 1 && item.tradeType == 1) {
                    bundle.putString("securityType", item.securityType ?: "1")
                    bundle.putInt("type", 1)
                    bundle.putString("symbol", item.symbol)
                    bundle.putString("market", item.market)
                    bundle.putInt("greyFlag", item.greyFlag ?: 3)
                    baseStartActivity(
                        TrsFirmBargainActivity::class.java,
                        bundle,
                        false
                    )
                }
            }

            2 -> {
                if (item.direction == 2 && item.tradeType == 2) {
                    bundle.putString("securityType", item.securityType ?: "1")
                    bundle.putInt("type", 2)
                    bundle.putString("symbol", item.symbol)
                    bundle.putString("market", item.market)
                    bundle.putInt("greyFlag", item.greyFlag ?: 3)
                    baseStartActivity(
                        TrsFirmBargainActivity::class.java,
                        bundle,
                        false
                    )
                }
            }
        }
    }

    private fun onTrsJrddItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onEntrustDetailSelected(jrddAdapter.getItem(position))
    }

    /**
     * Last step after the submit checks pass. Mode 2 first runs a server check with progress shown
     * and lets HandleResultCode decide. Mode 4 goes straight to the confirmation popup. Any other
     * mode does nothing.
     */
    private fun queryOrderStatus() {
        if (2 == mode) {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.Default) {
                    ApiCallCoroutine(context, false, this@TrsFirmBargainActivity)
                }
                withContext(Dispatchers.Main) {
                    HandleResultCode(result)
                }
            }
        } else if (4 == mode) {
            cancelAllOrders()
        }
    }

    /**
     * Opens search with type 3.
     */
    private fun onSearchClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("type", 3)
        baseStartActivity(SearchActivity::class.java, bundle, false)
    }

    /**
     * Uses the account list cached by reloadData when it has entries. Otherwise it fetches the
     * list first and lets AccountSwitchCallback2 continue.
     */
    private fun onAccountSwitchClick(view: View) {
        if (counterList.isNotEmpty()) {
            ViewUtil.showAccountSwitchDialog2(counterId, counterList, context, AccountSwitchCallback(this))
        } else {
            getCounterList(AccountSwitchCallback2(this))
        }
    }

    /**
     * Same action as onSearchClick, for the second search view.
     */
    private fun onSearchIconClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("type", 3)
        baseStartActivity(SearchActivity::class.java, bundle, false)
    }

    /**
     * Both branches switch back to Main to call refreshPositionList, which reads the price again
     * through getPriceText. In mode 4 that ends in the not-supported message.
     */
    private fun onPriceModify(price: String) {
        if (4 == mode) lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) { refreshPositionList() }
        }
        else lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) { refreshPositionList() }
        }
    }

    /**
     * Depth loads only when hasBalance holds for the market or greyFlag is 2, 3 or 4, only for
     * security types other than "2", and only once panKouView is attached to rowPrice. The request
     * names the typed instrument and the market's depth code. Only code 1 reaches
     * SetDataCoroutine.
     */
    internal fun loadDepth() {
        if (CommonUtils.hasBalance(market) || 2 == greyFlag || 3 == greyFlag || 4 == greyFlag) {
            if ("2" != securityType) {
                if (panKouView.parent != null) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        val params = JSONObject().apply {
                            put(
                                "instrument",
                                StockKeyBuilder.buildTypedKey(
                                    market,
                                    securityType,
                                    symbol,
                                    greyFlag
                                )
                            )
                            put(
                                "depth",
                                StockKeyBuilder.marketTypeCode(market)
                            )
                        }
                        val result = withContext(Dispatchers.Default) {
                            FetchDepth(this@TrsFirmBargainActivity, this@TrsFirmBargainActivity, params).run()
                        }
                        if (result.code == 1) withContext(Dispatchers.Main) {
                            SetDataCoroutine(this@TrsFirmBargainActivity, result)
                        }
                    }
                }
            }
        }
    }
    private var priceLocked = false
    private var lastPrice = 0.0
    private var lastPriceLocked = false
    private var deletePosition = 0
    private var adjustedTickSize = 0.0
    /**
     * Minimum number of decimals roundToTick keeps when rounding a step.
     */
    private var mDecimalScale = 0
    private val labelText = 0
    private val labelInput: Lazy<*> = lazy { null }
    private var priceEdited = false
    private var currentPosition = ""

    // Handler callback: 1 subscribes quotes, 9 places the order, 10 refreshes the data
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> subscribeQuotes()
            9 -> placeOrder()
            10 -> refreshData()
        }
        return false
    }

    /**
     * Handles the price "-" button. onClick has already written "0.00" into a blank box and
     * stopped at the minimum price. roundToTick in direction 2 returns the remainder for an
     * off-grid price, so subtracting lands on the tick below. In US, 12.345 with tick 0.01 loses
     * 0.005 and becomes 12.34, while an on-grid 12.34 loses the full tick.
     */
    private fun normalizePriceInput() {
        val input = bindingView.inputPhone.text.toString()
        if ("HKEX" == market) {
            if (securityType != "14" && securityType != "41") {
                // HKEX ordinary codes: prices at or below 0.01 get no step, and the box is floored
                // at "0.01" with the low-price banner shown. At 9995 or above, frameRight is
                // shown.
                val remainderStrings = if (input.toDouble() > 0.01) {
                    CommonUtils.getTickSizeHk(input.toDouble())
                } else {
                    0.0
                }
                adjustedTickSize = remainderStrings
                // A zero step makes roundToTick show its invalid-input message and return 0. The
                // subtraction is then skipped and the 0.01 floor applies, so "0.00" becomes
                // "0.01".
                adjustedTickSize = roundToTick(input, adjustedTickSize, 2)
                val subtractStrings = if (adjustedTickSize > 0) CommonUtils
                    .subtractStrings(input, adjustedTickSize) else input
                if (input.toDouble() < 0.01) {
                    bindingView.frameRight.visibility = View.GONE
                    bindingView.frameBanner.visibility = View.VISIBLE
                } else if (input.toDouble() < 9995) {
                    bindingView.frameRight.visibility = View.GONE
                    bindingView.frameBanner.visibility = View.GONE
                } else {
                    bindingView.frameRight.visibility = View.VISIBLE
                    bindingView.frameBanner.visibility = View.GONE
                }

                bindingView.inputPhone.setText(if (input.toDouble() < 0.01) "0.01" else subtractStrings)
                bindingView.inputPhone.setSelection(
                    if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText()!!.length
                )
            } else {
                // Codes "14" and "41" follow the same path, with the alternative tick table and a
                // 9999 ceiling.
                val remainderStrings = if (input.toDouble() > 0.01) {
                    CommonUtils.getTickSizeAlt(input.toDouble())
                } else {
                    0.0
                }
                adjustedTickSize = remainderStrings
                adjustedTickSize = roundToTick(input, adjustedTickSize, 2)
                val subtractStrings = if (adjustedTickSize > 0) CommonUtils
                    .subtractStrings(input, adjustedTickSize) else input
                if (input.toDouble() < 0.01) {
                    bindingView.frameRight.visibility = View.GONE
                    bindingView.frameBanner.visibility = View.VISIBLE
                } else if (input.toDouble() < 9999) {
                    bindingView.frameRight.visibility = View.GONE
                    bindingView.frameBanner.visibility = View.GONE
                } else {
                    bindingView.frameRight.visibility = View.VISIBLE
                    bindingView.frameBanner.visibility = View.GONE
                }

                bindingView.inputPhone.setText(if (input.toDouble() < 0.01) "0.01" else subtractStrings)
                bindingView.inputPhone.setSelection(
                    if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText()!!.length
                )
            }
        } else if ("US" == market) {
            // US: the step is 0.01 above 1 and 0.001 at or below 1. Results under 0.001 are
            // floored to "0.001" and flagged by the banner.
            adjustedTickSize = if (bindingView.inputPhone.text.toString().toDouble() > 1) {
                0.01
            } else {
                0.001
            }

            adjustedTickSize = roundToTick(input, adjustedTickSize, 2)
            val subtractStrings = CommonUtils.subtractStrings(input, adjustedTickSize)
            if (subtractStrings.toDouble() < 0.001) {
                bindingView.frameBanner.visibility = View.VISIBLE
            } else {
                bindingView.frameBanner.visibility = View.GONE
            }

            bindingView.frameRight.visibility = View.GONE
            bindingView.inputPhone.setText(if (subtractStrings.toDouble() < 0.001) "0.001" else subtractStrings)
            bindingView.inputPhone.setSelection(
                if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText()!!.length
            )
        } else {
            // Other markets use a fixed 0.01 tick and a floor of "0.01".
            adjustedTickSize = 0.01
            adjustedTickSize = roundToTick(input, adjustedTickSize, 2)
            val subtractStrings = CommonUtils.subtractStrings(input, adjustedTickSize)
            if (subtractStrings.toDouble() < 0.01) {
                bindingView.frameBanner.visibility = View.VISIBLE
            } else {
                bindingView.frameBanner.visibility = View.GONE
            }

            bindingView.frameRight.visibility = View.GONE
            bindingView.inputPhone.setText(if (subtractStrings.toDouble() < 0.01) "0.01" else subtractStrings)
            bindingView.inputPhone.setSelection(
                if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText()!!.length
            )
        }
    }

    /**
     * Sends the new order after the confirmation popup. Mode 4 posts to createTrsOrder with the
     * raw quantity text and outsideRth 0. Other modes post to createOrder through
     * apiCallWithCache, with the quantity as a Long (0 for an empty box). Both send getPriceText,
     * so types 2 and 5 carry the bidding price, and both include expireDate only when set. Success
     * reloads the whole screen, and the progress dialog closes either way.
     */
    private fun submitOrder() {
        showProgressDialog()
        if (4 == mode) {
            lifecycleScope.launch(Dispatchers.IO) {
                val jsonParams = JSONObject()
                jsonParams.put("symbol", symbol)
                jsonParams.put("securityType", securityType)
                jsonParams.put("market", market)
                jsonParams.put("tradeNum", bindingView.inputName.text.toString())
                jsonParams.put("tradeType", actionType)
                jsonParams.put("direction", direction)
                jsonParams.put("priceType", priceType)
                if (expireDate.isNotBlank()) {
                    jsonParams.put("expireDate", expireDate)
                }

                jsonParams.put("expireType", expireType)
                jsonParams.put("outsideRth", 0)
                jsonParams.put("tradePrice", getPriceText())
                val httpResult = withContext(Dispatchers.IO) {
                    ApiClientFactory.getDefaultApiNoContext().createTrsOrder(jsonParams)
                }
                if (httpResult.code == 1) {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        reloadData()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                    }
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val jsonParams = JSONObject()
                jsonParams.put("symbol", symbol)
                jsonParams.put("securityType", securityType)
                jsonParams.put("market", market)
                jsonParams.put(
                    "tradeNum",
                    if (bindingView.inputName.text.toString().isEmpty()) 0L else bindingView.inputName.text.toString().toLong()
                )
                jsonParams.put("tradeType", actionType)
                jsonParams.put("direction", direction)
                jsonParams.put("priceType", priceType)
                if (expireDate.isNotBlank()) {
                    jsonParams.put("expireDate", expireDate)
                }

                jsonParams.put("expireType", expireType)
                jsonParams.put("tradePrice", getPriceText())
                val httpResult = withContext(Dispatchers.IO) {
                    apiCallWithCache(this@TrsFirmBargainActivity, true) { ApiClientFactory.getApi(this@TrsFirmBargainActivity).createOrder(jsonParams) }
                }
                if (httpResult.code == 1) {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        reloadData()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                    }
                }

            }
        }
    }

    /**
     * Direction-2 counterpart of loadAccountData, run by the ib button. It swaps the tab styles
     * and gives the submit button the submit_locked or submit_unlocked text under the same
     * password conditions. The limit and fare are recomputed once a quote or orderUser exists.
     */
    internal fun refreshOrderButtons() {
        bindingView.labelHint.background = CommonUtils.getDrawable2(this, R.drawable.bg_tab_selected)
        bindingView.labelTime.background = CommonUtils.getDrawable2(this, R.drawable.bg_tab_normal)
        bindingView.labelTime.setTextColor(CommonUtils.getSkinColor(this, R.color.tab_text_normal))
        bindingView.labelHint.setTextColor(CommonUtils.getColor(this, R.color.tab_text_selected))
        if (mode == 2) {
            if (!UserCache.isCheckTradePass()) {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.bg_submit_locked)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.submit_locked)
            } else {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.bg_submit_unlocked)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.submit_unlocked)
            }
        } else if (mode == 4) {
            if (UserCache.isTrsAccountPwdSet(accountName) && UserCache.isTrsAccountPwdChecked(accountName)) {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.bg_submit_unlocked)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.submit_unlocked)
            } else {
                bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.bg_submit_locked)
                bindingView.submitButton.text = CommonUtils.getString(this, R.string.submit_locked)
            }
        }

        bindingView.labelDebit.text = CommonUtils.getString(this, R.string.debit_label)
        updateTradeInfoVisibility()
        if (quote != null || orderUser != null) {
            refreshData()
            placeOrder()
        }
    }

    /**
     * Returns the step that moves price onto the tick grid. A non-positive price or tick shows an
     * invalid-input message and returns 0, and an on-grid price returns the tick. Otherwise, with
     * remainder r, direction 1 returns tick − r and direction 2 returns r; this direction is the
     * parameter (1 up, 2 down) and hides the direction field. Example: "12.345" with 0.01 gives
     * 0.005 either way. The step is rounded to its own printed decimals, at most 4, or to
     * mDecimalScale if that is larger.
     */
    private fun roundToTick(price: String, mTickSize: Double, direction: Int): Double {
        val decimalFormat: NumberFormat?
        var mTickSize = mTickSize
        if (price.toDouble() <= 0.0 || mTickSize <= 0.0) {
            FormatUtils.showMessage("输入值无效")
            return 0.0
        } else if (price.toDouble() == 0.0 || (CommonUtils.remainderStrings(price, mTickSize.toString()) == 0.0)) {
            return mTickSize
        } else {
            var step: Double = CommonUtils.remainderStrings(price, mTickSize.toString())
            step = if (mTickSize > step) {
                if (direction == 1) {
                    mTickSize - step
                } else {
                    step
                }
            } else if (direction == 1) {
                mTickSize - (step - mTickSize)
            } else {
                step - mTickSize
            }

            decimalFormat = NumberFormat.getInstance()
            decimalFormat!!.isGroupingUsed = false
            decimalFormat!!.minimumFractionDigits = 0
            decimalFormat!!.maximumFractionDigits = 4
            // Counts the digits after the decimal point in the formatted step. With no point, the
            // whole integer length is used.
            val fractionDigits: Int = decimalFormat!!.format(step).length - decimalFormat!!.format(step).indexOf(".") - 1
            mTickSize = if (fractionDigits > mDecimalScale) {
                CommonUtils.formatHalfUp(step, fractionDigits).toDouble()
            } else {
                CommonUtils.formatHalfUp(step, mDecimalScale)
                    .toDouble()
            }

            return mTickSize
        }
    }

    /**
     * Full refresh, run after pull-to-refresh, a theme change, onResume in mode 2, and successful
     * new orders or counter cancels. It clears the counter flags, then starts concurrent reloads
     * of quote, security detail, positions and today's orders. counterList is replaced when the
     * account list arrives; a failed fetch keeps the old one.
     */
    @SuppressLint("SetTextI18n")
    internal fun reloadData() {
        counterLoaded = false
        countersReady = false
        loadInstrument()
        loadSecurityDetail()
        requestOrderDetail()
        requestTradeRecords()
        getCounterList(object : BaseActivity.OnApiCallBack<List<CounterBean>> {
            override suspend fun onSuccess(list: List<CounterBean>) {
                counterList = list.toMutableList()
                LogUtils.d("TradeFragment,刷新账户列表")
            }

            override fun onError() {}
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }



    protected lateinit var mContext: Context
    private val trsDqccAdapterLazy: Lazy<StockTRSDqccAdapter> = lazy(LazyThreadSafetyMode.NONE) { StockTRSDqccAdapter() }
    private val trsJrddAdapterLazy: Lazy<StockTRSJrddAdapter> = lazy(LazyThreadSafetyMode.NONE) { StockTRSJrddAdapter() }

    /**
     * Positions tab layout: the positions list shows when the adapter for the mode has rows;
     * otherwise the empty-state row rowDetail takes its place.
     */
    fun refreshPositionView() {
        bindingView.rowDetail.visibility = View.GONE
        bindingView.contentLayout.visibility = View.VISIBLE
        bindingView.rowTitle.visibility = View.GONE
        if (mode == 4) {
            if (trsDqccAdapter.data.size > 0) {
                bindingView.tabList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.tabList.visibility = View.GONE
            }
        } else {
            if (dqccAdapter.data.size > 0) {
                bindingView.tabList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.tabList.visibility = View.GONE
            }
        }
    }

    /**
     * Orders tab layout: the same rule using gridList and the orders adapter for the mode, with
     * rowTitle shown and the positions content hidden.
     */
    fun refreshEntrustView() {
        bindingView.rowDetail.visibility = View.GONE
        bindingView.contentLayout.visibility = View.GONE
        bindingView.rowTitle.visibility = View.VISIBLE
        if (mode == 4) {
            if (jrddAdapter.data.size > 0) {
                bindingView.gridList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.gridList.visibility = View.GONE
            }
        } else {
            if (infoDialogLazy.value.data.size > 0) {
                bindingView.gridList.visibility = View.VISIBLE
            } else {
                bindingView.rowDetail.visibility = View.VISIBLE
                bindingView.gridList.visibility = View.GONE
            }
        }
    }

    /**
     * Posts a JiaoYiSuccessEvent carrying tab 0 for HKEX, 1 for US and 2 for any other market,
     * then reloads positions and today's orders.
     */
    fun postTradeSuccess() {
        val tabPosition = when{
            market == "HKEX" -> 0
            market == "US" -> 1
            else -> 2
        }
        EventBus.getDefault().post(JiaoYiSuccessEvent(tabPosition, 0))
        requestOrderDetail()
        requestTradeRecords()
    }

    fun getLogTag(): String {
        return logTag
    }

    // The trade password typed into the popup is checked against the counter (mode 2) or TRS account.
    internal fun applyPrice(otp: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Mode 4 runs passwordLoginTask, and any other mode runs PasswordLoginFlow, both on
            // Dispatchers.IO.
            if (mode == 4) passwordLoginTask(this@TrsFirmBargainActivity, otp) else PasswordLoginFlow(otp, this@TrsFirmBargainActivity).run()
        }
    }

    /**
     * A record without an order id is ignored.
     */
    override fun onCancelEntrust(item: TradeRecordBean) {
        item.orderId?.let { showOrderDialog(it) }
    }

    /**
     * A direction-1/tradeType-1 position reopens the screen with type 1 through openDetailWindow.
     * A direction-2/tradeType-2 position reopens it with type 1 and isColse 1. Other combinations
     * do nothing.
     */
    override fun onBuy(item: PositionBean) {
        if (item.direction == 1 && item.tradeType == 1) {
            openDetailWindow(1, item)
        } else if (item.direction == 2 && item.tradeType == 2) {
            val bundle = Bundle()
            bundle.putString("securityType",item.securityType ?: "1")
            bundle.putInt("type", 1)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        }
    }

    /**
     * Opens the stock detail page only when checkTradePermission returns false, the same condition
     * onViewTrade uses.
     */
    override fun onDetail(item: PositionBean) {
        if (!CommonUtils.checkTradePermission(context,item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(StockDetailsActivity::class.java, bundle, false)
        }
    }

    /**
     * Binds the mode-2 lists. It is called from initView and again on every switchTab, so the
     * listeners are set again each time.
     */
    fun initAdapters() {
        bindingView.tabList.adapter = dqccAdapter
        dqccAdapter.setOnItemClickListener { adapter, view, position ->
            onDqccItemClick(adapter, view, position)
        }
        bindingView.gridList.adapter = infoDialogLazy.value
        infoDialogLazy.value.setOnItemClickListener { adapter, view, position ->
            onJrddItemClick(adapter, view, position)
        }
    }

    override fun initData() {
        // Shows the cached quote stored under "market|symbol". With none cached, refreshQuoteUi
        // returns without change.
        refreshQuoteUi(QuoteCache.getQuote(market + "|" + symbol))
    }

    fun getAccountNo(): String {
        return accountName
    }

    /**
     * Switches the screen to the counter account number from the event, using "" when the event
     * has none. checkInvestmentScope acts only in mode 4, so once mode is 2 it sends nothing.
     * onResume is called directly to reload for the new account, then switchTab rebinds the mode-2
     * adapters and reloads the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountLoginSuccess(it: CounterAccountNoEvent?) {
        LogUtils.log("$logTag,accountLoginSuccess it.no=${it?.no}")
        mode = 2
        if (it != null) {
            accountName = it.no ?: ""
        }
        setTradeMode(mode, accountName)
        checkInvestmentScope()
        onResume()
        switchTab(bindingView.tabBar.currentTab)
    }

    /**
     * Applies a bidding tick for this instrument only, and only after quote has loaded. A missing
     * biddingInfo is created so the fields can be copied into it. biddingPriceText changes but the
     * price box does not, because only refreshBiddingInfo rewrites the box, on a status change.
     * The bidding row is shown once data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionA(event: AEvent?) {
        val webSocketBean = event?.webSocketBean ?: return
        if (webSocketBean.instrument != "$market|$symbol") {
            return
        }
        val recordBean = quote ?: return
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
            bindingView.valueAmount.text = CommonUtils.formatHalfUp(biddingPriceText.toDouble(),decimalDigits)
            val removedChg = CommonUtils.signPrefix(it.biddingChg) + CommonUtils.formatHalfUp(it.biddingChg, decimalDigits)
            bindingView.textFee.text = removedChg
            val removedGain = CommonUtils.signPrefix(it.biddingGain) + CommonUtils.formatPrice(it.biddingGain * 100) + "%"
            bindingView.textTax.text = removedGain

            setPriceColor(it.biddingPrice,recordBean.latestPrice,bindingView.valueAmount)
            setPriceColor(it.biddingGain,0.0,bindingView.textFee)
            setPriceColor(it.biddingGain,0.0,bindingView.textTax)
            if (bindingView.rowFooter.visibility == View.GONE) {
                bindingView.rowFooter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Depth ticks are dropped while the screen is not shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionO(event: OEvent?) {
        if (!isShow) {
            return
        }
        val webSocketBean = event?.webSocketBean ?: return
        if (webSocketBean.instrument != "$market|$symbol") {
            return
        }

        // 盘口最多每 200ms 刷新一次
        if (System.currentTimeMillis() - lastRefreshTime > 200) {
            lastRefreshTime = System.currentTimeMillis()
            // Security type "2" has no depth panel, and the panel must already be attached to
            // rowPrice.
            if (securityType != "2" && panKouView.parent != null) {
                panKouView.setWsData(
                        webSocketBean,
                        event.jsonObject
                )
            }
        }
    }

    /**
     * Applies a quote tick for this instrument after quote has loaded. The change is recomputed as
     * latest price minus close, rounded to decimalDigits: latest 10.50 and close 10.00 with 2
     * digits give 0.50, gain 0.05, and 5.0 passed to formatPrice before "%". A close of 0 keeps
     * the previous gain. The main label switches to the latest price, and the bidding row is
     * hidden.
     */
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
        if (bindingView.rowFooter.visibility == View.VISIBLE) {
            bindingView.rowFooter.visibility = View.GONE
        }
    }

    private var finance = 0
    private var isFocused = false
    private var lastSate = false
    private var hold = 0.0
    /**
     * Time of the last depth repaint; actionO compares it with the current time.
     */
    private var lastRefreshTime = 0L
    /**
     * Order value (price times quantity), set by placeOrder and compared with amount and
     * bargainPrice.
     */
    internal var askPrice = 0.0
    private var availableFund = 0.0
    private var requestCode = 0
    private val initialCount: Int = 0
    /**
     * When true, updateTradeInfoVisibility hides frameBody.
     */
    private var editing = false
    private val tag: String = ""

    /**
     * Order matters here. context and mode are set first because the later calls use them. Extras
     * are read before setTradeMode, the market-status check and the first access of panKouView,
     * whose lazy block captures market, symbol and security type. The depth panel, chips, tabs and
     * adapters are set up after the input listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        context = this
        mode = ViewUtil.getTradeLoginType()
        bindingView.layoutHeader.setOnClickListener { view ->
            onSearchClick(view)
        }
        bindingView.frameTitle.setOnClickListener { view ->
            onAccountSwitchClick(view)
        }
        val bundle: BaseBundle = intentExtras
        symbol = bundle.getString("symbol") ?: ""
        securityType = bundle.getString("securityType", "")
        market = bundle.getString("market") ?: ""
        currency = CommonUtils.getCurrencyCode(market)
        greyFlag = bundle.getInt("greyFlag", 3)
        // "isGd" marks an amend screen; onModifyEntrust sets it true. refreshPriceTypeUi and
        // updateButtons then lock their controls and fill the locked values.
        readOnly = bundle.getBoolean("isGd", false)
        finance = bundle.getInt("isFinance")
        changeNumMode = bundle.getInt("isChangeNum", 0)
        tradeType = bundle.getInt("type", 0)
        tradeNum = bundle.getDouble("tradeNum", 0.0)
        expireType = bundle.getInt("expireType", 1)
        priceType = bundle.getInt("priceType", 0)
        expireDate = bundle.getString("expireDate", "")
        tradePrice = bundle.getString("tradePrice", "0.0")
        tradeFreeze = bundle.getDouble("tradeFreeze", 0.0)
        dealNum = bundle.getDouble("dealNum", 0.0)
        orderId = bundle.getString("id", "")
        if (mode == 4) {
            setTradeMode(4, UserCache.getTrsTradeId())
            checkInvestmentScope()
        } else if (mode == 2) {
            setTradeMode(2, UserCache.getTradeId())
        }

        if (securityType != "2") {
            checkMarketOpenAndLoad()
        }
        bindingView.toolbar.rightIcon.setOnClickListener { view ->
            onSearchClick(view)
        }
        bindingView.frameTop.setOnClickListener(this)

        bindingView.frameFilter.setOnClickListener(this)
        bindingView.frameLeft.setOnClickListener(this)
        bindingView.frameMenu.setOnClickListener(this)
        bindingView.labelHint.setOnClickListener(this)
        bindingView.labelTime.setOnClickListener(this)
        bindingView.frameOverlay.setOnClickListener(this)

        bindingView.frameHeader.setOnClickListener(this)
        bindingView.labelSubtitle.setOnClickListener(this)

        bindingView.refreshLayout.setOnRefreshListener(this)
        bindingView.submitButton.setOnClickListener(this)
        bindingView.itemList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        bindingView.itemList.setAdapter(cangAdapter)
        cangAdapter.setOnItemClickListener(this)

        bindingView.inputName.onFocusChangeListener = this
        bindingView.inputPhone.onFocusChangeListener = this
        // Numeric keyboard with a decimal point.
        bindingView.inputPhone.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // 价格输入变化时更新最小价位并刷新报价
        bindingView.inputPhone.addTextChangedListener(EditTextLimitWatcher(bindingView.inputPhone, 4, object : EditTextLimitWatcher.TextChangeListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // An empty box still reschedules the fare and limit updates, which then read "0.0"
                // through getPriceText.
                if (TextUtils.isEmpty(editable.toString())) {
                    handler?.removeMessages(9)
                    handler?.removeMessages(10)
                    handler?.sendEmptyMessageDelayed(9, 200)
                    handler?.sendEmptyMessageDelayed(10, 300)
                    return
                }
                // Text rejected by isValidVersionSegment changes no state and schedules nothing.
                if (CommonUtils.isValidVersionSegment(editable.toString())) {
                    if (market == "HKEX") {
                        if (securityType != "14" && securityType != "41") {
                            // adjustedPrice holds the tick for the typed price; the submit check
                            // later requires the price to be a multiple of it.
                            if (editable.toString().toDouble() >= 0.01) {
                                adjustedPrice = CommonUtils.getTickSizeHkAlt(editable.toString().toDouble())
                            }
                            if (editable.toString().toDouble() >= 9995) {
                                bindingView.frameRight.setVisibility(View.VISIBLE)
                            } else if (editable.toString().toDouble() <= 0.01) {
                                bindingView.frameBanner.setVisibility(View.VISIBLE)
                            } else {
                                bindingView.frameRight.setVisibility(View.GONE)
                                bindingView.frameBanner.setVisibility(View.GONE)
                            }
                        } else {
                            if (editable.toString().toDouble() >= 0.01) {
                                adjustedPrice = CommonUtils.getTickSizeFine(editable.toString().toDouble())
                            }
                            if (editable.toString().toDouble() >= 9999) {
                                bindingView.frameRight.setVisibility(View.VISIBLE)
                            } else if (editable.toString().toDouble() <= 0.01) {
                                bindingView.frameBanner.setVisibility(View.VISIBLE)
                            } else {
                                bindingView.frameRight.setVisibility(View.GONE)
                                bindingView.frameBanner.setVisibility(View.GONE)
                            }
                        }

                        // frameRight flags prices at or over the cap (9999 for "14"/"41",
                        // otherwise 9995), and frameBanner flags prices at or under 0.01.
                        if (editable.toString().toDouble() >= (if (securityType == "14" || securityType == "41") 9999 else 9995)) {
                            bindingView.frameRight.setVisibility(View.VISIBLE)
                        } else if (editable.toString().toDouble() <= 0.01) {
                            bindingView.frameBanner.setVisibility(View.VISIBLE)
                        } else {
                            bindingView.frameRight.setVisibility(View.GONE)
                            bindingView.frameBanner.setVisibility(View.GONE)
                        }
                    } else if (market == "US") {
                        // US tick: 0.01 from 1.0 upward, 0.001 below it.
                        adjustedPrice = if (editable.toString().toDouble() >= 1.0) 0.01 else 0.001
                    } else {
                        adjustedPrice = 0.01
                    }
                    // Removing the pending 9 and 10 before resending makes a burst of keystrokes
                    // end in one placeOrder 200 ms and one refreshData 300 ms after the last
                    // change.
                    handler?.removeMessages(9)
                    handler?.removeMessages(10)
                    handler?.sendEmptyMessageDelayed(9, 200)
                    handler?.sendEmptyMessageDelayed(10, 300)
                }
            }
        }))

        bindingView.inputName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(edit: Editable) {
                // A quantity change reschedules only the fare estimate (message 9), after 300 ms.
                // The limit computed by refreshData does not read the quantity.
                if (CommonUtils.isValidVersionSegment(edit.toString())) {
                    handler?.removeMessages(9)
                    handler?.sendEmptyMessageDelayed(9, 300)
                }
            }
        })
        KeyboardUtils.observe(this, object : KeyboardUtils.KeyBoardCallBack {
            override fun keyBoardShow(height: Int) {
                // Posted so the measurement runs after rowSummary has laid out.
                bindingView.rowSummary.post { alignBottom(this@TrsFirmBargainActivity, height) }
            }

            override fun keyBoardHide(height: Int) { //数量必须为开仓单位的整数倍
                // isAutoRefresh follows the focus of the I4 view (onFocusChange), so rounding
                // happens only when that box has focus.
                if (!isAutoRefresh) return
                val amount = bindingView.inputName.text.toString().trim { it <= ' ' }
                // greyFlag 7 skips rounding. A quantity under one lot rounds up to one lot, and a
                // larger off-lot quantity rounds down: with pageIndex 100, 50 becomes 100 and 250
                // becomes 200. A message naming pageIndex follows.
                if (greyFlag != 7 && !amount.isBlank() && amount.toDouble() % pageIndex != 0.0) {
                    val index = pageIndex.toDouble()
                    val am = (if (amount.toDouble() / index < 1.0) {
                        (amount.toDouble() / index).toInt() + 1
                    } else {
                        (amount.toDouble() / index).toInt()
                    }) * index
                    val sv = CommonUtils.formatSmart(am)
                    bindingView.inputName.setText(sv)
                    bindingView.inputName.setSelection(sv.length)
                    CommonUtils.logDebug(
                        CommonUtils.getString(this@TrsFirmBargainActivity, R.string.Bm) + pageIndex
                                + CommonUtils.getString(this@TrsFirmBargainActivity, R.string.X4)
                    )
                }
            }

            // 软键盘弹出时加大提交按钮的底部间距，避免按钮被遮挡
            private fun alignBottom(context: TrsFirmBargainActivity, height: Int) {
                // buffer is the space below frameBadge inside rowSummary, and totalHeight adds the
                // submit button and its margins. When the keyboard is taller, the button's bottom
                // margin grows by the difference, but only with LinearLayout params. Example:
                // keyboard 800 and total 600 add 200.
                val buffer: Int = bindingView.rowSummary.getHeight() -
                        bindingView.frameBadge.getBottom()
                val topMargin: Int = (bindingView.submitButton.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val totalHeight: Int =
                    buffer + topMargin + bindingView.submitButton.getHeight() + ((bindingView.submitButton.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                AppLog.log("TradeFragment,-------------bottom:$totalHeight")
                AppLog.log("TradeFragment,-------------height:$height")
                if (totalHeight < height) {
                    if (bindingView.submitButton.getLayoutParams() is LinearLayout.LayoutParams) {
                        val layoutParams: LinearLayout.LayoutParams =
                            bindingView.submitButton.getLayoutParams() as LinearLayout.LayoutParams
                        layoutParams.bottomMargin =
                            (height - totalHeight) + ((bindingView.submitButton.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        bindingView.submitButton.setLayoutParams(layoutParams)
                    }
                }
                // The 50 ms delay lets the new margin take effect before scrollToBottom measures.
                bindingView.scrollContent.postDelayed({
                    scrollToBottom(
                        context,
                        height
                    )
                }, 50)
            }

            // 输入区域仍被软键盘挡住时滚动到底部
            private fun scrollToBottom(context: TrsFirmBargainActivity, height: Int) {
                val location = IntArray(2)
                bindingView.frameBadge.getLocationInWindow(location)
                val actualBottom: Int = location[1] + bindingView.frameBadge.getHeight()
                // Distance from frameBadge's bottom to the bottom of the screen. Less than the
                // keyboard height means the inputs are covered.
                val bottom: Int = ScreenUtils.getScreenSize(context)[1] - actualBottom
                if (bottom < height) {
                    bindingView.scrollContent.smoothScrollTo(
                        0,
                        bindingView.scrollContent.height
                    )
                }
            }
        })

        // The first access of panKouView creates the depth panel here. loadDepth and actionO need
        // it attached before they use it.
        bindingView.rowPrice.addView(panKouView)
        initTradeNumList()
        // Both tab titles start with a count of 0.
        val tabSummary = ArrayList<com.flyco.tablayout.listener.CustomTabEntity>()
        tabSummary.add(
            TabEntity(
                CommonUtils.getString(
                    this,
                    R.string.n4
                ) + "(" + 0 + ")", 0, 0
            )
        )
        tabSummary.add(
            TabEntity(
                CommonUtils.getString(
                    this,
                    R.string.Qa
                ) + "(" + 0 + ")", 0, 0
            )
        )
        bindingView.tabBar.setTabData(tabSummary)
        bindingView.tabList.setLayoutManager(LinearLayoutManager(this))
        bindingView.gridList.setLayoutManager(LinearLayoutManager(this))
        if (mode == 2) {
            initAdapters()
        } else {
            initAdapters2()
        }

        // Reselecting a tab does nothing. Selecting one rebinds the adapters and loads its data.
        bindingView.tabBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                switchTab(position)
            }

        })
    }

    /**
     * Mode-4 counterpart of initAdapters, binding the Trs positions and orders adapters.
     */
    fun initAdapters2() {
        bindingView.tabList.setAdapter(trsDqccAdapter)
        trsDqccAdapter.setOnItemClickListener { adapter, view, position ->
            onTrsDqccItemClick(adapter, view, position)
        }
        bindingView.gridList.setAdapter(jrddAdapter)
        jrddAdapter.setOnItemClickListener { adapter, view, position ->
            onTrsJrddItemClick(adapter, view, position)
        }
    }

    /**
     * Reopens the screen as an amend screen (isGd true), prefilled from the order. expireTime is
     * in seconds and becomes a yyyy-MM-dd date, with 0 meaning no date. greyFlag is forced to 3
     * and isFinance to 0.
     */
    override fun onModifyEntrust(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putInt("type", item.direction)
        bundle.putBoolean("isGd", true)
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putDouble("tradeNum", item.tradeNum)
        bundle.putInt("expireType", item.expireType)
        bundle.putString(
            "expireDate",
            if (item.expireTime != 0L) DateUtil.format(item.expireTime * 1000L, "yyyy-MM-dd") else ""
        )
        bundle.putString("tradePrice", item.tradePrice)
        bundle.putInt("priceType", item.priceType)
        bundle.putInt("isFinance", 0)
        bundle.putDouble("tradeFreeze", item.tradeFreeze)
        bundle.putDouble("dealNum", item.dealNum)
        bundle.putString("id", item.orderId)
        bundle.putInt("isColse", 1)
        bundle.putInt("greyFlag", 3)
        baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
    }

    /**
     * Status 1 hides the toolbar tip, and while isDataInitiated is false it also clears the
     * subscription flag and reloads the quote. Any other status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                autoRefresh = false
                loadInstrument()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    /**
     * Acts only in mode 4. A scope whose investmentRate is at or below 0, or exactly 2, opens the
     * scope window, which outside taps cannot dismiss. Errors are ignored.
     */
    fun checkInvestmentScope() {
        if (mode == 4) {
            checkInvestmentScopeInfo(market, securityType, symbol, object :
                BaseActivity.OnApiCallBack<ScopeInfoBean> {
                override suspend fun onSuccess(bean: ScopeInfoBean) {
                    if (bean.investmentRate <= 0 || bean.investmentRate == 2) {
                        investmentScopeWindow.value.setOutSideDismiss(false)
                        investmentScopeWindow.value.showPopupWindow()
                    }
                }
                override fun onError() {

                }
            })
        }
    }

    /**
     * Runs the check with the flag true, then hands the result and account id to TradeLoginCheck
     * on Main.
     */
    fun checkTradeLogin(accountId: String) {
        lifecycleScope.launch(Dispatchers.Default) {
            val bean = withContext(Dispatchers.Default) {
                ApiCallCoroutine(context, true, this@TrsFirmBargainActivity)
            }

            withContext(Dispatchers.Main) {
                TradeLoginCheck(bean, this@TrsFirmBargainActivity, accountId).run()
            }
        }
    }
    /**
     * Allowed price types, each with its allowed directions and expiry types. refreshPriceTypeUi,
     * both pickers and the expiry callback read it.
     */
    internal var orderConfig: OrderConfigBean? = null

    /**
     * When true, the direction buttons refuse changes according to tradeType, and the submit
     * quantity checks require more than |dealNum|.
     */
    private var isRestricted: Boolean = false
    /**
     * Null until loaded; onClick ignores every click while it or orderUser is null.
     */
    internal var quote: QuoteBean? = null
    /**
     * Current price tick, set by the price watcher and the +/- handlers. The submit check requires
     * the price to be a multiple of it.
     */
    private var adjustedPrice: Double = 0.0
    internal var biddingPriceText: String= ""
    /**
     * Maps rows of the order-type picker to priceType values. It is replaced whenever that picker
     * opens with at least one row.
     */
    private var orderTypeValues: MutableList<Int> = mutableListOf()
    /**
     * Routes messages to handleMessage. It is set to null in onDestroy, after which every
     * handler?. call is skipped.
     */
    private var handler: WeakHandler? = WeakHandler { handleMessage(it) }

    override fun onClick(view: View){
        // No click has any effect until both the quote and the account data are loaded.
        if (quote == null || orderUser == null) return

        when (view.id) {
            // 有效期类型
            R.id.Op ->{
                // Rows are the expiry types allowed for the current price type, filtered by
                // greyFlag; with no config an empty list is passed. select starts at 0 and moves
                // to the row matching expireType.
                val listExpireTypeBean = CommonUtils.instance.buildExpireTypeList(this,greyFlag,(orderConfig?.allowPriceTypeList?.find { it.priceType == priceType }?.allowExpireTypeList?: mutableListOf()))

                val strings: MutableList<Any> = mutableListOf()
                var select = 0
                listExpireTypeBean.forEachIndexed { idx, it ->
                    if (it.value == expireType) {
                        select = idx
                    }
                    strings.add(
                        when(LanguageConfig.getLanguage()) {
                            "tc" -> it.trans?.tc?:""
                            "en" -> it.trans?.en?:""
                            else -> it.trans?.zh_CN?:""
                        })
                }
                mYxqOptionsPicker.setPicker(strings)
                mYxqOptionsPicker.setSelectOptions(select)
                mYxqOptionsPicker.show()
            }
            // 委托类型
            R.id.Pm -> {
                val lists: MutableList<String> = mutableListOf()
                val types: MutableList<Int> = mutableListOf()
                var select = 0
                // Lists only price types whose non-empty direction list includes the current
                // direction and that have a display entry in the shared basic data.
                // orderTypeValues and the rows are replaced only when at least one type qualifies,
                // but the picker opens in any case.
                orderConfig?.allowPriceTypeList?.forEachIndexed { index, priceTypeBean ->
                    priceTypeBean.allowDirectionList?.takeIf { it.isNotEmpty() }?.let { directions ->
                        if (directions.find { it.direction==direction } == null) return@forEachIndexed
                        AppConfig.basicData?.order?.trade?.priceType
                            ?.firstOrNull { it.value == priceTypeBean.priceType }
                            ?.let { it2 ->
                                if (priceType==priceTypeBean.priceType) {
                                    select = lists.size
                                }
                                types.add(priceTypeBean.priceType)
                                lists.add(when(LanguageConfig.getLanguage()) { "tc" -> it2.trans?.tc?:""
                                    "en" -> it2.trans?.en?:""
                                    else -> it2.trans?.zh_CN?:""}
                                )
                            }
                    }
                }
                if (lists.isNotEmpty()){
                    orderTypeValues = types
                    mOrderTypeOptionsPicker.setPicker(lists)
                    if (lists.size > 0){
                        mOrderTypeOptionsPicker.setSelectOptions(select)
                    }
                }
                mOrderTypeOptionsPicker.show()
            }
            // 委托类型说明
            R.id.Nm -> {
                val bundle = Bundle()
                bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=3")
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }
            // 买涨
            R.id.Yb -> {
                // A restricted screen opened with tradeType 2 cannot switch to direction 1.
                if (isRestricted) when (tradeType) {
                    2 -> {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.x6))
                        return
                    }
                }
                // Switching resets actionType to 1, restyles the screen, clears the quantity,
                // re-checks the price type for the new direction and updates the expiry selector.
                // Tapping the active direction does nothing.
                if (direction != 1) {
                    direction = 1
                    actionType = 1
                    loadAccountData()
                    bindingView.inputName.setText("")
                    refreshPriceTypeUi()
                    updateButtons()
                }
            }
            // 买跌
            R.id.ib -> {
                // A restricted screen opened with tradeType 1 cannot switch to direction 2. A zero
                // maxPrice also blocks the switch, with message Ue.
                if (isRestricted) when (tradeType) {
                    1 -> {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.x6))
                        return
                    }
                }
                if (direction != 2) {
                    LogUtils.log("TradeFragment,---------持仓总数restNum:" + maxPrice)
                    if (maxPrice == 0.0) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.Ue))
                        return
                    }
                    direction = 2
                    actionType = 1
                    refreshOrderButtons()
                    bindingView.inputName.setText("")
                    refreshPriceTypeUi()
                    updateButtons()
                }
            }
            // 数量加
           R.id.v -> {
                // Without a lot size nothing happens. A blank or zero box becomes one lot.
                // Otherwise one lot is added and the text is cut to 10 characters; for example,
                // 300 with pageIndex 100 becomes 400.
                if (pageIndex == 0) return
                bindingView.inputName.text.toString().let {
                    if (it.isBlank()||it.toDouble()==0.0) {
                        with(bindingView.inputName) {
                            setText(""+CommonUtils.instance.formatInteger(pageIndex))
                        }
                        bindingView.inputName.setSelection(bindingView.inputName.text?.length?:0)
                        return
                    }
                    (CommonUtils.instance.formatSmart(it.toDouble()+pageIndex)).let{ its ->
                        (if (its.length>10) its.substring(0,10) else its).let{ its2 ->
                            with(bindingView.inputName){
                                setText(its2)
                            }
                            bindingView.inputName.setSelection(bindingView.inputName.text?.length?:0)
                        }
                    }
                }
            }
           // 数量减
           R.id.n3 -> {
               // A blank box stays blank. Subtracting a lot below zero gives "0", as with 50 and
               // pageIndex 100.
               if (pageIndex == 0)
                    return
               bindingView.inputName.text.toString().let {
                   if (it.isBlank()) {
                       bindingView.inputName.setText("")
                   } else {
                       bindingView.inputName.setText(if(it.toDouble()-pageIndex>=0.0) CommonUtils.instance.formatSmart(it.toDouble()-pageIndex) else "0")
                   }
                   bindingView.inputName.setSelection(bindingView.inputName.text?.length?:0)
               }
            }
            // 价格加
           R.id.x -> {
                // Prices longer than 11 characters are not increased. A blank box becomes "0.00"
                // so adjustPriceInput can parse it.
                if (pageIndex == 0) return
                val text: String = bindingView.inputPhone.getText().toString()
                if (text.length > 11)
                    return
                if (CommonUtils.instance.isTextBlank(bindingView.inputPhone)) {
                    bindingView.inputPhone.setText("0.00")
                }
               adjustPriceInput()
            }
            // 价格减
            R.id.p3 -> {
                // Stops at the minimum price before normalizePriceInput runs: 0.001 in any market,
                // and 0.01 outside US.
                if (pageIndex == 0)
                    return
                if (CommonUtils.instance.isTextBlank(bindingView.inputPhone)) {
                        bindingView.inputPhone.setText("0.00")
                    }
                if (bindingView.inputPhone.text.toString().toDouble() == 0.001) return
                if ("US" != market) {
                    if (bindingView.inputPhone.text.toString().toDouble() == 0.01) return
                }
                normalizePriceInput()
            }
            // 提交
            R.id.Xb -> {
                // Currency expected for the selected market; unknown markets expect an empty currency
                val expectedCurrency = when (market) {
                    "US" -> "USD"
                    "HKEX" -> "HKD"
                    "SZSE", "SSE" -> "CNY"
                    else -> ""
                }
                // A mismatch, such as market "US" with currency "HKD", shows a notice naming the
                // currency and stops.
                if (expectedCurrency != currency) {
                    knowPopWindow.setNoticeText(
                        CommonUtils.getString(
                            this,
                            R.string.Vq
                        ), CommonUtils.instance.getStringFormat(this, R.string.S6, currency),
                        ""
                    )
                    knowPopWindow.showPopupWindow()
                    return
                }


                // The Ya text means the password is not yet usable. A password that still has to
                // be set opens SMSCodeActivity with type 9; otherwise the trade password popup
                // asks for it.
                if (bindingView.submitButton.text.toString() == CommonUtils.getString(this, R.string.Ya)) {
                    if (needSetTradePass()) {
                        val bundle = Bundle()
                        bundle.putInt("type", 9)
                        baseStartActivity(SMSCodeActivity::class.java, bundle, false)
                    } else {
                        tradePassWindow.value.showPopupWindow()
                    }
                } else {
                    // Checks run in this order, and each failure shows its message and stops:
                    // price format, quantity present and not "0", a positive price unless the type
                    // is 2 or 5, and for type 7 a quantity below one lot.
                    val textPrice: String = getPriceText()
                    if (!CommonUtils.instance.isValidVersionSegment(textPrice)) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.oi))
                        return
                    }
                    if (CommonUtils.instance.isTextBlank(bindingView.inputName)) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.TA))
                        return
                    }
                    if (bindingView.inputName.text.toString() == "0") {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.SA))
                        return
                    }
                    if (priceType == 2 || priceType == 5) {

                    } else {
                        if (CommonUtils.instance.isTextBlank(bindingView.inputPhone)) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.GA))
                            return
                        }
                        if (textPrice.toDouble() <= 0.0) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.HA))
                            return
                        }
                    }
                    if (priceType == 7 && bindingView.inputName.text.toString()
                            .toDouble() >= pageIndex
                    ) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.Tl))
                        return
                    }
                    // Direction 1 with actionType 1 must stay within availableFunds, the limit
                    // from refreshData. Direction 2 with actionType 2 is always refused. The other
                    // two pairs must stay within |maxPrice|, and direction 2 with actionType 1 is
                    // also refused when maxPrice is 0.
                    if (actionType == 1 && direction == 1) {
                        if (isRestricted) {
                            val  quantity= abs(dealNum)
                            if (bindingView.inputName.text.toString()
                                    .toDouble() <= quantity
                            ) {
                                CommonUtils.logDebug(
                                    CommonUtils.instance.getStringFormat(
                                        this,
                                        R.string.z6,
                                        CommonUtils.instance.formatChange(quantity)
                                    )
                                )
                                return
                            }
                        }
                        if (bindingView.inputName.text.toString()
                                .toDouble() > availableFunds
                        ) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.FA))
                            return
                        }
                    } else if (actionType == 2 && direction == 2) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.hw))
                        return
                    } else if (direction == 2 && actionType == 1) {
                        if (isRestricted) {
                            val quantity = abs(dealNum)
                            if (bindingView.inputName.text.toString()
                                    .toDouble() <= quantity
                            ) {
                                CommonUtils.logDebug(
                                    CommonUtils.instance.getStringFormat(
                                        this,
                                        R.string.z6,
                                        CommonUtils.instance.formatChange(quantity)
                                    )
                                )
                                return
                            }
                        }
                        if (bindingView.inputName.text.toString()
                                .toDouble() > abs(maxPrice)
                            || abs(maxPrice)==0.0
                        ) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.mc))
                            return
                        }
                    } else if (direction == 1 && actionType == 2) {

                        if (isRestricted) {
                            val quantity = abs(dealNum)
                            if (bindingView.inputName.text.toString()
                                    .toDouble() <= quantity
                            ) {
                                CommonUtils.logDebug(
                                    CommonUtils.instance.getStringFormat(
                                        this,
                                        R.string.z6,
                                        quantity
                                    )
                                )
                                return
                            }
                        }
                        if (bindingView.inputName.text.toString()
                                .toDouble() > abs(maxPrice)
                        ) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.nc))
                            return
                        }
                    }
                    // The price must be a multiple of adjustedPrice. If it is not, the popup
                    // explains the market's tick rule: for HKEX and "HK", the band and tick around
                    // the price, after rejecting prices under 0.01 or over the cap; for US, the
                    // 0.01 or 0.001 tick; for others, a generic message. The submit stops either
                    // way.
                    if (CommonUtils.instance.remainderStrings(textPrice, adjustedPrice.toString())!= 0.0) {
                        var msg =""
                        if ("HKEX" == market || "HK" == market) {
                            msg = if (securityType =="14" || securityType =="41"){
                                if (textPrice.toDouble() < 0.01) {
                                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.e7))
                                    return
                                }
                                if (textPrice.toDouble()>9999.0) {
                                    CommonUtils.logDebug(CommonUtils.instance.getStringFormat(this, R.string.f7,"9999"))
                                    return
                                }
                                val tickRange = CommonUtils.instance.getPriceTicks(
                                    textPrice.toDouble()
                                )
                                val lowerBound = CommonUtils.formatPrice(tickRange[0])
                                val upperBound = CommonUtils.formatPrice(tickRange[1])
                                val tick = tickRange[2]
                                CommonUtils.instance.getStringFormat(
                                    this,
                                    R.string.r7, lowerBound, upperBound, tick, textPrice
                                )
                            } else {
                                if (textPrice.toDouble() < 0.01) {
                                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.e7))
                                    return
                                }
                                if (textPrice.toDouble()>9995.0) {
                                    CommonUtils.logDebug(CommonUtils.instance.getStringFormat(this, R.string.f7,"9995"))
                                    return
                                }
                                val tickRange = CommonUtils.instance.getPriceTicksAlt(
                                    textPrice.toDouble()
                                )
                                val lowerBound = CommonUtils.formatPrice(tickRange[0])
                                val upperBound = CommonUtils.formatPrice(tickRange[1])
                                val tick = tickRange[2]
                                CommonUtils.instance.getStringFormat(
                                    this,
                                    R.string.r7, lowerBound, upperBound, tick, textPrice
                                )
                            }
                        } else if ("US" == market) {
                            msg = if (textPrice.toDouble() >= 1.0) CommonUtils.instance.getStringFormat(this, R.string.q4, "0.01",textPrice) else CommonUtils.instance.getStringFormat(this, R.string.p4, "0.001",textPrice)
                        } else {
                            msg= CommonUtils.instance.getStringFormat(
                                this,
                                R.string.Hz, textPrice
                            )
                        }

                        if (msg.isNotBlank()) {
                            jyPriceWindow.contentView?.let {
                                it.findViewById<TextView>(R.id.U2)?.text = msg
                            }
                            jyPriceWindow.showPopupWindow()
                        }
                        return
                    }
                    if ("HKEX" == market) {
                        // For HKEX, when isPriceBeyondTicks holds with 24 against
                        // biddingPriceText, a warning opens. Its hg button continues the submit,
                        // and t1 only closes it.
                        if (CommonUtils.instance.isPriceBeyondTicks(market, securityType,24, biddingPriceText,textPrice)) {
                            jyPriceWindow.contentView?.let {
                                it.findViewById<TextView>(R.id.U2)?.text =
                                    CommonUtils.getString(
                                        this,
                                        R.string.ia
                                    )
                            }
                            jyPriceWindow.showPopupWindow()
                            return
                        }
                    }
                    // For security type "13", prices above 1.0 are refused.
                    if (securityType=="13" && textPrice.toDouble() > 1.0) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.Ka))
                        return
                    }
                    queryOrderStatus()
                }
            }
            // 跳转资产
            R.id.j7 -> {
                // Closes the asset popup and opens the exchange web page for the current currency.
                getAssetPopWindow().dismiss()
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/exchange?currency=$currency"
                )
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }
            // 资产
            R.id.l9 -> getAssetPopWindow().dismiss()
        }
    }

    /**
     * Removing every pending message and dropping the handler stops the subscription retries and
     * input debounces once the screen is gone.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Both inputs use this listener, but only the I4 view's focus drives isAutoRefresh, which
     * gates the lot rounding when the keyboard hides.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view.id == R.id.I4) {
            isAutoRefresh = hasFocus
        }
    }

    internal lateinit var context: Context
    internal var symbol: String = ""
    internal var securityType: String = ""
    internal var market: String = ""
    internal var currency: String = ""
    /**
     * 2 or 4 after initView; it chooses the counter or Trs endpoints throughout.
     */
    private var mode: Int = 0
    /**
     * -1 until refreshBiddingInfo first records a market status; onNewIntent resets it to -1.
     */
    private var lastStatus: Int = -1
    /**
     * True while a quote subscription is live.
     */
    internal var autoRefresh: Boolean = false
    internal var loading: Boolean = false
    internal var orderUser: OrderUser? = null
    private var changeNumMode: Int = 0
    internal var tradeNum: Double = 0.toDouble()
    private var expireType = 1
    /**
     * 0 means no type chosen yet; refreshPriceTypeUi then replaces it with the first type allowed
     * for the direction.
     */
    private var priceType: Int = 0
    private var tradePrice: String = ""
    /**
     * The exact key string sent with SUBSCRIBE, kept for the matching DELSUBSCRIBE.
     */
    private var pendingSymbol: String = ""
    internal var tradeFreeze: Double = 0.toDouble()
    private var dealNum: Double = 0.toDouble()
    private var orderId: String = ""
    var counterList: MutableList<CounterBean> = mutableListOf()
    /**
     * The "type" extra. With isRestricted, it decides which direction button is refused.
     */
    internal var tradeType: Int = 0
    private var isAutoRefresh = false
    internal var actionType: Int = 0
    /**
     * Largest direction-1 quantity from refreshData; onItemClick divides it for the quick chips.
     */
    internal var availableFunds = 0.0
    /**
     * 1 after the Yb button, 2 after ib, 0 until one is chosen.
     */
    internal var direction: Int = 0
    /**
     * Direction-2 quantity limit, shown as the hint and checked on submit.
     */
    internal var maxPrice: Double = 0.0
    private var isFinance: Int = 0
    /**
     * Lot size: quantities step by it and are rounded to it. 0 disables the quantity and price
     * buttons.
     */
    internal var pageIndex = 0
    internal var market2: Int = 0
    var accountName = ""
    internal var readOnly: Boolean = false
    /**
     * Defaults to 3, the only value that unlocks the expiry selector.
     */
    internal var greyFlag = 3


    /**
     * Fills the quantity box from a chip, only for CangAdapter and only once account data has
     * loaded. For direction 1 the base is availableFunds (its absolute value when actionType is
     * not 1); for other directions it is maxPrice. The base is divided by the chip value to 4
     * decimals, then cut to whole lots. Example: availableFunds 800, chip "4" and pageIndex 100
     * give 200, which is 2 lots, so 200.
     */
    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (orderUser == null) {
            return
        }
        when (adapter) {
            is CangAdapter -> {
                val value = adapter.data[position].value.orEmpty().ifBlank { "0" }
                val value1 = value.toDouble()
                val num: Double = if (direction == 1) {
                    if (actionType == 1) {
                        CommonUtils.multiplyDouble(
                            a = CommonUtils.divideScale(
                                CommonUtils.divideScale(availableFunds, value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    } else {
                        CommonUtils.multiplyDouble(
                            a = CommonUtils.divideScale(
                                CommonUtils.divideScale(Math.abs(availableFunds * 1.0), value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    }
                } else {
                    if (actionType == 2) {
                        CommonUtils.multiplyDouble(
                            a = CommonUtils.divideScale(
                                CommonUtils.divideScale(maxPrice, value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    } else {
                        CommonUtils.multiplyDouble(
                            a = CommonUtils.divideScale(
                                CommonUtils.divideScale(maxPrice, value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    }
                }
                bindingView.inputName.setText("${CommonUtils.formatInteger(num)}")
                bindingView.inputName.setSelection(bindingView.inputName.text?.length?:0)
            }
        }
    }


    /**
     * Reuses this screen for another order. lastStatus -1 lets refreshBiddingInfo rewrite the
     * price box; the quantity is cleared and the subscription flag dropped before the new extras
     * are read and onResume reloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        loading = false
        LogUtils.log("TradeFragment,onNewIntentonNewIntentonNewIntentonNewIntent")
        val bd = intent?.extras ?: Bundle()
        val mFrom = bd.getInt("from", 0)
        LogUtils.log("TradeFragment,onNewIntent  bd=$bd")
        LogUtils.log("TradeFragment,onNewIntent  mFrom=$mFrom")

        lastStatus = -1
        isAutoRefresh = false
        bindingView.inputName.setText("")
        autoRefresh = false
        readIntentArgs(bd)
        onResume()
    }


    /**
     * Drops the live quote subscription whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeQuotes()
    }

    public override fun onResume() {
        super.onResume()
        LogUtils.log("TradeFragment,onResume 刷新账户列表")
        // The page needs an app login plus either trade login. Without them, or when the user has no
        // account opened, it closes itself.
        if (isLogin() && (isLoginTrade() || UserCache.isLoginTrsTradeAccount())) {
            if (UserCache.isOpen()) {
                // Mode 4 loads the Trs account info first and continues from updateUserInfo; mode
                // 2 reloads everything at once.
                if (mode == 4) {
                    loadTradeResult()

                } else {
                    reloadData()
                }
            } else {
                finish()
            }

        } else {
            finish()
        }
    }

    // True while the trade password still has to be set, or the counter account has no trade password yet
    fun needSetTradePass(): Boolean {
        LogUtils.log("TradeFragment,isSetTradePass=" + UserCache.isSetTradePass())
        LogUtils.log("TradeFragment,mCurrentTradeType=$mode")
        LogUtils.log("TradeFragment,isSetTrsTradePwd(mCurrentTradeId)=" + UserCache.isTrsAccountPwdSet(accountName))
        // && binds first, so the result is true when the app trade password is not set, or when in
        // mode 4 the Trs account password is not set. Example: mode 2 with the password set gives
        // false.
        return !UserCache.isSetTradePass() || mode == 4 && !UserCache.isTrsAccountPwdSet(accountName)
    }

    /**
     * The account info result goes to updateUserInfo on Main, whatever its code.
     */
    fun loadTradeResult() {
        lifecycleScope.launch(Dispatchers.Default) {
            val ctx = this@TrsFirmBargainActivity.context
            val result = withContext(Dispatchers.Default) {
                apiCallWithCache(ctx, false) { ApiClientFactory.getDefaultApiNoContext().getTrsAccountInfo() }
            }
            withContext(Dispatchers.Main) {
                updateUserInfo(result)
            }
        }
    }

    /**
     * Same keys and defaults as initView, except that "isFinance" is stored in isFinance here,
     * while initView stores it in finance.
     */
    fun readIntentArgs(bundle: Bundle) {
        symbol = bundle.getString("symbol", "")
        securityType = bundle.getString("securityType", "")
        market = bundle.getString("market", "")
        currency = CommonUtils.getCurrencyCode(market)
        greyFlag = bundle.getInt("greyFlag", 3)
        readOnly = bundle.getBoolean("isGd", false)
        isFinance = bundle.getInt("isFinance")
        changeNumMode = bundle.getInt("isChangeNum", 0)
        tradeType = bundle.getInt("type", 0)
        tradeNum = bundle.getDouble("tradeNum", 0.0)
        expireType = bundle.getInt("expireType", 1)
        priceType = bundle.getInt("priceType", 0)
        expireDate = bundle.getString("expireDate", "")
        tradePrice = bundle.getString("tradePrice", "0.0")
        tradeFreeze = bundle.getDouble("tradeFreeze", 0.0)
        dealNum = bundle.getDouble("dealNum", 0.0)
        orderId = bundle.getString("id", "")
        LogUtils.log("TradeFragment,onnewintent===mOrderId=" + orderId + ",mType=" + tradeType + ",isModifyOrder=" + readOnly)
        LogUtils.log("TradeFragment,onNewIntent  mSymbol=$symbol")
        LogUtils.log("TradeFragment,onNewIntent  mSecurityType=$securityType")
        LogUtils.log("TradeFragment,onNewIntent  mMarket=$market")
    }

    /**
     * Opens a screen for the opposite type: 2 for a direction-1/tradeType-1 position, 1 for
     * direction 2/tradeType 2. It passes isChangeNum 1 and the enableNum quantity, 0 when missing.
     * Other combinations open nothing.
     */
    override fun onModify(item: PositionBean) {
        val bundle = Bundle()
        if (item.direction == 1 && item.tradeType == 1) {
            bundle.putString("securityType", item.securityType ?:"1")
            bundle.putInt("type", 2)
            bundle.putInt("isChangeNum", 1)
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1) // 设置为可平仓
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        } else if (item.direction == 2 && item.tradeType == 2) {
            bundle.putString("securityType", item.securityType ?:"1")
            bundle.putInt("type", 1)
            bundle.putInt("isChangeNum", 1)
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1) // 设置为可平仓
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        }
    }

    /**
     * Rebinds the adapters for the current mode before loading the tab, so a mode change reaches
     * the lists.
     */
    fun switchTab(currentTab: Int) {
        if (mode == 2) {
            initAdapters()
        } else {
            initAdapters2()
        }
        onTabSelected(currentTab)
    }


    /**
     * Marks the trade password as set and checked, then restyles the submit button for the current
     * direction: K4 with Ke for direction 1, R4 with Fd otherwise. Without a thread mode, EventBus
     * runs it on the posting thread.
     */
    @Subscribe
    fun setTradePass(tradePassEvent: TradePassEvent) {
        UserCache.setSetTradePass(true)
        UserCache.setCheckTradePass(true)

        if (direction == 1) {
            bindingView.submitButton.background = CommonUtils.getDrawable2(this,R.drawable.K4)
            bindingView.submitButton.text = CommonUtils.getString(this,R.string.Ke)
        } else {
            bindingView.submitButton.background = CommonUtils.getDrawable2(this,R.drawable.R4)
            bindingView.submitButton.text = CommonUtils.getString(this,R.string.Fd)
        }
    }

    /**
     * A non-null theme event reloads the whole screen.
     */
    @Subscribe
    fun themeSuccess(it: ThemeSuccess?) {
        if (it != null) {
            reloadData()
        }
    }

    /**
     * Mode-4 counterpart of accountLoginSuccess; it does not run the investment scope check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trsLoginSuccess(it: TrsCounterLoginSuccessEvent?) {

        LogUtils.log("$logTag,trsLoginSuccess it.no=${it?.no}")
        mode = 4
        if (it != null) {
            accountName = it.no ?: ""
        }
        setTradeMode(mode, accountName)
        onResume()
        switchTab(bindingView.tabBar.currentTab)
    }

    /**
     * Opens FhpxActivity for the position's id.
     */
    override fun onCancel(item: PositionBean) {
        val bundle = Bundle()
        bundle.putString("id", item.id)
        baseStartActivity(FhpxActivity::class.java, bundle, false)
    }

    /**
     * A direction-1/tradeType-1 position opens a type-2 screen with the enableNum quantity and
     * isColse 1. A direction-2/tradeType-2 position goes through openDetailWindow with type 2.
     */
    override fun onSell(item: PositionBean) {
        if (item.direction == 1 && item.tradeType == 1) {
            val bundle = Bundle()
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("securityType", item.securityType ?:"1")
            bundle.putInt("type", 2)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1) // 设置为可平仓
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        } else if (item.direction == 2 && item.tradeType == 2) {
            openDetailWindow(2,item)
        }
    }

    /**
     * Opens the record's detail screen with the whole bean.
     */
    override fun onViewDetail(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putSerializable("bean", item)
        baseStartActivity(TradeRecordDetailsActivity::class.java, bundle, false)
    }

    /**
     * Returns early when checkTradePermission holds.
     */
    override fun onViewTrade(item: TradeRecordBean) {
        if (CommonUtils.checkTradePermission(context, item.market)) return
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?:"")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("greyFlag", item.greyFlag ?: 3)
        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
    }

    /**
     * Any type other than 4 becomes mode 2. accountName is replaced, and the tab label shows the
     * mode's name followed by tradeId.
     */
    fun setTradeMode(type: Int, tradeId: String) {
        accountName = tradeId
        if (type == 4) {
            mode = 4
            bindingView.labelTab.text = "${getString(R.string.XA)}" + "($tradeId)"
        } else {
            mode = 2
            bindingView.labelTab.text = "${getString(R.string.ky)}" + "($tradeId)"
        }

    }
    /**
     * Trade password popup, built on first use.
     */
    internal val tradePassWindow = lazy { TradePassPopWindow(this, OtpCompletionAdapter(this)) }
    /**
     * The depth panel reads market, symbol and security type only once, at first access.
     */
    private val adapterLazy = lazy { PanKouView2(this).apply { initType(1, market, symbol, securityType) } }
    private val adapterLazy2 = lazy(CangAdapterFactory)
    private val alertLazy: Lazy<SkinOptionsPickerView<Any>> = lazy {
        // The picked row indexes the expiry types allowed for the current price type. Without that
        // config the type is 1.
        SkinOptionsPickerBuilder(this) { index, _, _, _ ->
            val type = orderConfig
                ?.allowPriceTypeList
                ?.find { it.priceType == priceType }
                ?.allowExpireTypeList
                ?.let { it[index].expireType }
                ?: 1
            // Expire type 3 takes its date from the date picker
            if (type == 3) {
                datePicker.value.show()
            } else {
                expireDate = ""
                // expireType takes the picked type only when greyFlag is 3; any other greyFlag
                // gets 1.
                expireType = if (greyFlag == 3) type else 1
                updateButtons()
            }
        }
            .setLineSpacingMultiplier(1.6f)
            .setContentTextSize(20)
            .setOutSideColor(CommonUtils.getColor(this, R.color.r3))
            .setCyclic(false, false, false)
            .build()
    }
    /**
     * Funds for direction 1: refreshData divides them by the price, and HandleResultCode refuses
     * orders whose value exceeds them.
     */
    internal var amount: Double = 0.0
    /**
     * Asset popup, created on first access.
     */
    internal val assetPopWindow = lazy {
        AssetPopWindow(this)
    }
    private var bargainPriceLazy = 0.0
    private var biddingPriceLazy = "0"
    private val chartLazy = lazy { IPOCenterPopWindow(this) }
    private val cancelDialogLazy = lazy(StockAdapterProvider)
    private val confirmDialogLazy = lazy(StockDqccAdapterFactory)
    /**
     * Generic popup used for the cancel confirmation.
     */
    private val confirmLazy = lazy { DefPopWindow(context) }
    private val datePicker: Lazy<SkinTimePickerView> = lazy {
        SkinTimePickerBuilder(this) { date, _ ->
            expireType = 3
            // The picked day is stored as text, for example "2024-03-09", alongside expireType = 3.
            expireDate = DateUtil.format(date.time, "yyyy-MM-dd")
            updateButtons()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(CommonUtils.getString(this, R.string.Bi))
            .setSubmitText(CommonUtils.getString(this, R.string.qg))
            .setContentTextSize(18)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setLineSpacingMultiplier(1.6f)
            .setOutSideColor(CommonUtils.getColor(this, R.color.r3))
            // Selectable from tomorrow up to 90 days ahead
            .setRangDate(
                DateUtil.getCalendar(System.currentTimeMillis() + 24 * 60 * 60 * 1000),
                DateUtil.getCalendar(System.currentTimeMillis() + 90L * 24 * 60 * 60 * 1000)
            )
            .setLabel(
                CommonUtils.getString(this, R.string.bf),
                CommonUtils.getString(this, R.string.Ct),
                CommonUtils.getString(this, R.string.wj),
                "",
                "",
                ""
            )
            .isCenterLabel(false)
            .build()
    }
    private val depthLazy = lazy(StockAdapterFactory2)
    private val dqccAdapterLazy: Lazy<SkinOptionsPickerView<String>> = lazy {
        // The price type is set before the display, buttons, data and order steps run, so they all
        // read the new type. Without a listed type for the picked row the type stays as it was,
        // but those steps still run.
        SkinOptionsPickerBuilder(this) { index, _, _, _ ->
            orderTypeValues
                .getOrNull(index)
                ?.let { priceType = it }
            refreshPriceTypeUi()
            updateButtons()
            refreshData()
            placeOrder()
        }
            .setLineSpacingMultiplier(1.6f)
            .setOutSideColor(CommonUtils.getColor(this, R.color.r3))
            .setContentTextSize(20)
            .setCyclic(false, false, false)
            .build()
    }
    private var entrustDetailLastBargainVolume = ""
    private val entrustDetailLazy = lazy {
        EntrustDetailWindow<TradeRecordBean>(this, this)
    }
    /**
     * Price warning popup shared by the tick check and the HKEX band check. hg continues the
     * submit. While the button still shows Ya, it starts the password flow, opening
     * TradePasswordSetActivity with type 3 when a password has to be set. Otherwise it opens the
     * order confirmation. t1 only closes the popup.
     */
    private val entrustWindowLazy = lazy {
        JyPricePopWindow(this).apply {
            getContentView()?.findViewById<View>(R.id.hg)?.setOnClickListener {
                dismiss()
                if (bindingView.submitButton.text.toString() == CommonUtils.getString(this@TrsFirmBargainActivity, R.string.Ya)) {
                    if (needSetTradePass()) {
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        baseStartActivity(TradePasswordSetActivity::class.java, bundle, false)
                    } else {
                        tradePassWindow.value.showPopupWindow()
                    }
                } else {
                    cancelAllOrders()
                }
            }
            getContentView()?.findViewById<View>(R.id.t1)?.setOnClickListener {
                dismiss()
            }
        }
    }
    /**
     * One OrderPopWindow backs both orderTypeWindow and orderPopWindow, so both names refer to the
     * same popup.
     */
    private val footerLazy = lazy {
        OrderPopWindow(this).apply {
            setOnConfirmListener(object : OrderPopWindow.OnConfirmListener {
                override fun onConfirm() {
                    dismiss()
                    // A screen opened to amend an order (readOnly) sends the amend, not a new order.
                    if (readOnly) onPriceModify(getPriceText()) else submitOrder()
                }
            })
        }
    }
    private val headerLazy = lazy { IKnowPopWindow(this) }
    /**
     * Orders adapter for mode 2, made by createStockAdapter.
     */
    internal val infoDialogLazy = lazy(::createStockAdapter)
    private var infoDialogBargainVolume = ""
    /**
     * Investment scope popup, with a LimitApplicationOpener as its listener.
     */
    private val investmentScopeWindow = lazy {
        InvestmentScopeWindow(this).apply {
            listener = LimitApplicationOpener(this@TrsFirmBargainActivity)
        }
    }
    /**
     * Position detail popup, with this activity as its callback.
     */
    private val jrddAdapterLazy = lazy {
        PositionDetailWindow<PositionBean>(this, this)
    }
    private var selectedText = ""
    internal val panKouView: PanKouView2 by adapterLazy
    internal val positionDetailWindow by jrddAdapterLazy
    private val jyPriceWindow by entrustWindowLazy
    private val mOrderTypeOptionsPicker: SkinOptionsPickerView<String> by dqccAdapterLazy
    internal val entrustDetailWindow by entrustDetailLazy
    private val defPopWindow by confirmLazy
    internal val ipoCenterWindow by chartLazy
    private val confirmDialog by confirmDialogLazy
    private val noticeDialog by noticeLazy
    /**
     * alertDialog and mYxqOptionsPicker share alertLazy, so both are the expiry picker;
     * mTimePicker is likewise the datePicker instance.
     */
    private val alertDialog by alertLazy
    private val knowPopWindow by headerLazy
    private val orderTypeWindow by footerLazy
	private val mYxqOptionsPicker: SkinOptionsPickerView<Any> by alertLazy
	private val mTimePicker: SkinTimePickerView by datePicker
    private val orderPopWindow: OrderPopWindow by footerLazy
}
