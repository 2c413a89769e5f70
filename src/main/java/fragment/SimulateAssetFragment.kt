/*
 * Shows a simulated-trading asset screen: a paged shortcut menu, a summary of one asset's totals
 * and profits, and two tabs listing positions and entrusts. Requests run on the IO dispatcher and
 * pass their results back to the main thread, where renderAssetSummary writes assetInfo into the
 * views and fills both adapters, then showTabContent chooses which list and empty state are
 * visible. The methods share marketType, assetId, assetInfo and selectedAsset. Choosing a row in
 * the asset list changes assetId and reloads the summary, and onResume and pull-to-refresh also
 * reload it. The detail pop-ups call back into this fragment, which opens trade and detail screens
 * with argument bundles.
 */
package fragment

import activity.LoginActivity
import activity.SearchActivity
import activity.SimulateAssetDetailActivity
import activity.SimulateFirmBargainActivity
import activity.SimulateTradeDetailsActivity
import activity.SimulateTradeRecordActivity
import activity.StockDetailsActivity
import activity.WebViewActivity

import adapter.MenuPageAdapter
import adapter.SimulateAssetAdapter
import adapter.SimulateCcAdapter
import adapter.SimulateWtAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import base.BaseFragment

import bean.HttpResult
import bean.MenuBean
import bean.PageListBean
import bean.SimulateAssetBean
import bean.SimulateAssetInfoBean
import bean.SimulateEntrustBean
import bean.SimulatePositionBean
import bean.TabEntity

import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.SmartRefreshTabBinding

import event.SimulateShareEvent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

import popWindow.DefPopWindow
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import popWindow.SimulateDeleteWindow
import popWindow.SimulateResetWindow

import utils.AppLog
import utils.CommonUtils
import http.ApiClientFactory
import app.UpDownSettings

import kotlin.math.ceil
import kotlin.math.min
import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.HttpException
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * The layout defaults to R.layout.X2 and can be replaced through the constructor. The fragment is
 * its own click listener and the callback target for both detail windows.
 */
