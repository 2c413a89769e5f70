/*
 * Provides a form for adding or editing an alert on one instrument, with four numeric inputs: an
 * upper price, a lower price, a daily gain percent and a daily decline percent. initView reads the
 * intent extras, and initData loads stock details, then either a quote or IPO data. The quote
 * fills latestPrice, precision and gain, which the focus checks and submit use to reject targets
 * already reached. Live prices arrive through a WebSocket subscription and QEvent, and the
 * subscription is retried through the handler until connected. submit posts the form, and
 * FinishWarnSaveAction closes the screen with a result code.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import bean.IPOBean
import bean.QuoteBean
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.FormEditBinding
import app.IpoCache
import app.QuoteCache
import event.QEvent
import event.ThemeSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils
import utils.EditTextLimitWatcher
import utils.FormatUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import utils.WebSocketManager
import views.AllDialog
import kotlin.math.abs

/**
 * 新增个股预警
 */
//定义资源文件（默认资源文件）
class AddWarnActivity(private val layoutId: Int = R.layout.e) :
    BaseActivity<FormEditBinding>(),
    View.OnClickListener, View.OnFocusChangeListener, AllDialog.ViewClickListener {

    /**
     * Read from the "type" extra; when it is 1, the right title finishes this screen instead of
     * opening MineWarningActivity.
     */
    private var type: Int = 0
    private var focusedField: Int = 0 // 1:editUp 2:editDown 3:editUpDay 4:editDownDay
    /**
     * Stays 0.0 until a quote is bound; while it is zero, the price checks in onFocusChange are
     * skipped and submit falls back to comparing the upper and lower targets with each other.
     */
    private var latestPrice: Double = 0.0
    internal var flag: Boolean = false
    /**
     * Taken from the "position" extra with default -1; FinishWarnSaveAction sends result 130 with
     * this position when it is not -1, and result 180 otherwise.
     */
    internal var position: Int = 0
    /**
     * The day's change as a fraction of the previous close; the percent checks multiply it by 100
     * before comparing, so 0.0235 is compared as 2.35.
     */
    private var gain: Double = 0.0
    /**
     * Set only after a SUBSCRIBE is sent, so unsubscribeQuote sends DELSUBSCRIBE at most once per
     * subscription.
     */
    private var subscribed: Boolean = false

    internal var stockDetails: StockDetailsBean? = null
    /**
     * Message 1 runs subscribeQuote; subscribeQuote sends it again after 5000 ms while the socket
     * is not connected, so this is the retry loop that onPause and onDestroy break.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg: Message ->
        if (msg.what == 1) {
            subscribeQuote()
        }
        false
    }
    private var symbol = ""
    internal var market = ""
    /**
     * "0" means no existing alert; FinishWarnSaveAction picks its toast from this and submit sends
     * it as warnId.
     */
    internal var warnId = "0"
    /**
     * Digit count passed to formatHalfUp for prices; it is replaced by the quote's precision in
     * bindQuote.
     */
    private var precision = 3
    /**
     * Values 2, 3 and 4 select the quote path in initData, bindQuote, the checks and submit; any
     * other value selects the IPO path.
     */
    private var greyFlag = 3
    private var securityType: String = ""
    private val mManager: WebSocketManager by lazy { WebSocketManager.getInstance() }
    /**
     * Holds the exact comma-joined key string that was subscribed, so DELSUBSCRIBE sends the same
     * keys.
     */
    private var subscribedTopic: String = ""
    override fun getLayoutRes(): Int = layoutId

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A placeholder bean carrying only market, securityType and symbol, so stockDetails is
        // non-null before the request returns; the bind calls below change nothing if it holds no
        // quote or IPO data.
        stockDetails = StockDetailsBean("0", "0")
        stockDetails!!.market = market
        stockDetails!!.securityType = securityType
        stockDetails!!.symbol = symbol
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            bindQuote(stockDetails!!.quote)
        } else {
            bindIpo(stockDetails!!.IPOInfo)
        }
        // The request runs off the main thread; only the IPO branch switches to Main itself, and
        // the quote branch leaves display to fetchQuote.
        lifecycleScope.launch(Dispatchers.Default) {
            val jsonParam = JSONObject()
            jsonParam["symbol"] = symbol
            jsonParam["market"] = market
            jsonParam["securityType"] = securityType
            val data = withContext(Dispatchers.Default) {
                FetchStockDetails(this@AddWarnActivity, this@AddWarnActivity, jsonParam)()
            } as HttpResult<*>
            // On any other code, the placeholder stays in place; FetchStockDetails has already
            // shown any message for that code.
            if (data.code == 1) {
                stockDetails = data.data as StockDetailsBean?
                stockDetails?.let {
                    // The server's greyFlag and warnId replace the intent values; a null greyFlag
                    // becomes 3 (quote path), and a null warnId becomes "0".
                    greyFlag = it.greyFlag ?: 3
                    warnId = it.warnId ?: "0"
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        fetchQuote()
                    } else {
                        // IPO data is cached under the key "market|symbol", the same key form
                        // QuoteCache uses in fetchQuote.
                        it.IPOInfo?.let { item ->
                            IpoCache.put2("$market|$symbol", item)
                        }
                        withContext(Dispatchers.Main) {
                            loadStockDetailsCoroutine(this@AddWarnActivity)
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Extras are read before initData runs, since initData builds its request from symbol,
        // market and securityType.
        getIntentExtras().run {
            type = getInt("type", 0)
            // A missing position gives -1, which FinishWarnSaveAction treats as "no list row to
            // update".
            position = getInt("position", -1)
            symbol = getString("symbol", "")
            market = getString("market", "")
            // Defaults: securityType "1" and greyFlag 3, so without extras the screen takes the
            // quote path.
            securityType = getString("securityType", "1")
            greyFlag = getInt("greyFlag", 3)
        }
        bindingView.titleBar.rightTitle.setOnClickListener {
            if (type == 1) {
                finish()
            } else {
                baseStartActivity(MineWarningActivity::class.java, true)
            }
        }

        bindingView.submitButton.setOnClickListener(this)
        bindingView.inputPhone.onFocusChangeListener = this
        bindingView.inputCode.onFocusChangeListener = this
        bindingView.inputPassword.onFocusChangeListener = this
        bindingView.inputConfirm.onFocusChangeListener = this
        // Each input accepts only decimal numbers; the limit watcher gets 4 for the two price
        // fields and 2 for the two percent fields.
        bindingView.inputPhone.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputPhone.addTextChangedListener(EditTextLimitWatcher(bindingView.inputPhone, 4))
        bindingView.inputPhone.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputPhone.addTextChangedListener(EditTextLimitWatcher(bindingView.inputPhone, 4))
        bindingView.inputPhone.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputPhone.addTextChangedListener(EditTextLimitWatcher(bindingView.inputPhone, 4))
        bindingView.inputCode.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputCode.addTextChangedListener(EditTextLimitWatcher(bindingView.inputCode, 4))
        bindingView.inputPassword.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputPassword.addTextChangedListener(EditTextLimitWatcher(bindingView.inputPassword, 2))
        bindingView.inputConfirm.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.inputConfirm.addTextChangedListener(EditTextLimitWatcher(bindingView.inputConfirm, 2))
    }

    /**
     * 网络改变
     */
    override fun network(type: Int) {
        // Type 1 means connected. initData is re-run only if the base class has not marked data as
        // loaded, and subscribed is reset first so a stale flag does not block the next
        // subscription.
        if (type == 1) {
            if (!isDataInitiated) {
                subscribed = false
                initData()
            }
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.logo -> {
                // StockDetailsActivity opens only when checkTradePermission returns false for this
                // market.
                if (!CommonUtils.checkTradePermission(this, market)) {
                    val bundle = Bundle()
                    bundle.putString("symbol", symbol)
                    bundle.putString("market", market)
                    bundle.putString("securityType", securityType)
                    baseStartActivity(StockDetailsActivity::class.java, bundle, false)
                }
            }

            R.id.submitButton -> {
                this.submit()
            }
        }
    }

    override fun onDestroy() {
        // Pending retry messages are dropped and the handler is nulled; subscribeQuote checks for
        // null before scheduling another retry, so no retry runs after destroy.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * 焦点改变事件监听
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Gaining focus only records which field is active; the checks run when a field loses
        // focus and may rewrite its text with a corrected value.
        val viewID: Int = v.getId()
        if (viewID == R.id.editUp) {
            if (hasFocus) {
                this.focusedField = 1
            } else {
                // The price checks need a known quote: they are skipped when no price has arrived
                // yet (0.0) or when greyFlag selects the IPO path.
                if (this.latestPrice == 0.0 || (this.greyFlag != 3 && this.greyFlag != 2 && this.greyFlag != 4)) {
                    return
                }
                if (!CommonUtils.isTextBlank(bindingView.inputPhone)) {
                    val upperPrice: Double = bindingView.inputPhone.text.toString().toDouble()
                    if (!CommonUtils.isTextBlank(bindingView.inputCode)) {
                        val lowerPrice: Double = bindingView.inputCode.text.toString().toDouble()
                        // Both checks compare the value first read from the field, so both can
                        // fire: with lower 9.8, upper 9.5 and a latest price of 10, the field is
                        // first reset above 9.8 and then above 10, and the later setText wins.
                        if (upperPrice <= lowerPrice) {
                            FormatUtils.showMessage(CommonUtils.getString(this, R.string.T0))
                            bindingView.inputPhone.setText(CommonUtils.addStrings(lowerPrice.toString(), 0.01))
                        }
                    }
                    // The latest price is formatted at the quote precision before comparing, so
                    // the comparison uses the value the user sees, not the raw double.
                    val roundedLatestPrice: Double = CommonUtils.formatHalfUp(this.latestPrice, this.precision).toDouble()
                    if (upperPrice <= roundedLatestPrice) {
                        FormatUtils.showMessage(CommonUtils.getString(this, R.string.Zn))
                        bindingView.inputPhone.setText(CommonUtils.addStrings(roundedLatestPrice.toString(), 0.01))
                    }
                }
            }
        } else if (viewID == R.id.editDown) {
            if (hasFocus) {
                this.focusedField = 2
            } else {
                if (this.latestPrice == 0.0 || (this.greyFlag != 3 && this.greyFlag != 2 && this.greyFlag != 4)) {
                    return
                }
                // This mirrors the editUp branch, with the inequalities reversed: the lower target
                // must stay below both the upper target and the latest price.
                if (!CommonUtils.isTextBlank(bindingView.inputCode)) {
                    val lowerPrice: Double = bindingView.inputCode.text.toString().toDouble()
                    if (!CommonUtils.isTextBlank(bindingView.inputPhone)) {
                        if (lowerPrice >= bindingView.inputPhone.text.toString().toDouble()) {
                            FormatUtils.showMessage(CommonUtils.getString(this, R.string.T0))
                            // A lower target at or above the upper one is reset to 0.01 below the
                            // upper target.
                            bindingView.inputCode.setText(CommonUtils.subtractStrings(bindingView.inputPhone.text.toString().toDouble().toString(), 0.01))
                        }
                    }
                    val roundedLatestPrice: Double = CommonUtils.formatHalfUp(this.latestPrice, this.precision).toDouble()
                    if (lowerPrice >= roundedLatestPrice) {
                        FormatUtils.showMessage(CommonUtils.getString(this, R.string.Zn))
                        bindingView.inputCode.setText(CommonUtils.subtractStrings(roundedLatestPrice.toString(), 0.01))
                    }
                }
            }
        } else if (viewID == R.id.editUpDay) {
            if (hasFocus) {
                this.focusedField = 3
            } else if (!CommonUtils.isTextBlank(bindingView.inputPassword) &&
                (this.greyFlag == 3 || this.greyFlag == 2 || this.greyFlag == 4)
            ) {
                // Runs even when latestPrice is 0, because gain is used instead of price; gain
                // stays 0.0 until a quote or push arrives.
                val upPercent: Double = bindingView.inputPassword.text.toString().toDouble()
                //涨跌幅
                val gainPercent: Double = CommonUtils.formatPrice(this.gain * 100.0).toDouble()
                // A gain target at or below today's change is already reached. For example, gain
                // 0.0235 gives 2.35, so entering 2 resets the field to formatPrice(abs(2.36)).
                if (upPercent <= gainPercent) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.Kk))
                    bindingView.inputPassword.setText(CommonUtils.formatPrice(abs(gainPercent + 0.01)))
                }
            }
        } else if (viewID == R.id.editDownDay) {
            if (hasFocus) {
                this.focusedField = 4
            } else if (!CommonUtils.isTextBlank(bindingView.inputConfirm) &&
                (this.greyFlag == 3 || this.greyFlag == 2 || this.greyFlag == 4)
            ) {
                // The decline is typed as a positive number and negated before comparing with the
                // signed change.
                val negatedDownPercent: Double = 0 - bindingView.inputConfirm.text.toString().toDouble()
                val gainPercent: Double = CommonUtils.formatPrice(this.gain * 100.0).toDouble()
                // For example, gain -0.01 gives -1.0; entering 0.5 gives -0.5, which is at least
                // -1.0, so the field is reset to formatPrice(abs(-1.01)).
                if (negatedDownPercent >= gainPercent) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.Aj))
                    bindingView.inputConfirm.setText(CommonUtils.formatPrice(abs(gainPercent - 0.01)))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The retry message is removed before unsubscribing, so a pending retry cannot subscribe
        // again after the screen pauses.
        handler?.removeMessages(1)
        unsubscribeQuote()
    }

    @Subscribe
    fun themeSuccess(success: ThemeSuccess?) {
        // EventBus delivery of ThemeSuccess reloads all data; a null event is ignored.
        if (success != null) {
            initData()
        }
    }

    //点击提交表单
    private fun submit() {
        // An entirely blank form is only logged; no request is sent and no message is shown.
        if (CommonUtils.isTextBlank(bindingView.inputPhone) &&
            CommonUtils.isTextBlank(bindingView.inputCode) &&
            CommonUtils.isTextBlank(bindingView.inputPassword) &&
            CommonUtils.isTextBlank(bindingView.inputConfirm)
        ) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.yz))
        } else {
            if (!CommonUtils.isTextBlank(bindingView.inputPhone)) {
                val upperPrice = bindingView.inputPhone.text.toString().toDouble()
                val roundedLatestPrice: Double = CommonUtils.formatHalfUp(
                    this.latestPrice, this.precision,
                ).toDouble()
                // With a known price on the quote path, the upper target is checked only against
                // the latest price. Otherwise it is checked only against the lower target, and it
                // is rejected if it is less than or equal to that target.
                if (roundedLatestPrice != 0.0 && (
                    this.greyFlag == 3 || this.greyFlag == 2 ||
                        this.greyFlag == 4
                    )
                ) {
                    if (upperPrice <= roundedLatestPrice) {
                        FormatUtils.showMessage(CommonUtils.getString(this, R.string.Zn));
                        return;
                    }
                } else if (!CommonUtils.isTextBlank(bindingView.inputCode) && upperPrice <= bindingView.inputCode.text.toString().toDouble()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.T0))
                    return
                }
            }
            if (!CommonUtils.isTextBlank(bindingView.inputCode)) {
                val lowerPrice: Double = bindingView.inputCode.text.toString().toDouble()
                var roundedLatestPrice: Double = CommonUtils.formatHalfUp(this.latestPrice, this.precision).toDouble()
                // The same split as for the upper target: the lower target is checked against the
                // latest price when one is known, and otherwise against the upper target.
                if (roundedLatestPrice != 0.0 && (
                    this.greyFlag == 3 || this.greyFlag == 2 ||
                        this.greyFlag == 4
                    )
                ) {
                    if (lowerPrice >= roundedLatestPrice) {
                        FormatUtils.showMessage(CommonUtils.getString(this, R.string.ao));
                        return;
                    }
                } else if (!CommonUtils.isTextBlank(bindingView.inputPhone) &&
                    lowerPrice >= bindingView.inputPhone.text.toString().toDouble()
                ) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.S0))
                    return
                }
            }
            // The percent targets are checked only on the quote path; IPO-type instruments submit
            // them without checks.
            if (this.greyFlag == 3 || this.greyFlag == 2 || this.greyFlag == 4) {
                if (!CommonUtils.isTextBlank(bindingView.inputPassword)) {
                    val upPercent: Double = bindingView.inputPassword.text.toString().toDouble()
                    val gainPercent: Double = CommonUtils.formatPrice(this.gain * 100.0).toDouble()
                    if ((this.greyFlag == 3 || this.greyFlag == 2 || this.greyFlag == 4) && upPercent <= gainPercent) {
                        FormatUtils.showMessage(CommonUtils.getString(this, R.string.Kk))
                        return
                    }
                }
                if (!CommonUtils.isTextBlank(bindingView.inputConfirm)) {
                    val negatedDownPercent: Double = 0 - bindingView.inputConfirm.text.toString().toDouble()
                    val gainPercent: Double = CommonUtils.formatPrice(this.gain * 100.0).toDouble()
                    if ((this.greyFlag == 3 || this.greyFlag == 2 || this.greyFlag == 4) && negatedDownPercent >= gainPercent) {
                        FormatUtils.showMessage(CommonUtils.getString(this, R.string.Aj))
                        return
                    }
                }
            }
            // The progress dialog is closed either by FinishWarnSaveAction on success or by
            // DismissProgressAction on any other code.
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                val jsonParam = JSONObject()
                jsonParam["warnId"] = warnId
                jsonParam["symbol"] = symbol
                jsonParam["market"] = market
                jsonParam["securityType"] = securityType
                // A filled field is sent as its trimmed string, and a blank field is sent as the
                // number 0, so the request always carries all four targets.
                if (!CommonUtils.isTextBlank(bindingView.inputPhone)) {
                    jsonParam["targetHigh"] = bindingView.inputPhone.text.toString().trim { it <= ' ' }
                } else {
                    jsonParam["targetHigh"] = 0
                }
                if (!CommonUtils.isTextBlank(bindingView.inputCode)) {
                    jsonParam["targetLow"] = bindingView.inputCode.text.toString().trim { it <= ' ' }
                } else {
                    jsonParam["targetLow"] = 0
                }
                if (!CommonUtils.isTextBlank(bindingView.inputPassword)) {
                    jsonParam["dayGain"] = bindingView.inputPassword.text.toString().trim { it <= ' ' }
                } else {
                    jsonParam["dayGain"] = 0
                }
                if (!CommonUtils.isTextBlank(bindingView.inputConfirm)) {
                    jsonParam["dayDecline"] = bindingView.inputConfirm.text.toString().trim { it <= ' ' }
                } else {
                    jsonParam["dayDecline"] = 0
                }
                val data = withContext(Dispatchers.Default) {
                    ApiCallCoroutine(this@AddWarnActivity, this@AddWarnActivity, jsonParam)
                }
                // Code 1 is the only success; any other code just closes the dialog and leaves the
                // form as it is.
                if (data.code == 1) {
                    withContext(Dispatchers.Main) {
                        FinishWarnSaveAction(this@AddWarnActivity)()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        DismissProgressAction(this@AddWarnActivity)()
                    }
                }
            }
        }
    }

    /**
     * 设置颜色
     */
    private fun setChangeColor(value: Double, textView: TextView) {
        // The sign of the value picks one of three skin colors: positive, negative, or zero.
        if (value > 0) {
            val color: Int = CommonUtils.getSkinColor(this, R.color.ia)
            textView.setTextColor(color)
        } else if (value < 0) {
            val color: Int = CommonUtils.getSkinColor(this, R.color.J9)
            textView.setTextColor(color)
        } else {
            val color: Int = CommonUtils.getSkinColor(this, R.color.R9)
            textView.setTextColor(color)
        }
    }

    //IPO数据
    internal fun bindIpo(ipo: IPOBean?) {
        // A null IPO bean leaves the views untouched. Otherwise, the price fields show "--" and
        // take the zero color, since passing 0.0 selects the third branch.
        if (ipo != null) {
            bindingView.linkText.text = ipo.name ?: "--"
            bindingView.footerText.text = ipo.symbol
            bindingView.titleText.text = "--"
            bindingView.tipText.text = "--"
            bindingView.submitHint.text = "--"
            setChangeColor(0.0, bindingView.titleText)
            setChangeColor(0.0, bindingView.tipText)
            setChangeColor(0.0, bindingView.submitHint)
            CommonUtils.setMarketTag(bindingView.pingText, ipo.market)
        }
    }

    /**
     * 订阅动态行情
     */
    private fun subscribeQuote() {
        // When connected, one topic string is built. securityType "2" subscribes only the "Q" key;
        // otherwise "Q", "T" and "O" are used, plus "B" unless the loaded details have greyFlag 2.
        if (mManager.state == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.info("TradeFragment,AddWarn----webSocket：已连接")
            if (securityType == "2") {
                subscribedTopic = StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q")
            } else {
                // This reads greyFlag from stockDetails rather than the field, so a null value
                // there selects the four-key branch.
                subscribedTopic = if (stockDetails?.greyFlag == 2) {
                    StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q") + "," +
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "T") + "," +
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "O")
                } else {
                    StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q") + "," +
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "T") + "," +
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "O") + "," +
                        StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "B")
                }
            }
            // subscribed is set only after a non-blank topic is sent, which is the condition
            // unsubscribeQuote checks.
            if (subscribedTopic.isNotBlank()) {
                mManager.sendAction("SUBSCRIBE", subscribedTopic)
                subscribed = true
            }
        } else {
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            // When not connected, a reconnect is started unless a connection is already in
            // progress, in which case it is disconnected. Then the handler runs this method again
            // in 5000 ms.
            if (mManager.state != WebSocketManager.ConnectionState.CONNECTING) {
                mManager.reconnect()
            } else {
                mManager.disconnect()
            }
            if (handler != null) {
                handler!!.sendEmptyMessageDelayed(1, 5000L)
            }
        }
    }

    private fun unsubscribeQuote() {
        // When no subscription was sent, nothing is sent here, so calling this twice, or before
        // any subscribe, is harmless.
        if (subscribed) {
            mManager.sendAction("DELSUBSCRIBE", subscribedTopic)
            subscribedTopic = ""
            subscribed = false
        }
    }

    @SuppressLint("SetTextI18n")
    //正股数据
    internal fun bindQuote(quote: QuoteBean?) {
        if (quote != null) {
            // These three fields feed the checks in onFocusChange and submit, so they must be set
            // before those checks can reject anything.
            latestPrice = quote.latestPrice
            precision = quote.precision
            gain = quote.gain
            CommonUtils.setMarketTag(bindingView.pingText, market)
            bindingView.linkText.text =
                CommonUtils.nonBlankOr(this, quote.name)
            bindingView.footerText.text = quote.symbol
            // Only "HKEX" and "US" get their own tag background; every other market shares the
            // third one.
            if (market == "HKEX") {
                bindingView.pingText.setBackgroundResource(R.drawable.O7)
            } else if (market == "US") {
                bindingView.pingText.setBackgroundResource(R.drawable.nh)
            } else {
                bindingView.pingText.setBackgroundResource(R.drawable.ph)
            }
            bindingView.titleText.text = CommonUtils.formatHalfUp(
                latestPrice, precision,
            )
            bindingView.tipText.text = CommonUtils.signPrefix(quote.chg) +
                CommonUtils.formatHalfUp(
                    quote.chg, precision,
                )
            // gain is a fraction, so 0.05 is shown as the sign prefix, formatPrice(5.0) and "%".
            bindingView.submitHint.text = CommonUtils.signPrefix(gain) +
                CommonUtils.formatPrice(gain * 100) + "%"
            setChangeColor(gain, bindingView.titleText)
            setChangeColor(gain, bindingView.tipText)
            setChangeColor(gain, bindingView.submitHint)
        }
    }

    internal fun removeWarn() {
        // The request carries only warnId; on code 1, BindWarnDetailsCoroutine runs on Main with
        // the response, and any other code is ignored here.
        lifecycleScope.launch(Dispatchers.Default) {
            val jsonParam = JSONObject()
            jsonParam["warnId"] = warnId
            val data = withContext(Dispatchers.Default) {
                FetchWarnDetailsCall(this@AddWarnActivity, this@AddWarnActivity, jsonParam)
            }
            if (data.code == 1) {
                withContext(Dispatchers.Main) {
                    BindWarnDetailsCoroutine(data, this@AddWarnActivity).run()
                }
            }
        }
    }

    private suspend fun fetchQuote() {
        // The instrument key is built from stockDetails, so nothing is requested without it.
        if (stockDetails == null) return
        val jsonParam = JSONObject()
        jsonParam["instrument"] = StockKeyBuilder.buildStockKey(stockDetails!!)
        val data = withContext(Dispatchers.Default) {
            quoteFetchCoroutine(this@AddWarnActivity, this@AddWarnActivity, jsonParam)
        }
        // On success, the quote is cached under "market|symbol" and WarnDisplayCoroutine runs on
        // Main as the block of withContext; on failure, nothing is bound.
        if (data.code == 1) {
            val quote = data.data
            quote?.let {
                QuoteCache.put4("$market|$symbol", it)
            }
            withContext(Dispatchers.Main, WarnDisplayCoroutine(data))
        }
    }

    /**
     * 股票行情推送刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(event: QEvent) {
        // Pushes are ignored until the loaded details hold a quote, and they must match the
        // instrument "market|symbol" exactly.
        if (stockDetails?.quote != null) {
            val data = event.webSocketBean
            if (data != null && data.instrument == market + "|" + symbol) {
                latestPrice = data.latestPrice
                // The change is rounded at the quote precision before gain is derived. For
                // example, latest 10.5, close 10 and precision 2 give a change of 0.5 and a gain
                // of 0.05.
                val change = CommonUtils.formatHalfUp(latestPrice - data.close, precision).toDouble()
                // A zero close would divide by zero, so in that case the previous gain is kept.
                if (data.close != 0.0) {
                    gain = change / data.close
                }
                bindingView.titleText.text = CommonUtils.formatHalfUp(
                    latestPrice, precision,
                )
                bindingView.tipText.text = CommonUtils.signPrefix(change) +
                    CommonUtils.formatHalfUp(
                        change, precision,
                    )
                bindingView.submitHint.text = CommonUtils.signPrefix(gain) +
                    CommonUtils.formatPrice(gain * 100) + "%"
                setChangeColor(gain, bindingView.titleText)
                setChangeColor(gain, bindingView.tipText)
                setChangeColor(gain, bindingView.submitHint)
            }
        }
    }
}
