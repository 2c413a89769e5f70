/*
 * Builds and submits a limit order in a simulated account for one security. initView reads the
 * intent extras and wires the direction labels, quantity buttons and the price and quantity
 * fields. initData and pull-to-refresh start the loads: bindQuote shows the quote and fills the
 * default price, and fetchAssetListStatic stores the available cash and the sellable quantity.
 * onItemClick reads those stored values to turn a quantity button into a whole-lot quantity.
 * submitOrderStatic sends the order on the IO dispatcher, then returns to Main to navigate on
 * success or dismiss the progress dialog.
 */
package activity

import adapter.SimulateCangAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import bean.QuoteBean
import bean.TradeNumBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.OrderSimulatePopWindow
import utils.CommonUtils
import utils.SimpleTextWatcher
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Places a limit order in a simulated account ("assetId" extra) for the security given by
 * "symbol", "market" and "securityType". "direction" 1 buys and 2 sells; from a position,
 * "dealNum" is the sellable quantity and "isChangeNum" 1 fills it in. It shares the order page
 * layout with TrsFirmBargainActivity.
 */
class SimulateFirmBargainActivity(private val layoutRes: Int = R.layout.I) : BaseActivity<PageContentBinding>(),
    View.OnClickListener, OnItemClickListener {

    /**
     * The setters are private, so the top-level loaders and the companion can read these values
     * but only initView writes them.
     */
    internal var symbol = ""
        private set
    internal var market = ""
        private set
    private var securityType = ""
    internal var assetId = 0
        private set
    private var direction = 1
    private var changeNum = 0
    private var dealNum = 0
    private var currency = ""
    /**
     * Starts at 1, and showQuote never sets it below 1, so the division by lotSize in onItemClick
     * cannot divide by zero.
     */
    private var lotSize = 1
    /**
     * Stays 0.0 until fetchAssetListStatic finds the matching account, so a buy button before then
     * fills in 0.
     */
    private var availableAsset = 0.0
    private var quote: QuoteBean? = null

    private val cangAdapter: SimulateCangAdapter by lazy { SimulateCangAdapterFactory() }
    /**
     * Created on the first confirmOrder; the listener receives both the window and this activity.
     */
    private val orderWindow: OrderSimulatePopWindow by lazy {
        OrderSimulatePopWindow(this).also { it.setOnConfirmListener(OrderConfirmListener(it, this)) }
    }

    val binding: PageContentBinding
        get() = bindingView

    fun getCurrency(): String = currency

    fun startBaseActivity(cls: Class<*>, bundle: Bundle?, finishAble: Boolean) {
        baseStartActivity(cls, bundle, finishAble)
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        val extras = getIntentExtras()
        symbol = extras.getString("symbol") ?: ""
        market = extras.getString("market") ?: ""
        securityType = extras.getString("securityType") ?: ""
        assetId = extras.getInt("assetId", 0)
        direction = extras.getInt("direction", 1)
        dealNum = extras.getInt("dealNum", 0)
        changeNum = extras.getInt("isChangeNum", 0)
        // The currency is derived from the market extra, not passed in the intent.
        currency = CommonUtils.getCurrencyCode(market)

        bindingView.labelHint.setOnClickListener(this)
        bindingView.labelTime.setOnClickListener(this)
        bindingView.submitButton.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener { refresh() }
        bindingView.itemList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bindingView.itemList.adapter = cangAdapter
        cangAdapter.setOnItemClickListener(this)
        // Types 1 to 4 stand for 1/4, 1/3, 1/2 and all of the quantity that can be traded.
        cangAdapter.setList((1..4).map { TradeNumBean((5 - it).toString()).apply { type = it } })
        // The price field accepts decimals, but the quantity field accepts only whole numbers.
        bindingView.inputPhone.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputName.inputType = InputType.TYPE_CLASS_NUMBER
        // One watcher serves both fields, so editing either one recomputes the order amount.
        val amountWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                showAmount()
            }
        }
        bindingView.inputPhone.addTextChangedListener(amountWatcher)
        bindingView.inputName.addTextChangedListener(amountWatcher)
        // Sets the button for the direction from the intent before any click.
        showDirection()
    }

    override fun initData() {
        lifecycleScope.launch { showLoadingAndRefreshAction(this@SimulateFirmBargainActivity) }
    }

    private fun refresh() {
        // bindQuote and fetchAssetListStatic each launch their own IO coroutine and return at
        // once, so their loads run at the same time rather than one after the other.
        lifecycleScope.launch {
            loadPageStateAction(this@SimulateFirmBargainActivity)
            bindQuote(this@SimulateFirmBargainActivity)
            fetchAssetListStatic(this@SimulateFirmBargainActivity)
        }
    }

    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Tapping the side that is already selected does nothing, so showDirection runs only
            // on a real change.
            bindingView.labelHint -> if (direction != 1) {
                direction = 1
                showDirection()
            }
            bindingView.labelTime -> if (direction != 2) {
                direction = 2
                showDirection()
            }
            bindingView.submitButton -> confirmOrder()
        }
    }

    /**
     * A quantity button fills in that share of what can be traded: the cash at the entered price
     * when buying, the sellable quantity when selling, in whole lots.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The button's value is the divisor, 4 down to 1; a missing or non-integer value ignores
        // the tap.
        val parts = cangAdapter.data[position].value?.toIntOrNull() ?: return
        val price = bindingView.inputPhone.text.toString().toDoubleOrNull() ?: 0.0
        val max = if (direction == 1) {
            // A buy with a blank, invalid or zero price is ignored, which avoids dividing by zero.
            if (price <= 0) return
            (availableAsset / price).toLong()
        } else {
            dealNum.toLong()
        }
        // Long division rounds down at each step. For example, cash 10000 at price 25 gives max
        // 400; with divisor 3 and lotSize 100, 400 / 3 = 133 and 133 / 100 = 1, so the field gets
        // 100.
        val lots = max / parts / lotSize
        bindingView.inputName.setText((lots * lotSize).toString())
    }

    @SuppressLint("SetTextI18n")
    private fun showDirection() {
        if (direction == 1) {
            bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.K4)
            bindingView.submitButton.text = CommonUtils.getString(this, R.string.Ke)
            bindingView.inputName.hint = ""
        } else {
            bindingView.submitButton.background = CommonUtils.getDrawable2(this, R.drawable.R4)
            bindingView.submitButton.text = CommonUtils.getString(this, R.string.Fd)
        }
        updateCounterHintCoroutine(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showAmount() {
        // A blank or invalid field counts as 0, so the amount shows 0 until both fields hold
        // numbers.
        val price = bindingView.inputPhone.text.toString().toDoubleOrNull() ?: 0.0
        val num = bindingView.inputName.text.toString().toDoubleOrNull() ?: 0.0
        bindingView.titleText.text = CommonUtils.formatHalfUp(price * num, 2)
    }

    /** Shows the quote; the price field starts at the latest price. */
    @SuppressLint("SetTextI18n")
    internal fun showQuote(data: QuoteBean) {
        quote = data
        // A lot size of zero or less from the server is treated as 1.
        lotSize = data.lotSize.coerceAtLeast(1)
        bindingView.priceText.text = "${data.name ?: ""}  $symbol"
        CommonUtils.setMarketTag(bindingView.pingLabel, market)
        bindingView.textExtra.text = CommonUtils.formatHalfUp(data.latestPrice, data.precision)
        bindingView.textBalance.text = CommonUtils.signPrefix(data.chg) + CommonUtils.formatHalfUp(data.chg, data.precision)
        // The gain is multiplied by 100 before formatting and then shown with a percent sign.
        bindingView.textCredit.text = CommonUtils.signPrefix(data.gain) + CommonUtils.formatPrice(data.gain * 100) + "%"
        // The price is filled only while the field is blank, so a refresh never overwrites a price
        // the user typed.
        if (bindingView.inputPhone.text.isNullOrBlank()) {
            // The price is padded or rounded to the quote's precision, and toPlainString avoids
            // exponent notation; for example, 12.3 at precision 3 becomes "12.300".
            bindingView.inputPhone.setText(BigDecimal(data.latestPrice).setScale(data.precision, RoundingMode.HALF_UP).toPlainString())
        }
    }

    /**
     * Shows the order in the confirm window; confirming it submits the order. A missing price or
     * quantity is left to the server to refuse.
     */
    private fun confirmOrder() {
        // The amount is computed from the same text the order is built from; invalid input counts
        // as 0.
        val price = bindingView.inputPhone.text.toString()
        val num = bindingView.inputName.text.toString()
        orderWindow.showOrder(
            market, quote?.name, symbol, 1, num,
            (price.toDoubleOrNull() ?: 0.0) * (num.toDoubleOrNull() ?: 0.0),
            currency, direction, 1, 1, price, null
        )
        orderWindow.showPopupWindow()
    }

    companion object {
        fun getBinding(activity: SimulateFirmBargainActivity): PageContentBinding = activity.bindingView
        fun getDirection(activity: SimulateFirmBargainActivity): Int = activity.direction
        fun getChangeNum(activity: SimulateFirmBargainActivity): Int = activity.changeNum
        fun getDealNum(activity: SimulateFirmBargainActivity): Int = activity.dealNum

        /** Sends the order; once it is placed the simulated account of its market opens. */
        fun submitOrderStatic(activity: SimulateFirmBargainActivity) {
            val params = JSONObject()
            params["assetId"] = activity.assetId
            params["symbol"] = activity.symbol
            params["market"] = activity.market
            params["securityType"] = activity.securityType
            params["currency"] = activity.currency
            params["direction"] = activity.direction
            // tradeType is sent with the same value as direction.
            params["tradeType"] = activity.direction
            params["priceType"] = 1
            params["expireType"] = 1
            // The price and quantity are sent as the raw field text, not as parsed numbers.
            params["tradePrice"] = activity.bindingView.inputPhone.text.toString()
            params["tradeNum"] = activity.bindingView.inputName.text.toString()
            // The dialog is shown before the launch, and this method dismisses it only on failure.
            activity.showProgressDialog()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // The request runs on IO, and the code is checked on Main, where navigation and
                // dialog work happen.
                val result = SimulateOrderCoroutine(activity, activity, params)()
                withContext(Dispatchers.Main) {
                    if (result.code == 1) {
                        TradingNavigationLambda(activity)()
                    } else {
                        activity.DismissProgressCoroutine()
                    }
                }
            }
        }

        /**
         * Only stores the value; nothing is redrawn, and onItemClick reads it on the next tap.
         */
        internal fun showAvailable(activity: SimulateFirmBargainActivity, available: Double) {
            activity.availableAsset = available
        }

        /**
         * Stores the sellable quantity, then updates the hint to match it.
         */
        internal fun setDealNum(activity: SimulateFirmBargainActivity, num: Int) {
            activity.dealNum = num
            updateCounterHintCoroutine(activity)
        }
    }
}

