/*
 * Runs an IPO subscription screen. The bean passed in the intent fills the header, and initData
 * starts background requests whose successful results are applied on the main thread. The user
 * picks a pay mode (cash or financing), then a financing ratio if financing, then a quantity from
 * popup lists. Each choice updates the shared fields payMode, financeRatio, quantity and amount,
 * and refreshAmounts derives fare and totalAmount from them. The submit button checks these fields
 * against cashBalance before showing the detail popup, and submitOrder passes the same fields to
 * subscribeSubmit.
 */
package activity

import adapter.IPOFinanceRatioAdapter
import adapter.IPONumAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.UserCache

import base.BaseActivity

import bean.IPOBean
import bean.StockIdBean

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PingDinBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import popWindow.BJrPopWindow
import popWindow.IPONumPopWindow
import popWindow.IPOStatusPopWindow
import popWindow.IPOSubDetailPopWindow

import razerdp.basepopup.BasePopupWindow

import utils.CommonUtils
import utils.LogUtils

import views.IPOMaxHeightLinearLayoutManager

/**
 * [IPO申购]
 *
 */
class IPOSubscribeActivity(private val layoutRes: Int = R.layout.W) :
    BaseActivity<PingDinBinding>(), View.OnClickListener, OnItemClickListener {
    /**
     * Null until initView reads it from the intent; initData, onClick, refreshAmounts and
     * submitOrder all do nothing while it is null.
     */
    private var ipoBean: IPOBean? = null
    private val statusPopWindow by lazy{ IPOStatusPopWindow(this) }
    private val numPopWindow by lazy { IPONumPopWindow(this) }
    // Confirming in the detail popup is the only path to submitOrder.
    private val subDetailPopWindow by lazy{ IPOSubDetailPopWindow(this, PopWindowCallback(this)) }
    /**
     * A second IPONumPopWindow instance, separate from numPopWindow; the Eg branch of onClick
     * gives its list financeRatioAdapter.
     */
    private val financeRatioPopWindow by lazy { IPONumPopWindow(this)}

    /**
     * The currency is captured once, when the adapter is first touched. initView touches it right
     * after assigning ipoBean, so touching it any earlier would keep the fallback currency for the
     * adapter's lifetime.
     */
    internal val numAdapter by lazy { IPONumAdapter(null,ipoBean?.currency ?: "") }
    internal val financeRatioAdapter by lazy { IPOFinanceRatioAdapter(mutableListOf()) }
    /**
     * subscribeSubmit reads this as isFinance, together with quantity and financeRatio.
     */
    internal var payMode =0 //0: 现金，1：融资
    internal var quantity=0
    /**
     * Amount of the chosen quantity row; reset to 0.0 together with quantity whenever the pay mode
     * or the ratio changes.
     */
    private var amount=0.0
    /**
     * Financed fraction; onItemClick rejects values above 1.0, and 0.0 in finance mode blocks
     * submission.
     */
    internal var financeRatio=0.0
    /**
     * Chosen once in initData from isPayFee and reused when the pay mode switches, so the fee line
     * keeps the same format in both modes.
     */
    private var feeTextRes=0

    /**
     * Only refreshAmounts writes fare and totalAmount. Code that changes quantity, amount or
     * payMode must call it afterwards, or the submit check compares cash against stale totals.
     */
    private var fare=0.0
    private var totalAmount=0.0
    /**
     * Starts at 0.0, so until it is updated, every cash check fails for any nonzero amount.
     */
    internal var cashBalance=0.0
    private var prospectusLink = ""

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Starts four independent coroutines with no ordering between them. It runs from network when
     * data is not yet initiated, and from every onResume that passes the account checks, so the
     * requests repeat on each such resume.
     */
    override fun initData() {
        this.ipoBean?.let {
            lifecycleScope.launch(Dispatchers.IO) { SubscribeRequest(it, this@IPOSubscribeActivity) }
            prospectusLink = it.prospectusLink ?: ""
            bindingView.labelFirst.setText(CommonUtils.nonBlankOr(this, it.name ?: ""))
            bindingView.dinSeventh.setText(it.symbol  ?: "")
            CommonUtils.setMarketTag( bindingView.pingText,it.market)
            // The prospectus button is dimmed and disabled when there is no link, so the WebView
            // branch never opens with an empty URL.
            if (it.prospectusLink.isNullOrBlank()) {
                bindingView.tvFooter.alpha = 0.3f
                bindingView.tvFooter.isEnabled = false
            } else {
                bindingView.tvFooter.alpha = 1.0f
                bindingView.tvFooter.isEnabled = true
            }
            bindingView.tvNote.setText(CommonUtils.getResString(this, R.string.Tj))
            feeTextRes = if (it.isPayFee) R.string.x4 else R.string.y4
            bindingView.dinEighth.setText(Html.fromHtml(CommonUtils.getResString(this, R.string.mo) + CommonUtils.getStringFormat(this, feeTextRes, CommonUtils.getResString(this, R.string.us), CommonUtils.formatThousands(it.cashFare) + CommonUtils.getResString(this, R.string.M8)), 0))
        }
        // Results with a code other than 1 are dropped here without any message; only success
        // reaches ShowTipCoroutine on the main thread.
        lifecycleScope.launch(Dispatchers.IO){
            val params = JSONObject()
            params["key"] = "ipo"
            val httpResult = withContext(Dispatchers.IO) { apiCall(this@IPOSubscribeActivity,this@IPOSubscribeActivity,params) }
            httpResult.code.takeIf { it == 1 }?.let {
                withContext(Dispatchers.Main) { ShowTipCoroutine(httpResult,this@IPOSubscribeActivity) }
            }
        }

        lifecycleScope.launch(Dispatchers.IO){
            // IPOBean is assigned to a StockIdBean, and the coroutine ends quietly when there is
            // no bean. The gear list later feeds numAdapter, and the Jf branch refuses to open
            // while that list is empty.
            val stockIdBean: StockIdBean = ipoBean ?: return@launch
            val params = JSONObject()
            params["market"] = stockIdBean.market
            params["symbol"] = stockIdBean.symbol
            params["securityType"] = stockIdBean.securityType
            val httpResult = withContext(Dispatchers.IO) {
                FetchGearListLambda(this@IPOSubscribeActivity,this@IPOSubscribeActivity,params)
            }
            httpResult.code.takeIf { it == 1 }?.let {
                withContext(Dispatchers.Main) { setGearList(httpResult) }
            }
        }
        lifecycleScope.launch(Dispatchers.IO){
            // Same market, symbol and securityType parameters as the gear request; success goes to
            // SetFinanceListLambda, which the Eg branch depends on.
            val stockIdBean: StockIdBean = ipoBean ?: return@launch
            val params = JSONObject()
            params["market"] = stockIdBean.market
            params["symbol"] = stockIdBean.symbol
            params["securityType"] = stockIdBean.securityType
            val httpResult = withContext(Dispatchers.IO) { fetchFinanceCall(this@IPOSubscribeActivity,this@IPOSubscribeActivity,params) }
            httpResult.code.takeIf { it == 1 }?.let {
                withContext(Dispatchers.Main) { SetFinanceListLambda(httpResult,this@IPOSubscribeActivity) }
            }
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initData and before any click, because everything else reads ipoBean; a
        // missing extra leaves the screen inert.
        this.ipoBean = intentExtras.getSerializable("bean") as IPOBean?
        bindingView.tvFooter.setOnClickListener(this)
        bindingView.tvBadge.setOnClickListener(this)
        bindingView.labelSecond.setOnClickListener(this)
        bindingView.dinSecond.setOnClickListener(this)
        bindingView.tvCaption.setOnClickListener(this)
        bindingView.dinFourth.setOnClickListener(this)
        numAdapter.setOnItemClickListener(this)
        financeRatioAdapter.setOnItemClickListener(this)
    }

    override fun network(status: Int) {
        if (status == 1) {
            // network reports connectivity; on status 1 data is loaded at most once through this
            // path, and any other status only shows the title bar tip.
            if (!isDataInitiated) initData()
            bindingView.titleBar.hideTip()
        } else bindingView.titleBar.showTip()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        // The whole dispatch sits inside ipoBean?.let, and each return exits onClick itself
        // because let is inline.
        this.ipoBean?.let {
            when (v.id) {
                R.id.Hq -> {
                    val jrBundle = Bundle()
                    jrBundle.putString("title", CommonUtils.getResString(this, R.string.tx))
                    jrBundle.putString("url", prospectusLink)
                    baseStartActivity(WebViewActivity::class.java, jrBundle, false)
                }

                R.id.Qi -> {
                    if(!isLogin()){
                        baseStartActivity(LoginActivity::class.java,false)
                        return
                    }
                    // Checks run in order: login, quantity chosen, ratio chosen in finance mode,
                    // then cash. The first failure logs a message and stops.
                    if(quantity==0){
                        CommonUtils.logDebug(CommonUtils.getResString(this, R.string.Wi))
                        return
                    }
                    if(payMode==1&&financeRatio==0.0){
                        CommonUtils.logDebug(CommonUtils.getResString(this, R.string.Yi))
                        return
                    }
                    var financeFare=0.0
                    var financeFee=0.0
                    if(payMode==1){
                        //融资金额 = 申购金额 * 融资比例，利息 = 融资金额 * 年利率 / 365 * 天数
                        financeFare=amount-amount*CommonUtils.subtractStrings("1",financeRatio).toDouble()
                        financeFee=CommonUtils.multiplyDouble(CommonUtils.divideDouble(CommonUtils.multiplyDouble(financeFare,it.financeInterestRatio),365.0),it.financeInterestDay.toDouble())
                    }

                    // Cash must cover the subscription plus fare minus the financed part. With
                    // amount 10000, fare 50 and financeFare 8000, at least 2050 is needed; in cash
                    // mode financeFare is 0, so 10050 is needed.
                    if(cashBalance<totalAmount-financeFare){
                        CommonUtils.logDebug(CommonUtils.getResString(this, R.string.As))
                        return
                    }
                    subDetailPopWindow.showDetail(payMode,it,quantity,totalAmount,fare,financeFare,financeFee)
                    subDetailPopWindow.showPopupWindow()
                }

                R.id.Ef -> {
                    statusPopWindow.setOverlayNavigationBar(false)
                    // The cash and finance options only get this listener once this branch has
                    // run, so their branches below cannot fire before the status popup is opened.
                    statusPopWindow.contentView.findViewById<View>(R.id.tv_cash)
                        .setOnClickListener(this)
                    statusPopWindow.contentView.findViewById<View>(R.id.tv_finance)
                        .setOnClickListener(this)
                    if(it.isSupportFinance){
                        statusPopWindow.contentView.findViewById<View>(R.id.tv_finance).visibility = View.VISIBLE
                    }else{
                        statusPopWindow.contentView.findViewById<View>(R.id.tv_finance).visibility = View.GONE
                    }
                    statusPopWindow
                        .linkTo(bindingView.labelSecond)
                        .setPopupGravity(
                            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                            Gravity.BOTTOM
                        )
                        .setBackgroundColor(android.R.color.transparent)
                        .showPopupWindow(bindingView.labelSecond)
                }

                R.id.Jf -> {
                    // An empty gear list means the request has not succeeded yet, so no popup is
                    // shown.
                    if (numAdapter.data.size == 0) {
                        CommonUtils.logDebug("gear data empty")
                        return
                    }
                    numPopWindow.setOverlayNavigationBar(false)
                    val recycler = numPopWindow.contentView.findViewById<View>(R.id.rv) as RecyclerView
                    // 创建一个线性布局管理器
                    val layoutManager =
                        IPOMaxHeightLinearLayoutManager(this)
                    // 设置布局管理器
                    recycler.layoutManager = layoutManager
                    // Passes the current balance and ratio before attaching the adapter, so its
                    // rows reflect the latest ratio each time the popup opens.
                    numAdapter.setBalanceAndRatio(cashBalance,financeRatio)
                    // 设置 RecyclerView 适配器
                    recycler.adapter = numAdapter
                    numPopWindow
                        .linkTo(bindingView.dinSecond)
                        .setPopupGravity(
                            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                            Gravity.BOTTOM
                        )
                        .setBackgroundColor(android.R.color.transparent)
                        .showPopupWindow(bindingView.dinSecond)
                }

                R.id.tv_cash -> { //选择"现金"
                    statusPopWindow.dismiss()
                    // Acts only on a real switch from finance to cash. Quantity, amount and ratio
                    // are cleared because affordability depends on the mode, then refreshAmounts
                    // recomputes fare as 0.0.
                    if (payMode == 1) {
                        payMode = 0
                        bindingView.labelSecond.text = CommonUtils.getResString(this, R.string.us)
                        bindingView.dinEighth.text = Html.fromHtml(
                            CommonUtils.getStringFormat(
                                this,
                                feeTextRes,
                                CommonUtils.getResString(this, R.string.us),
                                CommonUtils.formatPrice(it.cashFare) + CommonUtils.getResString(this, R.string.M8)
                            ), 0
                        )
                        bindingView.dinSixth.text = CommonUtils.formatPrice(it.cashFare)
                        bindingView.flBadge.visibility = View.GONE
                        bindingView.flContent.visibility = View.GONE
                        amount = 0.0
                        quantity = 0
                        bindingView.dinSecond.text = ""
                        financeRatio=0.0
                        bindingView.dinFourth.setText("")
                        refreshAmounts()


                    }
                }

                R.id.tv_finance -> {
                    statusPopWindow.dismiss()
                    // The mirror of the cash branch: it only acts when switching from cash and
                    // shows the finance-only rows. Choosing a ratio is then required before submit
                    // passes.
                    if (payMode == 0) {
                        payMode = 1
                        bindingView.labelSecond.text = CommonUtils.getResString(this, R.string.Tk)
                        bindingView.dinEighth.text = Html.fromHtml(
                            CommonUtils.getStringFormat(
                                this,
                                feeTextRes,
                                CommonUtils.getResString(this, R.string.Tk),
                                CommonUtils.formatPrice(it.financeFare) + CommonUtils.getResString(this, R.string.M8)
                            ), 0
                        )

                        bindingView.flBadge.visibility = View.VISIBLE
                        bindingView.flContent.visibility=View.VISIBLE
                        amount = 0.0
                        quantity = 0
                        bindingView.dinSecond.text = ""
                        financeRatio=0.0
                        bindingView.dinFourth.setText("")
                        refreshAmounts()

                    }
                }

                R.id.Eg -> {
                    // Empty until the finance request has succeeded.
                    if (financeRatioAdapter.data.isEmpty()) {
                        CommonUtils.logDebug("financeRatio data empty")
                        return
                    }
                    financeRatioPopWindow.setOverlayNavigationBar(false)
                    val recycler =financeRatioPopWindow.contentView.findViewById<View>(R.id.rv) as RecyclerView
                    // 创建一个线性布局管理器
                    val layoutManager =
                        IPOMaxHeightLinearLayoutManager(this)
                    // 设置布局管理器
                    recycler.layoutManager = layoutManager
                    // 设置 RecyclerView 适配器
                    recycler.adapter = financeRatioAdapter
                    financeRatioPopWindow
                        .linkTo(bindingView.dinFourth)
                        .setPopupGravity(
                            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                            Gravity.BOTTOM
                        )
                        .setBackgroundColor(android.R.color.transparent)
                        .showPopupWindow(bindingView.dinFourth)
                }

                R.id.Nf->{
                    // A new popup is built on every click; its second line is assembled from three
                    // strings joined with "=" and "+".
                    val descPopWindow = BJrPopWindow(this)
                    descPopWindow.setOverlayNavigationBar(false)
                    val tvWay =
                        descPopWindow.contentView.findViewById<TextView>(R.id.title1)
                    val tvFormula =
                        descPopWindow.contentView.findViewById<TextView>(R.id.title2)
                    tvWay.setText(CommonUtils.getResString(this, R.string.bk))
                    tvFormula.setText(
                        CommonUtils.getResString(this, R.string.bk) + "=" + CommonUtils.getResString(
                            this, R.string.Gj
                        ) + "+" + CommonUtils.getResString(this, R.string.Sj)
                    )
                    descPopWindow.showPopupWindow()
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
          // Both adapters share this listener, so the adapter type selects the branch; positions
          // index that adapter's own data.
          if(adapter is IPOFinanceRatioAdapter){
              val financeRatioBean=financeRatioAdapter.data[position]
              if(financeRatioBean.ratio>1.0){
                  CommonUtils.logDebug("financeRadio config error")
                  return
              }
              financeRatio=financeRatioBean.ratio
              // A new ratio changes which quantities are affordable, so numAdapter gets it and the
              // chosen quantity is cleared below. A ratio of 0.6 is shown as 60 followed by "%".
              numAdapter.setBalanceAndRatio(cashBalance,financeRatioBean.ratio)
              financeRatioPopWindow.dismiss()
              bindingView.dinFourth.text = "${CommonUtils.formatChange(financeRatioBean.ratio*100)}%"
              amount = 0.0
              quantity = 0
              bindingView.dinSecond.text = ""
              refreshAmounts()

          }else if(adapter is IPONumAdapter) {
              val gBean = numAdapter.data[position]
              // Only the cash share must fit the balance. A row of 10000 at ratio 0.6 needs 4000
              // or less; in cash mode the ratio is 0.0, so the whole 10000 is needed.
              if(gBean.amount*(1.0- financeRatio) <= cashBalance) {
                  amount = gBean.amount
                  quantity = gBean.qty
                  numPopWindow.dismiss()
                  bindingView.dinSecond.text =
                      "${CommonUtils.formatGroupedInt(quantity)}${CommonUtils.getResString(this, R.string.l6)}" + "  (${
                          CommonUtils.formatThousands(
                              amount
                          )
                      }${this.ipoBean?.currency})"
                  refreshAmounts()
              }else {
                  // On failure the popup stays open and only a log line is written; nothing is
                  // shown to the user.
                  LogUtils.log("TradeFragment,---->现金余额不足")
              }
          }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAmounts(){
        ipoBean?.let {
            // Fare is 0.0 until a quantity is chosen, then the cash or finance fare for the
            // current mode. For example, amount 10000 with a fare of 50 gives a totalAmount of
            // 10050.
            fare=  if(quantity==0) 0.0 else if (payMode==0) it.cashFare else it.financeFare

            bindingView.dinSixth.text=CommonUtils.formatThousands(fare)
            totalAmount=amount+fare
            bindingView.dinThird.text=CommonUtils.formatThousands(totalAmount)
            bindingView.dinFirst.text=CommonUtils.formatThousands(amount)
            if(payMode==1){
                // The financed amount is only updated in finance mode; in cash mode it keeps its
                // last text while the row is hidden.
                if (financeRatio==0.0)bindingView.dinFifth.text="0.00"
                else  bindingView.dinFifth.text=CommonUtils.formatThousands(amount-amount*CommonUtils.subtractStrings("1",financeRatio).toDouble())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen closes unless the user is logged in, trade-logged in and UserCache.isOpen is
        // true. Data reloads only for one of the two account types checked next.
        if(isLogin() && isLoginTrade() && UserCache.isOpen()){
            if(isSwiftAccount() || isSwiftSecurityAccount()){
                initData()
            }
        }else {
            finish()
        }
    }

    internal fun submitOrder(){
        ipoBean?.let {
            // The progress dialog is shown before the submit coroutine starts, on the
            // Dispatchers.Default dispatcher.
            showProgressDialog()
            // subscribeSubmit reads quantity, payMode and financeRatio at call time, so they
            // should not change while the order is in flight.
            lifecycleScope.launch(Dispatchers.Default) { subscribeSubmit(it,this@IPOSubscribeActivity) }
        }

    }




}
