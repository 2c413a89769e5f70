/*
 * Shows one trading account's screen: a four-column grid of shortcut entries, an asset summary,
 * and two tabs listing positions and orders. initView builds the menu, tabs, adapters and
 * listeners. initData, onResume, pull-to-refresh and a network status of 1 each call loadAssetInfo
 * and loadPageList. Those query on background coroutines and hand results to helper routines on
 * the main thread. The accountAsset field and the showData flag feed updateAssetView, which writes
 * formatted figures or masks them all. Tapping a row opens a detail popup, and the popups'
 * callbacks, which this class implements, open order, detail and other screens with argument
 * bundles.
 */
package fragment

import activity.FhpxActivity
import activity.SearchActivity
import activity.StockDetailsActivity
import activity.TradeRecordDetailsActivity
import activity.TrsAssetFlowListActivity
import activity.TrsFirmBargainActivity
import activity.TrsTradeRecordActivity
import activity.WebViewActivity

import adapter.MenuItemAdapter
import adapter.StockTRSDqccAdapter
import adapter.StockTRSJrddAdapter

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppConfig
import app.QuoteCache
import app.UserCache

import base.BaseFragment

import bean.MenuBean
import bean.PositionBean
import bean.TabEntity
import bean.TradeRecordBean
import bean.TrsAccountAsset

import com.alibaba.fastjson.JSONObject
import com.meldatro.databinding.CheckTabBinding

import http.ApiClientFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.flyco.tablayout.listener.OnTabSelectListener
import popWindow.AssetPopWindow
import popWindow.DefPopWindow
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import popWindow.SetRealInfoPopWindow

import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import utils.StockKeyBuilder

import views.decoration.OptionRecommendDecoration
import kotlin.jvm.internal.Ref

