/*
 * Shows one security's detail screen: a header with trade, watchlist and alert buttons, a left
 * column that holds either depth and queue panels or an HqkView, a footer with index, IPO, warrant
 * and pre-market panels, and a pager of seven chart fragments. Data arrives two ways: coroutine
 * requests on lifecycleScope whose results are applied to views on Main, and EventBus pushes
 * (actionA, actionB, actionO, actionQ) that update the cached StockDetailsBean and views, filtered
 * by instrument and throttled by MSG_DEBOUNCE. bindStockDetails takes each new details bean; when
 * market or greyFlag changes it rebuilds the panels and calls refreshData, which re-requests
 * depth, queue, flipper list and alert state and reloads every chart fragment. A WeakHandler
 * carries delayed queue and alert refreshes and is cleared on pause and destroy. Two nested
 * classes add the security to the watchlist and apply a chosen minute period to the last chart
 * tab.
 */
package fragment

import activity.AddWarnActivity
import activity.CommentActivity
import activity.LoginActivity
import activity.MainActivity
import activity.TrsFirmBargainActivity
import activity.WebViewActivity

import adapter.FlipperAdapter
import adapter.FragmentListPagerAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.AppConfig
import app.QuoteCache
import app.UserCache

import base.BaseFragment

import bean.BrokerIdBean
import bean.BrokerNameBean
import bean.FundsDistDataBean
import bean.HttpResult
import bean.MarketBean
import bean.MarketStatusBean
import bean.PageListBean
import bean.QueueListBean
import bean.QuoteBean
import bean.StockBaseBean
import bean.StockDetailsBean
import bean.WDListBean
import bean.WebSocketBean

import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.HomeHeaderBinding2

import event.AEvent
import event.OEvent
import event.QEvent

import http.ApiClientFactory
import http.apiCall
import http.apiCallWithCache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.DefPopWindow
import popWindow.IKnowPopWindow
import popWindow.KLineMinPopWindow

import razerdp.basepopup.BasePopupWindow

import com.flyco.tablayout.listener.OnTabSelectListener
import utils.CommonUtils
import utils.DebouncedClickListener
import utils.StockKeyBuilder
import utils.StockStore
import utils.WeakHandler

import views.FundsDistView
import views.HqkView
import views.IPOProgressView
import views.MoreIndexView
import views.PanKouView3
import views.PreMarketView
import views.QueueView
import views.WarrantBdView
import bean.AddOptionBean
import http.HttpException
import utils.LogUtils

/**
 * The layout resource passed in is what getLayoutRes returns. The chart callback interfaces let
 * the child chart fragments drive the shared indexView in the header.
 */
