package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import base.BaseActivity
import bean.CounterBean
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import popWindow.AssetPopWindow
import popWindow.DefPopWindow
import popWindow.EntrustDetailWindow
import popWindow.IKnowPopWindow
import popWindow.IPOCenterPopWindow
import popWindow.InvestmentScopeWindow
import popWindow.JyPricePopWindow
import popWindow.OrderPopWindow
import popWindow.PositionDetailWindow
import popWindow.TradePassPopWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.DateUtil
import utils.WeakHandler
import views.AllDialog
import views.PanKouView2
import views.skinView.SkinOptionsPickerBuilder
import views.skinView.SkinOptionsPickerView
import views.skinView.SkinTimePickerBuilder
import views.skinView.SkinTimePickerView

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity(
    private val layoutRes: Int
) : BaseActivity<PageContentBinding>(),
    View.OnClickListener,
    OnItemClickListener,
    View.OnFocusChangeListener,
    OnRefreshListener,
    AllDialog.ViewClickListener,
    PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean> {
    private val tradePassWindow = lazy { TradePassPopWindow(this, OtpCompletionAdapter(this)) }
    private val adapterLazy = lazy { PanKouView2(this).apply { initType(1, getSymbol(this@TrsFirmBargainActivity), getSymbolOf(this@TrsFirmBargainActivity), getSecurityTypeOf(this@TrsFirmBargainActivity)) } }
    private val adapterLazy2 = lazy(CangAdapterFactory.instance)
    private val alertLazy: Lazy<SkinOptionsPickerView<Any>> = lazy {
        // Maps the picked row to an expire type for the current price type; falls back to type 1
        // when there is no order config or no entry for that price type.
        SkinOptionsPickerBuilder(this) { index, _, _, _ ->
            val type = getOrderConfig(this)
                ?.allowPriceTypeList
                ?.find { it.priceType == getTradeStatusOf(this) }
                ?.allowExpireTypeList
                ?.let { it[index].expireType }
                ?: 1
            // Expire type 3 takes its date from the date picker
            if (type == 3) {
                getTimePickerOf(this).show()
            } else {
                // Clears any date kept from an earlier type-3 choice, so it does not carry over to
                // a type that has no date.
                setExtraInfo(this, "")
                // Volume2 takes the picked type only when the frequency is 3; every other
                // frequency gets 1.
                setVolume2(this, if (getFrequency(this) == 3) type else 1)
                updateButtonsOf(this)
            }
        }
            .setLineSpacingMultiplier(1.6f)
            .setContentTextSize(20)
            .setOutSideColor(CommonUtils.getColor(this, R.color.r3))
            .setCyclic(false, false, false)
            .build()
    }
    private var amount: Double = 0.0
    private val assetPopWindow = lazy {
        AssetPopWindow(this)
    }
    private var bargainPriceLazy = 0.0
    private var biddingPriceLazy = "0"
    private val chartLazy = lazy { IPOCenterPopWindow(this) }
    private val cancelDialogLazy = lazy(StockAdapterProvider.instance)
    private val confirmDialogLazy = lazy(StockDqccAdapterFactory)
    private val confirmLazy = lazy { DefPopWindow(context) }
    private var counterList: MutableList<CounterBean> = ArrayList()
    /**
     * Tomorrow is now plus 86,400,000 ms. The 90-day bound uses 90L because 90 × 86,400,000 =
     * 7,776,000,000 would overflow Int (max 2,147,483,647).
     */
    private val datePicker: Lazy<SkinTimePickerView> = lazy {
        SkinTimePickerBuilder(this) { date, _ ->
            setVolume2(this, 3)
            // The picked day is stored as text, for example "2024-03-09", alongside volume2 = 3.
            setExtraInfo(this, DateUtil.format(date.time, "yyyy-MM-dd"))
            updateButtonsOf(this)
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
    private var handler: WeakHandler? = WeakHandler { dispatchMessage(this, it) }
    private val dqccAdapterLazy: Lazy<SkinOptionsPickerView<String>> = lazy {
        // The price type is set before the display, buttons, data and order steps run, so they all
        // read the new type. Without an order config the type stays as it was, but those steps
        // still run.
        SkinOptionsPickerBuilder(this) { index, _, _, _ ->
            getOrderConfig(this)
                ?.allowPriceTypeList
                ?.let { setPriceType(this, it[index].priceType) }
            updateDisplayOf(this)
            updateButtonsOf(this)
            refreshDataStatic(this)
            placeOrderStatic(this)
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
    private val entrustWindowLazy = lazy {
        JyPricePopWindow(this).apply {
            // Both handlers dismiss the popup before acting.
            getContentView()?.findViewById<View>(R.id.hg)?.setOnClickListener {
                dismiss()
                // The branch depends on the button's current label. With that label, a required
                // trade password opens the setup screen with type 3 before any order goes out;
                // otherwise the password popup asks for it. Any other label reloads the orders.
                if (binding.submitButton.text.toString() == CommonUtils.getString(this@TrsFirmBargainActivity, R.string.Ya)) {
                    if (isTradePassRequired()) {
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        startActivityCompat(TradePasswordSetActivity::class.java, bundle, false)
                    } else {
                        getTradePassPopWindow(this@TrsFirmBargainActivity).showPopupWindow()
                    }
                } else {
                    reloadOrders(this@TrsFirmBargainActivity)
                }
            }
            getContentView()?.findViewById<View>(R.id.t1)?.setOnClickListener {
                dismiss()
            }
        }
    }
    private val footerLazy = lazy {
        OrderPopWindow(this).apply {
            setOnConfirmListener(OrderConfirmListener(this, this@TrsFirmBargainActivity))
        }
    }
    private var actionType = 0
    private var biddingPriceText = "0"
    private var expireDate = ""
    private var expireType = 1
    private var greyFlag = 3
    private val headerLazy = lazy { IKnowPopWindow(this) }
    private val infoDialogLazy = lazy(StockAdapterFactory3)
    private var infoDialogBargainVolume = ""
    private val investmentScopeWindow = lazy {
        InvestmentScopeWindow(this).apply {
            setListener(LimitApplicationOpener(this@TrsFirmBargainActivity))
        }
    }
    private var quote: QuoteBean? = null
    private val jrddAdapterLazy = lazy {
        PositionDetailWindow<PositionBean>(this, this)
    }
    private var lastStatus = -1
    private var selectedText = ""
    private var mode = 2
    private val logTag = "TrsFirmBargainActivity"
    private var market = ""
    private var exchange = ""
    private var symbol = ""
    private var currency = ""
    private var securityType = ""
    /**
     * This is evaluated once at construction, while market is still empty, so later changes to
     * market do not change it.
     */
    private var editing = CommonUtils.hasBalance(market)
}
