/*
 * Shows the details of one IPO and turns taps on that screen into subscription, option, alert,
 * comment and web-page actions. bindIpoInfo stores the StockDetailsBean and copies symbol, market,
 * securityType, greyFlag and prospectusLink from its IPOInfo into fields. It also fills the bound
 * views. The click handlers set up in initView and onClick read those fields later to build
 * Bundles and URLs, so they only carry real values once bindIpoInfo has run with an IPOInfo. Until
 * stockDetails is set, most handlers return without acting. The two lazy popups are built on first
 * use and lead to cancelOption or to MainActivity.
 */
package fragment

import activity.AddWarnActivity
import activity.CommentActivity
import activity.LoginActivity
import activity.MainActivity
import activity.TrsFirmBargainActivity
import activity.WebViewActivity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.AppConfig
import app.UserCache

import base.BaseFragment

import bean.StockDetailsBean

import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.ScrollDetailBinding

import http.ApiClientFactory

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import popWindow.BJrPopWindow
import popWindow.DefPopWindow

import utils.CommonUtils
import utils.AppLog
import utils.DebouncedClickListener

/**
 * layoutRes defaults to R.layout.a3 and is returned unchanged by getLayoutRes.
 */
class IpoDetailFragment(private val layoutRes: Int = R.layout.a3): BaseFragment<ScrollDetailBinding>(), View.OnClickListener {

    /**
     * Built on the first showPopupWindow call from the topFrame handler. t1 only closes the popup,
     * while P2 closes it and then starts cancelOption.
     */
    private val confirmPopWindow by lazy {
        DefPopWindow(mContext).apply {
            setText(
                CommonUtils.getString(mContext, R.string.yg),
                R.id.Yj
            );
            contentView.findViewById<View>(R.id.t1)
                .setOnClickListener{
                    dismiss()
                }
            contentView.findViewById<View>(R.id.P2)
                .setOnClickListener{
                    dismiss()
                    cancelOption()
                }
        }
    }

    /**
     * Shown when a logged-in user without a trade account taps firstInfoText. P2 opens
     * MainActivity with type 3 and isSkip true, and t1 only closes the popup.
     */
    private val skipPopWindow by lazy {
        DefPopWindow(mContext).apply {
            (contentView.findViewById<View>(R.id.Yj) as TextView).setText(
                CommonUtils.getString(mContext, R.string.rz),
                )
            contentView.findViewById<View>(R.id.t1)
                .setOnClickListener{
                    dismiss()
                }
            contentView.findViewById<View>(R.id.P2)
                .setOnClickListener{
                    dismiss()
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    bundle.putBoolean("isSkip", true)
                    startActivity(MainActivity::class.java, bundle)
                }
        }
    }

    /**
     * Set by every bindIpoInfo call, even while the fragment is not shown, so the click handlers
     * always see the latest bean.
     */
    internal var stockDetails: StockDetailsBean? = null;


    /**
     * These stay empty until bindIpoInfo finds an IPOInfo, and they are then passed as-is into
     * activity Bundles and the diagnosis URL.
     */
    private var symbol = ""
    private var market = ""
    private var securityType = ""