class StockDetailFragment(private val layoutRes: Int = R.layout.Y2) : BaseFragment<HomeHeaderBinding2>(), CancelAdapt, View.OnClickListener , OnTabSelectListener,
    TradeFragment.ChartCallback,FiveDayFragment.ChartCallback,KLineFragment.KLineCallback {
    /**
     * symbol, market, securityType and greyFlag are read from the arguments in initView and
     * overwritten by bindStockDetails. The lazy chart fragments read them once, when first
     * accessed, so later changes do not reach fragments that already exist.
     */
    internal var symbol = ""
    internal var market = ""//HKEX , US , SZSE , SSE
    internal var securityType = ""
    /**
     * Defaults to 3. Several panels are chosen only by whether greyFlag equals 3: the more-index
     * versus IPO footer, the funds view, and the depth/queue versus HqkView column.
     */
    internal var greyFlag = 3
    internal var type = 1
    private var marketFlag = false
    private var precision = 3//小数位
    /**
     * Average trade price, amount divided by volume. For example, amount 1000 and volume 50 give
     * 20.0. It stays 0.0 when volume is not positive.
     */
    private var avgPrice = 0.0
    private var dataReady = false

    internal var stockDetails: StockDetailsBean? = null
    private var lotSize = 0//每手数量

    /**
     * Panel views are created on demand and added to layoutLeft or layoutFooter. A null parent
     * means the view still has to be added. A field is set to null after its view is removed, so
     * the next need builds a fresh view.
     */
    internal var panKouView: PanKouView3? = null
    private var hqkView: HqkView? = null
    private var marketStatus: MarketStatusBean? = null
    /**
     * wdList and queueList keep the last successful HTTP results. When updatePanKouView re-adds a
     * panel it fills it from these and requests only if they are null.
     */
    internal var wdList: WDListBean? = null
    internal var queueList: QueueListBean? = null
    private var supportFinance = false
    private var supportShort = false

    internal var fundsDistData: FundsDistDataBean? = null
    private var moreIndexView: MoreIndexView? = null
    private var preMarketView: PreMarketView? = null
    internal var warrantBdView: WarrantBdView? = null
    private var ipoProgressView: IPOProgressView? = null
    internal var queueView: QueueView? = null
    internal var fundsDistView: FundsDistView? = null
    internal var flipperAdapter: FlipperAdapter? = null
    internal var stockList: List<StockBaseBean>? = null

    /**
     * Tab 0. It is created on first use, by the tab list or by refreshData, with the identity
     * fields as they are at that moment.
     */
    private val minuteFragment: TradeFragment  by  lazy {
        TradeFragment.newInstance(false,symbol,market,securityType,greyFlag).apply {
            setListener(this@StockDetailFragment)
        }
    }
    private val iKnowPopWindowLazy: IKnowPopWindow by lazy {
        IKnowPopWindow(mContext)
    }
    /**
     * Built once. The R.id.t1 button only dismisses. The R.id.P2 button dismisses and then deletes
     * the watchlist entry through loadOptionDetail.
     */
    private val confirmPopWindow: DefPopWindow by lazy {
        val confirmPopWindow = DefPopWindow(mContext)
        confirmPopWindow.setText(CommonUtils.getString(mContext, R.string.yg),R.id.Yj)
        confirmPopWindow.contentView.findViewById<View>(R.id.t1).setOnClickListener {
            confirmPopWindow.dismiss()
        }
        confirmPopWindow.contentView.findViewById<View>(R.id.P2).setOnClickListener {
            confirmPopWindow.dismiss()
            loadOptionDetail()
        }
        confirmPopWindow
    }
    /**
     * The order must match the seven titles in initTabs. The last index is the custom minute tab,
     * and both switchTab and IntervalSelectListener use it.
     */
    private val tabFragments: MutableList<Fragment> by lazy {
        arrayListOf(minuteFragment,marginFragment,dayFragment,weekFragment,monthFragment,yearFragment,customFragment)
    }
    private val klineMinPopWindow: KLineMinPopWindow by lazy {
        KLineMinPopWindow(mContext, IntervalSelectListener(this))
    }
    private val marginFragment: FiveDayFragment  by  lazy {
        FiveDayFragment.newInstance(false,symbol,market,securityType,greyFlag).apply {
            setCallback(this@StockDetailFragment)
        }
    }
    /**
     * The day, week, month and year fragments differ only in the first argument passed to
     * KLineFragment.newInstance.
     */
    private val dayFragment by lazy {
        KLineFragment.newInstance(1,false,symbol,market,securityType,greyFlag).apply {
            setListener(this@StockDetailFragment)
        }
    }
    private val weekFragment by lazy {
        KLineFragment.newInstance(7,false,symbol,market,securityType,greyFlag).apply {
            setListener(this@StockDetailFragment)
        }
    }
    private val monthFragment by lazy {
        KLineFragment.newInstance(30,false,symbol,market,securityType,greyFlag).apply {
            setListener(this@StockDetailFragment)
        }
    }
    private val yearFragment by lazy {
        KLineFragment.newInstance(365,false,symbol,market,securityType,greyFlag).apply {
            setListener(this@StockDetailFragment)
        }
    }
    /**
     * Maps the saved minute period to a chart type: 5→11, 15→12, 30→13, 60→14, and any other value
     * (including 0) →10. IntervalSelectListener.confirm uses the same table, so the two must
     * change together.
     */
    private val customFragment by lazy {
        val klineType = when (UserCache.getDetailKlineMin()) {
            5 -> 11
            15 -> 12
            30 -> 13
            60 -> 14
            else -> 10
        }
        KLineFragment.newInstance(klineType,false,symbol,market,securityType,greyFlag).apply {
            setListener(this@StockDetailFragment)
        }
    }
    /**
     * A delayed task chain used once in initView and cancelled in onDestroy.
     */
    private val taskQueueLazy by lazy {
        StockStore()
    }
    private val tabTitles = mutableListOf<String>()
    /**
     * Casts the host context when first accessed. A host that does not implement OnRefreshCallBack
     * throws ClassCastException at that point.
     */
    private val refreshCallBack by lazy {
        mContext as OnRefreshCallBack
    }
    /**
     * What codes for handler messages, dispatched in handleWhatMessage.
     */
    private val REFRESH_HK_CUSTOM_EXCHANGE_DATA = 4
    private val REFRESH_SHOW_WARN_INFO = 5
    /**
     * In milliseconds. actionB and actionO drop any push that arrives within 200 ms of the last
     * one they accepted. The same value delays the HK queue refresh.
     */
    private val MSG_DEBOUNCE = 200L//接收消息的最小时间间隔
    private var lastActionBTime = 0L
    private var lastActionOTime = 0L
    internal var handler: WeakHandler? = null
    init {
        // Messages run on the creating thread's looper, or on the main looper when that thread has
        // none. Each message goes to handleWhatMessage.
        handler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { handleWhatMessage(it) }
        // marketFlag starts false, so the first bindStockDetails for an HKEX security counts as a
        // change and rebuilds the panels.
        marketFlag = "HKEX" == ""
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * If the adapter already exists, it only refreshes it with the data it holds and makes no
     * request. Otherwise it requests the list for the market code and creates the adapter on Main
     * when the code is 1.
     */
    private fun loadMarketType() {
        lifecycleScope.launch(Dispatchers.IO) {
            flipperAdapter?.let {
                updateFlipperData(it.data)
                return@launch
            }
            val params = JSONObject()
            params.put("marketType", CommonUtils.getMarketCode(market))

            val result: HttpResult<PageListBean<StockBaseBean>> = withContext(Dispatchers.IO) {
                apiCallCoroutine(mContext, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    result.data?.list?.let {
                        flipperAdapter = FlipperAdapter(mContext, it.toMutableList())
                        updateFlipperData(it)
                    }
                }
            }
        }
    }

    /**
     * Notifies the adapter on Main. An empty list leaves the adapter untouched.
     */
    private fun updateFlipperData(list: List<StockBaseBean>) {
        if (list.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    flipperAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds the typed instrument key from the current identity fields. On code 1 the result
     * replaces wdList and is pushed to panKouView when one exists. Any other code leaves wdList as
     * it was.
     */
    private fun loadDepth() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("instrument", StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag))
            params.put("depth", StockKeyBuilder.marketTypeCode(market))

            val result: HttpResult<WDListBean> = withContext(Dispatchers.IO) {
                apiCall(mContext) { ApiClientFactory.getApiByIndex(mContext, 0).getDepthQuoteL2(params) }
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    wdList = result.data
                    wdList?.let { panKouView?.setHttpData(it) }
                }
            }
        }
    }

    /**
     * Works like loadDepth but for the broker queue. The result is kept in queueList for re-added
     * queue views.
     */
    private fun loadQueueData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("instrument", StockKeyBuilder.buildTypedKey(market, securityType, symbol, greyFlag))

            val result: HttpResult<QueueListBean> = withContext(Dispatchers.IO) {
                queueListFetcher(mContext, this@StockDetailFragment, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    queueList = result.data
                    queueList?.let { queueView?.setHttpData(it) }
                }
            }
        }
    }


    /**
     * Quotes the warrant's underlying using its symbol and type but this fragment's market. The
     * result is cached under the current security's "$market|$symbol" key before it is shown in
     * warrantBdView with type.
     */
    @SuppressLint("SetTextI18n")
    private fun loadWarrantQuote(warrantUnderlyingSymbol:String,warrantUnderlyingType:String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("instrument", StockKeyBuilder.buildTypedKey(market, warrantUnderlyingType, warrantUnderlyingSymbol, greyFlag))

            val result: HttpResult<QuoteBean> = withContext(Dispatchers.IO) {
                quoteFetchCoroutine(mContext, params)
            } ?: return@launch
            if (result.code == 1) {
                val quoteBean = result.data
                if (quoteBean != null) {
                    QuoteCache.put4("$market|$symbol",quoteBean)
                }

                withContext(Dispatchers.Main) {
                    quoteBean?.let { warrantBdView?.setData(type, it) }
                }
            }
        }
    }

    /**
     * Returns early once the pager has an adapter, so repeated calls never rebuild the tabs.
     */
    private fun initTabs() {
        if (getBindView().viewPager.adapter != null) {
            return
        }
        val tabs = arrayListOf(
            CommonUtils.getString(mContext, R.string.I5),
            CommonUtils.getString(mContext, R.string.Bq),
            CommonUtils.getString(mContext, R.string.ik),
            CommonUtils.getString(mContext, R.string.nq),
            CommonUtils.getString(mContext, R.string.Yd),
            CommonUtils.getString(mContext, R.string.of),
            if (UserCache.getDetailKlineMin() > 0) {
                "${UserCache.getDetailKlineMin()}" + CommonUtils.getString(mContext, R.string.Xd)
            } else {
                // The last title is the saved minute count plus a suffix when one was chosen (a
                // value above 0); otherwise a fixed label is used.
                CommonUtils.getString(mContext, R.string.i6)
            }
        )
        getBindView().viewPager.adapter = FragmentListPagerAdapter(childFragmentManager, tabFragments)
        // A limit equal to the tab count keeps all seven chart pages alive once created.
        getBindView().viewPager.offscreenPageLimit = tabs.size
        // 关联ViewPager
        getBindView().tabLayout.setViewPager(getBindView().viewPager, tabs.toTypedArray())
        getBindView().badgeIcon.visibility = View.VISIBLE
    }

    /**
     * Only the last tab opens the period picker, anchored below its title. Select and reselect
     * both call this, so tapping the custom tab again reopens the picker.
     */
    private fun switchTab(position: Int) {
        if (position == tabFragments.lastIndex) {
            val titleView = getBindView().tabLayout.getTitleView(tabFragments.lastIndex)
            klineMinPopWindow.linkTo(titleView)
            klineMinPopWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,Gravity.BOTTOM)
            klineMinPopWindow.updatePeriodColors()
            klineMinPopWindow.showPopupWindow(titleView)
        }
    }

    /**
     * Does nothing while the fragment is not shown. Each chart fragment is referenced, so any that
     * were still lazy are created here.
     */
    fun refreshData() {
        if(isShow){
            // Depth is requested whenever the panel exists, even with no quote to set its base
            // from.
            panKouView?.let {
                val quote = stockDetails?.quote
                if (quote != null) {
                    it.setBase(quote.precision, quote.close)
                }
                loadDepth()
            }
            queueView?.let { queueView ->
                val quote = stockDetails?.quote
                if (quote != null) {
                    // A null or blank name is shown as "--".
                    queueView.setBase(quote.precision, quote.close, quote.name?.let { it.ifBlank { "--" } } ?: "--")
                }
                loadQueueData()
            }

            loadMarketType()
            loadWarnInfo()
            minuteFragment.refresh()
            marginFragment.reloadIfShown()
            dayFragment.reload()
            weekFragment.reload()
            monthFragment.reload()
            yearFragment.reload()
            customFragment.reload()
        }
    }

    /**
     * With greyFlag 3 the funds view is created if needed. Only when newly attached is it bound
     * for resume and refilled from fundsDistData. The parent check keeps the view from being added
     * twice, which ViewGroup.addView would reject. Any other greyFlag detaches the view and drops
     * it.
     */
    private fun refreshFundsDist() {
        if (greyFlag == 3 ) {
            if (fundsDistView == null) {
                fundsDistView = FundsDistView(mContext)
            }
            if (fundsDistView?.parent == null) {
                getBindView().layoutLeft.addView(fundsDistView)
                fundsDistView?.bindOnResume()
                fundsDistData?.let {
                    fundsDistView?.setHttpData(it)
                }
            }
        } else {
            if (fundsDistView?.parent != null) {
                getBindView().layoutLeft.removeView(fundsDistView)
            }
            fundsDistView = null
        }
    }

    /**
     * A null bean is ignored. The identity and support flags are stored even while hidden.
     * Everything after is applied only when the fragment is shown and the bean has a quote.
     */
    @SuppressLint("SetTextI18n")
    fun bindStockDetails(bean: StockDetailsBean?) {
        if(bean==null)return
        stockDetails = bean
        market = bean.market ?: ""
        symbol = bean.symbol ?: ""
        securityType = bean.securityType ?: "1"
        supportFinance = bean.isSupportFinance ?: false
        supportShort = bean.isSupportShort ?: false
        if (!isShow) return
        dataReady = true
        val quote = bean.quote
        if (quote == null) return
        precision = quote.precision
        // Example: amount 12000 and volume 400 give an avgPrice of 30.0. A volume of 0 gives 0.0.
        avgPrice = if (quote.volume.toDouble() > 0) {
            quote.amount.toDouble() / quote.volume.toDouble()
        } else {
            0.0
        }
        moreIndexView?.setData(quote)
        if (greyFlag != 3) {
            updateIpoProgress()
        }
        val marketStatusTemp = marketStatus
        // Applies a stored market status only for US, only when it is not 2, and only if the
        // pre-market view is already attached.
        if (marketStatusTemp != null && market == "US" && marketStatusTemp.status != 2) {
            if (preMarketView?.parent != null) {
                preMarketView?.updateStatus(marketStatusTemp)
                preMarketView?.setQuote(stockDetails?.quote)
            }
        }
        val warrantInfo = quote.warrantInfo
        val stockIdBean = warrantInfo?.quoteUnderlying
        // When the quote names an underlying, the warrant view is attached and its quote
        // requested. Otherwise the view is removed and dropped.
        if(stockIdBean!=null){
            if(warrantBdView==null)warrantBdView=WarrantBdView(mContext)
            if(warrantBdView?.parent==null){
                getBindView().layoutFooter.addView(warrantBdView)
            }
            val warrantUnderlyingSymbol:String=stockIdBean.symbol?:""
            val warrantUnderlyingType:String=stockIdBean.securityType?:"1"
            loadWarrantQuote(warrantUnderlyingSymbol,warrantUnderlyingType)
        }else{
            if(warrantBdView?.parent!=null){
                getBindView().layoutFooter.removeView(warrantBdView)
            }
            warrantBdView=null
        }
        getBindView().leftIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.E9)
        getBindView().textTwo.setTextColor(CommonUtils.getColor(mContext, R.color.J8))
        val optionId = stockDetails?.optionId ?: ""
        // A blank or non-positive optionId shows the not-watched icon and text colour. Any
        // positive id shows the watched style. Both loadOptionDetail and applyOption repeat this
        // choice.
        if (optionId.isBlank() || optionId.toInt() <= 0) {
            getBindView().centerIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.T9)
            getBindView().textThree.setTextColor(CommonUtils.getColor(mContext, R.color.J8))
        } else {
            getBindView().centerIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.X9)
            getBindView().textThree.setTextColor(CommonUtils.getColor(mContext, R.color.V3))
        }
        val warnId = stockDetails?.warnId ?: ""
        if (warnId.isBlank() || warnId.toInt() <= 0) {
            getBindView().rightIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.K9)
            getBindView().textFour.setTextColor(CommonUtils.getColor(mContext, R.color.J8))
        } else {
            getBindView().rightIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.O9)
            getBindView().textFour.setTextColor(CommonUtils.getColor(mContext, R.color.V3))
        }
        tabTitles.clear()
        // For securityType "2" the trade button is hidden and none of the state below is set.
        if (securityType == "2") {
            getBindView().textOne.visibility = View.GONE
        } else {
            getBindView().textOne.visibility = View.VISIBLE
            if(UserCache.isOpen()){
                val isTrade=when(market){
                    "US"->{
                        AppConfig.isUsTradeAllowed()
                    }
                    "SZSE","SSE"->{
                        AppConfig.isCnTradeSupported()
                    }
                    "HKEX"->{
                        AppConfig.isHkTradeSupported()
                    }
                    else->{
                        false
                    }
                }
                if(isTrade){
                    // securityStatus 3, 6 or 9 disables the button whatever greyFlag is. Otherwise
                    // greyFlag 2 and 3 enable it with different text, and 4 or any other value
                    // disable it.
                    if(quote.securityStatus==3||quote.securityStatus==6||quote.securityStatus==9){
                        getBindView().textOne.isEnabled=false
                        getBindView().textOne.text = CommonUtils.getString(mContext, R.string.sb)
                        getBindView().textOne.setTextColor(CommonUtils.getColor(mContext, R.color.W4))
                        getBindView().textOne.background =
                            CommonUtils.getDrawable2(mContext, R.drawable.E4)
                    }else{
                        when(greyFlag){
                            2->{
                                getBindView().textOne.isEnabled=true
                                getBindView().textOne.text = CommonUtils.getString(mContext, R.string.W)
                                getBindView().textOne.setTextColor(mContext.getColorStateList(R.color.ga))
                                getBindView().textOne.background =
                                    CommonUtils.getDrawable2(mContext, R.drawable.P2)
                            }
                            3->{
                                getBindView().textOne.isEnabled=true
                                getBindView().textOne.text = CommonUtils.getString(mContext, R.string.sb)
                                getBindView().textOne.setTextColor(mContext.getColorStateList(R.color.ga))
                                getBindView().textOne.background =
                                    CommonUtils.getDrawable2(mContext, R.drawable.P2)
                            }
                            4->{
                                getBindView().textOne.isEnabled=false
                                getBindView().textOne.text = CommonUtils.getString(mContext, R.string.W)
                                getBindView().textOne.setTextColor(CommonUtils.getColor(mContext, R.color.W4))
                                getBindView().textOne.background =
                                    CommonUtils.getDrawable2(mContext, R.drawable.E4)
                            }
                            else->{
                                getBindView().textOne.isEnabled=false
                                getBindView().textOne.text = CommonUtils.getString(mContext, R.string.sb)
                                getBindView().textOne.setTextColor(CommonUtils.getColor(mContext, R.color.W4))
                                getBindView().textOne.background =
                                    CommonUtils.getDrawable2(mContext, R.drawable.E4)
                            }
                        }
                    }
                }else{
                    // When the market does not permit trading, the button is disabled with the
                    // same text as the suspended case.
                    getBindView().textOne.isEnabled=false
                    getBindView().textOne.text = CommonUtils.getString(mContext, R.string.sb)
                    getBindView().textOne.background= CommonUtils.getDrawable2(mContext, R.drawable.P2)
                }
            }else{
                getBindView().textOne.text = CommonUtils.getString(mContext, R.string.Yb)
                getBindView().textOne.background =
                    CommonUtils.getDrawable2(mContext, R.drawable.P2)
            }
        }
        // A rebuild happens only when HKEX membership flips or greyFlag differs. For example, a
        // field greyFlag of 3 and a bean greyFlag of null count as a change, and greyFlag then
        // becomes 3.
        val currentMarketFlag = "HKEX" == market
        val isChanged = marketFlag != currentMarketFlag || greyFlag != bean.greyFlag
        if (isChanged)  {
            marketFlag = currentMarketFlag
            greyFlag=bean.greyFlag ?: 3
            // removeAllViews detaches the panels in layoutLeft but keeps their fields set. The
            // parent checks in updatePanKouView and refreshFundsDist then re-add or drop them.
            getBindView().layoutLeft.removeAllViews()
            updateMoreIndexView()
            updatePanKouView()
            refreshFundsDist()
            refreshData()
        }
        // Runs on every bind, so the panels always receive the latest precision and close even
        // when nothing was rebuilt.
        panKouView?.setBase(quote.precision, quote.close)
        queueView?.setBase(quote.precision, quote.close, quote.name?.takeIf { it.isNotBlank() } ?: "--")
    }

    /**
     * A non-HKEX market with greyFlag 3 gets an HqkView, and the depth and queue views are
     * dropped. Every other case gets the depth panel, plus the queue panel for HKEX or HK with
     * greyFlag 3.
     */
    private fun updatePanKouView() {
        if ("HKEX" != market && greyFlag==3) {
            if (panKouView?.parent != null) {
                getBindView().layoutLeft.removeView(panKouView)
            }
            panKouView = null
            if (queueView?.parent != null) {
                getBindView().layoutLeft.removeView(queueView)
            }
            queueView = null
            if (hqkView == null) {
                hqkView = HqkView(mContext)
            }
            if (hqkView?.parent == null) {
                getBindView().layoutLeft.addView(hqkView)
            }
           hqkView?.setData(market)
        } else {
            if (hqkView?.parent != null) {
                getBindView().layoutLeft.removeView(hqkView)
            }
            hqkView = null
            if (panKouView == null) {
                panKouView = PanKouView3(mContext)
                // initType runs only when the view is created, so a new market needs a new view.
                panKouView?.initType(0, market)
            }
            if (panKouView?.parent == null) {
                getBindView().layoutLeft.addView(panKouView)
                val quote = stockDetails?.quote
                if (quote != null) {
                    panKouView?.setBase(quote.precision, quote.close)
                }
                val wdListTemp = wdList
                val panKouViewTemp = panKouView
                // The cached depth is reused when present; otherwise a request is made.
                if (wdListTemp != null && panKouViewTemp != null) {
                    panKouViewTemp.setHttpData(wdListTemp)
                } else {
                    loadDepth()
                }
            }
            if (("HKEX" == market || "HK" == market)&&greyFlag==3) {
                if (queueView == null) {
                    queueView = QueueView(mContext)
                    // The queue view receives the depth panel's buy and sell lists when it is
                    // created, so it has to be built after panKouView.
                    queueView?.setPanKouData(panKouView?.buyList, panKouView?.sellList)
                }
                if (queueView?.parent == null) {
                    getBindView().layoutLeft.addView(queueView)
                    val quote = stockDetails?.quote
                    if (quote != null) {
                        queueView?.setBase(quote.precision, quote.close, quote.name ?: "")
                    }
                    val queueListTemp = queueList
                    if (queueListTemp != null) {
                        queueView?.setHttpData(queueListTemp)
                    } else {
                        loadQueueData()
                    }
                }
            } else {
                if (queueView?.parent != null) {
                    getBindView().layoutLeft.removeView(queueView)
                }
                queueView = null
            }
        }
    }

    /**
     * greyFlag 3 shows the more-index view and removes the IPO view; any other value swaps them.
     * preData runs only at creation, with the identity fields as they are then.
     */
    private fun updateMoreIndexView() {
        if (greyFlag == 3 ) {
            if (moreIndexView == null) {
                moreIndexView = MoreIndexView(mContext)
                moreIndexView?.preData(market, securityType, symbol)
            }
            if (moreIndexView?.parent == null) {
                getBindView().layoutFooter.addView(moreIndexView)
            }
            if (ipoProgressView?.parent != null) {
                getBindView().layoutFooter.removeView(ipoProgressView)
            }
            ipoProgressView = null
        } else {
            if (moreIndexView?.parent != null) {
                getBindView().layoutFooter.removeView(moreIndexView)
            }
            moreIndexView = null
            if (ipoProgressView == null) {
                ipoProgressView = IPOProgressView(mContext)
            }
            if (ipoProgressView?.parent == null) {
                getBindView().layoutFooter.addView(ipoProgressView)
            }
        }
    }

    /**
     * Removes the watchlist entry identified by stockDetails.optionId. On code 1 it stores "0",
     * which the button handler and bindStockDetails read as not watched. The progress dialog is
     * dismissed whatever the result.
     */
    private fun loadOptionDetail() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            val optionId = stockDetails?.optionId
            params.put("id", optionId)

            val result: HttpResult<Any> = withContext(Dispatchers.IO) {
                apiCall(mContext) { ApiClientFactory.getApi(mContext).deleteOptional(params) }
            }
            dismissProgressDialog()
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    stockDetails?.optionId = "0"
                    getBindView().centerIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.T9)
                    getBindView().textThree.setTextColor(CommonUtils.getColor(mContext, R.color.J8))
                }
            }
        }
    }

    /**
     * The dialog shown here is dismissed by applyOption when SecurityOptionFetcher finishes.
     */
    private fun openOptionTrade(symbol: String, market: String, securityType: String) {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            SecurityOptionFetcher(symbol, market, securityType, this@StockDetailFragment).fetch()
        }
    }

    /**
     * Runs on Main with the fetcher's result. Any code other than 1 only dismisses the dialog.
     */
    private fun applyOption(result: HttpResult<AddOptionBean>) {
            dismissProgressDialog()
            if (result.code == 1) {
                    stockDetails?.optionId = result.data?.optionId
                    getBindView().centerIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.X9)
                    getBindView().textThree.setTextColor(CommonUtils.getColor(mContext, R.color.V3))
            }
    }

    /**
     * With neither account logged in it goes to account login. A logged-in Trs account opens the
     * trade screen at once. Otherwise the asset account is checked first, and the same screen
     * opens only on code 1.
     */
    private fun checkAndTrade() {
        if (!UserCache.isLoginTradeAccount() && !UserCache.isLoginTrsTradeAccount()) {
            jumpAccountLoginView()
            return
        }
        if (UserCache.isLoginTrsTradeAccount()) {
            val bundle = Bundle()
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType", securityType)
            bundle.putInt("type", 1)
            bundle.putInt("greyFlag", greyFlag)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
            return
        }

        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val result: HttpResult<Any> = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, false) { ApiClientFactory.getApi(mContext).checkAssetAccount() }
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (result.code == 1) {
                    val bundle = Bundle()
                    bundle.putString("symbol", symbol)
                    bundle.putString("market", market)
                    bundle.putString("securityType", securityType)
                    bundle.putInt("type", 1)
                    bundle.putInt("greyFlag", greyFlag)
                    startActivity(TrsFirmBargainActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Has an effect only when the IPO view exists, which updateMoreIndexView ensures only for
     * greyFlag other than 3.
     */
    @SuppressLint("SetTextI18n")
    private fun updateIpoProgress() {
        val quote1 = stockDetails
        if (quote1 != null) {
            val ipoInfo = quote1.IPOInfo
            if (ipoInfo != null) {
                ipoProgressView?.setData(ipoInfo)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun loadWarnInfo(){
        // A pending delayed alert reload is dropped so this call does not run twice.
        handler?.removeMessages(REFRESH_SHOW_WARN_INFO)
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("market", market)
            params.put("securityType", securityType)
            params.put("symbol", symbol)

            val result: HttpResult<String> = withContext(Dispatchers.IO) {
                apiCallCoroutine(mContext, null, this@StockDetailFragment, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // A null result is treated as "0", which selects the no-alert icon. The value
                    // is also written back to stockDetails so later binds agree with it.
                    val warnId = result.data ?: "0"
                    stockDetails?.warnId = warnId
                    if (warnId.isBlank() || warnId.toInt() <= 0) {
                        getBindView().rightIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.K9)
                        getBindView().textFour.setTextColor(CommonUtils.getColor(mContext, R.color.J8))
                    } else {
                        getBindView().rightIcon.background = CommonUtils.getDrawable2(mContext, R.drawable.O9)
                        getBindView().textFour.setTextColor(CommonUtils.getColor(mContext, R.color.V3))
                    }
                }
            }
        }
    }
    /**
     * Only US statuses are kept, and status 2 and null are ignored. The status is stored even
     * while hidden so bindStockDetails can apply it later.
     */
    fun onMarketStatusUpdate(bean: MarketStatusBean?) {
        if (market != "US") return
        if (bean == null || bean.status == 2) return
        marketStatus = bean
        if(isShow){
            if(preMarketView==null){
                preMarketView=PreMarketView(mContext)
            }
            if(preMarketView?.parent==null){
                getBindView().layoutFooter.addView(preMarketView)
            }
            preMarketView?.updateStatus(bean)
            val quote = stockDetails?.quote
            if (quote != null) {
                preMarketView?.setQuote(quote)
            }
        }
    }
    /**
     * The push must match the composed key. For example, market US and symbol ABC must give the
     * instrument "US|ABC". The push is stored as the quote's biddingInfo and the pre-market view
     * is attached if needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionA(event: AEvent) {
        if(!isShow)return
        val webSocketBean = event.webSocketBean
        if (webSocketBean == null || webSocketBean.instrument != "$market|$symbol") return
        stockDetails?.quote?.biddingInfo = webSocketBean
        if(preMarketView==null)preMarketView=PreMarketView(mContext)
        if(preMarketView?.parent==null)getBindView().layoutFooter.addView(preMarketView)
        preMarketView?.setQuote(stockDetails?.quote)
    }

    /**
     * Matches against stockDetails.instrument. Debounce example: after accepting a push at t=1000,
     * one at 1150 is dropped (150 ≤ 200), and one at 1201 is accepted. A gap of exactly 200 is
     * also dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionB(bean: QueueListBean?) {
        if (!isShow)return
        if (null == bean)return
        if (bean.instrument != stockDetails?.instrument)return
        if (System.currentTimeMillis() - lastActionBTime <= MSG_DEBOUNCE) return
        lastActionBTime = System.currentTimeMillis()
        queueView?.setWsData(bean)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionO(event: OEvent?) {
        if (!isShow)return
        if (event == null)return
        val webSocketBean: WebSocketBean? = event.webSocketBean
        if (webSocketBean == null)return
        if (webSocketBean.instrument != stockDetails?.instrument)return
        if (System.currentTimeMillis() - lastActionOTime <= MSG_DEBOUNCE)return
        lastActionOTime = System.currentTimeMillis()
        // Depth updates go straight to panKouView. For HK markets, the queue refresh is
        // rescheduled on each accepted push, so a burst produces one queue update 200 ms after the
        // last push.
        panKouView?.setWsData( webSocketBean, event.jsonObject)
        if("HKEX" == market || "HK" == market){
            handler?.removeMessages(REFRESH_HK_CUSTOM_EXCHANGE_DATA)
            handler?.sendEmptyMessageDelayed(REFRESH_HK_CUSTOM_EXCHANGE_DATA, MSG_DEBOUNCE)
        }
    }

    /**
     * The push must match "$market|$symbol". avgPrice is updated from the push whenever its volume
     * is positive, even when no panel is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(event: QEvent) {
        if (!isShow) return
        var changed = false
        val webSocketBean: WebSocketBean = event.webSocketBean ?: return
        if (webSocketBean.instrument != "$market|$symbol") return
        val quote1: QuoteBean = stockDetails?.quote ?: return
        if(webSocketBean.volume.toDouble()>0) {
            avgPrice = webSocketBean.amount.toDouble() / webSocketBean.volume.toDouble()
        }
        // Quote fields are updated only while the more-index view is attached, and that view is
        // told to redraw only if something was marked changed.
        if (moreIndexView?.parent != null) {

            if (webSocketBean.close != quote1.close) {
                quote1.close=webSocketBean.close
                changed = true
            }
            if (webSocketBean.high != quote1.high) {
                quote1.high=webSocketBean.high
                changed = true
            }
            if (webSocketBean.low != quote1.low) {
                quote1.low=webSocketBean.low
                changed = true
            }
            if (webSocketBean.open != quote1.open) {
                quote1.open=webSocketBean.open
                changed = true
            }
            if (webSocketBean.amount != quote1.amount) {
                quote1.amount=webSocketBean.amount
                changed = true
            }
            if (webSocketBean.volume != quote1.volume) {
                quote1.volume=webSocketBean.volume
                // Turnover is volume over float shares, falling back to total shares, else 0. For
                // example, volume 5000 and float shares 100000 give 0.05.
                quote1.turnover = if (quote1.floatShare > 0) {
                    quote1.volume.toDouble() / quote1.floatShare
                } else if (quote1.totalShares > 0) {
                    quote1.volume.toDouble() / quote1.totalShares
                } else {
                    0.0
                }
                changed = true
            }
            // dividendRate and marketValue are computed from quote1.latestPrice, which this method
            // does not update from the push.
            if (quote1.latestPrice!=0.0) {
                val dividendRate = quote1.dividend.toDouble()/quote1.latestPrice.toDouble()
                if (dividendRate != quote1.dividendRate) quote1.dividendRate=dividendRate
                changed=true
            }

            val marketValue= CommonUtils.multiplyDouble(quote1.latestPrice.toDouble(),quote1.totalShares)
            if (marketValue != quote1.marketValue) {
                quote1.marketValue=marketValue.toDouble()
                changed=true
            }
            if (changed) {
                moreIndexView?.updateData()
            }
        }
        // Every matching quote push removes the pre-market view from the footer. actionA or
        // onMarketStatusUpdate add it back.
        if(preMarketView?.parent!=null){
            getBindView().layoutFooter.removeView(preMarketView)
        }

    }
    fun getRefreshCallBackOf(): OnRefreshCallBack {
        return refreshCallBack
    }
    interface OnRefreshCallBack {
        fun onRefresh(isRefresh: Boolean)
    }
    /**
     * Codes other than the two known ones are ignored. It returns false in every case.
     */
    private fun handleWhatMessage(msg:Message):Boolean{
        when(msg.what){
            REFRESH_HK_CUSTOM_EXCHANGE_DATA->{
                queueView?.updateQueuePanKou()
            }
            REFRESH_SHOW_WARN_INFO->{
                loadWarnInfo()
            }
        }
        return false
    }

    /**
     * Called by the minute and five-day chart fragments to show the current point in the shared
     * indexView.
     */
    override fun updateCurrent(curItem: KEntity, close: Double,market:String, precision: Int) {
        getBindView().indexView.updateTimeLineModel(curItem,close,market,precision)
    }

    /**
     * Called by the K-line fragments while the user scrubs the chart. preItem may be null for the
     * first bar.
     */
    override fun onMove(curItem: KEntity, preItem: KEntity?,type:String, market: String, precision: Int) {
        getBindView().indexView.updateKLineModel(curItem,preItem,type,market,precision)
    }

    override fun cancel() {
        getBindView().indexView.cancel()
    }

    override fun onTabSelect(position: Int) {
        switchTab(position)
    }

    override fun onTabReselect(position: Int) {
        switchTab(position)
    }
    /**
     * For HKEX only, the broker name map is refreshed at most once per 86400000 ms (24 hours),
     * based on a timestamp kept in Hawk. The timestamp is written only after a successful,
     * non-null list, so a failed request is retried on the next call.
     */
    override fun initData() {
        if ("HKEX"==market) {
            val brokerRefreshTime = Hawk.get<Long>("brokerRefreshTime", 0L)
            val currentMills = System.currentTimeMillis()
            if (currentMills - brokerRefreshTime > 86400000L) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val result: HttpResult<PageListBean<BrokerIdBean>> = withContext(Dispatchers.IO) {
                        apiCall(mContext) { ApiClientFactory.getApiByIndex(mContext, 0).getBrokerList() }
                    }
                    if (result.code == 1) {
                        val pageListBeanBaseBean = result.data
                        val pageListBean1 = pageListBeanBaseBean?.list
                        if(pageListBean1!=null){
                            val hashMap: MutableMap<String, BrokerNameBean> = HashMap()
                            // Entries without a brokerId are skipped. A missing name is stored as
                            // an empty BrokerNameBean. A duplicate brokerId keeps the later entry.
                            for (brokerBean1 in pageListBean1) {
                                val brokerId = brokerBean1.brokerId
                                if (brokerId != null) {
                                    val brokerName = brokerBean1.name ?: BrokerNameBean("", "", "", "")
                                    hashMap[brokerId] = brokerName
                                }
                            }
                            Hawk.put("brokerNameMap", hashMap)
                            Hawk.put("brokerRefreshTime", System.currentTimeMillis())

                        }

                    }
                }
            }
        }
        // Runs for every market, whether or not a broker request was made.
        refreshData()
    }

    /**
     * Arguments fill the identity fields, and type comes from the host activity's intent,
     * defaulting to 1.
     */
    override fun initView() {
        symbol = argumentBundle.getString("symbol")?:""
        market = argumentBundle.getString("market")?:""
        securityType = argumentBundle.getString("securityType","1")!!
        greyFlag = argumentBundle.getInt("greyFlag", 3)
        lotSize = argumentBundle.getInt("lotSize",0)
        type = activity?.intent?.getIntExtra("type", 1)?:1
        val marketData = AppConfig.getMarketData()
        // The bottom layout is shown only for securityType "1" with a non-blank uri and a market
        // found in marketList, using MarketBean equality. When there is no diagnosisSharesInfo,
        // the layout's visibility is left as it is.
        marketData?.market?.diagnosisSharesInfo?.let { diagnosisSharesInfo ->
            if(securityType == "1"){
                val uri = diagnosisSharesInfo.uri
                if(null != uri && uri.isNotBlank()) {
                    val markets = diagnosisSharesInfo.marketList
                    if (markets != null && markets.contains(MarketBean(market))) {
                        getBindView().layoutBottom.visibility = View.VISIBLE

                    } else {
                        getBindView().layoutBottom.visibility = View.GONE
                    }
                } else {
                    getBindView().layoutBottom.visibility = View.GONE
                }
            } else {
                getBindView().layoutBottom.visibility = View.GONE
            }
        }
        updateMoreIndexView()
        initTabs()
        // Builds the depth/HqkView column after 100 ms and the funds view 100 ms after that.
        // onDestroy cancels any steps still pending.
        taskQueueLazy
            .delay(100)
            .post { updatePanKouView() }
            .delay(100)
            .post { refreshFundsDist() }
            .start()

        getBindView().textOne.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if(!isLogin()){
                    startActivity(LoginActivity::class.java)
                    return
                }
                // A blank market means the identity is not known yet, so the tap is ignored.
                if (market.isBlank())return
                if (UserCache.isOpen()) {
                    val quote = stockDetails?.quote ?: return
                    // The CN markets trade only when the quote's comma-separated tag list contains
                    // "1"; otherwise a message is logged.
                    if("SZSE,SSE,CN".split(",").contains(market)){
                        val tags = quote.tag?.split(",")
                        if (tags != null && tags.contains("1")) {
                            checkAndTrade()
                            return
                        }
                        CommonUtils.logWithFlag(CommonUtils.getString(mContext,R.string.r4), true)
                    } else {
                        // Other markets trade only when the quote currency matches the market's
                        // currency. For example, HKEX expects HKD, and a quote in USD shows the
                        // notice popup instead.
                        val marketCurrency = when (market) {
                            "US" -> "USD"
                            "HKEX" -> "HKD"
                            "SSE" -> "CNY"
                            "SZSE" -> "CNY"
                            else -> ""
                        }
                        if (marketCurrency == quote.currency) {
                            checkAndTrade()

                        } else {
                            iKnowPopWindowLazy.setNoticeText(
                                CommonUtils.getString(
                                    mContext,
                                    R.string.Vq
                                ), CommonUtils.formatString(
                                    mContext,
                                    R.string.S6, CommonUtils.getCurrencyName(mContext, quote.currency ?: "")
                                ), ""
                            )
                            iKnowPopWindowLazy.showPopupWindow()
                        }
                    }
                } else {
                    // When trading is not open, it goes to MainActivity with type 3 and isSkip,
                    // and finishes the host only while this fragment is resumed.
                    val bundle = Bundle().apply { putInt("type", 3);putBoolean("isSkip", true) }
                    if (isResumed) {
                        startActivity(MainActivity::class.java, bundle)
                        activity?.finish()
                    }
                }
            }
        })

        getBindView().layoutRight.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if(isLogin()){
                    stockDetails?.let {
                        // A null optionId ignores the tap. A blank id or 0 adds the security; any
                        // other id asks for confirmation before removing it.
                        val optionId=it.optionId ?: return
                        if (optionId.isBlank()||optionId.toInt()==0){
                            openOptionTrade(symbol, market, securityType)
                        }else{
                            confirmPopWindow.showPopupWindow()
                        }
                    }
                }else{
                    startActivity(LoginActivity::class.java)
                }
            }
        })
        getBindView().tabLayout.setOnTabSelectListener(this)
        getBindView().rootLayout.setOnClickListener(this)
        getBindView().layoutHeader.setOnClickListener(this)
        getBindView().layoutBottom.setOnClickListener(this)
    }

    /**
     * Acts only while the fragment is shown, has not been initiated according to BaseFragment, and
     * status is 1. The depth and queue conditions match those updatePanKouView uses to create the
     * panels.
     */
    override fun network(status: Int) {
        if (isShow) {
            if (!isDataInitiated) {
                if (status == 1) {
                    if ("HKEX" == market||greyFlag!=3) {
                        loadDepth()
                    }
                    if (("HKEX" == market || "HK" == market)&&greyFlag==3) {
                        loadQueueData()
                    }
                    loadMarketType()
                    loadWarnInfo()
                }
            }
        }
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.M2->{
                if(isLogin()){
                    val bundle=Bundle().apply {
                        putString("symbol",symbol)
                        putString("market",market)
                        putString("securityType",securityType)
                    }
                    startActivity(CommentActivity::class.java,bundle)
                }else{
                    startActivity(LoginActivity::class.java)
                }
            }
            R.id.ho->{
                if(isLogin()){
                    val bundle=Bundle().apply {
                        putString("symbol",symbol)
                        putString("market",market)
                        putString("securityType",securityType)
                        putInt("greyFlag",greyFlag)
                    }
                    // The request code 180 has to match whatever handles the result of the alert
                    // screen.
                    startActivityForResult(AddWarnActivity::class.java, bundle, 180)
                }else{
                    startActivity(LoginActivity::class.java)
                }
            }
            R.id.Eq->{
                val bundle=Bundle()
                val baseH5Url2 = ApiClientFactory.getBaseH5Url2()
                val marketData = AppConfig.getMarketData()
                val uri = marketData?.market?.diagnosisSharesInfo?.uri?:""
                // A missing uri becomes empty, so the URL is the H5 base followed by the query
                // string with market, securityType and symbol.
                bundle.putString("url","${baseH5Url2}${uri}" + "?market=$market&securityType=$securityType&symbol=$symbol")
                startActivity(WebViewActivity::class.java,bundle)
            }
        }
    }

    override fun onDestroy() {
        taskQueueLazy.cancel()
        fundsDistView?.bindOnDestroy()
        // The handler is also set to null, so later handler?. calls from push handlers do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler=null
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        fundsDistView?.bindOnResume()
        // Refreshes only after a details bean has been bound at least once.
        if (stockDetails != null) {
            refreshData()
        }
    }
    override fun onPause() {
        super.onPause()
        // Drops pending queue and alert messages so none run while paused.
        handler?.removeCallbacksAndMessages(null)
        getBindView().indexView.cancel()
        fundsDistView?.bindOnPause()
    }

  /**
   * description: 关注股票
   */
  class SecurityOptionFetcher(
      private val symbol: String,
      private val market: String,
      private val securityType: String,
      private val fragment: fragment.StockDetailFragment
  ) {
    /**
     * 这里是在协程中进行网络请求，而网络请求的结果会在异步线程中处理
     * 之后再切换到主线程中显示UI
     * 可能会有异常 需要进行网络请求异常处理
     */
    suspend fun fetch() {
      // Reads the values given at construction, not the fragment's current fields.
      var params = JSONObject()
      params.put("symbol", symbol)
      params.put("market", market)
      params.put("securityType", securityType)
      // The context is taken once on the calling thread and reused for error handling and
      // redirects inside the IO block.
      val context = fragment.requireContext()
      // switch the thread to io
      var result = withContext(Dispatchers.IO) {
        val dealResult: HttpResult<AddOptionBean> = try {
          LogUtils.debug("TradeFragment,43 apiCall call()===============")
          ApiClientFactory.getApi(fragment.requireContext()).insertOptional(params)
        } catch (exception: CancellationException) {
          throw exception
        } catch (exception: Throwable) {
          // Any throwable other than cancellation is turned into an HttpResult, so nothing thrown escapes the IO block and
          // the code switch always runs.
          val mExceptionHttpResult = HttpException.build(context, exception)
          LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
          mExceptionHttpResult
        }
        // The code is handled inside the IO block, and each branch that needs the UI switches to
        // Main itself. Code 1 does nothing here; applyOption handles it.
        when (dealResult.code) {
          1 -> { //get the data
          }
          4000 -> {
            // Code 4000 shows its message only when the stored networkStatus is 1.
            val status = Hawk.get("networkStatus", 1)
            if (status != null && status == 1) {
              withContext(Dispatchers.Main) {
                CommonUtils.logDebug(dealResult.msg)
              }
            }
          }
          504 -> {//没有网络
            //对于当前页面直接返回错误
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
          }
          6 -> { //http请求错误
            LogUtils.error("---->数据拉取失败")
          }
          401 -> {
            withContext(Dispatchers.Main) {
              loginRedirectCoroutine(context, dealResult)
            }
          }
          402 -> {
            withContext(Dispatchers.Main) {
              LogoutMainRedirectCoroutine(context)
            }
          }
          400 -> withContext(Dispatchers.Main) {
            paramErrorToastCoroutine()
          }
          500 -> withContext(Dispatchers.Main) {
            serverErrorToastCoroutine()
          }
          1100201 -> withContext(Dispatchers.Main) {
            TrsLogoutCoroutine(dealResult, context)
          }
          4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
          4002 -> LogUtils.error("IO异常")
          else -> if (dealResult.code != 1010110
              && dealResult.code != 1010109
              && dealResult.code != 1010602
          ) {
            dealResult.msg?.let {
              withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
              }
            }
          }
        }
        // Whatever the code, the result is returned, so applyOption below always runs and always
        // dismisses the progress dialog.
        dealResult

      }
      // back to main thread
      withContext(Dispatchers.Main) {
        fragment.applyOption(result)
      }

    }

  }

  /**
   * description: 切换K线周期
   */
  class IntervalSelectListener(private val fragment: StockDetailFragment) :
      KLineMinPopWindow.OnPeriodSelectListener {
    @SuppressLint("SetTextI18n")
    override fun confirm(value: Int) {
      // The saved value is read later by customFragment and initTabs, so the choice also applies
      // to screens opened afterwards.
      UserCache.saveDetailKlineMin(value)
      var position = fragment.tabFragments.lastIndex
      var fragmentTemp = fragment.tabFragments[position]
      if (fragmentTemp is KLineFragment) {
        fragment.getBindView().tabLayout.getTitleView(position)
            .text =
            value.toString() + CommonUtils.getString(fragment.requireContext(), R.string.Xd)
        // 分钟数对应的K线周期类型
        val period: Int
        // The same minute-to-type table as customFragment: 5→11, 15→12, 30→13, 60→14, anything
        // else →10.
        when (value) {
          5 -> period = 11
          15 -> period = 12
          30 -> period = 13
          60 -> period = 14
          else -> period = 10
        }
        // The new period is applied to the existing custom fragment in place; no new fragment is
        // created.
        fragmentTemp.setChartConfig(period, false)
      }
    }
  }
}

/** The stock's warn id, read from its details (no endpoint returns it alone). The caller passes null for unused. */
suspend fun apiCallCoroutine(context: android.content.Context?, unused: Nothing?, fragment: StockDetailFragment, params: JSONObject): HttpResult<String> {
    // Cancellation is rethrown so coroutine cancellation still works. Any other throwable becomes
    // an HttpResult built from context. The details call itself uses the fragment's context.
    val r = try { ApiClientFactory.getApi(fragment.requireContext()).getQuotaDetail(params) } catch (e: CancellationException) { throw e } catch (e: Throwable) { HttpException.build(context, e) }
    // Keeps the code and message but replaces the data with the warnId, which is null when the
    // details have no data.
    return HttpResult(r.code, r.msg, r.data?.warnId)
}