/** Loads the quote, then hides the loading layer and ends the refresh. */
internal fun bindQuote(activity: SimulateFirmBargainActivity) {
    // The request runs on IO, and all view changes happen in the Main block below.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        val params = JSONObject()
        params["symbol"] = activity.symbol
        params["market"] = activity.market
        val result = SimulateQuoteLambda(activity, activity, params)()
        withContext(Dispatchers.Main) {
            // The quote is shown only when the code is 1 and data is non-null, but the overlay is
            // hidden and the refresh ends in every case, with success passed to finishRefresh.
            result.data?.takeIf { result.code == 1 }?.let { activity.showQuote(it) }
            activity.binding.frameOverlay.visibility = View.GONE
            activity.binding.refreshLayout.finishRefresh(result.code == 1)
        }
    }
}

/**
 * Loads the cash available in the simulated account and, from the position, the quantity that can
 * be sold.
 */
internal fun fetchAssetListStatic(activity: SimulateFirmBargainActivity) {
    activity.lifecycleScope.launch(Dispatchers.IO) {
        // The assetId is read once, so the request and the match below use the same value.
        val assetId = activity.assetId
        // The account list and then the position are fetched one after the other in this
        // coroutine, and both finish before the Main block runs.
        val assets = apiCallCoroutine(activity, activity, JSONObject())
        val params = JSONObject()
        params["assetId"] = assetId
        params["symbol"] = activity.symbol
        params["market"] = activity.market
        val position = fetchPositionDetailAction(activity, activity, params)
        withContext(Dispatchers.Main) {
            // Takes the first account whose assetId matches; if none matches, the stored cash
            // stays as it was. The code of this call is not checked, only its data.
            assets.data?.list?.firstOrNull { it.assetId == assetId }?.let {
                SimulateFirmBargainActivity.showAvailable(activity, it.availableAsset)
            }
            position.data?.takeIf { position.code == 1 }?.let {
                // ableNum is truncated to an Int before it becomes the sellable quantity.
                SimulateFirmBargainActivity.setDealNum(activity, it.ableNum.toInt())
            }
        }
    }
}