    /**
     * Takes one of two paths. With the feature flag on and greyFlag 2, it opens
     * TrsFirmBargainActivity with type 1 and returns. Otherwise it starts the background trade
     * call.
     */
    private fun subscribeIpo() {
        if (AppConfig.featureEnabled && greyFlag == 2) {
            val bundle = Bundle()
            bundle.putString("symbol", this.symbol);
            bundle.putString("market", this.market);
            bundle.putString("securityType", this.securityType);
            bundle.putInt("type", 1)
            bundle.putInt("greyFlag", greyFlag)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
            return
        }

        // Without IPOInfo nothing happens, and no progress dialog is shown.
        stockDetails?.IPOInfo?.let { ipoInfo ->
            showProgressDialog()
            // The trade call runs on the IO dispatcher, and its result code is passed to
            // IpoResultHandler on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val code = withContext(Dispatchers.IO) {
                    TradeApiCallLambda(mContext, false)
                }
                withContext(Dispatchers.Main) {
                    IpoResultHandler(code, ipoInfo)
                }
            }
        }

    }

    /**
     * Sends the current optionId as "id", or an empty string when there is none. A result code of
     * exactly 1 runs TradeResetLambda on the main thread, and any other code runs
     * DismissProgressLambda instead.
     */
    private fun cancelOption() {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.IO) {
            val p = JSONObject()
            val optionId = stockDetails?.optionId ?: ""
            p["id"] = optionId

            val code = withContext(Dispatchers.IO) {
                // The ApiCallAction built here is invoked with the launching coroutine scope as
                // its argument.
                ApiCallAction(mContext, this@IpoDetailFragment, p)(this)
            }

            if (code.code == 1) {
                withContext(Dispatchers.Main) {
                    TradeResetLambda()
                }
            } else {
                withContext(Dispatchers.Main) {
                    DismissProgressLambda()
                }
            }
        }
    }

    /**
     * Uses the symbol, market and securityType passed in rather than the fields. The progress
     * dialog is shown on the caller's thread before the coroutine is launched.
     */
    private fun fetchOptionDetail( symbol: String, market: String, securityType: String) {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.IO) {

            FetchOptionDetailCoroutine(
                symbol = symbol,
                market = market,
                securityType = securityType,
                fragment = this@IpoDetailFragment
            )()
        }
    }

    /**
     * Stays empty when there is no link. A blank value disables bottomFrame in bindIpoInfo, and
     * onClick also skips the Hq action when it is blank.
     */
    private var prospectusLink = "";
    /**
     * Starts at 1 but is overwritten with info.greyFlag, or 3 when that is null. The value 2
     * changes both the subscribe path and the button state after the end time.
     */
    internal var greyFlag = 1

    /**
     * Stores the bean and, only while isShow is true, copies the IPO fields and writes every view.
     * The logo, caption, option and alert styles are also refreshed when IPOInfo is null.
     */
    @SuppressLint("SetTextI18n")
    fun bindIpoInfo(t: StockDetailsBean?) {
        this.stockDetails = t
        if (isShow) {
            stockDetails?.let { stockData ->
                stockData.IPOInfo?.let { info ->
                    this@IpoDetailFragment.market = info.market ?: ""
                    this@IpoDetailFragment.symbol = info.symbol ?: ""
                    // Null defaults are "1" for securityType and 3 for greyFlag, and these
                    // defaults then reach the Bundles built on click.
                    this@IpoDetailFragment.securityType = info.securityType ?: "1"
                    this@IpoDetailFragment.greyFlag = info.greyFlag ?: 3
                    // ipoBean is the same object as info, so both names below read the same
                    // fields.
                    val ipoBean = info
                    this@IpoDetailFragment.prospectusLink = ipoBean.prospectusLink ?: ""
                    bindView.progressView.setData(info)

                    bindView.fourthInfoText.text = (info.symbol ?: "").ifBlank { "--" }
                    CommonUtils.setMarketTag(bindView.pingText, info.market)
                    bindView.labelTwo.text = CommonUtils.nonBlankOr(mContext, info.name ?: "")

                    // The prices are compared as text. For example, min "10" and max "12" give
                    // "10~12", and equal values show the single max price. The currency is
                    // appended after a space.
                    val priceRangeDisplay = if (ipoBean.minPrice == ipoBean.maxPrice) {
                        ipoBean.maxPrice
                    } else {
                        ipoBean.minPrice + "~" + ipoBean.maxPrice
                    }
                    bindView.valueText.text = priceRangeDisplay +" "+ipoBean.currency
                    // A null or blank prospectus link dims bottomFrame to 0.3 alpha and disables
                    // it; otherwise it is restored to full alpha.
                    if (ipoBean.prospectusLink.isNullOrBlank()) {
                        bindView.bottomFrame.alpha = 0.3f
                        bindView.bottomFrame.isEnabled = false
                    } else {
                        bindView.bottomFrame.alpha = 1.0f
                        bindView.bottomFrame.isEnabled = true
                    }

                    // 定义市场值范围 [min, max]
                    val minMarketValue = ((ipoBean.minMarketValue ?: "").ifBlank { "0.0" }).toDouble()
                    val maxMarketValue = ((info.maxMarketValue ?: "").ifBlank { "0.0" }).toDouble()
                    // If min and max differ and both are positive, four views show "min unit~" and
                    // "max unit". If only max is positive, it appears alone in the first pair. If
                    // max is 0 or less, min appears alone. Example: min 0 and max 500000000 put
                    // max's number and unit in fifth/eighth and clear third/seventh.
                    if(minMarketValue != maxMarketValue){
                        if(maxMarketValue>0){
                            var maxMarketValueDisplay = CommonUtils.splitAbbreviated(mContext,maxMarketValue)
                            if(minMarketValue>0){
                                var minMarketValueDisplay = CommonUtils.splitAbbreviated(mContext,minMarketValue)
                                bindView.fifthNumberText.text = minMarketValueDisplay[0]
                                bindView.eighthInfoText.text = minMarketValueDisplay[1] + "~"
                                bindView.thirdNumberText.text = maxMarketValueDisplay[0]
                                bindView.seventhInfoText.text = maxMarketValueDisplay[1]
                            }else{
                                bindView.fifthNumberText.text = maxMarketValueDisplay[0]
                                bindView.eighthInfoText.text = maxMarketValueDisplay[1]
                                bindView.thirdNumberText.text = ""
                                bindView.seventhInfoText.text = ""
                            }

                        }else{
                            var minMarketValueDisplay = CommonUtils.splitAbbreviated(mContext,minMarketValue)
                            bindView.fifthNumberText.text = minMarketValueDisplay[0]
                            bindView.eighthInfoText.text = minMarketValueDisplay[1]
                            bindView.thirdNumberText.text = ""
                            bindView.seventhInfoText.text = ""
                        }

                    }else{
                        // When the values are equal, a positive value is shown alone. When both
                        // are 0, the number view shows "--" with an empty unit.
                        var marketValueDisplay = if (maxMarketValue > 0) CommonUtils.splitAbbreviated(mContext,maxMarketValue) else arrayOf("--", "")
                        bindView.fifthNumberText.text = marketValueDisplay[0]
                        bindView.eighthInfoText.text = marketValueDisplay[1]
                        bindView.thirdNumberText.text = ""
                        bindView.seventhInfoText.text = ""
                    }
                    bindView.changeText.text = ipoBean.lotSize
                    bindView.labelOne.text = CommonUtils.getString(mContext,R.string.l6)
                    // A blank or null minAmount shows as a thousands-formatted 0 followed by the
                    // currency.
                    bindView.fourthNumberText.text = CommonUtils.formatThousands((ipoBean.minAmount ?: "").ifBlank { "0.0" }.toDouble()) +" "+ipoBean.currency
                    // A quantity above 0 that CommonUtils.isAllDigits accepts is abbreviated, with
                    // its unit followed by R.string.l6. A quantity above 0 that it rejects is
                    // shown as raw text with no unit. Zero, blank or null shows "--".
                    if((ipoBean.publishQuantity ?: "").ifBlank { "0" }.toDouble() > 0){
                        if(CommonUtils.isAllDigits(ipoBean.publishQuantity)){
                            val publishQuantity = (ipoBean.publishQuantity ?: "").ifBlank { "0.0" }.toDouble()
                            var publishQuantityDisplay = CommonUtils.splitAbbreviated(mContext,publishQuantity)
                            bindView.priceText.text = publishQuantityDisplay[0]
                            bindView.statusText.text = publishQuantityDisplay[1]+CommonUtils.getString(mContext,R.string.l6)
                        }else {
                            bindView.priceText.text = (ipoBean.publishQuantity ?: "").ifBlank { "0" }
                            bindView.statusText.text = ""
                        }

                    }else{
                        bindView.priceText.text = "--"
                        bindView.statusText.text = ""
                    }
                    if((ipoBean.totalQuantity ?: "").ifBlank { "0" }.toDouble() > 0){
                        if(CommonUtils.isAllDigits(ipoBean.totalQuantity)){
                            // This reads info.totalQuantity, which is the same field checked
                            // through ipoBean above.
                            val totalQuantity = (info.totalQuantity ?: "").ifBlank { "0.0" }.toDouble()
                            var totalQuantityDisplay = CommonUtils.splitAbbreviated(mContext,totalQuantity)
                            bindView.sixthNumberText.text = totalQuantityDisplay[0]
                            bindView.sixthInfoText.text = totalQuantityDisplay[1]+CommonUtils.getString(mContext,R.string.l6)
                        }else {
                            bindView.sixthNumberText.text = (ipoBean.totalQuantity ?: "").ifBlank { "0" }
                            bindView.sixthInfoText.text = ""
                        }
                    }else{
                        bindView.sixthNumberText.text = "--"
                        bindView.sixthInfoText.text = ""
                    }
                    // When financing is supported, a decimal maxFinanceMultiple of 0 shows "∞" and
                    // other values are abbreviated. A non-decimal value shows "?". Without
                    // financing support, detailLayout is hidden and the number shows "--".
                    if (ipoBean.isSupportFinance) {
                        bindView.detailLayout.visibility = View.VISIBLE
                        if(CommonUtils.isDecimalString(ipoBean.maxFinanceMultiple)){
                            var maxNum = ipoBean.maxFinanceMultiple?.toDouble() ?:0.0
                                bindView.firstNumberText.text = if(maxNum == 0.0) "∞" else CommonUtils.formatAbbreviated(mContext,maxNum)
                        }else{
                            bindView.firstNumberText.text = "?"
                        }
                            bindView.fifthInfoText.text = CommonUtils.getString(mContext,R.string.d0)

                    } else {
                        bindView.detailLayout.visibility = View.GONE
                        bindView.firstNumberText.text = "--"
                        bindView.fifthInfoText.text = ""
                    }
                    // The ratio is multiplied by 100. For example, 0.05 becomes formatPrice(5.0)
                    // followed by "%". Exactly 0.0 shows "--", whether or not financing is
                    // supported.
                    bindView.secondNumberText.text = if (ipoBean.financeInterestRatio == 0.0) "--" else CommonUtils.formatPrice(ipoBean.financeInterestRatio*100)+"%"
                    bindView.headerText.text = (ipoBean.sponsor ?: "").ifBlank { "--" }
                    bindView.descriptionText.text = (ipoBean.companyProfile ?: "").ifBlank { "--" }
                    // 处理状态：比较当前时间与认购截止、融资截止中较晚的时间
                    val cashEndTime = info.cashEndTime
                    // The end times are multiplied by 1000 to compare them with the millisecond
                    // clock. For example, cashEndTime 100 and financeEndTime 200 give 200000, so
                    // the later deadline decides the state.
                    val financeEndTime = info.financeEndTime
                    val maxEndTime = max(cashEndTime, financeEndTime) * 1000
                    // Before that deadline, the button is disabled with text ev if the user has
                    // already subscribed, and enabled with text Cj otherwise. After the deadline,
                    // it stays enabled with text W only when greyFlag is 2, and is disabled with
                    // text Jj in every other case.
                    if (maxEndTime > System.currentTimeMillis()){
                        // 如果已认购
                        if (info.isSubscribe == true) {
                            bindView.firstInfoText.isEnabled = false

                            bindView.firstInfoText.text = CommonUtils.getString(mContext,R.string.ev)
                            bindView.firstInfoText.setBackgroundResource(R.drawable.X)
                            bindView.firstInfoText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.V3))
                        }else{
                            bindView.firstInfoText.isEnabled = true
                            bindView.firstInfoText.text = CommonUtils.getString(mContext,R.string.Cj)
                            bindView.firstInfoText.setTextColor(CommonUtils.getColor(mContext,R.color.ga))
                            bindView.firstInfoText.background =  CommonUtils.getDrawable2(mContext,R.drawable.P2)
                        }
                    } else {
                        if(greyFlag == 2){
                            bindView.firstInfoText.isEnabled = true
                            bindView.firstInfoText.text = CommonUtils.getString(mContext,R.string.W)
                            bindView.firstInfoText.setTextColor(CommonUtils.getColor(mContext,R.color.ga))
                            bindView.firstInfoText.background =  CommonUtils.getDrawable2(mContext,R.drawable.P2)
                        }else{
                            bindView.firstInfoText.isEnabled = false
                            bindView.firstInfoText.text = CommonUtils.getString(mContext,R.string.Jj)
                            bindView.firstInfoText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.W4))
                            bindView.firstInfoText.background = CommonUtils.getDrawable2(mContext,R.drawable.E4)
                        }

                    }
                }
            }
            bindView.logoImage.background = CommonUtils.getDrawable2(mContext,R.drawable.E9)
            bindView.captionText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.J8))


            // An optionId other than "0" gets the highlighted style, with null and blank counted
            // as "0"; warnId below is compared with "0" as it stands.
            if ((stockDetails?.optionId?.ifBlank { "0" } ?: "0") != "0"){
                bindView.arrowImage.background = CommonUtils.getDrawable2(mContext,R.drawable.X9)
                bindView.secondInfoText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.V3))
            }else{
                bindView.arrowImage.background = CommonUtils.getDrawable2(mContext,R.drawable.T9)
                bindView.secondInfoText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.J8))
            }
            // A null or blank warnId is not equal to "0", so it gets the highlighted X9/V3 style.
            if (stockDetails?.warnId != "0"){
                bindView.shareIcon.background = CommonUtils.getDrawable2(mContext,R.drawable.X9)
                bindView.thirdInfoText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.V3))
            }else{
                bindView.shareIcon.background = CommonUtils.getDrawable2(mContext,R.drawable.T9)
                bindView.thirdInfoText.setTextColor(CommonUtils.getSkinColor(mContext,R.color.J8))
            }
        }
    }


    override fun network(status: Int) {
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {


    }

    /**
     * Wires the two debounced handlers and sends five more views to onClick. These handlers read
     * stockDetails and the copied fields only at tap time.
     */
    override fun initView() {


        // A user who is not logged in goes to LoginActivity. With no bean or IPOInfo, the tap does
        // nothing. A trade-account login subscribes, and any other login shows skipPopWindow.
        bindView.firstInfoText.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View) {

                if (isLogin()){
                    val stockData = stockDetails
                    if (stockData == null || stockData.IPOInfo == null) return
                    if(UserCache.isLoginTradeAccount()){
                        subscribeIpo()
                    }else{
                        skipPopWindow.showPopupWindow()


                    }
                }else{
                    startActivity(LoginActivity::class.java)

                }


            }
        })
        // An optionId that is null, blank or "0" fetches the option detail. Any other value asks
        // for confirmation before cancelOption. With no bean, the tap does nothing, even for a
        // logged-in user.
        bindView.topFrame.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View) {
                if (isLogin()){
                    stockDetails?.let {
                        val optionId = it.optionId?.ifBlank { "0" }?:"0"
                        if(optionId == "0"){
                           fetchOptionDetail( this@IpoDetailFragment.symbol, this@IpoDetailFragment.market, this@IpoDetailFragment.securityType)
                        }else{
                            confirmPopWindow.showPopupWindow()
                        }
                    }

                }else{
                    startActivity(LoginActivity::class.java)

                }

            }
        })
        // These views share one listener, and onClick picks the action by view id.
        bindView.rootLayout.setOnClickListener(this)
        bindView.section2Layout.setOnClickListener(this)
        bindView.footerLayout.setOnClickListener(this)
        bindView.bottomFrame.setOnClickListener(this)
        bindView.boldTitle.setOnClickListener(this)
    }

    /**
     * Returns with a log line when there is no bean or IPOInfo, so not even the login redirect
     * happens in that case.
     */
    override fun onClick(p0: View?) {
        val stockData = stockDetails
        if (stockData == null || stockData.IPOInfo == null) {AppLog.log("stock data is null point");return}
        when(p0?.id){
            // Opens the prospectus in WebViewActivity with title tx when a link is stored;
            // otherwise it only logs.
            R.id.Hq ->{
                if (!prospectusLink.isBlank()){
                    val bundle =  Bundle()
                    bundle.putString("title", CommonUtils.getString(mContext,R.string.tx))
                    bundle.putString("url", prospectusLink)
                    startActivity(WebViewActivity::class.java,bundle)
                }else{
                    AppLog.log("----没有招股书")
                }

            }
            // Opens AddWarnActivity for a result with request code 180. Unlike the comment action,
            // it also passes greyFlag.
            R.id.ho ->{
                if(isLogin()){
                    val bundle = Bundle()
                    bundle.putString("symbol", this.symbol);
                    bundle.putString("market", this.market);
                    bundle.putString("securityType", this.securityType);
                    bundle.putInt("greyFlag", this.greyFlag)
                    startActivityForResult(AddWarnActivity::class.java, bundle, 180);
                }else{
                    startActivity(LoginActivity::class.java)
                }

            }
            // Opens CommentActivity with the symbol, market and securityType after a login check.
            R.id.M2 ->{
                if (isLogin()){
                    val bundle = Bundle()
                    bundle.putString("symbol", this.symbol);
                    bundle.putString("market", this.market);
                    bundle.putString("securityType", this.securityType);
                    startActivity(CommentActivity::class.java, bundle)

                }else{
                    startActivity(LoginActivity::class.java)

                }
            }
            // No login check here. With uri "/d", market "M", securityType "1" and symbol "S", the
            // URL is the base plus "/d?market=M&securityType=1&symbol=S", and the values are
            // appended without encoding. A missing uri adds nothing before "?".
            R.id.Eq ->{
                val bundle = Bundle()
                val baseH5Url2 = ApiClientFactory.getBaseH5Url2()
                val marketData = AppConfig.marketData
                val info = marketData?.market?.diagnosisSharesInfo
                bundle.putString("url",baseH5Url2 + (info?.uri ?: "") + "?market=" + this.market + "&securityType=" + this.securityType + "&symbol=" + this.symbol)
                startActivity(WebViewActivity::class.java, bundle)
            }
            // Builds a new BJrPopWindow on every tap and shows it.
            R.id.L0 ->{
                BJrPopWindow(mContext).showPopupWindow()
            }
        }

    }


}