class SimulateAssetFragment(private val layoutRes: Int = R.layout.X2) :
    BaseFragment<SmartRefreshTabBinding>(), View.OnClickListener,
    PositionDetailWindow.Callback<SimulatePositionBean>,
    EntrustDetailWindow.ActionListener<SimulateEntrustBean>{
    /**
     * Read from the arguments in initView. It chooses the menu entries and is sent with the
     * asset-info and asset-list requests.
     */
    private var marketType: String = ""
    /**
     * A value of 0 means no asset is chosen, and onClick and shareProfit then do nothing. Row
     * selection in assetAdapter overwrites it.
     */
    internal var assetId: Int = 0
    /**
     * ccAdapter holds positions for tab 0 in secondRecycler, and wtAdapter holds entrusts for tab
     * 1 in firstRecycler, so the adapter and recycler names do not line up.
     */
    private val ccAdapter by lazy { SimulateCcAdapter(null) }
    private val wtAdapter by lazy { SimulateWtAdapter(null) }
    /**
     * Holds the rows of the asset-list panel (filterLayout). Clicking a row selects an asset, and
     * clicking its child view opens the delete or detail flow.
     */
    internal val assetAdapter: SimulateAssetAdapter by lazy { SimulateAssetAdapter(null) }
    /**
     * Stays null until a load fills it. While null, renderAssetSummary only logs, menu clicks are
     * ignored and onViewDetail does nothing.
     */
    internal var assetInfo: SimulateAssetInfoBean? = null
    internal var selectedAsset: SimulateAssetBean? = null//选中的资产
    /**
     * The pop-ups are created lazily because they need mContext. Each one is then reused, and its
     * confirm listener is replaced every time it is shown.
     */
    private val defPopWindow: DefPopWindow by lazy { DefPopWindow(mContext) }
    internal val positionWindow: PositionDetailWindow<SimulatePositionBean> by lazy { PositionDetailWindow(mContext, this) }
    internal val entrustWindow: EntrustDetailWindow<SimulateEntrustBean> by lazy { EntrustDetailWindow(mContext, this)}
    private val resetWindow: SimulateResetWindow by lazy { SimulateResetWindow(mContext) }
    private val deleteWindow: SimulateDeleteWindow by lazy { SimulateDeleteWindow(mContext) }

    override fun getLayoutRes(): Int = layoutRes

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Missing arguments fall back to "" and 0, which leave the menu empty and the fragment
        // with no chosen asset.
        marketType = argumentBundle.getString("marketType", "")
        assetId = argumentBundle.getInt("assetId", 0)
        val list = mutableListOf<MenuBean>()
        // The three market branches add the same four entries in the same order. Any other
        // marketType adds nothing.
        when (marketType) {
            "US" -> {
                list.addAll(
                    listOf(
                        MenuBean(
                            "fastTrading", CommonUtils.getResString(mContext, R.string.jc), R.drawable.Eb
                        ),
                        MenuBean(
                            "tradeRecord", CommonUtils.getResString(mContext, R.string.yb), R.drawable.Db
                        ),
                        MenuBean(
                            "assetDetails", CommonUtils.getResString(mContext, R.string.ww), R.drawable.Ue
                        ),
                        MenuBean(
                            "simulateTrade", CommonUtils.getResString(mContext, R.string.ne), R.drawable.Ob
                        ),
                    )

                )
            }

            "HK" -> {
                list.addAll(
                    listOf(
                        MenuBean(
                            "fastTrading", CommonUtils.getResString(mContext, R.string.jc), R.drawable.Eb
                        ),
                        MenuBean(
                            "tradeRecord", CommonUtils.getResString(mContext, R.string.yb), R.drawable.Db
                        ),
                        MenuBean(
                            "assetDetails", CommonUtils.getResString(mContext, R.string.ww), R.drawable.Ue
                        ),
                        MenuBean(
                            "simulateTrade", CommonUtils.getResString(mContext, R.string.ne), R.drawable.Ob
                        ),
                    )
                )
            }
            "CN" -> {
                list.addAll(
                    listOf(
                        MenuBean(
                            "fastTrading", CommonUtils.getResString(mContext, R.string.jc), R.drawable.Eb
                        ),
                        MenuBean(
                            "tradeRecord", CommonUtils.getResString(mContext, R.string.yb), R.drawable.Db
                        ),
                        MenuBean(
                            "assetDetails", CommonUtils.getResString(mContext, R.string.ww), R.drawable.Ue
                        ),
                        MenuBean(
                            "simulateTrade", CommonUtils.getResString(mContext, R.string.ne), R.drawable.Ob
                        ),
                    )
                )
            }
        }
        // Splits the menu into pages of at most four. With 4 entries, size is 4 and pageCount is
        // 1, giving one page [0,4). With 6 entries, pageCount is ceil(1.5) = 2, giving [0,4) and
        // [4,6). With none, 0.0/0 is NaN, NaN.toInt() is 0, and no page is added.
        val chunked = mutableListOf<MutableList<MenuBean>>()
        val size: Int = if (list.size < 4) list.size else 4 // 每页数据数量
        val pageCount = ceil(list.size.toDouble() / size).toInt() // 计算需要多少页
        for (i in 0 until pageCount) {
            val startIndex = i * size
            val endIndex = min((i + 1) * size, list.size)
            // subList returns views over list. This is only safe because list is not changed after
            // this point.
            chunked.add(list.subList(startIndex, endIndex))
        }
        val menuPageAdapter = MenuPageAdapter(chunked)

        menuPageAdapter.setOnMenuItemChildClickListener(object :
            MenuPageAdapter.OnMenuItemChildClickListener {
            override fun onChildClick(menuId: String?, position: Int?, i: String?) {
                // Every entry is ignored until assetInfo has loaded, even entries such as
                // simulateTrade that do not read it.
                val bean = assetInfo ?: return
                when (menuId) {
                    "simulateTrade" -> {
                        val bundle = Bundle()
                        bundle.putString("url", ApiClientFactory.getBaseH5Url2() +  "/app_page/#/dashboard/simulation/matchList")
                        startActivity(WebViewActivity::class.java, bundle)
                    }

                    "fastTrading" -> {
                        val bundle = Bundle()
                        // Quick trading passes the fragment's assetId, while assetDetails and
                        // tradeRecord pass the assetId stored in assetInfo.
                        bundle.putInt("type", 3)
                        bundle.putInt("assetId", assetId)
                        startActivity(SearchActivity::class.java, bundle)
                    }

                    "assetDetails" -> {
                        // assetDetails is the only entry that checks login. It sends the user to
                        // LoginActivity instead.
                        if (isLogin()) {
                            val bundle = Bundle()
                            bundle.putString("type", marketType)
                            bundle.putInt("assetId", bean.assetId)
                            startActivity(SimulateAssetDetailActivity::class.java, bundle)
                        } else {
                            startActivity(LoginActivity::class.java)
                        }
                    }
                    "tradeRecord" -> {
                        val bundle = Bundle()
                        bundle.putInt("assetId", bean.assetId)
                        startActivity(SimulateTradeRecordActivity::class.java, bundle)
                    }
                }
            }
        })
        bindView.viewPager.adapter = menuPageAdapter
        bindView.viewPager.setCurrentItem(0)

        // The page indicator is shown only when there is more than one page. With the four entries
        // above, pageCount is 1 and the indicator is hidden.
        if (pageCount > 1) {
            bindView.indicator.visibility = View.VISIBLE
            bindView.indicator.setIndicatorGap(CommonUtils.dpToPx(5f))
            bindView.indicator.setupWithViewPager(bindView.viewPager)
        } else {
            bindView.indicator.visibility = View.GONE
        }


        // Both tab titles start with a count of (0). renderAssetSummary rewrites them with the
        // real list sizes.
        bindView.tabLayout.setTabData(
            arrayListOf(
                TabEntity(
                    "${CommonUtils.getResString(mContext, R.string.n4)}(0)",
                    0, 0
                ),
                TabEntity(
                    "${CommonUtils.getResString(mContext, R.string.C4)}(0)",
                    0, 0
                )
            )
        )
        bindView.secondRecycler.layoutManager = LinearLayoutManager(mContext)
        bindView.secondRecycler.adapter = ccAdapter
        ccAdapter.setOnItemClickListener { _, _, position ->
            showPositionDetail(ccAdapter.getItem(position))
        }
        bindView.firstRecycler.layoutManager = LinearLayoutManager(mContext)
        bindView.firstRecycler.adapter = wtAdapter
        wtAdapter.setOnItemClickListener { _, _, position ->
            showEntrustDetail(wtAdapter.getItem(position))
        }
        bindView.bottomDivider.setOnClickListener(this)
        bindView.topLayout.setOnClickListener(this)
        // Any touch on sortLayout closes the asset-list panel. Returning true consumes the event,
        // so it goes no further.
        bindView.sortLayout.setOnTouchListener { _, _ ->
            bindView.filterLayout.visibility = View.GONE
            return@setOnTouchListener true
        }
        bindView.bottomLayout.setOnClickListener(this)
        bindView.tabLayout.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabReselect(i: Int) {
            }

            override fun onTabSelect(i: Int) {
                // Only onTabSelect switches the content. onTabReselect does nothing.
                showTabContent(i)
            }
        })
        bindView.refreshLayout.setOnRefreshListener {
            loadAssetInfo()
        }
        bindView.listRecycler.layoutManager = LinearLayoutManager(mContext)
        // Registering R.id.ln routes clicks on that child view to setOnItemChildClickListener and
        // not to the item click listener.
        assetAdapter.addChildClickViewIds(R.id.ln)
        bindView.listRecycler.adapter = assetAdapter
        assetAdapter.setOnItemClickListener { _, _, position ->
            if (assetAdapter.data[position].status == 0) {
                CommonUtils.showToast(CommonUtils.getResString(mContext, R.string.r6))
            } else {
                bindView.filterLayout.visibility = View.GONE
                selectedAsset = assetAdapter.data[position]
                selectedAsset?.let {
                    // selectedAsset was set just above, so the ?: 0 fallback does not apply here.
                    assetId = selectedAsset?.assetId ?: 0
                    loadAssetInfo()
                    // For an asset that has matchInfo, bottomDivider is hidden. This also stops it
                    // from delivering the onClick that it is registered for.
                    if (it.matchInfo != null) {//参赛
                        bindView.bottomDivider.visibility = View.GONE
                    } else {
                        bindView.bottomDivider.visibility = View.VISIBLE
                    }
                }
            }

        }
        assetAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = assetAdapter.data[position]
            if (bindView.filterLayout.visibility == View.VISIBLE) {
                bindView.filterLayout.visibility = View.GONE
            }
            // A status-0 row asks for confirmation through deleteWindow before loadAssetDetail
            // runs. Any other status calls loadAssetDetail straight away.
            if (bean.status == 0) {
                deleteWindow.setOverlayNavigationBar(false).setOutSideDismiss(true)
                deleteWindow.contentView.findViewById<TextView>(R.id.Q2).setOnClickListener {
                    deleteWindow.dismiss()
                    loadAssetDetail(assetAdapter.data[position].assetId)
                }
                deleteWindow.showPopupWindow()
            } else {
                loadAssetDetail(bean.assetId)
            }

        }
    }

    override fun initData() {
        // Passes empty lists. While assetInfo is still null, this only logs and returns.
        renderAssetSummary(mutableListOf(), mutableListOf())
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only when the fragment is visible, the status is 1 and isDataInitiated is false.
        if (isShow && status == 1 && !isDataInitiated) {
            loadAssetInfo()
        }
    }

    override fun onClick(v: View) {
        // Every click is ignored until an asset is chosen.
        if (assetId == 0) return
        when (v.id) {
            R.id.b -> {
                // The same click toggles the panel. If the asset list is open it closes, and
                // otherwise loadPositions fetches the list again.
                if (bindView.filterLayout.visibility == View.VISIBLE) {
                    bindView.filterLayout.visibility = View.GONE
                } else{
                    loadPositions()
                }

            }

            R.id.h9 -> {
                val bundle = Bundle()
                bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/simulation/matchList")
                startActivity(WebViewActivity::class.java, bundle)
            }

            R.id.Mn -> {
                resetWindow.setOverlayNavigationBar(false).setOutSideDismiss(true)
                // The confirm listener is attached again each time, replacing the previous one, so
                // a single confirm triggers a single reset.
                resetWindow.contentView.findViewById<TextView>(R.id.Q2).setOnClickListener {
                    onResetConfirm(
                        it
                    )
                }
                resetWindow.showPopupWindow()
            }


        }
    }

    /**
     * 刷新资产概览及持仓、委托列表
     */
    @SuppressLint("SetTextI18n")
    internal fun renderAssetSummary(
        positionList: List<SimulatePositionBean>?,
        entrustList: List<SimulateEntrustBean>?
    ) {
        // Copying assetInfo into a local lets the compiler smart-cast it and keeps one snapshot
        // for every field below.
        val c1 = assetInfo
        if (c1 == null) {
            AppLog.warn("asset model is NullPoint")
            return
        }
        bindView.valueText.text = CommonUtils.instance.formatThousands(c1.totalAsset)
        bindView.changeText.text = CommonUtils.instance.formatThousands(c1.availableAsset)

        //当日收益及收益率
        bindView.volumeText.text =
            "${CommonUtils.instance.signPrefix(c1.todayProfit)}${CommonUtils.instance.formatThousands(c1.todayProfit)}"
        // Rates are multiplied by 100 before formatting. For example, todayProfitRate 0.0123
        // becomes 1.23, is shown with its sign prefix and gets "%" appended.
        bindView.turnoverText.text =
            "${CommonUtils.instance.signPrefix(c1.todayProfitRate)}${
                CommonUtils.formatNumber(
                    c1.todayProfitRate * 100.00
                )
            }%"
        //持仓市值、持仓收益和持仓比例
        bindView.openText.text = CommonUtils.instance.formatThousands(c1.totalMarketValue)
        // Position profit goes through formatNumber, while the other amounts go through
        // formatThousands.
        bindView.highText.text = "${CommonUtils.instance.signPrefix(c1.positionsProfit)}${CommonUtils.formatNumber(c1.positionsProfit)}"
        bindView.lowText.text = "${CommonUtils.instance.signPrefix(c1.positionsProfitRate)}${
            CommonUtils.formatNumber(
                c1.positionsProfitRate * 100.00
            )
        }%"
        bindView.amountText.text =
            "${CommonUtils.instance.signPrefix(c1.totalProfit)}${CommonUtils.instance.formatThousands(c1.totalProfit)}"
        bindView.rateText.text =
            "${CommonUtils.instance.signPrefix(c1.totalProfitRate)}${
                CommonUtils.formatNumber(
                    c1.totalProfitRate * 100.00
                )
            }%"

        // Titles show the list size in brackets. Three positions give "<label>(3)", and a null
        // list gives (0).
        bindView.tabLayout.getTitleView(0).text =
            "${CommonUtils.getResString(mContext, R.string.n4)}(${positionList?.size ?: 0})"
        bindView.tabLayout.getTitleView(1).text =
            "${CommonUtils.getResString(mContext, R.string.C4)}(${entrustList?.size ?: 0})"
        ccAdapter.setList(positionList)
        wtAdapter.setList(entrustList)
        // Applies the current tab again so that the empty-state views match the data just set.
        showTabContent(bindView.tabLayout.currentTab)
    }

    /**
     * 刷新资产数据
     */
    @SuppressLint("SetTextI18n")
    internal fun loadAssetInfo() {
        // On code 1, the response and the main-thread coroutine scope go to
        // SimulateAccountRefresh. On any other code, the only step is to close the progress
        // dialog.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("marketType", marketType)
            params.put("assetId", assetId)
            val response = apiCall(mContext, params)
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    SimulateAccountRefresh(this@SimulateAssetFragment, response)(this)
                }
            } else{
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun loadAssetDetail(assetId: Int) {
        // The dialog is shown on the calling thread before the IO coroutine starts. Each of the
        // two result branches below hands off to a helper that closes it.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params["assetId"] = assetId
            val response = AssetLoadCoroutine(assetId, this@SimulateAssetFragment).apiCall(mContext, params)
            if (response.code == 1) {
                // launch starts a child coroutine on Main without waiting for it, so the IO
                // coroutine ends without waiting for the UI step.
                launch(Dispatchers.Main) {
                    DismissAndToastLambda(this@SimulateAssetFragment)()
                }
            } else {
                launch(Dispatchers.Main) {
                    DismissAndShowError(this@SimulateAssetFragment).invoke()
                }
            }
        }
    }

    /**
     * 加载模拟资产列表
     */
    private fun loadPositions() {
        // Requests the simulated asset list for marketType, which is different from the positions
        // shown in tab 0.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params["marketType"] = marketType
            val response =
                fetchPage(mContext, params)
            if (response.code == 1) {
                // Null rows are dropped. If data or list is null, or the code is not 1, nothing
                // changes on screen.
                response.data?.list?.filterNotNull()?.let {
                    withContext(Dispatchers.Main) {
                        FilterAssetsCoroutine(it, this@SimulateAssetFragment)()
                    }
                }

            }
        }
    }


    private fun showPositionDetail(item: SimulatePositionBean) {
        positionWindow.showItem(item)
        positionWindow.showPopupWindow()
        // The window is shown first. History is fetched in the background and filled in through
        // setTimeLine when it arrives.
        loadHistory(item, null)
    }

    private fun showEntrustDetail(item: SimulateEntrustBean) {
        // Follows the same order as showPositionDetail: bind, show, then fetch history in the
        // background.
        entrustWindow.bindData(item)
        entrustWindow.showPopupWindow()
        loadHistory(null, item)
    }

    @SuppressLint("SetTextI18n")
    private fun loadHistory(
        position: SimulatePositionBean?,
        entrust: SimulateEntrustBean?
    ) {
        // Exactly one of position and entrust is non-null in both callers above.
        lifecycleScope.launch(Dispatchers.IO) {
            // Any exception from the request other than cancellation is swallowed here. The detail window stays open
            // without history.
            kotlin.runCatching {
                LoadSimulateHistory(position, entrust, this@SimulateAssetFragment).invoke()
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    private fun cancelOrder(orderId: String) {
        showProgressDialog()
        // lifecycleScope launches on the main dispatcher, and the request is cancelled when the
        // lifecycle is destroyed.
        lifecycleScope.launch { OrderRequestLambda(orderId, this@SimulateAssetFragment)() }
    }


    private fun showCancelOrderDialog(orderId: String) {
        defPopWindow.setOverlayNavigationBar(false)
        defPopWindow.setText(CommonUtils.getResString(mContext, R.string.A), R.id.Yj)
        // The listener is replaced on each call, so confirming cancels the orderId from the latest
        // request. The window is dismissed before the cancel starts.
        defPopWindow.contentView.findViewById<View>(R.id.P2).setOnClickListener {
            defPopWindow.dismiss()
            cancelOrder(orderId)
        }
        defPopWindow.showPopupWindow()
    }

    override fun onModifyEntrust(item: SimulateEntrustBean) {
        // Changing an entrust is not offered here. The callback only shows a toast.
        CommonUtils.showToast(CommonUtils.getResString(mContext, R.string.hw))
    }

    override fun onViewTrade(item: SimulateEntrustBean) {
        // Markets that are restricted for this context do not open a quote screen.
        if (CommonUtils.instance.isMarketRestricted(
                mContext,
                item.market
            )
        ) return
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType.orEmpty())
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        // A null greyFlag is sent as 3, and a null securityType is sent as "".
        bundle.putInt("greyFlag", item.greyFlag?.toInt() ?: 3)
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    override fun onViewDetail(item: SimulateEntrustBean) {
        val c1 = assetInfo
        // Only item is passed to the next screen, but the screen opens only once assetInfo has
        // loaded.
        if (c1 != null) {
            val bundle = Bundle()
            bundle.putSerializable("bean", item)
            bundle.putBoolean("isSimulate", true)
            startActivity(SimulateTradeDetailsActivity::class.java, bundle)
        }
    }

    override fun onCancelEntrust(item: SimulateEntrustBean) {
        // An entrust without an orderId cannot be cancelled, so nothing is shown.
        val orderId = item.orderId ?: return
        showCancelOrderDialog(orderId)
    }

    override fun onCancel(item: SimulatePositionBean) {
        // Dividend actions do not exist for simulated positions, so the callback only logs.
        AppLog.info("TradeFragment,====>模拟交易持仓没有分红派息功能。")
    }

    override fun onDetail(item: SimulatePositionBean) {
        if (CommonUtils.instance.isMarketRestricted(
                mContext,
                item.market
            )
        ) return
        val bundle = Bundle()
        // Here a null securityType defaults to "1", whereas the trade callbacks send "".
        bundle.putString("securityType", item.securityType ?: "1")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("greyFlag", item.greyFlag?.toInt() ?: 3)
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    override fun onBuy(item: SimulatePositionBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType.orEmpty())
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        // onModify also passes direction 2. onSell passes 1 and no dealNum.
        bundle.putInt("direction", 2)
        bundle.putInt("dealNum", item.ableNum?.toInt() ?: 0)
        // All three position trade callbacks send isColse 1 and the fragment's current assetId.
        bundle.putInt("isColse", 1)
        bundle.putInt("assetId", assetId)
        startActivity(SimulateFirmBargainActivity::class.java, bundle)
    }

    override fun onModify(item: SimulatePositionBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType.orEmpty())
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("dealNum", item.ableNum?.toInt() ?: 0)
        bundle.putInt("direction", 2)
        // This differs from onBuy only by the isChangeNum flag.
        bundle.putInt("isChangeNum", 1)
        bundle.putInt("isColse", 1)
        bundle.putInt("assetId", assetId)
        startActivity(SimulateFirmBargainActivity::class.java, bundle)
    }

    /**
     * Selling sends direction 1 and no dealNum, so the trade screen falls back to its own default.
     */
    override fun onSell(item: SimulatePositionBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType.orEmpty())
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("direction", 1)
        bundle.putInt("isColse", 1)
        bundle.putInt("assetId", assetId)
        startActivity(
            SimulateFirmBargainActivity::class.java, bundle
        )
    }

    override fun onResume() {
        super.onResume()
        // The summary is fetched again on every resume, as well as on refresh and row selection.
        loadAssetInfo()
    }

    /**
     * 切换内容区（持仓或委托）
     */
    private fun showTabContent(position: Int) {
        // Tab 0 shows positions, and any other index shows entrusts.
        when (position) {
            0 -> {
                bindView.frameContainer.visibility = View.VISIBLE
                bindView.loadingContainer.visibility = View.GONE
                bindView.secondRecycler.visibility = View.VISIBLE
                bindView.firstRecycler.visibility = View.GONE
                bindView.titleText.text = CommonUtils.getResString(mContext, R.string.jz)
                // Position data toggles emptyLayout, entrust data toggles priceLayout, and
                // ratioText is shown in both tabs whenever the list is empty.
                if (ccAdapter.data.size > 0) {
                    //有持仓数据
                    bindView.emptyLayout.visibility = View.GONE
                    bindView.ratioText.visibility = View.GONE
                } else {
                    //无持仓数据
                    bindView.emptyLayout.visibility = View.VISIBLE
                    bindView.ratioText.visibility = View.VISIBLE
                }

            }

            else -> {
                bindView.frameContainer.visibility = View.GONE
                bindView.loadingContainer.visibility = View.VISIBLE
                bindView.secondRecycler.visibility = View.GONE
                bindView.firstRecycler.visibility = View.VISIBLE
                bindView.titleText.text = CommonUtils.getResString(mContext, R.string.kz)
                if (wtAdapter.data.size > 0) {
                    //有委托数据
                    bindView.priceLayout.visibility = View.GONE
                    bindView.ratioText.visibility = View.GONE
                } else {
                    //无委托数据
                    bindView.priceLayout.visibility = View.VISIBLE
                    bindView.ratioText.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onResetConfirm(view: View) {
        // The window is closed before the request, so the progress dialog from requestReset is not
        // covered by it.
        resetWindow.dismiss()
        requestReset()
    }

    private fun requestReset() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // The id comes from assetInfo, which is the asset whose summary is on screen, and not
            // from the assetId field.
            params["assetId"] = assetInfo?.assetId
            val response =
                apiCall(mContext, this@SimulateAssetFragment, params)
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // After a successful reset the summary is reloaded, which also refreshes both
                    // lists and tab counts.
                    loadAssetInfo()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    @Subscribe
    fun shareProfit(share: SimulateShareEvent?) {
        // The share page opens only when the fragment is visible, an asset is chosen and the event
        // is not null.
        if (!isShow || assetId == 0) return
        if (share == null) return
        val bundle = Bundle()
        bundle.putString("key", "shareImg")
        // upDownType is the stored up/down setting plus one. For example, a setting of 0 sends 1.
        bundle.putString(
            "url",
            "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/simulation/profitShare?assetId=${assetId}&upDownType=${UpDownSettings.getUpDown() + 1}",
        )
        startActivity(WebViewActivity::class.java, bundle)
    }

    private val adapter by lazy { SimulateWtAdapter(null) }

    /**
     * The fragment's context is used for the reset call, and the context parameter is used for
     * error results and navigation. The HttpResult is returned unchanged after the side effects
     * below, so callers still branch on code.
     */
    private suspend inline fun apiCall(context: Context?, fragment: SimulateAssetFragment, p: JSONObject): HttpResult<Any> =
        try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.requireContext()).resetSimulateAsset(p)
        } catch (e: CancellationException) {
            throw e
        } catch (e: kotlin.Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }.also {
            when (it.code) {
                1 -> return@also
                // Code 4000 shows a toast only while the stored networkStatus, which defaults to
                // 1, equals 1.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) { CommonUtils.showToast(it.msg) }
                4001         -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                504          -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                4002         -> LogUtils.warn("IO异常")
                6            -> LogUtils.warn("---->数据拉取失败")
                400          -> withContext(Dispatchers.Main) { CommonUtils.showToast("param error") }
                500          -> withContext(Dispatchers.Main) { CommonUtils.showToast("server error") }
                401          -> withContext(Dispatchers.Main) { StartLoginActivity(context, it).invoke() }
                402          -> withContext(Dispatchers.Main) {
                    // Code 402 posts the logout event, then opens MainActivity with type 3 and
                    // isSkip. It does not navigate if context is null.
                    EventBus.getDefault().post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("isSkip", true)
                        }
                        context.startActivity(intent)
                    }
                }

                1100201      -> withContext(Dispatchers.Main) {
                    it.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.showToast(msg) } }
                    // Code 1100201 first shows the message, then posts a logout event carrying the
                    // current trade id and opens MainActivity in the same way as 402.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("isSkip", true)
                        }
                        context.startActivity(intent)
                    }
                }

                // these codes show no message
                1010110, 1010109, 1010602 -> return@also
                else         -> it.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.showToast(msg) } }
            }
        }
}

/** The views of this layout under the names that the asset helpers use. */
internal val SmartRefreshTabBinding.listView get() = filterLayout
/**
 * These getters read the binding field on every access and keep no view of their own. listView is
 * the asset-list panel that row clicks, sortLayout touches and the toggle click all close.
 */
internal val SmartRefreshTabBinding.emptyView get() = divider
internal val SmartRefreshTabBinding.marketIcon get() = topDivider
internal val SmartRefreshTabBinding.matchTitle get() = subtitleText