class TradeTRSAccountFragment @JvmOverloads constructor(private val layoutRes: Int = com.meldatro.R.layout.l2) :
    BaseFragment<CheckTabBinding>(), View.OnClickListener, SetRealInfoPopWindow.RealInfoCallback,
    PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {
    /**
     * Read from the "type" argument in initView, 0 when the argument is absent.
     */
    private var pageType: Int = 0
    /**
     * Starts true, but initView replaces it with the saved preference before any view is filled.
     * The checkbox listener then keeps this flag and the preference in step, and updateAssetView
     * reads it.
     */
    private var showData = true
    /**
     * Built on first access with no data; initView triggers that by binding it to
     * recyclerViewFirst. It is internal so code outside the class can fill it and notify its rows.
     */
    internal val positionAdapter: StockTRSDqccAdapter by lazy {
        StockTRSDqccAdapter(null)
    }
    /**
     * Created lazily with no data and bound to recyclerViewSecond in initView; showEntrustTab
     * reads its size to pick which views to show.
     */
    internal val entrustAdapter: StockTRSJrddAdapter by lazy {
        StockTRSJrddAdapter(null)
    }
    /**
     * Created on first use with this fragment as callback, so the popup's confirm reaches
     * onConfirm, which dismisses it.
     */
    private val setRealInfoWindow: SetRealInfoPopWindow by lazy {
        SetRealInfoPopWindow(mContext, this)
    }

    /**
     * One lazily created popup reused for every position row; showPositionDetail passes it the
     * tapped item, and its actions come back through onDetail, onBuy, onSell, onModify and
     * onCancel.
     */
    internal val positionDetailWindow: PositionDetailWindow<PositionBean> by lazy {
        PositionDetailWindow(mContext, this)
    }

    /**
     * One lazily created popup reused for every order row; its actions come back through
     * onViewDetail, onViewTrade, onModifyEntrust and onCancelEntrust.
     */
    internal val entrustDetailWindow: EntrustDetailWindow<TradeRecordBean> by lazy {
        EntrustDetailWindow(mContext, this)
    }

    /**
     * Lazily created with only the context and no callback into this fragment; internal so other
     * code can reach it.
     */
    internal val assetPopWindow by lazy {
        AssetPopWindow(mContext)
    }
    /**
     * A single instance reused for every cancel confirmation. showCancelConfirm installs a new
     * confirm listener each time, so only the most recent orderId is cancelled.
     */
    private val defPopWindow by lazy {
        DefPopWindow(mContext)
    }

    /**
     * Set to "HKD" in initView. It goes into record screen bundles, the asset header text and the
     * loadPageList query, and the menu click handler acts only while it is not blank.
     */
    private var currency: String = ""
    override fun getLayoutRes(): Int = this.layoutRes


    /**
     * Runs both loads at once; they launch independent coroutines, so their results can arrive in
     * either order.
     */
    override fun initData() {
        loadAssetInfo()
        loadPageList()
    }

    /**
     * Must run before any load result arrives, because the adapters, tabs and checkbox state it
     * sets are what later updates write into.
     */
    override fun initView() {
        pageType = argumentBundle.getInt("type", 0)
        currency = "HKD"
        val menuData = ArrayList<MenuBean>()
        if (currency == "HKD") {
            // This entry is added only when AppConfig reports HK trading support. The click
            // handler matches entries by title text, not position, so leaving it out does not
            // shift the other entries' actions.
            if (AppConfig.isHkTradeSupported()) {
                menuData.add(
                    MenuBean(
                        CommonUtils.getString(mContext, com.meldatro.R.string.mB),
                        CommonUtils.getString(mContext, com.meldatro.R.string.jc),
                        com.meldatro.R.drawable.vf
                    )
                )
            }
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.fB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.yb),
                    com.meldatro.R.drawable.Db
                )
            )
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.nB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.Yp),
                    com.meldatro.R.drawable.qi
                )
            )
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.CB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.hy),
                    com.meldatro.R.drawable.Ei
                )
            )
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.pB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.fp),
                    com.meldatro.R.drawable.hi
                )
            )
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.vB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.ba),
                    com.meldatro.R.drawable.uf
                )
            )

            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.iB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.k4),
                    com.meldatro.R.drawable.Y7
                )
            )
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.oB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.Ec),
                    com.meldatro.R.drawable.wf
                )
            )
            menuData.add(
                MenuBean(
                    CommonUtils.getString(mContext, com.meldatro.R.string.FB),
                    CommonUtils.getString(mContext, com.meldatro.R.string.f5),
                    com.meldatro.R.drawable.Zd
                )
            )
        }


        // The grid and its decoration both use 4 columns, and the decoration gets 20pt converted
        // to pixels for both gaps, so spacing lines up with the span count.
        val menuAdapter = MenuItemAdapter(menuData)
        bindView.recyclerViewThird.adapter = menuAdapter
        bindView.recyclerViewThird.layoutManager = GridLayoutManager(context, 4)
        bindView.recyclerViewThird.addItemDecoration(
            OptionRecommendDecoration(
                CommonUtils.ptToPx(mContext, 20f),
                CommonUtils.ptToPx(mContext, 20f),
                4
            )
        )
        // A click is matched by comparing the entry's title against each localized string in turn,
        // and the first match wins; a title that matches none does nothing. Most branches open a
        // WebView at a path on the TRS H5 base URL, two open native record screens with the
        // currency, and the last one asks the parent fragment, which must be a TradeFragment2, to
        // show its logout popup.
        menuAdapter.setOnMenuItemChildClickListener(
            object : MenuItemAdapter.OnMenuItemChildClickListener {
                override fun onChildClick(name: String?, id: Int?, from: String?) {
                    if (currency.isNotBlank()) {
                        if (name == CommonUtils.getString(mContext, com.meldatro.R.string.mB)) {
                            val bundle1 = Bundle()
                            // Type 3 and the "trs_fragment_page" entry tag tell SearchActivity
                            // which caller opened it.
                            bundle1.putInt("type", 3)
                            bundle1.putString("entry", "trs_fragment_page")
                            startActivity(SearchActivity::class.java, bundle1)

                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.fB
                            )
                        ) {
                            // The native trade record screen receives the current currency, e.g.
                            // "HKD".
                            val bundle = Bundle()
                            bundle.putString("currency", currency)
                            startActivity(TrsTradeRecordActivity::class.java, bundle)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.nB
                            )
                        ) {
                            val bundle3 = Bundle()
                            // The base from ApiClientFactory.getBaseTrsH5Url2 plus
                            // "/dashboard/contract" forms the full page address.
                            bundle3.putString(
                                "url", ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/contract"
                            )
                            startActivity(WebViewActivity::class.java, bundle3)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.CB
                            )
                        ) {
                            // The asset flow list gets the same currency key as the trade record
                            // screen.
                            val bundle5 = Bundle()
                            bundle5.putString("currency", currency)
                            startActivity(TrsAssetFlowListActivity::class.java, bundle5)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.pB
                            )
                        ) {
                            val bundle6 = Bundle()
                            bundle6.putString(
                                "url", ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/withdraw"
                            )
                            startActivity(WebViewActivity::class.java, bundle6)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.zB
                            )
                        ) {
                            val bundle7 = Bundle()
                            // Appends an empty path, so the WebView opens the TRS H5 base address
                            // itself.
                            bundle7.putString("url", ApiClientFactory.getBaseTrsH5Url2() + "")
                            startActivity(WebViewActivity::class.java, bundle7)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.vB
                            )
                        ) {
                            val bundle8 = Bundle()
                            bundle8.putString(
                                "url",
                                ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/statementAccount"
                            )
                            startActivity(WebViewActivity::class.java, bundle8)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.iB
                            )
                        ) {
                            val bundle7 = Bundle()
                            // The account id is placed in the query string as is, e.g. id 123
                            // gives ".../dashboard/limitApplication?account=123".
                            val trsAccountId = UserCache.getTrsTradeId()
                            bundle7.putString(
                                "url",
                                ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/limitApplication?account=${trsAccountId}"
                            )
                            startActivity(WebViewActivity::class.java, bundle7)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.oB
                            )
                        ) {
                            val bundle8 = Bundle()
                            bundle8.putString(
                                "url",
                                ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/interest"
                            )
                            startActivity(WebViewActivity::class.java, bundle8)
                        } else if (name == CommonUtils.getString(
                                mContext, com.meldatro.R.string.FB
                            )
                        ) {
                            (parentFragment as TradeFragment2).showTrsLogoutPopup()
                        }
                    }
                }

            })


        // Tab 0 is positions and tab 1 is orders; onTabSelected and updateAssetView rely on this
        // order. Both titles begin with the suffix "(0)".
        val tabEntities = ArrayList<com.flyco.tablayout.listener.CustomTabEntity>()
        tabEntities.add(
            TabEntity(
                CommonUtils.getString(mContext, com.meldatro.R.string.n4) + "(0" + ")", 0, 0
            )
        )
        tabEntities.add(
            TabEntity(CommonUtils.getString(mContext, com.meldatro.R.string.Qa) + "(0" + ")", 0, 0)
        )
        bindView.commonTabLayout.setTabData(tabEntities)
        bindView.recyclerViewFirst.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerViewFirst.adapter = positionAdapter
        // The click position indexes the adapter's current data, so the popup always shows the row
        // as currently listed.
        positionAdapter.setOnItemClickListener { _, _, position ->
            showPositionDetail(positionAdapter.getItem(position))
        }
        bindView.recyclerViewSecond.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerViewSecond.adapter = entrustAdapter
        entrustAdapter.setOnItemClickListener { _, _, position ->
            showEntrustDetail(entrustAdapter.getItem(position))
        }

        // Divider clicks go to onClick, which acts only for the view id Nn.
        bindView.divider.setOnClickListener(this)
        showData = UserCache.isShowAmount()
        bindView.checkBox.isChecked = showData
        // Saves the choice, then redraws the summary for the tab shown now, so masking applies at
        // once to the figures and to position rows.
        bindView.checkBox.setOnCheckedChangeListener { _, isChecked ->
            showData = isChecked
            UserCache.saveShowAmount(isChecked)
            updateAssetView(bindView.commonTabLayout.currentTab)
        }
        bindView.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                onTabSelected(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        // Pull-to-refresh reloads both the assets and the record list.
        bindView.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
    }

    /**
     * Reloads only when the fragment is shown, the status is 1 and the isDataInitiated flag is
     * false; any other status is just stored.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow) {
            if (mNetworkStatus == 1) {
                if (!isDataInitiated) {
                    loadAssetInfo()
                    loadPageList()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the explanation page with a fixed pageId of 11 on the general H5 base, not the
            // TRS base the menu uses.
            com.meldatro.R.id.Nn -> {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    "${ApiClientFactory.getBaseH5Url2()}" + "/app_page/#/dashboard/explain?pageId=11"
                )
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * Reloads assets and records on every resume, so returning from an order screen shows fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.logInfo("TradeFragment,onResume TradeTRSAccountFragment")
        loadAssetInfo()
        loadPageList()
    }

    /**
     * Dismisses the popup first, so it is not left above the web form that opens next.
     */
    override fun onConfirm() {
        setRealInfoWindow.dismiss()
        val bundle = Bundle()
        bundle.putString(
            "url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/filledInfo"
        )
        startActivity(WebViewActivity::class.java, bundle)
    }

    /**
     * Opens stock details only when checkTradePermission returns false. A null securityType
     * becomes "1" and a null greyFlag becomes 3.
     */
    override fun onDetail(item: PositionBean) {
        if (!CommonUtils.checkTradePermission(mContext, item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putString("symbol",  item.symbol)
            bundle.putString("market",  item.market)
            bundle.putInt("greyFlag",  item.greyFlag ?: 3)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    /**
     * A buy on a position whose direction and tradeType are both 1 goes through openFirmBargain as
     * a plain type 1 order. When both are 2, it opens type 1 with isColse 1. Any mixed pair, e.g.
     * direction 1 with tradeType 2, does nothing.
     */
    override fun onBuy(item: PositionBean) {
        if (item.direction == 1 && item.tradeType == 1) {
            openFirmBargain(1, item)
        } else if (item.direction == 2 && item.tradeType == 2) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("type", 1)
            bundle.putString("symbol",  item.symbol)
            bundle.putString("market",  item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag",  item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
        }
    }

    /**
     * This mirrors onBuy. Both fields 1 opens type 2 with isColse 1, and both 2 goes through
     * openFirmBargain as a plain type 2 order. Mixed pairs do nothing.
     */
    override fun onSell(item: PositionBean) {
        if (item.direction == 1 && item.tradeType == 1) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("type", 2)
            bundle.putString("symbol",  item.symbol)
            bundle.putString("market",  item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag",  item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
        } else if (item.direction == 2 && item.tradeType == 2) {
            openFirmBargain(2, item)
        }
    }

    /**
     * Both branches add isChangeNum 1 and isColse 1. Only the direction-2 branch fills tradeNum
     * from enableNum, using 0.0 when it is null. A mixed direction/tradeType pair leaves the
     * bundle unused and starts nothing.
     */
    override fun onModify(item: PositionBean) {
        val bundle = Bundle()
        if (item.direction == 1 && item.tradeType == 1) {
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("type", 2)
            bundle.putInt("isChangeNum", 1)
            bundle.putString("symbol",  item.symbol)
            bundle.putString("market",  item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag",  item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
        } else if (item.direction == 2 && item.tradeType == 2) {
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("type", 1)

            bundle.putInt("isChangeNum", 1)
            bundle.putString("symbol",  item.symbol)
            bundle.putString("market",  item.market)
            bundle.putInt("isColse", 1)
            bundle.putInt("greyFlag",  item.greyFlag ?: 3)
            startActivity(TrsFirmBargainActivity::class.java, bundle)
        }
    }

    /**
     * Passes only the position id to FhpxActivity.
     */
    override fun onCancel(item: PositionBean) {
        val bundle = Bundle()
        bundle.putString("id",  item.id)
        startActivity(FhpxActivity::class.java, bundle)
    }

    /**
     * Sends the whole record as a Serializable under "bean".
     */
    override fun onViewDetail(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putSerializable("bean", item)
        startActivity(TradeRecordDetailsActivity::class.java, bundle)
    }

    /**
     * Same permission gate as onDetail, but a null securityType becomes an empty string here
     * instead of "1".
     */
    override fun onViewTrade(item: TradeRecordBean) {
        if (!CommonUtils.checkTradePermission(mContext, item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "")
            bundle.putString("symbol",  item.symbol)
            bundle.putString("market",  item.market)
            bundle.putInt("greyFlag",  item.greyFlag ?: 3)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    /**
     * Pre-fills the order screen from an existing order: the side comes from the order's
     * direction, isGd is true, the id is the orderId, isFinance is 0 and greyFlag is fixed at 3.
     */
    override fun onModifyEntrust(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putInt("type", item.direction)
        bundle.putBoolean("isGd", true)
        bundle.putString("symbol",  item.symbol)
        bundle.putString("market",  item.market)
        bundle.putDouble("tradeNum", item.tradeNum)
        bundle.putInt("expireType",  item.expireType)
        bundle.putString(
            "expireDate", if (item.expireTime != 0L) {
                DateUtil.format(
                    item.expireTime * 1000L,
                    "yyyy-MM-dd"
                )
            } else ""
        )
        bundle.putString("tradePrice",  item.tradePrice)
        bundle.putInt("priceType",  item.priceType)
        bundle.putInt("isFinance", 0)
        bundle.putDouble("tradeFreeze", item.tradeFreeze)
        bundle.putDouble("dealNum", item.dealNum)
        bundle.putString("id",  item.orderId)
        bundle.putInt("isColse", 1)
        bundle.putInt("greyFlag",  3)
        startActivity(TrsFirmBargainActivity::class.java, bundle)
    }

    override fun onCancelEntrust(item: TradeRecordBean) {
        // An order without an orderId cannot be cancelled, so no confirmation is shown.
        item.orderId?.let {
            showCancelConfirm(it)
        }
    }

    private fun showEntrustDetail(item: TradeRecordBean) {
        // Binds before showing so the popup never appears with the previous row's data; the
        // background load then starts for the same item.
        entrustDetailWindow.bindData(item)
        entrustDetailWindow.showPopupWindow()
        notifyTradeChanged(entrustItem = item)
    }

    private fun showPositionDetail(item: PositionBean) {
        positionDetailWindow.showItem(item)
        positionDetailWindow.showPopupWindow()
        notifyTradeChanged(positionItem = item)
    }

    /**
     * Each caller passes exactly one of the two items. The loader runs on the IO dispatcher in
     * lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
     */
    private fun notifyTradeChanged(
        positionItem: PositionBean? = null, entrustItem: TradeRecordBean? = null
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            FiveDayQuoteLoader(positionItem, entrustItem, this@TradeTRSAccountFragment).load()
        }
    }

    /**
     * Checks the position's direction and tradeType again and opens the order screen without the
     * isColse flag, with type equal to currentDirection (1 or 2).
     */
    private fun openFirmBargain(currentDirection: Int, item: PositionBean) {
        if (currentDirection == 1) {
            if (item.direction == 1 && item.tradeType == 1) {
                val bundle = Bundle()
                bundle.putString("securityType", item.securityType ?: "1")
                bundle.putInt("type", 1)
                bundle.putString("symbol",  item.symbol)
                bundle.putString("market",  item.market)
                bundle.putInt("greyFlag",  item.greyFlag ?: 3)
                startActivity(TrsFirmBargainActivity::class.java, bundle)
            }
        } else if (currentDirection == 2) {
            if (item.direction == 2 && item.tradeType == 2) {
                val bundle = Bundle()
                bundle.putString("securityType", item.securityType ?: "1")
                bundle.putInt("type", 2)
                bundle.putString("symbol",  item.symbol)
                bundle.putString("market",  item.market)
                bundle.putInt("greyFlag",  item.greyFlag ?: 3)
                startActivity(TrsFirmBargainActivity::class.java, bundle)
            }
        }
    }

    /**
     * Only two outcomes reach the UI, both on Main. Code 1 with non-null data refreshes the
     * assets, and code 1100201 runs emptyCoroutine. Any other code, or code 1 with null data,
     * leaves the displayed assets unchanged.
     */
    internal fun loadAssetInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                // The asset request receives only the context; code and data are read from the
                // returned response.
                AccountAssetApiCall(
                    mContext
                )
            }
            if (response.code == 1) {
                val assets = response.data
                if (assets != null) {
                    val assetList = assets
                    withContext(Dispatchers.Main) {
                        // Gets the fragment, the non-null data and the full response, on Main so
                        // it can touch views.
                        assetListRefresh(this@TradeTRSAccountFragment, assetList, response)
                    }
                }
            } else if (response.code == 1100201) {
                withContext(Dispatchers.Main) {
                    emptyCoroutine()
                }

            }
        }
    }

    /** 查询并保存行情数据 */
    private suspend fun fetchInstrumentInfo(list: List<TradeRecordBean>) {
        // An empty list returns without any request, cache update or row refresh.
        if (list.isEmpty()) return
        // The request body holds the instrument keys that StockKeyBuilder derives from the
        // records, plus format 1.
        val instrumentsParams = JSONObject().apply {
            put("instruments", StockKeyBuilder.buildInstrumentList(list))
            put("format", 1)
        }
        val infoData = withContext(Dispatchers.IO) {
            // The coroutine object is built and then invoked at once with the trailing call.
            FetchTradeDataCoroutine(
                mContext, this@TradeTRSAccountFragment, instrumentsParams
            )()
        }
        // Only code 1 updates anything. A null list in the data skips the cache write, but the
        // rows are still notified on Main.
        if (infoData.code == 1) {
            infoData.data?.list?.let { instruments ->
                QuoteCache.putAll4(instruments)
            }
            withContext(Dispatchers.Main) {
                NotifyItemsChangedCoroutine(list, this@TradeTRSAccountFragment)()
            }
        }
    }

    internal fun loadPageList() {
        // Runs on Main; only the record request moves to IO, so all later steps run back on the
        // main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            val queryParams = JSONObject().apply {
                put("currency", currency)
            }

            val response = withContext(Dispatchers.IO) {
                TradeRecordFetcher(
                    mContext
                )
            }
            // Any code other than 1 ends here, leaving the lists and tab views as they were.
            if (response.code != 1) return@launch

            val list = response.data?.list
            // A null list counts as size 0.
            val size = list?.size ?: 0
            // fetchInstrumentInfo suspends until quotes are cached and rows notified, so the list
            // update below always follows it.
            list?.let { fetchInstrumentInfo(it) }

            withContext(Dispatchers.Main) {
                // The size goes in a mutable IntRef, e.g. 3 records give element 3, together with
                // the whole response.
                UpdateTradeListCoroutine(this@TradeTRSAccountFragment, Ref.IntRef().apply { element = size }, response)()
            }
        }
    }

    /** 发起撤单请求 */
    private fun cancelOrder(orderId: String) {
        // The progress dialog shows on the calling thread before the request starts; the request
        // receives this fragment.
        showProgressDialog()
        // 启动后台协程
        lifecycleScope.launch(Dispatchers.IO) {
            orderCancelRequest(orderId, this@TradeTRSAccountFragment)
        }
    }


    /** 显示撤单确认对话框 */
    private fun showCancelConfirm(orderId: String) {
        val window = defPopWindow
        // Outside taps do not close the dialog, so it closes only through its buttons.
        window.setOutSideDismiss(false)
        window.setText(CommonUtils.getString(mContext, com.meldatro.R.string.A), com.meldatro.R.id.Yj)
        val contentView = window.contentView
        // Replaces any earlier listener on the reused popup. The popup is dismissed before the
        // cancel starts, so the progress dialog is not stacked under it.
        contentView.findViewById<View>(com.meldatro.R.id.P2).setOnClickListener {
            window.dismiss()
            cancelOrder(orderId)
        }
        window.showPopupWindow()
    }

    /**
     * The same pair of loads as initData and onResume.
     */
    private fun onRefresh() {
        loadAssetInfo()
        loadPageList()
    }

    fun showEntrustTab() {
        // Hides linearLayoutFirst and linearLayoutSecond, then shows linearLayoutThird. With no
        // orders, linearLayoutSecond is shown again and recyclerViewSecond is hidden.
        bindView.textView.text = CommonUtils.getString(mContext, com.meldatro.R.string.oz)
        bindView.linearLayoutSecond.visibility = View.GONE
        bindView.linearLayoutFirst.visibility = View.GONE
        bindView.linearLayoutThird.visibility = View.VISIBLE
        if (entrustAdapter.data.size > 0) {
            bindView.recyclerViewSecond.visibility = View.VISIBLE
        } else {
            bindView.linearLayoutSecond.visibility = View.VISIBLE
            bindView.recyclerViewSecond.visibility = View.GONE
        }
    }

    fun showPositionTab() {
        // Shows linearLayoutFirst and hides linearLayoutThird. With no positions,
        // linearLayoutSecond is shown and recyclerViewFirst is hidden.
        bindView.textView.text = CommonUtils.getString(mContext, com.meldatro.R.string.jz)
        bindView.linearLayoutSecond.visibility = View.GONE
        bindView.linearLayoutFirst.visibility = View.VISIBLE
        bindView.linearLayoutThird.visibility = View.GONE

        if (positionAdapter.data.size > 0) {
            bindView.recyclerViewFirst.visibility = View.VISIBLE
        } else {
            bindView.linearLayoutSecond.visibility = View.VISIBLE
            bindView.recyclerViewFirst.visibility = View.GONE
        }
    }

    private fun onTabSelected(position: Int) {
        // Switching to tab 0 reloads assets; any other index shows orders and reloads the record
        // list.
        if (position == 0) {
            showPositionTab()
            loadAssetInfo()
        } else {
            showEntrustTab()
            loadPageList()
        }
    }

    /**
     * Starts as a default TrsAccountAsset, so updateAssetView can run before any load and format
     * its defaults.
     */
    var accountAsset: TrsAccountAsset = TrsAccountAsset()
    /**
     * With showData on, writes each figure from accountAsset and the header with the currency.
     * With it off, writes "****" in every figure field but leaves the header text as it was.
     * Afterwards the position rows are synced and the panel for the given tab is redrawn.
     */
    internal fun updateAssetView(currentTab: Int) {
        val asset = this.accountAsset
        val isVisible = this.showData
        if (isVisible) {
            bindView.textViewSecond.text =
                CommonUtils.getString(mContext, com.meldatro.R.string.Bw) + " · " + this.currency
            bindView.dinTextNinth.text = CommonUtils.formatThousands(asset.totalAsset)

            bindView.dinTextSecond.text =
                CommonUtils.signPrefix(asset.totalProfit) + CommonUtils.formatThousands(asset.totalProfit)
            bindView.dinTextFourth.text =
                CommonUtils.signPrefix(asset.positionProfitRate) + CommonUtils.formatPrice(asset.positionProfitRate * 100) + "%"
            bindView.dinTextSeventh.text = CommonUtils.formatThousands(asset.usablePower)
            bindView.dinTextSixth.text = CommonUtils.formatThousands(asset.marketValue)
            bindView.dinTextThird.text = CommonUtils.formatThousands(asset.freezePower)
            bindView.dinTextFirst.text = CommonUtils.formatThousands(asset.totalCash)
            bindView.dinTextEighth.text = CommonUtils.formatThousands(asset.totalPower)
            bindView.dinTextFifth.text = CommonUtils.formatThousands(asset.interestAccrualAmount)
            bindView.dinTextTwelfth.text = CommonUtils.formatThousands(asset.totalProfit)
            bindView.dinTextTenth.text = CommonUtils.formatThousands(asset.receivableInterest)
            bindView.dinTextEleventh.text =
                if (asset.useStatus == 1) "使用中" else ""

        } else {
            this.bindView.dinTextNinth.text = "****"
            this.bindView.dinTextSecond.text = "****"
            this.bindView.dinTextFourth.text = "****"
            this.bindView.dinTextThird.text = "****"
            this.bindView.dinTextSeventh.text = "****"
            this.bindView.dinTextNinth.text = "****"
            this.bindView.dinTextSecond.text = "****"
            this.bindView.dinTextFourth.text = "****"
            this.bindView.dinTextSeventh.text = "****"
            this.bindView.dinTextSixth.text = "****"
            this.bindView.dinTextThird.text = "****"
            this.bindView.dinTextFirst.text = "****"
            this.bindView.dinTextEighth.text = "****"
            this.bindView.dinTextFifth.text = "****"
            this.bindView.dinTextTwelfth.text = "****"
            this.bindView.dinTextTenth.text = "****"
            this.bindView.dinTextEleventh.text = "****"


        }
        if (this.positionAdapter.data.isNotEmpty()) {
            // Only the first row's flag is checked, so all rows are assumed to share one flag.
            // When it differs, every row is updated and notified with the payload id vm, which
            // allows a partial rebind.
            if (this.positionAdapter.data[0].isShowData != isVisible) {
                for (i in this.positionAdapter.data.indices) {
                    this.positionAdapter.data[i].isShowData = isVisible
                    this.positionAdapter.notifyItemChanged(i, com.meldatro.R.id.vm)

                }
            }
        }
        // Redraws a tab's panel only when the argument matches the tab that is actually selected,
        // so a stale index does not switch the visible panel.
        if (currentTab == 0) {
            val currentTabIndex = this.bindView.commonTabLayout.currentTab
            if (currentTabIndex == 0) {
                showPositionTab()
            }
        } else {
            val currentTabIndex = this.bindView.commonTabLayout.currentTab
            if (currentTabIndex == 1) {
                showEntrustTab()
            }
        }


    }
}
