package activity

import android.annotation.SuppressLint
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.CounterBean
import bean.OrderUser
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.FormatUtils
import utils.LogUtils
import views.AllDialog

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener,
    AllDialog.ViewClickListener, PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean> {
    private var orderUser: OrderUser? = null
    private var changeNumMode = 0
    private var priceLocked = false
    private var counterLoaded = false
    private var countersReady = false
    private var lastPrice = 0.0
    private var quote: QuoteBean? = null
    private var lastPriceLocked = false
    private var amount = 0.0
    private var autoRefresh = false
    private var deletePosition = 0
    private var adjustedTickSize = 0.0
    private var mDecimalScale = 0
    private val labelText = 0
    private val labelInput: Lazy<*> = lazy { null }
    private var mode = 0
    private var accountName = ""
    private var market = ""
    private lateinit var securityType: String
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

    private fun normalizePriceInput() {
        val input = bindingView.inputPhone.text.toString()
        if ("HKEX" == market) {
            // Security types 14 and 41 use the alternate tick table and a 9999 threshold for
            // frameRight instead of 9995.
            if (securityType != "14" && securityType != "41") {
                // At or below 0.01 the tick is 0.0, so roundToTick shows its message and returns
                // 0.0, and the input is kept unsubtracted.
                val remainderStrings = if (input.toDouble() > 0.01) {
                    CommonUtils.getTickSizeHk(input.toDouble())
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
                } else if (input.toDouble() < 9995) {
                    bindingView.frameRight.visibility = View.GONE
                    bindingView.frameBanner.visibility = View.GONE
                } else {
                    bindingView.frameRight.visibility = View.VISIBLE
                    bindingView.frameBanner.visibility = View.GONE
                }

                // Prices below the 0.01 minimum are replaced by it, with frameBanner shown.
                bindingView.inputPhone.setText(if (input.toDouble() < 0.01) "0.01" else subtractStrings)
                // setText resets the cursor, so it is moved back to the end of the text.
                bindingView.inputPhone.setSelection(
                    if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText().length
                )
            } else {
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
                    if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText().length
                )
            }
        } else if ("US" == market) {
            // US prices above 1 step by 0.01 and those at or below 1 step by 0.001. The floor is
            // 0.001, and frameRight is never shown.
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
                if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText().length
            )
        } else {
            // Every other market uses a fixed 0.01 tick and a 0.01 floor.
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
                if (bindingView.inputPhone.text == null) 0 else bindingView.inputPhone.getText().length
            )
        }
    }

    private fun submitOrder() {
        showProgressDialog()
        // Mode 4 goes through trsPlaceOrder, sends tradeNum as the raw field text and adds
        // outsideRth 0.
        if (4 == mode) {
            lifecycleScope.launch(Dispatchers.IO) {
                val jsonParams = JSONObject()
                jsonParams.put("symbol", symbolOf)
                jsonParams.put("securityType", securityTypeOf)
                jsonParams.put("market", symbol)
                jsonParams.put("tradeNum", bindingView.inputName.text.toString())
                jsonParams.put("tradeType", trsOrderType)
                jsonParams.put("direction", orderDirection)
                jsonParams.put("priceType", orderStatus)
                // expireDate is sent only when extraInfo has non-blank text.
                if (extraInfo.isNotBlank()) {
                    jsonParams.put("expireDate", extraInfo)
                }

                jsonParams.put("expireType", decimalScale)
                jsonParams.put("outsideRth", 0)
                jsonParams.put("tradePrice", stockNameOf)
                val httpResult = withContext(Dispatchers.IO) {
                    apiService.trsPlaceOrder(jsonParams)
                }
                // Only code 1 reloads the screen; any other code just closes the progress dialog.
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
                jsonParams.put("symbol", symbolOf)
                jsonParams.put("securityType", securityTypeOf)
                jsonParams.put("market", symbol)
                // Other modes send tradeNum as a Long. Empty text becomes 0, while a non-integer
                // throws from toLong.
                jsonParams.put(
                    "tradeNum",
                    if (bindingView.inputName.text.toString().isEmpty()) 0L else bindingView.inputName.text.toString().toLong()
                )
                jsonParams.put("tradeType", trsOrderType)
                jsonParams.put("direction", orderDirection)
                jsonParams.put("priceType", orderStatus)
                if (extraInfo.isNotBlank()) {
                    jsonParams.put("expireDate", extraInfo)
                }

                jsonParams.put("expireType", decimalScale)
                jsonParams.put("tradePrice", stockNameOf)
                val httpResult = withContext(Dispatchers.IO) {
                    apiService.placeOrder(this@TrsFirmBargainActivity, jsonParams)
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

    private fun refreshOrderButtons() {
        bindingView.labelHint.background = CommonUtils.getDrawable2(this, R.drawable.bg_tab_selected)
        bindingView.labelTime.background = CommonUtils.getDrawable2(this, R.drawable.bg_tab_normal)
        bindingView.labelTime.setTextColor(CommonUtils.getSkinColor(this, R.color.tab_text_normal))
        bindingView.labelHint.setTextColor(CommonUtils.getColor(this, R.color.tab_text_selected))
        // Mode 2 unlocks submit once the trade password is checked. Mode 4 needs the account
        // password both set and checked for accountName. Other modes leave the button as it was.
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
        updateButtonVisibility()
        // The data refresh and placeOrder run only when a quote or an order user is already held.
        if (quote != null || orderUser != null) {
            refreshData()
            placeOrder()
        }
    }

    /**
     * Returns the amount to move the price onto the tick grid. A non-positive price or tick shows
     * a message and returns 0.0, and an exact multiple returns the tick itself. Example with tick
     * 0.01 and price 1.234, where the remainder is 0.004: direction 1 gives 0.006 (up to 1.24),
     * and any other direction gives 0.004 (down to 1.23).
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
            var mTickSize2: Double = CommonUtils.remainderStrings(price, mTickSize.toString())
            mTickSize2 = if (mTickSize > mTickSize2) {
                if (direction == 1) {
                    mTickSize - mTickSize2
                } else {
                    mTickSize2
                }
            } else if (direction == 1) {
                mTickSize - (mTickSize2 - mTickSize)
            } else {
                mTickSize2 - mTickSize
            }

            // Grouping is off so the step is never formatted with separators before its digits are
            // counted.
            decimalFormat = NumberFormat.getInstance()
            decimalFormat!!.isGroupingUsed = false
            decimalFormat!!.minimumFractionDigits = 0
            decimalFormat!!.maximumFractionDigits = 4
            // Counts the fraction digits of the formatted step, capped at 4 by the format. The
            // step is then rounded half-up to the larger of that count and mDecimalScale, so 0.004
            // with a scale of 2 keeps 3 places instead of becoming 0.00.
            val i2: Int = decimalFormat!!.format(mTickSize2).length - decimalFormat!!.format(mTickSize2).indexOf(".") - 1
            mTickSize = if (i2 > mDecimalScale) {
                CommonUtils.formatHalfUp(mTickSize2, i2).toDouble()
            } else {
                CommonUtils.formatHalfUp(mTickSize2, mDecimalScale)
                    .toDouble()
            }

            return mTickSize
        }
    }

    @SuppressLint("SetTextI18n")
    private fun reloadData() {
        // Both flags are cleared before any request starts, so each reload begins as not loaded.
        counterLoaded = false
        countersReady = false
        loadInstrument()
        loadSecurityDetail()
        requestOrderDetail()
        requestCounters()
        getCounterList(object : BaseActivity.OnApiCallBack<List<CounterBean>> {
            override suspend fun onSuccess(list: List<CounterBean>) {
                setCounters(list)
                LogUtils.d("TradeFragment,刷新账户列表")
            }

            override fun onError() {}
        })
    }

    /**
     * Pull-to-refresh does the same full reload as a successful order.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadData()
    }

}
