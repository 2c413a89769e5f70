/*
 * An order-entry screen that loads one instrument's details and quote, then lets the user edit a
 * quantity field (inputPrimary) and a price field (inputSecondary) and asks the server for a
 * computed total. initData fetches the details off the main thread and, for some greyFlag values,
 * continues into fetchQuote, which caches the quote and passes it to the UI on the main thread.
 * Most later changes (typing, stepper clicks, the mode toggle) reschedule one shared Runnable on
 * uiHandler, so only the last change within 300 ms calls recalcAmount. Nearly every action first
 * requires stockDetails and its quote, and logs a message when they are absent.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.QuoteCache
import base.BaseActivity
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.ActivityBaseBinding
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.EditTextLimitWatcher
import utils.KeyboardUtils
import utils.SimpleTextWatcher
import utils.StockKeyBuilder

/**
 * The constructor argument only feeds getLayoutRes, so a different layout can be supplied while
 * the default stays R.layout.activity_commission.
 */
class CommissionActivity(private val layoutResId: Int = R.layout.activity_commission) :
    BaseActivity<ActivityBaseBinding>(), View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        /**
         * Passed when launching the search screen; onActivityResult reloads only when the returned
         * result code equals this value.
         */
        const val SEARCH_REQUEST_CODE = 555
    }

    /**
     * Stays null until a details request returns code 1; the text watchers, keyboard callback,
     * stepper clicks and recalcAmount all return early while it or its quote is null.
     */
    private var stockDetails: StockDetailsBean? = null
    /**
     * Together with market and securityType, this identifies the instrument for every request; a
     * blank symbol makes initData return before showing any dialog.
     */
    internal var symbol: String = ""
    internal var market: String = ""
    internal var securityType: String = ""
    internal var currency: String? = ""

    /**
     * Mirrors the quantity field's focus through onFocusChange; the keyboard-hide rounding runs
     * only while this is true.
     */
    private var hasFocus: Boolean = false
    /**
     * Sent to the total request as isFinance: 1 when true, 0 when false.
     */
    internal var buyMode: Boolean = false
    /**
     * Step used by the quantity plus and minus clicks and by the keyboard-hide rounding.
     */
    internal var lotSize: Int = 0
    internal var precision: Int = 2

    /**
     * Overwritten with the last tick chosen by the price watcher or by either step method.
     */
    private var priceTick: Double = 0.0
    internal var tickSize: Double = 0.0

    /**
     * Uses the current thread's looper when it has one, else the main looper; onDestroy sets it to
     * null so later safe calls post nothing.
     */
    private var uiHandler: Handler? = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks can cancel the pending run before a new one is
     * posted; this debounces the total request.
     */
    private val updateTask = Runnable { recalcAmount() }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        if (symbol.isBlank()) return
        showProgressDialog()
        // The coroutine starts on Dispatchers.Default, so every dialog dismissal and UI update
        // below switches to Dispatchers.Main first.
        lifecycleScope.launch(Dispatchers.Default) {
            val stockRes = withContext(Dispatchers.Default) {
                StockDetailsFetcher(this@CommissionActivity, this@CommissionActivity, JSONObject().apply {
                    put("symbol", symbol)
                    put("market", market)
                    put("securityType", securityType)
                })(this)
            }

            // A response code of 1 is the only value treated as success here and in the other
            // requests.
            if (stockRes.code == 1) {
                stockDetails = stockRes.data
                stockDetails?.let { stock ->
                    val grey = stock.greyFlag ?: 3
                    if (grey == 2 || grey == 3 || grey == 4) {
                        fetchQuote()
                    } else {
                        withContext(Dispatchers.Main) { DismissProgressCoroutine(this@CommissionActivity)() }
                    }
                } ?: withContext(Dispatchers.Main) { DismissProgressCoroutine(this@CommissionActivity)() }
            } else {
                // The failure path dismisses here. When a quote is requested, dismissal is left to
                // the quote step.
                withContext(Dispatchers.Main) { DismissProgressCoroutine(this@CommissionActivity)() }
            }
        }
    }

    private suspend fun fetchQuote() {
        val sd = stockDetails ?: return
        // The quote request is keyed by the instrument string that StockKeyBuilder derives from
        // the loaded details.
        val instrument = StockKeyBuilder.buildStockKey(sd)
        val quoteRes = withContext(Dispatchers.Default) {
            QuoteRequest(this@CommissionActivity, this@CommissionActivity, JSONObject().apply {
                put("instrument", instrument)
            }).fetch()
        }

        // On failure the dialog is dismissed and neither the cache nor the UI is updated.
        if (quoteRes.code != 1) {
            withContext(Dispatchers.Main) { DismissProgressAction(this@CommissionActivity)() }
            return
        }

        val quoteBean = quoteRes.data
        if (quoteBean != null) {
            // The cache key joins market and symbol with a pipe, for example "HKEX|X"; nothing is
            // cached when the response carries no data.
            QuoteCache.put4("$market|$symbol", quoteBean)
        }

        // QuoteUpdater runs on the main thread with the loaded details, even when the quote data
        // was null.
        withContext(Dispatchers.Main) { QuoteUpdater(this@CommissionActivity, sd)() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each of these views routes to onClick, which dispatches on the view id.
        bindingView.inputTertiary.setOnClickListener(this)
        bindingView.linearSecondary.setOnClickListener(this)
        bindingView.linearPrimary.setOnClickListener(this)
        bindingView.iconSecondary.setOnClickListener(this)
        bindingView.iconTertiary.setOnClickListener(this)
        bindingView.iconFour.setOnClickListener(this)
        bindingView.iconFive.setOnClickListener(this)
        bindingView.titleText.setOnClickListener(this)

        // Focus is tracked so that the keyboard-hide callback only rounds the quantity while this
        // field is being edited.
        bindingView.inputPrimary.onFocusChangeListener = this
        bindingView.inputPrimary.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Edits, including programmatic setText calls, are ignored until details and a
                // quote are loaded.
                val sd = stockDetails ?: return
                if (sd.quote == null) return
                // Blank quantity recalculates immediately, with no delay; recalcAmount then treats
                // it as 0 and shows "0.00" without sending a request.
                if (editable.isBlank()) {
                    bindingView.inputPrimary.hint = "0"
                    recalcAmount()
                } else if (editable.endsWith(".")) {
                    CommonUtils.logDebug(CommonUtils.getString(this@CommissionActivity, R.string.invalid_number))
                } else if (editable.contains("..")) {
                    CommonUtils.logDebug(CommonUtils.getString(this@CommissionActivity, R.string.invalid_number))
                } else {
                    // Every keystroke cancels the pending run and reschedules it; typing "1", "10"
                    // and "100" quickly sends a single request, 300 ms after the last key.
                    uiHandler?.removeCallbacks(updateTask)
                    uiHandler?.postDelayed(updateTask, 300)
                }
            }
        })

        // Opens a numeric keypad that allows a decimal point.
        bindingView.inputSecondary.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputSecondary.addTextChangedListener(EditTextLimitWatcher(bindingView.inputSecondary, 4, object : EditTextLimitWatcher.TextChangeListener {
            override fun afterTextChanged(editable: Editable) {
                // An empty price recalculates at once and so shows "0.00".
                if (TextUtils.isEmpty(editable.toString())) {
                    bindingView.inputSecondary.hint = "0"
                    recalcAmount()
                } else if (CommonUtils.isValidVersionSegment(editable.toString())) {
                    val value = editable.toString().toDouble()
                    when (market) {
                        "HKEX" -> if (securityType == "14" || securityType == "41") {
                            if (value > 0.01 && value < 9999.0) {
                                priceTick = CommonUtils.getTickSizeFine(value)
                                bindingView.frameMain.visibility = View.GONE
                                bindingView.frameSecondary.visibility = View.GONE
                            } else if (value >= 9999.0) {
                                bindingView.frameMain.visibility = View.VISIBLE
                                bindingView.frameSecondary.visibility = View.GONE
                            } else {
                                bindingView.frameMain.visibility = View.GONE
                                bindingView.frameSecondary.visibility = View.VISIBLE
                            }
                        } else {
                            if (value > 0.01 && value < 9995.0) {
                                priceTick = CommonUtils.getTickSizeHkAlt(value)
                                bindingView.frameMain.visibility = View.GONE
                                bindingView.frameSecondary.visibility = View.GONE
                            } else if (value >= 9995.0) {
                                bindingView.frameMain.visibility = View.VISIBLE
                                bindingView.frameSecondary.visibility = View.GONE
                            } else {
                                bindingView.frameMain.visibility = View.GONE
                                bindingView.frameSecondary.visibility = View.VISIBLE
                            }
                        }
                        "US" -> priceTick = if (editable.toString().toDouble() >= 1.0) 0.01 else 0.001
                        else -> priceTick = 0.01
                    }
                    // The recalculation is scheduled after the when block, so it runs even for
                    // out-of-range HKEX prices.
                    uiHandler?.removeCallbacks(updateTask)
                    uiHandler?.postDelayed(updateTask, 300)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        }))

        // Hiding the keyboard is the point where a typed quantity is snapped to the lot size.
        KeyboardUtils.observe(this, object : KeyboardUtils.KeyBoardCallBack {
            override fun keyBoardShow(height: Int) = Unit

            @SuppressLint("SetTextI18n")
            override fun keyBoardHide(height: Int) {
                val sd = stockDetails ?: return
                if (sd.quote == null) return
                if (!hasFocus) return
                // Characters up to and including the space character are trimmed from both ends
                // before parsing.
                val text = bindingView.inputPrimary.text.toString().trim { it <= ' ' }
                if (text.isEmpty()) {
                    bindingView.inputPrimary.hint = "0"
                    return
                }
                // Round the quantity up to a whole multiple of the lot size
                if (text.toInt() % lotSize != 0) {
                    // With lotSize 100 and "250", 250 / 100 gives 2 by integer division, plus 1
                    // gives 3, so 300 is written. That setText fires the text watcher, which
                    // schedules a new total.
                    val corrected = (text.toInt() / lotSize + 1) * lotSize
                    bindingView.inputPrimary.setText("$corrected")
                    CommonUtils.logDebug(
                        CommonUtils.getString(this@CommissionActivity, R.string.lot_size_prefix) + lotSize +
                            CommonUtils.getString(this@CommissionActivity, R.string.lot_size_suffix)
                    )
                }
            }
        })
    }

    override fun getLayoutRes(): Int = layoutResId

    /**
     * On status 1, data loads once if not yet initiated and the toolbar tip is hidden; any other
     * status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) initData()
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing symbol becomes empty, which makes initData return early, and a missing
        // securityType defaults to "1".
        if (resultCode == SEARCH_REQUEST_CODE && data != null) {
            symbol = data.getStringExtra("symbol") ?: ""
            market = data.getStringExtra("market") ?: ""
            securityType = data.getStringExtra("securityType") ?: "1"
            initData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (v.id) {
            // Opens the search screen with type 1 and waits for a result, which onActivityResult
            // uses to reload.
            R.id.search_edit -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                baseStartActivityForResult(SearchActivity::class.java, bundle, SEARCH_REQUEST_CODE)
            }
            R.id.extra_option_layout -> {
                val sd = stockDetails
                if (sd == null || sd.quote == null) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.no_stock_selected))
                    return
                }
                // Switching to buy mode swaps the radio icons and reschedules the total, so the
                // next request sends isFinance 1.
                buyMode = true
                bindingView.iconSix.setImageResource(R.drawable.ic_radio_checked)
                bindingView.iconPrimary.setImageResource(R.drawable.ic_radio_unchecked)
                uiHandler?.removeCallbacks(updateTask)
                uiHandler?.postDelayed(updateTask, 300)
            }
            R.id.option_layout -> {
                // This branch has no stock check; it reschedules the total, and recalcAmount then
                // logs a message if nothing is loaded.
                buyMode = false
                bindingView.iconSix.setImageResource(R.drawable.ic_radio_unchecked)
                bindingView.iconPrimary.setImageResource(R.drawable.ic_radio_checked)
                uiHandler?.removeCallbacks(updateTask)
                uiHandler?.postDelayed(updateTask, 300)
            }
            R.id.secondary_clear_icon -> {
                val sd = stockDetails
                if (sd == null || sd.quote == null) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.no_stock_selected))
                    return
                }
                var input = bindingView.inputPrimary.text.toString()
                // Blank or zero becomes one lot. Otherwise, for example, "250" with lotSize 100
                // passes 350.0 to formatSmart, and the result is cut to 10 characters.
                if (input.isBlank() || input.toDouble() == 0.0) {
                    bindingView.inputPrimary.setText("" + CommonUtils.formatInteger(lotSize))
                } else {
                    input = CommonUtils.formatSmart(input.toDouble() + lotSize)
                    if (input.length > 10) input = input.substring(0, 10)
                    bindingView.inputPrimary.setText(input)
                }
                // Moves the cursor to the end after the programmatic setText, which also triggers
                // the quantity watcher.
                bindingView.inputPrimary.setSelection(bindingView.inputPrimary.text?.length ?: 0)
            }
            R.id.input_clear_icon -> {
                val sd = stockDetails
                if (sd == null || sd.quote == null) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.no_stock_selected))
                    return
                }
                // Empty becomes "0". Otherwise one lot is subtracted with a floor of zero, so "50"
                // with lotSize 100 gives "0"; the text is parsed with toInt, so a whole number is
                // expected.
                val text = bindingView.inputPrimary.text.toString()
                if (TextUtils.isEmpty(text)) {
                    bindingView.inputPrimary.setText("0")
                } else {
                    var out = if (text.toInt() - lotSize >= 0) "${text.toInt() - lotSize}" else "0"
                    if (out.length > 10) out = out.substring(0, 10)
                    bindingView.inputPrimary.setText(out)
                }
                bindingView.inputPrimary.setSelection(bindingView.inputPrimary.text?.length ?: 0)
            }
            R.id.right_select_icon -> {
                val sd = stockDetails
                if (sd == null || sd.quote == null) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.no_stock_selected))
                    return
                }
                // A blank price is first set to "0.00", which fires the price watcher, before the
                // step is applied.
                if (CommonUtils.isTextBlank(bindingView.inputSecondary)) bindingView.inputSecondary.setText("0.00")
                if (CommonUtils.isValidVersionSegment(bindingView.inputSecondary.text.toString())) {
                    roundPriceUp()
                } else {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.invalid_number))
                }
            }
            R.id.left_select_icon -> {
                val sd = stockDetails
                if (sd == null || sd.quote == null) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.no_stock_selected))
                    return
                }
                if (CommonUtils.isTextBlank(bindingView.inputSecondary)) bindingView.inputSecondary.setText("0.00")
                if (CommonUtils.isValidVersionSegment(bindingView.inputSecondary.text.toString())) {
                    roundPriceDown()
                } else {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.invalid_number))
                }
            }
            R.id.action_text -> {
                val bundle = Bundle()
                // Opens an in-app web page whose address is built on the base H5 URL from
                // ApiClientFactory.
                bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=38")
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }

    @SuppressLint("SetTextI18n")
    private fun recalcAmount() {
        val sd = stockDetails
        if (sd == null || sd.quote == null) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.no_stock_selected))
            return
        }

        var minusPrice = bindingView.inputSecondary.text.toString()
        if (minusPrice.isBlank()) minusPrice = "0.0"

        val nowStock = bindingView.inputPrimary.text.toString()
        val nowPrice = if (nowStock.isBlank()) "0" else nowStock

        // If either value is zero, "0.00" is shown and no request is sent.
        if (minusPrice.toDouble() == 0.0 || nowPrice.toDouble() == 0.0) {
            bindingView.textTertiary.text = "0.00"
            return
        }

        // Copies taken before launching the coroutine, so the request uses the values read at this
        // moment.
        val finalNow = nowPrice
        val finalAmount = minusPrice

        lifecycleScope.launch(Dispatchers.Default) {
            val finalS = withContext(Dispatchers.Default) {
                ApiCallWithFallback(this@CommissionActivity, this@CommissionActivity, JSONObject().apply {
                    put("symbol", symbol)
                    put("market", market)
                    put("securityType", securityType)
                    // tradeNum is sent as a double and tradePrice as the raw field text; tradeType
                    // and direction are always 1.
                    put("tradeNum", finalNow.toDouble())
                    put("tradePrice", finalAmount)
                    put("tradeType", 1)
                    put("direction", 1)
                    put("currency", currency)
                    put("isFinance", if (buyMode) 1 else 0)
                })()
            }

            // A non-1 response leaves the previously shown total unchanged.
            if (finalS.code == 1) {
                withContext(Dispatchers.Main) {
                    FareTotalUpdate(finalS)
                }
            }
        }
    }

    /**
     * Steps the price up by one tick, chosen per market from the current price, and clamps HKEX
     * prices to the market's upper bound.
     */
    private fun roundPriceUp() {
        var amount = bindingView.inputSecondary.text.toString()
        when (market) {
            "HKEX" -> {
                if (securityType == "14" || securityType == "41") {
                    // Below 9999 the tick is 0.01 from zero, or getTickSizeFine otherwise; at or
                    // above 9999 the tick is 0 and nothing is added.
                    val tick = if (amount.toDouble() < 9999.0) {
                        if (amount.toDouble() == 0.0) 0.01 else CommonUtils.getTickSizeFine(amount.toDouble())
                    } else 0.0
                    priceTick = tick
                    if (tick > 0.0) amount = CommonUtils.addStrings(amount, tick)
                    // A sum past the bound is replaced by "9999.0" and frameMain is shown; for
                    // example, 9998.99 plus any tick over 0.01 becomes 9999.0.
                    if (amount.toDouble() > 9999.0) {
                        bindingView.frameMain.visibility = View.VISIBLE
                        amount = "9999.0"
                    } else {
                        bindingView.frameMain.visibility = View.GONE
                    }
                    bindingView.frameSecondary.visibility = View.GONE
                    bindingView.inputSecondary.setText(amount)
                    bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
                } else {
                    // Same rule as above, but with the 9995 bound and getTickSizeHkAlt.
                    val tick = if (amount.toDouble() < 9995.0) {
                        if (amount.toDouble() == 0.0) 0.01 else CommonUtils.getTickSizeHkAlt(amount.toDouble())
                    } else 0.0
                    priceTick = tick
                    if (tick > 0.0) amount = CommonUtils.addStrings(amount, tick)
                    if (amount.toDouble() > 9995.0) {
                        bindingView.frameMain.visibility = View.VISIBLE
                        amount = "9995.0"
                    } else {
                        bindingView.frameMain.visibility = View.GONE
                    }
                    bindingView.frameSecondary.visibility = View.GONE
                    bindingView.inputSecondary.setText(amount)
                    bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
                }
            }
            "US" -> {
                // The increment is chosen from the price before the step: 0.01 from 1.0 upward,
                // 0.001 below.
                val increment = if (bindingView.inputSecondary.text.toString().toDouble() >= 1.0) 0.01 else 0.001
                priceTick = increment
                amount = CommonUtils.addStrings(amount, increment)
                // When the new string exceeds 12 characters, the field is left as it was and
                // frameMain is shown instead.
                if (amount.length > 12) {
                    bindingView.frameMain.visibility = View.VISIBLE
                } else {
                    bindingView.frameMain.visibility = View.GONE
                    bindingView.inputSecondary.setText(amount)
                    bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
                }
                bindingView.frameSecondary.visibility = View.GONE
            }
            else -> {
                priceTick = 0.01
                amount = CommonUtils.addStrings(amount, 0.01)
                if (amount.length > 12) {
                    bindingView.frameMain.visibility = View.VISIBLE
                } else {
                    bindingView.frameMain.visibility = View.GONE
                    bindingView.inputSecondary.setText(amount)
                    bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
                }
                bindingView.frameSecondary.visibility = View.GONE
            }
        }
    }

    /**
     * Steps the price down by one tick. Below 0.01 the price is replaced by "0.01", and at exactly
     * 0.01 the tick is 0, so the price stays the same.
     */
    private fun roundPriceDown() {
        var amount = bindingView.inputSecondary.text.toString()
        when (market) {
            "HKEX" -> {
                // The tips follow the price before the step
                if (securityType == "14" || securityType == "41") {
                    // The tick is taken from getTickSizeAlt only above 0.01; otherwise it is 0 and
                    // the text is kept as is.
                    val tick = if (amount.toDouble() > 0.01) CommonUtils.getTickSizeAlt(amount.toDouble()) else 0.0
                    priceTick = tick
                    var result = if (tick > 0.0) CommonUtils.subtractStrings(amount, tick) else amount
                    if (amount.toDouble() < 0.01) {
                        bindingView.frameMain.visibility = View.GONE
                        bindingView.frameSecondary.visibility = View.VISIBLE
                        result = "0.01"
                    } else {
                        if (amount.toDouble() < 9999.0) {
                            bindingView.frameMain.visibility = View.GONE
                        } else {
                            bindingView.frameMain.visibility = View.VISIBLE
                        }
                        bindingView.frameSecondary.visibility = View.GONE
                    }
                    bindingView.inputSecondary.setText(result)
                    bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
                } else {
                    // Same rule as above, with getTickSizeHk and the 9995 bound for the frameMain
                    // tip.
                    val tick = if (amount.toDouble() > 0.01) CommonUtils.getTickSizeHk(amount.toDouble()) else 0.0
                    priceTick = tick
                    var result = if (tick > 0.0) CommonUtils.subtractStrings(amount, tick) else amount
                    if (amount.toDouble() < 0.01) {
                        bindingView.frameMain.visibility = View.GONE
                        bindingView.frameSecondary.visibility = View.VISIBLE
                        result = "0.01"
                    } else {
                        if (amount.toDouble() < 9995.0) {
                            bindingView.frameMain.visibility = View.GONE
                        } else {
                            bindingView.frameMain.visibility = View.VISIBLE
                        }
                        bindingView.frameSecondary.visibility = View.GONE
                    }
                    bindingView.inputSecondary.setText(result)
                    bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
                }
            }
            "US" -> {
                // Here the threshold is strictly above 1.0, so a price of exactly 1.0 steps down
                // by 0.001 to 0.999, while stepping up from 1.0 uses 0.01.
                val decrement = if (bindingView.inputSecondary.text.toString().toDouble() > 1.0) 0.01 else 0.001
                priceTick = decrement
                amount = CommonUtils.subtractStrings(amount, decrement)
                // A result below 0.001 is floored to "0.001" and frameSecondary is shown.
                if (amount.toDouble() < 0.001) {
                    bindingView.frameSecondary.visibility = View.VISIBLE
                    amount = "0.001"
                } else {
                    bindingView.frameSecondary.visibility = View.GONE
                }
                bindingView.frameMain.visibility = View.GONE
                bindingView.inputSecondary.setText(amount)
                bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
            }
            else -> {
                priceTick = 0.01
                amount = CommonUtils.subtractStrings(amount, 0.01)
                // A result below 0.01 is floored to "0.01" and frameSecondary is shown.
                if (amount.toDouble() < 0.01) {
                    bindingView.frameSecondary.visibility = View.VISIBLE
                    amount = "0.01"
                } else {
                    bindingView.frameSecondary.visibility = View.GONE
                }
                bindingView.frameMain.visibility = View.GONE
                bindingView.inputSecondary.setText(amount)
                bindingView.inputSecondary.setSelection(bindingView.inputSecondary.text?.length ?: 0)
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending total recalculation before the view goes away; nulling the handler
        // makes later schedule calls do nothing.
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        super.onDestroy()
    }
}
