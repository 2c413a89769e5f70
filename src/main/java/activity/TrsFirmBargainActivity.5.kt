package activity

import adapter.StockTRSDqccAdapter
import adapter.StockTRSJrddAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.OrderUser
import bean.PositionBean
import bean.QuoteBean
import bean.TradeNumBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.FormatUtils
import utils.WeakHandler
import views.AllDialog

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener,
    PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {
    private var isEditing = false
    private var direction = 0
    private var priceDecimals = 0
    private var decimalScale = 0
    private var maxPrice = 0.0
    private var isRefreshMode = false
    private var quote: QuoteBean? = null
    private var orderUser: OrderUser? = null
    private var pendingSymbol = ""
    private var securityType = ""
    private var accountName = ""
    private var tradeNum = 0.0
    private var availableFunds = 0.0
    private var lastAvailableFunds = 0.0
    private var amount = 0.0
    private val requestCode = 1

    private var pageIndex = 1
    private var isLoading = false
    private var isFirstLoad = false

    private var market = ""
    private var adjustedPrice = 0.0
    private var tradeMode = 0
    private var numFillMode = 0

    private val jrddAdapter by lazy { StockTRSJrddAdapter() }
    private val trsDqccAdapter by lazy { StockTRSDqccAdapter() }

    private var dialogDismiss: WeakHandler? = null

    private fun adjustPriceInput() {
        val old = bindingView.inputPhone.text.toString()
        when (market) {
            "HKEX" -> {
                // Securities of type "14" or "41" are capped at 9999.0 and all others at 9995.0. A
                // step of 0.0 at or above the cap means the price is not raised.
                adjustedPrice = if (securityType == "14" || securityType == "41") {
                    // A zero price has no tick bracket to look up, so it steps by 0.01.
                    if (old.toDouble() < 9999.0) (if (old.toDouble() != 0.0) CommonUtils.getTickSizeFine(old.toDouble()) else 0.01) else 0.0
                } else {
                    if (old.toDouble() < 9995.0) (if (old.toDouble() != 0.0) CommonUtils.getTickSizeHkAlt(old.toDouble()) else 0.01) else 0.0
                }
                adjustedPrice = roundToTick(old, adjustedPrice, 1)
                var plus: String = old
                // The step is added only when it is positive, so at the cap the text is left
                // unchanged.
                if (adjustedPrice > 0.0) plus = CommonUtils.addStrings(old, adjustedPrice)
                // && binds tighter than ||, so each cap is checked only against its own
                // securityType group.
                if (plus.toDouble() > 9995.0 && securityType != "14" && securityType != "41"
                    || plus.toDouble() > 9999.0 && (securityType == "14" || securityType == "41")
                ) {
                    // frameRight shows when the price was clamped to the ceiling.
                    bindingView.frameRight.setVisibility(View.VISIBLE)
                    plus = if (securityType == "14" || securityType == "41") "9999.0" else "9995.0"
                } else bindingView.frameRight.setVisibility(View.GONE)
                bindingView.frameBanner.setVisibility(View.GONE)
                bindingView.inputPhone.setText(plus)
                // setText moves the cursor to the start, so it is put back at the end of the text.
                bindingView.inputPhone.setSelection(if (bindingView.inputPhone.getText() != null) bindingView.inputPhone.getText()!!.length else 0)
            }
            "US" -> {
                // A price of 1 or more steps by 0.01, and a lower one by 0.001. For example, 2.5
                // uses 0.01 and 0.5 uses 0.001.
                adjustedPrice = if (bindingView.inputPhone.text.toString().toDouble() >= 1) 0.01 else 0.001
                adjustedPrice = roundToTick(old, adjustedPrice, 1)
                val plus: String = CommonUtils.addStrings(old, adjustedPrice)
                // A result longer than 12 characters is not written; the field keeps its old value
                // and frameRight is shown.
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
                adjustedPrice = roundToTick(old, adjustedPrice, 1)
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

    private fun refreshPositionList() { // 改单
        // Amending is refused in tradeMode 4 and no request is sent.
        if (4 == tradeMode) {
            FormatUtils.showMessage("不支持改单")
        } else {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                val obj = JSONObject()
                obj["amendPrice"] = getStockNameOf(this@TrsFirmBargainActivity)
                obj["amendNum"] = bindingOf(this@TrsFirmBargainActivity).inputName.text.toString()
                obj["orderId"] = getTypeName(this@TrsFirmBargainActivity)

                // This call already runs on the IO dispatcher, so the withContext here stays on
                // IO.
                val re = withContext(Dispatchers.IO) {
                    ApiCallCoroutine(this@TrsFirmBargainActivity, null, this@TrsFirmBargainActivity, obj)
                }
                // On code 1 the screen shows a toast and exits. On any other code only the
                // progress dialog is closed, so the user can retry.
                if (re.code == 1) {
                    withContext(Dispatchers.Main) {
                        ShowToastAndExit(this@TrsFirmBargainActivity)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        DismissProgress(this@TrsFirmBargainActivity)
                    }
                }
            }
        }
    }

    private fun initTradeNumList() {
        // Types 1 to 4 are paired with values "4" to "1" in reverse order.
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

    private fun loadAccountData() {
        bindingView.labelHint.background = CommonUtils.getDrawable2(this, R.drawable.V8)
        bindingView.labelTime.background = CommonUtils.getDrawable2(this, R.drawable.Ed)

        bindingView.labelTime.setTextColor(CommonUtils.getColor(this, R.color.Q5))
        bindingView.labelHint.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
        // tradeMode 2 uses the global trade-password check, while tradeMode 4 checks that a
        // password is both set and checked for accountName. Other modes leave the submit button as
        // it was.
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

        updateButtonVisibility()
        // Price-based refresh and order placement only run once a quote or an order user is
        // present.
        if (quote != null || orderUser != null) {
            refreshData()
            placeOrder()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleItemAction(positionItem: PositionBean?, entrustItem: TradeRecordBean?) {
        lifecycleScope.launch(Dispatchers.IO) {
            loadTradeRecords(positionItem, entrustItem, this@TrsFirmBargainActivity)
        }
    }

    private fun refreshData() {
        val price = getPriceText().toDouble()
        if (direction == 1) {
            // The price guard avoids dividing by zero. amount / price is divided by pageIndex at
            // scale 0, then multiplied back, giving a multiple of pageIndex. For example, amount
            // 10000 at price 4 gives 2500; with pageIndex 100 that is 25 × 100 = 2500.
            availableFunds = if (price > 0) CommonUtils.multiplyDouble(CommonUtils.divideScale(CommonUtils.divideDouble(amount, price), pageIndex.toDouble(), 0), pageIndex.toDouble()) else 0.0
            // The fare is requested only when at least one unit can be afforded.
            if (availableFunds > 0) {
                // The tradeMode 4 request goes through fetchFareCall and has no expireType field;
                // other modes send expireType 1.
                if (4 == tradeMode) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val obj = JSONObject()
                        obj["symbol"] = getSymbolOf(this@TrsFirmBargainActivity)
                        obj["market"] = getSymbol(this@TrsFirmBargainActivity)
                        obj["securityType"] = getSecurityTypeOf(this@TrsFirmBargainActivity)
                        obj["tradeNum"] = getPriceValue(this@TrsFirmBargainActivity).toLong()
                        obj["tradePrice"] = price
                        obj["tradeType"] = 1
                        obj["direction"] = getDirection2(this@TrsFirmBargainActivity)
                        obj["currency"] = getCurrency(this@TrsFirmBargainActivity)
                        // isFinance is 1 when the limit price is above the current price,
                        // otherwise 0.
                        obj["isFinance"] = if (getLimitPrice(this@TrsFirmBargainActivity) > getCurrentPrice(this@TrsFirmBargainActivity)) 1 else 0

                        val re = withContext(Dispatchers.IO) {
                            fetchFareCall(this@TrsFirmBargainActivity, null, obj)
                        }
                        // A non-1 code leaves the previous fare display in place.
                        if (re.code == 1) {
                            withContext(Dispatchers.Main) {
                                UpdateFareCoroutine(re, this@TrsFirmBargainActivity, price)
                            }
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val obj = JSONObject()
                        obj["expireType"] = 1
                        obj["symbol"] = getSymbolOf(this@TrsFirmBargainActivity)
                        obj["market"] = getSymbol(this@TrsFirmBargainActivity)
                        obj["securityType"] = getSecurityTypeOf(this@TrsFirmBargainActivity)
                        obj["tradeNum"] = getPriceValue(this@TrsFirmBargainActivity).toLong()
                        obj["tradePrice"] = price
                        obj["tradeType"] = 1
                        obj["direction"] = getDirection2(this@TrsFirmBargainActivity)
                        obj["currency"] = getCurrency(this@TrsFirmBargainActivity)
                        obj["isFinance"] = if (getLimitPrice(this@TrsFirmBargainActivity) > getCurrentPrice(this@TrsFirmBargainActivity)) 1 else 0

                        val re = withContext(Dispatchers.IO) {
                            ApiResultHandler(this@TrsFirmBargainActivity, null, this@TrsFirmBargainActivity, obj)
                        }
                        if (re.code == 1) {
                            withContext(Dispatchers.Main) {
                                FareLaunchCoroutine(re, this@TrsFirmBargainActivity, price)
                            }
                        }
                    }
                }
            }
        } else {
            bindingView.inputName.hint = CommonUtils.getStringFormat(this, R.string.Nw, maxPrice)
            bindingView.textDebit.text = CommonUtils.formatGroupedInt(maxPrice)

            // In numFillMode 1 the quantity field is pre-filled with tradeNum rounded down to an
            // integer; otherwise it is cleared so the hint shows.
            if (numFillMode == 1) {
                bindingView.inputName.setText(CommonUtils.formatIntegerDown(tradeNum))
            } else {
                bindingView.inputName.setText("")
            }
        }
    }

}
