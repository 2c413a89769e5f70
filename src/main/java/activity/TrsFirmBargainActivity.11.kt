package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.Configs
import app.LanguageConfig
import base.BaseActivity
import bean.OrderConfigBean
import bean.OrderUser
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R

import com.meldatro.databinding.PageContentBinding
import http.ApiClientFactory
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.LogUtils
import utils.WeakHandler
import views.AllDialog
import kotlin.math.abs

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity :
    BaseActivity<PageContentBinding>(),
    View.OnClickListener,
    OnItemClickListener,
    View.OnFocusChangeListener,
    OnRefreshListener,
    AllDialog.ViewClickListener,
    PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean?> {
    private var orderUser: OrderUser? = null
    private var orderConfig: OrderConfigBean? = null

    private var isRestricted: Boolean = false
    private var priceType: Int = 0
    private var dealNum: Double = 0.0
    private var quote: QuoteBean? = null

    /** 有效期类型 */
    private var expireType: Int = 0
    private var availableFunds: Double = 0.0
    private var pageIndex: Int = 0
    private var actionType: Int = 0
    private var maxPrice: Double = 0.0
    private var tradeType: Int = 0
    private var isAutoRefresh: Boolean = false
    private var direction: Int = 0
    private var adjustedPrice: Double = 0.0
    private var biddingPriceText: String= ""
    private var handler: WeakHandler? = null
    private var market: String= ""
    private var currency: String= ""
    private var securityType: String= ""
    private var greyFlag: Int = 0

    private val cancelDialogLazy = lazy {
        EntrustDetailWindow(this, this).apply {
            setActionListener(this@TrsFirmBargainActivity)
        }
    }
    private val confirmDialogLazy = lazy { ConfirmDialog(this, this@TrsFirmBargainActivity) }
    private val jrddAdapterLazy = lazy { JrddAdapter() }
    private val entrustDetailLazy = lazy {
        EntrustDetailWindow(this, this).apply {
            setActionListener(this@TrsFirmBargainActivity)
        }
    }
    private val confirmLazy = lazy { ConfirmDialog(this, this) }

    override fun onClick(view: View){
        // Every click is ignored until both the quote and the order user are loaded. This includes
        // the asset popup's two buttons, so that popup cannot be dismissed through them before
        // then.
        if (quote == null || orderUser == null) return

        when (view.id) {
            // 有效期类型
            R.id.Op ->{
                // Expire types come from the allow list of the current price type, or an empty
                // list if none matches. When the current expireType is absent, the picker
                // preselects index 0.
                val listExpireTypeBean = CommonUtils.instance.buildExpireTypeList(this,greyFlag,(orderConfig?.allowPriceTypeList?.find { it.priceType == priceType }?.allowExpireTypeList?: mutableListOf()))

                val strings: MutableList<Any> = mutableListOf()
                var select = 0
                listExpireTypeBean.forEachIndexed { idx, it ->
                    if (it.value == expireType) {
                        select = idx
                    }
                    // Labels follow the app language, tc or en, with zh_CN as the fallback. A
                    // missing translation becomes an empty entry, which keeps picker indexes
                    // aligned with listExpireTypeBean.
                    strings.add(
                        when(LanguageConfig.getLanguage()) {
                            "tc" -> it.trans?.tc?:""
                            "en" -> it.trans?.en?:""
                            else -> it.trans?.zh_CN?:""
                        })
                }
                getExpireTypePicker().setPicker(strings)
                getExpireTypePicker().setSelectOptions(select)
                getExpireTypePicker().show()
            }
            // 委托类型
            R.id.Pm -> {
                val lists: MutableList<String> = mutableListOf()
                var select = 0
                orderConfig?.allowPriceTypeList?.forEachIndexed { index, priceTypeBean ->
                    if (priceType==priceTypeBean.priceType) {
                        select = index
                    }
                    // Price types with an empty or null direction list are left out. So are those
                    // that do not allow the current direction or are absent from the basic data.
                    priceTypeBean.allowDirectionList?.takeIf { it.isNotEmpty() }?.let { directions ->
                        if (directions.find { it.direction==direction } == null) return@forEachIndexed
                        Configs.getBasicData()?.order?.trade?.priceType
                            ?.firstOrNull { it.value == priceTypeBean.priceType }
                            ?.let { it2 ->
                                lists.add(when(LanguageConfig.getLanguage()) { "tc" -> it2.trans?.tc?:""
                                    "en" -> it2.trans?.en?:""
                                    else -> it2.trans?.zh_CN?:""}
                                )
                            }
                    }
                }
                if (lists.isNotEmpty()){
                    getPriceTypePicker().setPicker(lists)
                    if (lists.size > 0){
                        getPriceTypePicker().setSelectOptions(select)
                    }
                }
                // The picker is shown even when no entry qualified. In that case its options are
                // not replaced.
                getPriceTypePicker().show()
            }
            // 委托类型说明
            R.id.Nm -> {
                val bundle = Bundle()
                bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=3")
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }
            // 买涨
            R.id.Yb -> {
                // A restricted account whose tradeType is 2 cannot switch to direction 1. The
                // sell-side button mirrors this for tradeType 1.
                if (isRestricted) when (tradeType) {
                    2 -> {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.x6))
                        return
                    }
                }
                // Acts only on an actual change of direction. The quantity is cleared because
                // direction 1 is limited by availableFunds and direction 2 by maxPrice.
                if (direction != 1) {
                    direction = 1
                    actionType = 1
                    loadAccountData()
                    (bindingView as PageContentBinding).editNum.setText("")
                    refreshPriceTypeUi()
                    updateButtons()
                }
            }
            // 买跌
            R.id.ib -> {
                if (isRestricted) when (tradeType) {
                    1 -> {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.x6))
                        return
                    }
                }
                if (direction != 2) {
                    LogUtils.log("TradeFragment,---------持仓总数restNum:" + maxPrice)
                    // Switching to direction 2 is refused only when maxPrice is exactly 0.0. Later
                    // checks use abs(maxPrice), so a negative value is allowed here.
                    if (maxPrice == 0.0) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.Ue))
                        return
                    }
                    direction = 2
                    actionType = 1
                    refreshOrderButtons()
                    (bindingView as PageContentBinding).editNum.setText("")
                    refreshPriceTypeUi()
                    updateButtons()
                }
            }
            // 数量加
           R.id.v -> {
                if (pageIndex == 0) return
                (bindingView as PageContentBinding).editNum.text.toString().let {
                    if (it.isBlank()||it.toDouble()==0.0) {
                        with((bindingView as PageContentBinding).editNum) {
                            setText(""+CommonUtils.instance.formatInteger(pageIndex))
                        }
                        (bindingView as PageContentBinding).editNum.setSelection((bindingView as PageContentBinding).editNum.text?.length?:0)
                        return
                    }
                    (CommonUtils.instance.formatSmart(it.toDouble()+pageIndex)).let{ its ->
                        (if (its.length>10) its.substring(0,10) else its).let{ its2 ->
                            with((bindingView as PageContentBinding).editNum){
                                setText(its2)
                            }
                            (bindingView as PageContentBinding).editNum.setSelection((bindingView as PageContentBinding).editNum.text?.length?:0)
                        }
                    }
                }
            }
           // 数量减
           R.id.n3 -> {
               if (pageIndex == 0)
                    return
               (bindingView as PageContentBinding).editNum.text.toString().let {
                   // Blank input stays blank. A result below zero is clamped to "0": with a step
                   // of 100, "50" becomes "0".
                   if (it.isBlank()) {
                       (bindingView as PageContentBinding).editNum.setText("")
                   } else {
                       (bindingView as PageContentBinding).editNum.setText(if(it.toDouble()-pageIndex>=0.0) CommonUtils.instance.formatSmart(it.toDouble()-pageIndex) else "0")
                   }
                   (bindingView as PageContentBinding).editNum.setSelection((bindingView as PageContentBinding).editNum.text?.length?:0)
               }
            }
            // 价格加
           R.id.x -> {
                if (pageIndex == 0) return
                val text: String = (bindingView as PageContentBinding).editPrice.getText().toString()
                // Stepping up is ignored once the price text is longer than 11 characters. Blank
                // input is seeded with "0.00" so adjustPriceInput always has a number to parse.
                if (text.length > 11)
                    return
                if (CommonUtils.instance.isTextBlank((bindingView as PageContentBinding).editPrice)) {
                    (bindingView as PageContentBinding).editPrice.setText("0.00")
                }
               adjustPriceInput()
            }
            // 价格减
            R.id.p3 -> {
                if (pageIndex == 0)
                    return
                if (CommonUtils.instance.isTextBlank((bindingView as PageContentBinding).editPrice)) {
                        (bindingView as PageContentBinding).editPrice.setText("0.00")
                    }
                // These exact comparisons stop stepping down at the floor. That is 0.001 for any
                // market and also 0.01 outside US. Text such as "0.010" parses to 0.01 and stops
                // as well.
                if ((bindingView as PageContentBinding).editPrice.text.toString().toDouble() == 0.001) return
                if ("US" != market) {
                    if ((bindingView as PageContentBinding).editPrice.text.toString().toDouble() == 0.01) return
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
                if (expectedCurrency != currency) {
                    getKnowPopWindow().setContent(
                        CommonUtils.getString(
                            this,
                            R.string.Vq
                        ), CommonUtils.instance.getStringFormat(this, R.string.S6, currency),
                        ""
                    )
                    getKnowPopWindow().showPopup()
                    return
                }


                // The button's label decides the flow. When it shows the Ya text, the tap opens
                // verification instead of checking the order: the SMS code screen with type 9 when
                // isTradePassRequired() is true, otherwise the trade password window.
                if ((bindingView as PageContentBinding).submitButton.text.toString() == CommonUtils.getString(this, R.string.Ya)) {
                    if (isTradePassRequired()) {
                        val bundle = Bundle()
                        bundle.putInt("type", 9)
                        baseStartActivity(SMSCodeActivity::class.java, bundle, false)
                    } else {
                        getTradePassWindow().showPopup()
                    }
                } else {
                    val textPrice: String = getPriceText()
                    if (!CommonUtils.instance.isValidVersionSegment(textPrice)) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.oi))
                        return
                    }
                    if (CommonUtils.instance.isTextBlank((bindingView as PageContentBinding).editNum)) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.TA))
                        return
                    }
                    // Only the literal text "0" is rejected here. "0.0" or "00" pass on to the
                    // later numeric checks.
                    if ((bindingView as PageContentBinding).editNum.text.toString() == "0") {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.SA))
                        return
                    }
                    // Price types 2 and 5 skip the blank-price and positive-price checks. A typed
                    // price still goes through the format and tick checks below.
                    if (priceType == 2 || priceType == 5) {

                    } else {
                        if (CommonUtils.instance.isTextBlank((bindingView as PageContentBinding).editPrice)) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.GA))
                            return
                        }
                        if (textPrice.toDouble() <= 0.0) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.HA))
                            return
                        }
                    }
                    // For price type 7 the quantity must be strictly below pageIndex. With
                    // pageIndex 100, for example, 100 is refused and 99 is accepted.
                    if (priceType == 7 && (bindingView as PageContentBinding).editNum.text.toString()
                            .toDouble() >= pageIndex
                    ) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.Tl))
                        return
                    }
                    // Quantity limits depend on the (actionType, direction) pair. A restricted
                    // account must always enter more than abs(dealNum). Pair (1,1) is capped by
                    // availableFunds. Pair (2,2) is always refused. Pairs (1,2) and (2,1) are
                    // capped by abs(maxPrice), and (1,2) is also refused when maxPrice is zero.
                    if (actionType == 1 && direction == 1) {
                        if (isRestricted) {
                            val  quantity= abs(dealNum)
                            if ((bindingView as PageContentBinding).editNum.text.toString()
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
                        if ((bindingView as PageContentBinding).editNum.text.toString()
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
                            if ((bindingView as PageContentBinding).editNum.text.toString()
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
                        if ((bindingView as PageContentBinding).editNum.text.toString()
                                .toDouble() > abs(maxPrice)
                            || abs(maxPrice)==0.0
                        ) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.mc))
                            return
                        }
                    } else if (direction == 1 && actionType == 2) {

                        if (isRestricted) {
                            val quantity = abs(dealNum)
                            if ((bindingView as PageContentBinding).editNum.text.toString()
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
                        if ((bindingView as PageContentBinding).editNum.text.toString()
                                .toDouble() > abs(maxPrice)
                        ) {
                            CommonUtils.logDebug(CommonUtils.getString(this, R.string.nc))
                            return
                        }
                    }
                    // The price must be a whole multiple of adjustedPrice. Otherwise a
                    // market-specific hint is shown and submission stops, even when the hint text
                    // is blank.
                    if (CommonUtils.instance.remainderStrings(textPrice, adjustedPrice.toString())!= 0.0) {
                        var msg =""
                        if ("HKEX".contains(market)) {
                            // Security types 14 and 41 use the special tick table and accept
                            // prices from 0.01 to 9999. Prices outside that range get their own
                            // message instead of the tick hint.
                            msg = if (securityType =="14" || securityType =="41"){
                                if (textPrice.toDouble() < 0.01) {
                                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.e7))
                                    return
                                }
                                if (textPrice.toDouble()>9999.0) {
                                    CommonUtils.logDebug(CommonUtils.instance.getStringFormat(this, R.string.f7,"9999"))
                                    return
                                }
                                val tickRange = CommonUtils.instance.getSpecialTickRange(
                                    textPrice.toDouble()
                                )
                                val textValue = CommonUtils.formatPrice(tickRange[0])
                                val textValue2 = CommonUtils.formatPrice(tickRange[1])
                                val textValue3 = tickRange[2]
                                CommonUtils.instance.getStringFormat(
                                    this,
                                    R.string.r7, textValue, textValue2, textValue3, textPrice
                                )
                            } else {
                                // For other HKEX securities the accepted range is 0.01 to 9995,
                                // and the hint uses the regular tick table.
                                if (textPrice.toDouble() < 0.01) {
                                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.e7))
                                    return
                                }
                                if (textPrice.toDouble()>9995.0) {
                                    CommonUtils.logDebug(CommonUtils.instance.getStringFormat(this, R.string.f7,"9995"))
                                    return
                                }
                                val tickRange = CommonUtils.instance.getTickRange(
                                    textPrice.toDouble()
                                )
                                val textValue = CommonUtils.formatPrice(tickRange[0])
                                val textValue2 = CommonUtils.formatPrice(tickRange[1])
                                val textValue3 = tickRange[2]
                                CommonUtils.instance.getStringFormat(
                                    this,
                                    R.string.r7, textValue, textValue2, textValue3, textPrice
                                )
                            }
                        } else if ("US" == market) {
                            // For US prices, the hint quotes a 0.01 step at or above 1.0 and a
                            // 0.001 step below it.
                            msg = if (textPrice.toDouble() >= 1.0) CommonUtils.instance.getStringFormat(this, R.string.q4, "0.01",textPrice) else CommonUtils.instance.getStringFormat(this, R.string.p4, "0.001",textPrice)
                        } else {
                            msg= CommonUtils.instance.getStringFormat(
                                this,
                                R.string.Hz, textPrice
                            )
                        }

                        if (msg.isNotBlank()) {
                            getJyPriceWindow().getPopupView()?.let {
                                it.findViewById<TextView>(R.id.U2)?.text = msg
                            }
                            getJyPriceWindow().showPopup()
                        }
                        return
                    }
                    // HKEX orders also go through isPriceBeyondTicks with 24 and the last bidding
                    // price text. A true result blocks the order with the ia message.
                    if ("HKEX" == market) {
                        if (CommonUtils.instance.isPriceBeyondTicks(market, securityType,24, biddingPriceText,textPrice)) {
                            getJyPriceWindow().getPopupView()?.let {
                                it.findViewById<TextView>(R.id.U2)?.text =
                                    CommonUtils.getString(
                                        this,
                                        R.string.ia
                                    )
                            }
                            getJyPriceWindow().showPopup()
                            return
                        }
                    }
                    // Security type 13 may not be priced above 1.0.
                    if (securityType=="13" && textPrice.toDouble() > 1.0) {
                        CommonUtils.logDebug(CommonUtils.getString(this, R.string.Ka))
                        return
                    }
                    // This is reached only after every check above has passed.
                    queryOrderStatus()
                }
            }
            // 跳转资产
            R.id.j7 -> {
                getAssetPopWindow().dismissPopup()
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/exchange?currency=$currency"
                )
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }
            // 资产
            R.id.l9 -> getAssetPopWindow().dismissPopup()
        }
    }

    /**
     * Pending messages are dropped before destruction so queued callbacks do not run against a
     * finished activity.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Auto refresh follows the focus of the I4 field: on while it is focused, off once focus
     * leaves.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view.id == R.id.I4) {
            isAutoRefresh = hasFocus
        }
    }

}
