/*
 * Shows one securities account, chosen by the "currency" argument, as a fragment with a function
 * grid, an asset summary and two tabs: holdings at index 0 and orders at index 1. initView builds
 * the grid and wires the lists, tabs, amount toggle and pull-to-refresh. initData, onResume,
 * refresh and network recovery each call loadAccountAsset and loadTradeRecords. These run their
 * requests in lifecycleScope and switch to Main to fill the views; the order load caches quotes
 * before it sets the list and the tab count. Detail pop-ups call back into onBuy, onSell,
 * onModify, onModifyEntrust and the others, which open trade screens with argument bundles.
 */
package fragment

import activity.CommissionActivity
import activity.FhpxActivity
import activity.IPOActivity
import activity.SearchActivity
import activity.StockDetailsActivity
import activity.TradeRecordActivity
import activity.TradeRecordDetailsActivity
import activity.TrsFirmBargainActivity
import activity.WebViewActivity

import adapter.MenuItemAdapter
import adapter.StockDqccAdapter
import adapter.StockJrddAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppConfig
import app.QuoteCache
import app.UserCache

import base.BaseFragment

import bean.AccountAssetBean
import bean.MenuBean
import bean.PositionBean
import bean.RealInfoBean
import bean.TabEntity
import bean.TradeRecordBean

import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.R.drawable
import com.meldatro.databinding.TabPageBinding2

import http.ApiClientFactory

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import popWindow.AssetPopWindow
import popWindow.DefPopWindow
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import popWindow.SetRealInfoPopWindow

import com.flyco.tablayout.listener.OnTabSelectListener
import utils.CommonUtils
import utils.DateUtil
import utils.StockKeyBuilder

import views.decoration.OptionRecommendDecoration
import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import bean.SecuritiesAccountBean
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import bean.PageListBean
import bean.PageMapBean
import bean.QuoteBean
import http.HttpException
import bean.TimeLineListBean

/**
 * 证券账户
 */
class PortfolioFragment(private val layoutRes: Int = R.layout.k2) : BaseFragment<TabPageBinding2>(),View.OnClickListener,
    SetRealInfoPopWindow.RealInfoCallback,PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean>{

    /**
     * Set from the "type" argument in initView and defaults to 0 when the key is missing.
     */
    private var tabType = 0
    /**
     * Asset summary that showAmount reads. While it is null, showAmount leaves the nine value
     * texts as they are and only updates the lists and tab views.
     */
    internal var accountAsset: AccountAssetBean? = null
    /**
     * Starts as true, but initView replaces it with the stored UserCache value and only the
     * checkbox changes it after that. It decides both the "****" masking and every position item's
     * isShowData flag.
     */
    private var showAmount = true //是否显示金额
    /**
     * Created empty on first access. Its row count decides whether firstList or bottomLayout is
     * visible on the holdings tab.
     */
    internal val positionAdapter: StockDqccAdapter by lazy { StockDqccAdapter(null) }
    /**
     * Order list adapter. updateListTask fills it and notifyItemsChanged refreshes its rows in
     * place with payload 200.
     */
    private val entrustAdapter: StockJrddAdapter by lazy { StockJrddAdapter(null) }

    /**
     * Lazy, so the window is built with mContext on first use. It reports back through onConfirm.
     */
    private val setRealInfoWindow: SetRealInfoPopWindow by lazy {
        SetRealInfoPopWindow(mContext, this)
    }

    /**
     * One window is shared by every holding, and showPositionDetail rebinds it before each show.
     * Its buttons call onBuy, onSell, onModify, onDetail and onCancel on this fragment.
     */
    internal val positionDetailWindow: PositionDetailWindow<PositionBean> by lazy {
        PositionDetailWindow(mContext, this)
    }
    /**
     * Shared order detail window. Its actions call onModifyEntrust, onCancelEntrust, onViewDetail
     * and onViewTrade.
     */
    internal val entrustDetailWindow: EntrustDetailWindow<TradeRecordBean> by lazy {
        EntrustDetailWindow(mContext, this)
    }
    internal val assetWindow: AssetPopWindow by lazy { AssetPopWindow(mContext) }
    /**
     * Confirmation window reused for every cancel prompt. showCancelOrderPrompt replaces its
     * confirm listener each time it opens.
     */
    private val defWindow: DefPopWindow by lazy { DefPopWindow(mContext) }
    /**
     * Filled from the "currency" argument. It chooses the menu set and is sent as the "currency"
     * parameter of both the asset and order requests. While it is blank, every menu click is
     * ignored.
     */
    internal var currency = "" //货币类型

    /**
     * Returns the constructor value, which is R.layout.k2 unless the caller passes another layout.
     */
    override fun getLayoutRes(): Int = layoutRes

    /**
     * Starts both loads. onResume makes the same two calls, so the asset and order requests also
     * repeat on every return to the screen.
     */
    override fun initData() {
        loadAccountAsset()
        loadTradeRecords()
    }


    override fun initView() {
        // The arguments are read before the menu is built, because currency chooses the menu
        // items. A missing key gives 0 for the type and an empty string for the currency.
        argumentBundle.let { bundle ->
            tabType = bundle.getInt("type",0)
            currency = bundle.getString("currency","")
        }

        // There are three branches: "HKD", "USD", and every other value including a blank one.
        // Each branch starts with an optional item gated by its own AppConfig flag. Only the HKD
        // list holds the R.string.sB item. With the flag on, HKD gets 13 cells (four grid rows of
        // 4, 4, 4 and 1) and the others get 12 (three full rows).
        val menuBeans = ArrayList<MenuBean>()
        if(currency == "HKD"){ //港币账户
            if(AppConfig.isHkTradeSupported()){
                menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.mB),CommonUtils.getString(mContext, R.string.jc), drawable.Eb))
            }
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.kB),CommonUtils.getString(mContext, R.string.B2),drawable.t9))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.sB),CommonUtils.getString(mContext, R.string.Jr),drawable.ze))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.fB),CommonUtils.getString(mContext, R.string.yb),drawable.Db))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.yB),CommonUtils.getString(mContext, R.string.o8),drawable.Wa))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.GB),CommonUtils.getString(mContext, R.string.eu),drawable.Je))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.qB),CommonUtils.getString(mContext, R.string.Il),drawable.Id))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.gB),CommonUtils.getString(mContext, R.string.Ku),drawable.Me))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.jB),CommonUtils.getString(mContext, R.string.W9),drawable.kb))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.pB),CommonUtils.getString(mContext, R.string.Aw),drawable.ke))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.DB),CommonUtils.getString(mContext, R.string.lw),drawable.Te))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.BB),CommonUtils.getString(mContext, R.string.dy),drawable.Di))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.FB),CommonUtils.getString(mContext, R.string.f5),drawable.Zd))
        }else if(currency == "USD"){ //美元账户
            if(AppConfig.isUsTradeAllowed()){
                menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.mB),CommonUtils.getString(mContext, R.string.jc), drawable.Eb))
            }
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.kB),CommonUtils.getString(mContext, R.string.B2),drawable.t9))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.fB),CommonUtils.getString(mContext, R.string.yb),drawable.Db))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.yB),CommonUtils.getString(mContext, R.string.o8),drawable.Wa))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.GB),CommonUtils.getString(mContext, R.string.eu),drawable.Je))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.qB),CommonUtils.getString(mContext, R.string.Il),drawable.Id))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.gB),CommonUtils.getString(mContext, R.string.Ku),drawable.Me))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.jB),CommonUtils.getString(mContext, R.string.W9),drawable.kb))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.pB),CommonUtils.getString(mContext, R.string.Aw),drawable.ke))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.DB),CommonUtils.getString(mContext, R.string.lw),drawable.Te))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.BB),CommonUtils.getString(mContext, R.string.dy),drawable.Di))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.FB),CommonUtils.getString(mContext, R.string.f5),drawable.Zd))
        }else{
            if(AppConfig.isCnTradeSupported()){
                menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.mB),CommonUtils.getString(mContext, R.string.jc), drawable.Eb))
            }
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.kB),CommonUtils.getString(mContext, R.string.B2),drawable.t9))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.fB),CommonUtils.getString(mContext, R.string.yb),drawable.Db))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.yB),CommonUtils.getString(mContext, R.string.o8),drawable.Wa))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.GB),CommonUtils.getString(mContext, R.string.eu),drawable.Je))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.qB),CommonUtils.getString(mContext, R.string.Il),drawable.Id))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.gB),CommonUtils.getString(mContext, R.string.Ku),drawable.Me))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.jB),CommonUtils.getString(mContext, R.string.W9),drawable.kb))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.pB),CommonUtils.getString(mContext, R.string.Aw),drawable.ke))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.DB),CommonUtils.getString(mContext, R.string.lw),drawable.Te))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.BB),CommonUtils.getString(mContext, R.string.dy),drawable.Di))
            menuBeans.add(MenuBean(CommonUtils.getString(mContext, R.string.FB),CommonUtils.getString(mContext, R.string.f5),drawable.Zd))
        }

        // The menu titles double as click keys, because the listener below matches on the title
        // text.
        val menuAdapter = MenuItemAdapter(menuBeans)
        bindView.gridList.adapter = menuAdapter
        // Four columns. The decoration receives the same column count plus a 20pt gap converted to
        // pixels for both spacings.
        bindView.gridList.layoutManager = GridLayoutManager(context, 4)
        bindView.gridList.addItemDecoration(
            OptionRecommendDecoration(
                CommonUtils.ptToPx(
                    mContext,
                    20f
                ),
                CommonUtils.ptToPx(
                    mContext,
                    20f
                ),
                4
            )
        )

        menuAdapter.setOnMenuItemChildClickListener(object : MenuItemAdapter.OnMenuItemChildClickListener {
            // Each click is routed by comparing the item title with freshly resolved strings, so a
            // title must equal its resource text exactly. If two resources resolved to the same
            // text, the first matching branch would win. A title that matches nothing does
            // nothing.
            override fun onChildClick(title: String?, iconRes: Int?, url: String?) {
                // A blank currency stops every menu action, including those that do not use the
                // currency.
                if(currency.isBlank()){
                    return
                }
                when(title){
                    // Most branches open WebViewActivity with getBaseH5Url2 plus a fixed path. The
                    // exchange and withdraw pages also append the currency as a query parameter.
                    CommonUtils.getString(mContext, R.string.kB) ->{
                        val bundle = Bundle()
                        bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/payment/selectCurrency")
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.mB) ->{
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        // SearchActivity is opened with type 3.
                        startActivity(SearchActivity::class.java, bundle)
                    }
                    // Reachable only from the HKD menu, since no other branch adds this item. The
                    // market is fixed to "HK".
                    CommonUtils.getString(mContext, R.string.sB) ->{ //认购
                        val bundle = Bundle()
                        bundle.putString("marketType","HK")
                        startActivity(IPOActivity::class.java,bundle)
                    }
                    CommonUtils.getString(mContext, R.string.fB) ->{ //交易记录
                        val bundle = Bundle()
                        // Passes the account currency on, so the record screen is opened for this
                        // account's currency.
                        bundle.putString("currency", currency)
                        startActivity(TradeRecordActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.yB) ->{ //换汇
                        val bundle = Bundle()
                        bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/exchange?currency=" +
                            currency)
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.pB) ->{ //提现
                        val bundle = Bundle()
                        bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/withdraw?currency=" +
                            currency)
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.qB) ->{
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=38"
                        )
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.gB) ->{ //佣金
                        startActivity(CommissionActivity::class.java)
                    }
                    CommonUtils.getString(mContext, R.string.jB) ->{ //资料申报
                        // Asks the server first. loadRealInfo then chooses between the pop-up, a
                        // message and the web page.
                        loadRealInfo()
                    }
                    CommonUtils.getString(mContext, R.string.GB) ->{ //银行管理
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/bankCard/bankCardList"
                        )
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.DB) ->{//转入转出
                        val bundle = Bundle()
                        bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/transfer")
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.BB) ->{//调拨
                        val bundle = Bundle()
                        bundle.putString("url",
                            ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/fundsTransfer")
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    CommonUtils.getString(mContext, R.string.FB) ->{
                        // Casts the parent to TradeFragment2 and lets it show its logout pop-up.
                        // If this fragment were hosted under another parent, the cast would throw
                        // ClassCastException.
                        val fragment = parentFragment as TradeFragment2
                        fragment.showLogoutPopup()
                    }
                }
            }
        })

        val tabEntities = ArrayList<com.flyco.tablayout.listener.CustomTabEntity>()
        // Both tab titles start with a count of 0. updateListTask later rewrites the order tab's
        // count.
        tabEntities.add(TabEntity(CommonUtils.getString(mContext, R.string.n4) + "(0)",0,0))
        tabEntities.add(TabEntity(CommonUtils.getString(mContext, R.string.Qa) + "(0)",0,0))
        bindView.tabLayout.setTabData(tabEntities)

        bindView.firstList.layoutManager = LinearLayoutManager(mContext)
        bindView.firstList.adapter = positionAdapter
        // Tapping a holding opens the shared detail window and starts the background load in
        // updateItemDetail.
        positionAdapter.setOnItemClickListener { _, _, position ->
            val item = positionAdapter.getItem(position)
            showPositionDetail(item)
        }

        bindView.secondList.layoutManager = LinearLayoutManager(mContext)
        bindView.secondList.adapter = entrustAdapter
        // Tapping an order does the same with the order detail window.
        entrustAdapter.setOnItemClickListener { _, _, position ->
            val item = entrustAdapter.getItem(position)
            showEntrustDetail(item)
        }

        bindView.divider.setOnClickListener(this)

        showAmount = UserCache.isShowAmount()
        // setChecked runs before the listener is attached, so restoring the saved state neither
        // writes it back nor redraws.
        bindView.selectCheckBox.setChecked(showAmount)
        // Each toggle is saved to UserCache first, then the values are redrawn for whichever tab
        // is current.
        bindView.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            showAmount = isChecked
            UserCache.saveShowAmount(isChecked)
            showAmount(bindView.tabLayout.currentTab)
        }

        // Reselecting a tab does nothing. Selecting one switches the views and reloads only that
        // tab's data.
        bindView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}

            override fun onTabSelect(position: Int) {
                showPage(position)
            }
        })

        //下拉刷新
        bindView.refreshLayout.setOnRefreshListener { refreshlayout ->
            if (UserCache.isLoginTradeAccount()) {
                // Both datasets reload only while a trade account is logged in.
                loadAccountAsset()
                loadTradeRecords()
            }
        }
    }

    /**
     * Loading starts only when the status becomes 1 while the fragment is shown and before its
     * data is initiated. In every other case the status is just stored.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1) {
            if (!isDataInitiated) {
                loadAccountAsset()
                loadTradeRecords()
            }
        }
    }


    /**
     * In this fragment only the divider registers this listener. The id check opens the
     * explanation web page with pageId 11.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.Nn -> {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=11"
                )
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadAccountAsset()
        loadTradeRecords()
    }

    /**
     * Passes only the holding's id to FhpxActivity.
     */
    override fun onCancel(item: PositionBean) {
        val bundle = Bundle()
        bundle.putString("id",item.id)
        startActivity(FhpxActivity::class.java,bundle)
    }

    override fun onDetail(item: PositionBean) {
        // Details open only when checkTradePermission returns false. A null securityType becomes
        // "1" and a null greyFlag becomes 3, the same defaults the trade handlers use.
        if (!CommonUtils.checkTradePermission(mContext,item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType",item.securityType ?: "1")
            bundle.putString("symbol",item.symbol)
            bundle.putString("market",item.market)
            bundle.putInt("greyFlag",item.greyFlag ?: 3)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onBuy(item: PositionBean) {
        // Only two direction and tradeType pairs act. (1,1) goes through openBargainPage with type
        // 1, and (2,2) opens the trade screen directly with type 1 and isColse 1. Any other pair,
        // such as (1,2), does nothing.
        if(item.direction == 1 && item.tradeType == 1){
            openBargainPage(1, item)
        }else if(item.direction == 2 && item.tradeType == 2){
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("type", 1)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
        }
    }

    /**
     * Same pairs as onBuy with the types swapped: the first pair opens type 2, capped at
     * enableNum, and the second goes through openBargainPage with type 2.
     */
    override fun onModify(item: PositionBean) {
        if(item.direction == 1 && item.tradeType == 1){
            //卖出时 传进的数量最大值是enableNum 可卖出的数量
            val bundle = Bundle()
            // A null enableNum is sent as 0.0.
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("type", 2)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
        }else if(item.direction == 2 && item.tradeType == 2){
            openBargainPage(2, item)
        }
    }

    /**
     * 显示金额
     */
    @SuppressLint("SetTextI18n")
    internal fun showAmount(position: Int) {
        // When accountAsset is set, every field is either formatted or masked as "****", so no
        // value stays half-hidden.
        accountAsset?.let {
            if (showAmount) {
                bindView.seventhValueText.setText(CommonUtils.formatThousands(it.totalAsset)) //证券资产
                // signPrefix puts the sign in front of the formatted thousands amount.
                bindView.firstValueText.setText(CommonUtils.signPrefix(it.totalProfit) + CommonUtils.formatThousands(it.totalProfit)) //总盈亏
                // The rate is stored as a fraction. For example, 0.0523 is passed to formatPrice
                // as 5.23 and then "%" is appended.
                bindView.fourthValueText.setText(CommonUtils.signPrefix(it.totalProfitRate) + CommonUtils.formatPrice(it.totalProfitRate * 100) + "%") // 总盈亏收益率
                bindView.ninthValueText.setText(CommonUtils.formatThousands(it.totalMarketValue)) //股票市值
                bindView.eighthValueText.setText(CommonUtils.formatThousands(it.enableBalance)) //可用现金
                bindView.secondValueText.setText(CommonUtils.formatThousands(it.frozenBalance)) //资金冻结
                // A null or blank ablePower is formatted as "0.0" instead of failing.
                bindView.fifthValueText.setText(CommonUtils.formatThousands((it.ablePower ?: "").ifBlank { "0.0" })) //购买力
                bindView.sixthValueText.setText(CommonUtils.formatThousands(it.financeAmount)) //融资金额
                bindView.thirdValueText.setText(CommonUtils.formatThousands(it.loanLimit)) //可融额度
            } else {
                bindView.seventhValueText.setText("****")
                bindView.firstValueText.setText("****")
                bindView.fourthValueText.setText("****")
                bindView.ninthValueText.setText("****")
                bindView.eighthValueText.setText("****")
                bindView.secondValueText.setText("****")
                bindView.fifthValueText.setText("****")
                bindView.sixthValueText.setText("****")
                bindView.thirdValueText.setText("****")
            }
        }
        // The whole list is treated as being in one state, so only the first item's flag is
        // compared. When it differs from showAmount, every item is rewritten and notified with
        // payload R.id.vm for a partial rebind.
        if(positionAdapter.data.isNotEmpty() && positionAdapter.data.first().isShowData != showAmount){
            positionAdapter.data.forEachIndexed { index, item ->
                item.isShowData = showAmount
                positionAdapter.notifyItemChanged(index, R.id.vm)
            }
        }
        // The tab views are refreshed only when the given position is the tab on screen. For
        // example, updateListTask calls this with 1; while holdings are visible, that call updates
        // the values and leaves the tab layout alone.
        if(position == 0){
            if(bindView.tabLayout.currentTab == 0){
                showPositionTab()
            }
        }else{
            if(bindView.tabLayout.currentTab == 1){
                showEntrustTab()
            }
        }
    }

    /**
     * 显示分页
     */
    private fun showPage(position: Int){
        // The layout is switched first so the tab changes at once, then only that tab's data is
        // reloaded.
        if(position == 0){ //持仓
            showPositionTab()
            loadAccountAsset()
        }else{ //委托
            showEntrustTab()
            loadTradeRecords()
        }
        // Sets the title again. When the list has rows, it also hides contentFrame or overlayFrame
        // together with bottomLayout; with no rows, bottomLayout stays visible.
        if(position == 0){
            bindView.titleText.text = CommonUtils.getString(mContext, R.string.jz)
            if(positionAdapter.data.size > 0){
                bindView.contentFrame.visibility = View.GONE
                bindView.bottomLayout.visibility = View.GONE
            }else{
                bindView.bottomLayout.visibility = View.VISIBLE
            }
        }else{
            bindView.titleText.text = CommonUtils.getString(mContext, R.string.oz)
            if(entrustAdapter.data.size > 0){
                bindView.overlayFrame.visibility = View.GONE
                bindView.bottomLayout.visibility = View.GONE
            }else{
                bindView.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holdings layout: topLayout on and footerLayout off. bottomLayout is shown only when
     * positionAdapter is empty, and in that case firstList is hidden.
     */
    fun showPositionTab(){
        bindView.titleText.text = CommonUtils.getString(mContext, R.string.jz)
        bindView.bottomLayout.visibility = View.GONE
        bindView.topLayout.visibility = View.VISIBLE
        bindView.footerLayout.visibility = View.GONE
        if(positionAdapter.data.size > 0){
            bindView.firstList.visibility = View.VISIBLE
        }else{
            bindView.bottomLayout.visibility = View.VISIBLE
            bindView.firstList.visibility = View.GONE
        }
    }

    /**
     * Order layout, the mirror of showPositionTab: topLayout off, footerLayout on, and secondList
     * or bottomLayout chosen by the entrustAdapter size.
     */
    fun showEntrustTab(){
        bindView.titleText.text = CommonUtils.getString(mContext, R.string.oz)
        bindView.bottomLayout.visibility = View.GONE
        bindView.topLayout.visibility = View.GONE
        bindView.footerLayout.visibility = View.VISIBLE
        if(entrustAdapter.data.size > 0){
            bindView.secondList.visibility = View.VISIBLE
        }else{
            bindView.bottomLayout.visibility = View.VISIBLE
            bindView.secondList.visibility = View.GONE
        }
    }

    //查询账户资产信息
    @SuppressLint("SetTextI18n")
    internal fun loadAccountAsset(){
        // The coroutine runs on Default and switches to Main only for view work, so
        // applyAccountData and finishRefresh(false) both run on the main thread.
        lifecycleScope.launch(Dispatchers.Default){
            val params = JSONObject()
            params.put("currency",currency)
            val result = withContext(Dispatchers.Default) {
                SecuritiesAccountFetcher(mContext,
                    this@PortfolioFragment,params)()
            }
            // Code 1 means success. Any other code ends the refresh as failed, after
            // SecuritiesAccountFetcher has already reacted to that code.
            if(result.code == 1){
                withContext(Dispatchers.Main){
                    applyAccountData(result)
                }
            }else{
                withContext(Dispatchers.Main){
                    bindView.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    override fun onSell(item: PositionBean) {//平仓
        val bundle = Bundle()
        // (1,1) opens type 2 and (2,2) opens type 1. Both pass tradeNum from enableNum (0.0 when
        // null), isChangeNum 1 and isColse 1. Any other pair opens nothing.
        if(item.direction == 1 && item.tradeType == 1){
            bundle.putString("securityType", item.securityType  ?: "1")
            bundle.putInt("type", 2)
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putInt("isChangeNum", 1)
            bundle.putString("symbol",item.symbol)
            bundle.putString("market",item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag",item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java,bundle)
        }else if(item.direction == 2 && item.tradeType == 2){
            bundle.putString("securityType",item.securityType ?: "1")
            bundle.putInt("type",1)
            bundle.putInt("isChangeNum",1)
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("symbol",item.symbol)
            bundle.putString("market",item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag",item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java,bundle)
        }
    }

    //持仓详情
    private fun showPositionDetail(item: PositionBean) {
        // Rebinds the shared window before showing it, then starts the background load with this
        // holding and a null order.
        getPositionDetailWindow().showItem(item)
        getPositionDetailWindow().showPopupWindow()
        updateItemDetail(item, null)
    }

    //委托详情
    private fun showEntrustDetail(item: TradeRecordBean) {
        // Same pattern for orders, with the holding passed as null.
        getEntrustDetailWindow().bindData(item)
        getEntrustDetailWindow().showPopupWindow()
        updateItemDetail(null, item)
    }

    //委托改单
    override fun onModifyEntrust(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        // The screen type is the order's own direction, and isGd is set to true together with the
        // order's id.
        bundle.putInt("type", item.direction)
        bundle.putBoolean("isGd", true)
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putDouble("tradeNum", item.tradeNum)
        bundle.putInt("expireType", item.expireType)
        // expireTime is in seconds and is multiplied by 1000 before it is formatted as yyyy-MM-dd.
        // A value of 0 sends an empty string.
        bundle.putString(
            "expireDate",
            if(item.expireTime == 0L) ""
            else DateUtil.format(item.expireTime * 1000,"yyyy-MM-dd")
        )
        bundle.putString("tradePrice", item.tradePrice)
        bundle.putInt("priceType", item.priceType)
        bundle.putInt("isFinance", 0)
        // The frozen amount and the filled quantity are passed along with the order's tradeNum,
        // price and priceType.
        bundle.putDouble("tradeFreeze", item.tradeFreeze)
        bundle.putDouble("dealNum", item.dealNum)
        bundle.putString("id", item.orderId)
        bundle.putInt("isColse", 1)
        bundle.putInt("greyFlag", 3)
        startActivity(TrsFirmBargainActivity::class.java, bundle)
    }

    //委托撤单
    override fun onCancelEntrust(item: TradeRecordBean) {
        // An order without an orderId gets no prompt.
        item.orderId?.let {//委托编号
            showCancelOrderPrompt(it)
        }
    }

    override fun onViewDetail(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putSerializable("bean",item)
        startActivity(TradeRecordDetailsActivity::class.java,bundle)
    }

    //撤单
    private fun showCancelOrderPrompt(orderId: String) {
        // Outside taps are disabled, so the prompt closes only through its own buttons.
        getDefPopWindow().setOutSideDismiss(false)
        getDefPopWindow().setText(CommonUtils.getString(mContext, R.string.A), R.id.Yj)
        // setOnClickListener replaces the listener from any earlier prompt, so confirming always
        // cancels the latest orderId. The window is dismissed first, then the cancel starts.
        getDefPopWindow().getContentView().findViewById<View>(R.id.P2).setOnClickListener { view ->
            getDefPopWindow().dismiss()
            cancelOrder(orderId)
        }
        getDefPopWindow().showPopupWindow()
    }

    private fun cancelOrder(orderId: String) {
        // The progress dialog is shown before the work is launched on Default, where
        // loadOrderStatus runs with the order id.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            loadOrderStatus(orderId)
        }
    }

    override fun onViewTrade(item: TradeRecordBean) {
        // Same gate as onDetail, but a null securityType becomes an empty string here instead of
        // "1".
        if (!CommonUtils.checkTradePermission(mContext,item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "")
            bundle.putString("symbol",item.symbol)
            bundle.putString("market",item.market)
            bundle.putInt("greyFlag",item.greyFlag ?: 3)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }


    /**
     * Accessors for the lazy windows. The first call to each one builds its window.
     */
    private fun getPositionDetailWindow(): PositionDetailWindow<PositionBean> {
        return positionDetailWindow
    }

    private fun getEntrustDetailWindow(): EntrustDetailWindow<TradeRecordBean> {
        return entrustDetailWindow
    }

    private fun getDefPopWindow(): DefPopWindow {
        return defWindow
    }

    //查询委托列表
    @SuppressLint("SetTextI18n")
    internal fun loadTradeRecords() {
        // Launched on Main; only the request itself is moved to Default.
        lifecycleScope.launch(Dispatchers.Main) {
            val params = JSONObject()
            params.put("currency",currency)
            val result = withContext(Dispatchers.Default) {
                TradeRecordRequest(mContext,
                    this@PortfolioFragment,params).execute()
            }
            // A failed request stops here and leaves the list, the count and the refresh state
            // unchanged.
            if (result.code != 1) {
                return@launch
            }
            // The count stays 0 when data or its list is null.
            var itemSize = 0
            result.data?.let {
                it.list?.let {
                    itemSize = it.size
                    // Quotes are fetched and cached before the list is set, so the list update
                    // waits for this second request.
                    fetchInstrumentQuotes(it)
                }
            }
            withContext(Dispatchers.Main){
                updateListTask(this@PortfolioFragment,itemSize,result)
            }
        }

    }

    //实时行情
    private suspend fun fetchInstrumentQuotes(list: List<TradeRecordBean>) {
        // An empty list skips the quote request.
        if(list.isEmpty()){
            return
        }
        val params = JSONObject()
        // instruments holds the keys that StockKeyBuilder builds from the orders; format is set to
        // 1.
        params.put("instruments",
            StockKeyBuilder.buildInstrumentList(list))
        params.put("format",1)
        val result = withContext(Dispatchers.Default){
            callApi(mContext,
                this@PortfolioFragment, params)
        }
        // On success, the returned quotes go into QuoteCache and every row index is notified. On
        // failure, callApi has already reacted to the code and nothing else happens.
        if(result.code == 1){
            result.data?.let {
                it.list?.let { items ->
                    QuoteCache.putAll4(items)
                }
            }
            withContext(Dispatchers.Main){
                notifyItemsChanged(this@PortfolioFragment,
                    list)
            }
        }
    }

    private fun loadRealInfo(){
        // Every path below dismisses the dialog. SupplementCheckAction does so itself, and a null
        // bean or a failed code uses DismissProgressAction.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.Default) {
                RealInfoRequestCoroutine(mContext, this@PortfolioFragment).run()
            }
            if(result.code == 1){
                val realInfoBean = result.data
                realInfoBean?.let {
                    withContext(Dispatchers.Main) {
                        SupplementCheckAction(this@PortfolioFragment, it)()
                    }
                } ?: withContext(Dispatchers.Main) {
                    DismissProgressAction(this@PortfolioFragment)()
                }
            }else{
                withContext(Dispatchers.Main) {
                    DismissProgressAction(this@PortfolioFragment)()
                }
            }
        }
    }

    override fun onConfirm() {
        // The pop-up is dismissed before the web page for filling in the information opens.
        getSetRealInfoPopWindow().dismiss()
        val bundle = Bundle()
        bundle.putString(
            "url",
            ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/filledInfo"
        )
        startActivity(WebViewActivity::class.java, bundle)
    }

    private fun getSetRealInfoPopWindow(): SetRealInfoPopWindow {
        return setRealInfoWindow
    }

    @SuppressLint("SetTextI18n")
    private fun updateItemDetail(positionItem: PositionBean?, entrustItem: TradeRecordBean?) {
        // Fire-and-forget on Default. FiveDayLoader receives exactly one non-null item from its
        // two callers.
        lifecycleScope.launch(Dispatchers.Default) {
            FiveDayLoader(positionItem, entrustItem, this@PortfolioFragment).load()
        }
    }


    private fun openBargainPage(tradeType: Int,item: PositionBean) {
        val bundle = Bundle()
        // tradeType is the screen type, 1 or 2, and each branch re-checks the pair that leads to
        // it. So (1,1) can open only type 1 and (2,2) only type 2; any other mix opens nothing.
        // Unlike the direct paths, no isColse flag is sent.
        when (tradeType) {
            1 -> {
                if (item.direction == 1 && item.tradeType == 1) {
                    bundle.putString("securityType", item.securityType ?: "1")
                    bundle.putInt("type", 1)
                    bundle.putString("symbol", item.symbol)
                    bundle.putString("market", item.market)
                    bundle.putInt("greyFlag", item.greyFlag ?: 3)

                    startActivity(TrsFirmBargainActivity::class.java, bundle)
                }
            }

            2 -> {
                if (item.direction == 2 && item.tradeType == 2) {
                    bundle.putString("securityType", item.securityType ?: "1")
                    bundle.putInt("type", 2)
                    bundle.putString("symbol", item.symbol)
                    bundle.putString("market", item.market)
                    bundle.putInt("greyFlag", item.greyFlag ?: 3)

                    startActivity(TrsFirmBargainActivity::class.java, bundle)
                }
            }
        }
    }

    // 证券账户信息获取
    private class SecuritiesAccountFetcher(
        private val context: Context,
        private val fragment: PortfolioFragment,
        private val params: JSONObject
    ) {
        /**
         * Returns at once on code 1. Otherwise it reacts to the code and still returns the same
         * result, so the caller can branch on it.
         */
        suspend operator fun invoke(): HttpResult<SecuritiesAccountBean> {
            val result = try {
                LogUtils.d("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApiOrEncrypted(fragment.getMContext(), true).getAssetSummary(params)
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                // Any throwable other than cancellation from the call becomes an HttpResult, so the code switch below also
                // covers failures and invoke does not rethrow them.
                HttpException.build(context, throwable).also {
                    LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
                }
            }

            if (result.code == 1) {
                return result
            }
            when (result.code) {
                6 -> LogUtils.w("---->数据拉取失败")
                4000 -> {
                    // Hawk's "networkStatus" defaults to 1 when unset, so the toast appears unless
                    // another status is stored.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            ResultMessageToast(result)
                        }
                    }
                }

                4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.w("IO异常")
                504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
                // Codes that touch the UI switch to Main; codes that only log stay on the current
                // dispatcher.
                401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result) }
                402 -> withContext(Dispatchers.Main) { LogoutRedirect(context) }
                1100201 -> withContext(Dispatchers.Main) { LogoutWithMessage(result, context) }
                500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
                400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
                else -> {
                    // These three codes are kept silent. Any other unlisted code with a non-null
                    // msg is shown through logDebug.
                    if (result.code != 1010110
                        && result.code != 1010109
                        && result.code != 1010602
                    ) {
                        result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
                    }
                }
            }
            return result
        }
    }

    // Dismiss progress dialog and handle needSupplement field
    private class SupplementCheckAction(private val fragment: PortfolioFragment, private val bean: RealInfoBean) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
            // needSupplement 1 shows the pop-up and 2 shows the R.string.ry text. Any other value,
            // including 0, opens the basic information web page.
            if (bean.needSupplement == 1) {
                fragment.getSetRealInfoPopWindow().showPopupWindow()
            } else if (bean.needSupplement == 2) {
                CommonUtils.logDebug(CommonUtils.getString(fragment.getMContext(), R.string.ry))
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/basicInformation"
                )
                fragment.startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    // Dismiss progress dialog
    private class DismissProgressAction(private val fragment: PortfolioFragment) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
        }
    }

    // 打开登录页
    private class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
        suspend operator fun invoke() {
            // A null context opens nothing.
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    // 退出登录, 返回主页
    private class LogoutToMainAction(private val context: Context?) {
        suspend operator fun invoke() {
            // The logout event is posted before the null check, so subscribers receive it even
            // without a context.
            EventBus.getDefault().post(CounterLogoutEvent())
            if (context == null) return
            val intent = Intent(context, MainActivity::class.java)
            // Every logout path in this file sends the same two extras to MainActivity: type 3 and
            // isSkip true.
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context?.startActivity(intent)
        }
    }

    private class TrsLogoutToMain(private val result: HttpResult<*>, private val context: Context?) {
        suspend operator fun invoke() {
            // Shows the message first, then posts the logout event with the current trade id, then
            // opens the main screen.
            result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            if (context == null) return
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context?.startActivity(intent)
        }
    }

    /**
     * Quote request used by fetchInstrumentQuotes, with handling close to
     * SecuritiesAccountFetcher. The differences: 1100201 goes to TrsLogoutToMain, 402 to
     * redirectToMainLogout and 401 to redirectToLogin, while 500 and 400 show fixed texts.
     */
    private suspend fun callApi(
        context: Context,
        fragment: PortfolioFragment,
        jParams: JSONObject
    ): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // Any Throwable other than cancellation from the request is turned into an HttpResult by HttpException.build, so
        // callers get a result instead of an exception.
        val res = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Uses the client at index 0 instead of getApiOrEncrypted.
            ApiClientFactory.getApiByIndex(
                fragment.mContext,
                0
            ).getSecurityQuoteList(jParams)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the launching scope still stops the quote load.
            throw e
        } catch (e: Throwable) {
            val r =
                HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            r
        }
        if (res.code == 1) {
            return res
        } else {
            when (res.code) {
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }

                6 -> {
                    // 数据拉取失败
                    LogUtils.warn("---->数据拉取失败")
                }

                1100201 -> withContext(Dispatchers.Main) {
                    TrsLogoutToMain(res, context)()
                }

                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }

                401 -> withContext(Dispatchers.Main) {
                    redirectToLogin(
                        context,
                        res
                    )
                }

                402 -> withContext(Dispatchers.Main) {
                    redirectToMainLogout(context)
                }

                // The 4000 message appears only while the stored networkStatus, which defaults to
                // 1, equals 1.
                4000 -> if (Hawk.get(
                        "networkStatus",
                        1
                    ) == 1
                ) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(res.msg) }
                }

                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.warn("IO异常")
                else -> if (res.code != 1010110 && res.code != 1010109 && res.code != 1010602
                ) {
                    res.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                it
                            )
                        }
                    }
                }
            }
        }
        return res
    }
    /**
     * Notifies one index per order, from 0 to the list size minus 1, each with payload 200.
     */
    private fun notifyItemsChanged(fragment: PortfolioFragment, list: List<TradeRecordBean?>) {
        for (i in list.indices) {
            fragment.entrustAdapter.notifyItemChanged(
                i,
                200
            )
        }
    }
    private fun updateListTask(
        fragment: PortfolioFragment,
        count: Int,
        res: HttpResult<PageListBean<TradeRecordBean>?>
    ) {
        // Runs on Main. Three orders, for example, give the R.string.Qa label followed by "(3)".
        fragment.bindView.tabLayout.getTitleView(1).text = CommonUtils.getString(fragment.mContext,
            R.string.Qa
        ) + "(" + count + ")"
        // Replaces the adapter contents with the returned list, which may be null.
        fragment.entrustAdapter.setList(res.data?.list)
        // Redraws with position 1, so the order tab layout is refreshed only if that tab is
        // current.
        fragment.showAmount(1)
    }
    /**
     * Opens the login screen with the failing code in "code". A null context does nothing.
     */
    private fun redirectToLogin(context: Context?, res: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", res.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun redirectToMainLogout(context: Context?) {
        // The event is posted before the context check, as in LogoutToMainAction.
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.putExtra("type", 3)
        mainIntent.putExtra("isSkip", true)
        context?.startActivity(mainIntent)
    }

    /**
     * Timeline request whose code handling matches callApi, written as an if-chain. Every path
     * ends by returning the result, so callers check the code themselves.
     */
    internal suspend fun fetchTimeLine(
        context: Context?,
        fragment: PortfolioFragment,
        params: JSONObject
    ): HttpResult<TimeLineListBean> {
        // Any exception other than cancellation is turned into an HttpResult, so the code checks below always have a
        // result to branch on.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Uses the index 0 client, as callApi does.
            val mApi = ApiClientFactory.getApiByIndex(fragment.mContext, 0)
            mApi.getTimeLine(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val build = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            build
        }
        if (result.code == 1) {
            return result
        } else if (result.code == 504) {
            //断网中，没有网络缓存
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        } else if (result.code == 402) {
            // Posts the logout event, then opens the main screen with type 3 and isSkip true when
            // a context exists.
            withContext(Dispatchers.Main, block = {
                EventBus.getDefault().post(CounterLogoutEvent())
                if (context != null) {
                    val mainIntent = Intent(context, MainActivity::class.java)
                    mainIntent.putExtra("type", 3)
                    mainIntent.putExtra("isSkip", true)
                    context.startActivity(mainIntent)
                }
            })
        } else if (result.code == 1100201) {
            // This block already runs on Main, so the inner withContext(Main) adds no thread
            // switch. The message is shown before the event is posted and before the navigation.
            withContext(Dispatchers.Main, block = {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                EventBus.getDefault().post(
                    TrsCounterLogoutEvent(
                        UserCache.getTrsTradeId()
                    )
                )
                if (context != null) {
                    val mainIntent = Intent(context, MainActivity::class.java)
                    mainIntent.putExtra("type", 3)
                    mainIntent.putExtra("isSkip", true)

                    context.startActivity(mainIntent)
                }
            })
        } else if (result.code == 401) {
            withContext(Dispatchers.Main, block = {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            })
        } else if (result.code == 500) {
            //服务器异常
            withContext(Dispatchers.Main, block = {
                CommonUtils.logDebug("server error")
            })

        } else if (result.code == 400) {
            //客户端异常
            withContext(Dispatchers.Main, block = {
                CommonUtils.logDebug("param error")
            })
        } else if (result.code == 4000) {
            // the message is only shown while networkStatus is 1
            val networkStatus = Hawk.get("networkStatus", 1)
            // With no stored status the default of 1 applies, so the message is shown.
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        } else if (result.code == 4001) {
            //网络连接超时或者网络连接不可达
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        } else if (result.code == 4002) {
            //IO异常
            LogUtils.warn("IO异常")
        } else if (result.code == 6) {
            //数据拉取失败
            LogUtils.warn("---->数据拉取失败")
        } else {
            // The same three codes stay silent here as well. Other codes show msg only when it is
            // non-null.
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
        // Returned for every non-success code as well, after the reaction above.
        return result
    }
}
