/*
 * Lets the user search for securities and pick one. Until something is typed it shows hot stocks
 * and a search-page list; after that it shows a keyword result list. Each edit goes through a
 * TextWatcher that cancels and re-posts one Runnable on a Handler, so the search runs 300 ms after
 * the last edit and reads the input box at that moment. Network calls run in lifecycleScope on
 * Dispatchers.Default and hand their results to main-thread helpers. A tap on any of the three
 * lists is routed by the type and entry extras: post a DpedSelectEvent, return a result, open a
 * trading screen, or open stock details.
 */
package activity

import adapter.LsSearchListAdapter
import adapter.SearchHotStockAdapter
import adapter.SearchListAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import app.UserCache
import base.BaseActivity
import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean
import bean.PageMapBean
import bean.QuoteBean
import bean.SearchStockBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.NestedScrollPageBinding
import event.DpedSelectEvent
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.AppUtils
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder

/**
 * The layout id comes from the constructor, defaulting to R.layout.F0, and is kept for
 * getLayoutRes. The activity is the click listener for its own views and the item and item-child
 * listener for its adapters.
 */
class SearchActivity constructor(layoutId: Int = R.layout.F0) :
    BaseActivity<NestedScrollPageBinding>(),
    View.OnClickListener,
    OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Read from the assetId extra, and -1 when the extra is absent. Any negative value sends
     * type-3 picks through openTradeView instead of SimulateFirmBargainActivity.
     */
    private var mAssetId: Int = 0
    /**
     * Read from the type extra, and 0 when absent. In onItemClick, 1 returns the pick through
     * setResult(555), 3 opens a trading screen, and every other value opens StockDetailsActivity.
     */
    private var mType = 0
    /**
     * Read from the entry extra, and empty when absent. The value web_dped_search makes any list
     * tap post a DpedSelectEvent and close, instead of recording the pick or navigating.
     */
    private var mEntry: String = ""

    /**
     * Assigned once, in the init block, from the constructor argument.
     */
    private val mLayoutId: Int

    /** 用于输入搜索的延迟执行（300ms），配合 TextWatcher 使用，避免频繁请求 */
    private var mHandler: Handler? = null
    /** 搜索任务：输入变化后延迟执行，按输入框当前内容搜索 */
    private val mSearchRunnable = Runnable {
        // Reads the input when it runs, not when it is posted. For example, typing A and then B
        // within 300 ms removes the first post, and only one search runs, for AB.
        searchStocks(bindingView!!.searchInput.text.toString())
    }

    /**
     * 打开交易下单界面：未登录时跳转登录，已登录 TRS 交易账号时直接进入下单页，否则先发起请求再在主线程处理结果。
     */
    private fun openTradeView(market: String?, symbol: String?, securityType: String, name: String?) {

        // This check comes before the trade-account test, so a true isOpen always leads to the
        // login screen whatever the account state.
        if (UserCache.isOpen()) {
            //未登录直接跳转登录界面
            jumpAccountLoginView()
            return
        }
        if (UserCache.isLoginTrsTradeAccount()) {
            val bundle = Bundle()
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType", securityType)
            // Every direct entry to TrsFirmBargainActivity carries the fixed values type 1 and
            // greyFlag 3.
            bundle.putInt("type", 1)
            bundle.putInt("greyFlag", 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, true)
            return
        }
        // Otherwise the account is checked remotely. The progress dialog is not dismissed in this
        // method; tradeResultHandler receives the result on the main thread, with a null symbol or
        // market already turned into an empty string.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {

            val result: HttpResult<*> =
                withContext(Dispatchers.Default) { http.apiCall(this@SearchActivity) { ApiClientFactory.getApi(this@SearchActivity).checkAssetAccount() } }
            withContext(Dispatchers.Main) {
                tradeResultHandler(result, symbol ?: "", market ?: "", securityType)

            }
        }
    }

    /**
     * 以给定 id（可为 null）发起请求，并在主线程处理返回结果。
     */
    private fun queryStockDetail(searchValue: String?) {
        // A null searchValue comes from the R.id.ta click and a row id comes from
        // onItemChildClick. Both go to SearchRequest off the main thread, then to
        // removeItemCoroutine on the main thread with the same value.
        lifecycleScope.launch(Dispatchers.Default) {
            val result: HttpResult<*> =
                withContext(Dispatchers.Default) {SearchRequest(this@SearchActivity, searchValue, this@SearchActivity)}
            withContext(Dispatchers.Main) {
                removeItemCoroutine(result,searchValue,this@SearchActivity)
            }
        }
    }


    /**
     * 异步拉取指定股票的报价
     */
    internal suspend fun batchQuotes(list: List<StockBaseBean>, type: Int) {
        // An empty list returns before building any request, so no quote fetch happens and no rows
        // are notified.
        if (list.isEmpty()) return
        val jsonParams = JSONObject()
        jsonParams.put(
            "instruments",
            StockKeyBuilder.buildInstrumentList(list)
        )
        jsonParams.put("format", 1)

        val result: HttpResult<PageMapBean<Map<String, QuoteBean>>?> =
            withContext(Dispatchers.Default) {apiCall(this@SearchActivity,this@SearchActivity,jsonParams) }
        // Only code 1 counts as success; any other code leaves the cache and the lists untouched.
        // The cache is filled before switching to Main, so quotes are already in QuoteCache when
        // notifyItemsChanged runs.
        if (result.getCode() == 1) {
            // A null data or a null list skips the cache write, but the rows are still notified.
            if (result.data != null && result.data!!.list != null) {
                QuoteCache.putAll4(result.data!!.list!!)
            }
            withContext(Dispatchers.Main) {
                notifyItemsChanged(list,type,this@SearchActivity)
            }
        }
    }

    /**
     * 拉取搜索页展示数据，先批量获取行情，再在主线程展示。
     */
    internal fun loadSearchPage() {
        // Runs alongside the hot-stock coroutine started in initData; neither one waits for the
        // other.
        lifecycleScope.launch(Dispatchers.Default) {
            val result: HttpResult<PageListBean<StockBaseBean>> = withContext(Dispatchers.Default) {
                fetchSearchPage(this@SearchActivity)
            }
            // A code other than 1 ends the coroutine, and the list stays as it was.
            if (result.getCode() != 1) {
                return@launch
            }
            if (result.data != null && result.data!!.list != null) {
                // batchQuotes suspends here, so quotes are fetched and cached before
                // updateSearchList runs. The 1 is passed on as the type for notifyItemsChanged.
                batchQuotes(result.data!!.list,1)
            }
            withContext(Dispatchers.Main) {
                updateSearchList(this@SearchActivity,result)

            }

        }
    }

    /**
     * 提交所选股票（symbol/market/securityType），并在主线程处理返回结果。
     */
    private fun recordTrade(securityType: String, symbol: String?, market: String?) {
        // Launched without being awaited, so onItemClick goes on to navigate or finish right after
        // calling this.
        lifecycleScope.launch(Dispatchers.Default) {
            val result: HttpResult<Any> = withContext(Dispatchers.Default) {
                SearchStockRequest(this@SearchActivity,symbol ?: "",market ?: "",securityType,this@SearchActivity)
            }
            withContext(Dispatchers.Main) {
                SearchResultCodeHandler(result,this@SearchActivity)
            }
        }
    }

    /**
     * 根据输入关键字执行股票搜索；空关键字时恢复到推荐态
     */
    private fun searchStocks(keyword: String?) {
        // A blank keyword restores the browsing state: it clears the results, hides thirdList and
        // the included bar, and shows the scroll view. The watcher's blank branch and the clear
        // button do the same reset.
        if (keyword == null || keyword.isBlank()) {
            mSearchAdapter.setList(null)
            bindingView!!.thirdList.visibility = View.GONE
            bindingView!!.scrollView.visibility = View.VISIBLE
            bindingView!!.includedBar.rootLayout.visibility = View.GONE
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val result: HttpResult<PageListBean<SearchStockBean>> = withContext(
                Dispatchers.Default
            ) {

                SearchStocksSuspend(this@SearchActivity,keyword,this@SearchActivity)

            }
            // A code other than 1 leaves the previous results on screen. On success the keyword
            // goes along with the result to ShowSearchResults.
            if (result.getCode() == 1) {
                withContext(Dispatchers.Main) {
                    ShowSearchResults(result,this@SearchActivity,keyword)
                }
            }

        }
    }

    override fun getLayoutRes(): Int {
        // Returns the layout given to the constructor, so a different layout can be supplied at
        // construction.
        return mLayoutId
    }

    override fun initData() {

        // Hot stocks load in their own coroutine. Success fills the list through updateHotList,
        // and any other code calls hideListViews; both run on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val result: HttpResult<PageListBean<HotStockBean>> = withContext(
                Dispatchers.Default
            ) {
                fetchHotStocks(this@SearchActivity)
            }
            if (result.getCode() == 1) {
                withContext(Dispatchers.Main) {
                    updateHotList(result)
                }

            } else {
                withContext(Dispatchers.Main) {
                    hideListViews()
                }
            }
        }


        //拉取搜索展示数据
        loadSearchPage()
    }

    /**
     * 页面初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        val extras = intentExtras
        // getInt without a default gives 0 when type is missing, which selects the stock-details
        // branch in onItemClick.
        mType = extras.getInt("type")
        mEntry = extras.getString("entry") ?: ""
        // 默认值 -1 表示未传入
        mAssetId = extras.getInt("assetId", -1)

        bindingView!!.includedBar.contentText.text = AppUtils.getString(this, R.string.zq)
        bindingView!!.titleText.setOnClickListener(this)
        bindingView!!.backButton.setOnClickListener(this)
        bindingView!!.footerLayout.setOnClickListener(this)
        bindingView!!.secondList.layoutManager = LinearLayoutManager(this)
        AppUtils.configureList(bindingView!!.secondList)
        bindingView!!.secondList.adapter = mHotAdapter
        bindingView!!.listView.layoutManager = LinearLayoutManager(this)
        AppUtils.configureList(bindingView!!.listView)
        // Only the R.id.S3 child of a history row reports child clicks, and onItemChildClick turns
        // them into queryStockDetail with the row id. A tap elsewhere on the row goes to
        // onItemClick.
        mLsSearchAdapter.addChildClickViewIds(R.id.S3)
        mLsSearchAdapter.setOnItemClickListener(this)
        mLsSearchAdapter.setOnItemChildClickListener(this)
        bindingView!!.listView.adapter = mLsSearchAdapter
        bindingView!!.thirdList.layoutManager = LinearLayoutManager(this)
        // All three adapters share this activity as item listener; onItemClick tells them apart by
        // adapter type.
        mHotAdapter.setOnItemClickListener(this@SearchActivity)
        mSearchAdapter.setOnItemClickListener(this@SearchActivity)
        bindingView!!.thirdList.adapter = mSearchAdapter
        // beforeTextChanged cancels the pending search and afterTextChanged posts it again, which
        // gives a 300 ms debounce. Blank text resets the lists at once without posting anything,
        // and also hides backButton.
        bindingView!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isBlank()) {
                    bindingView!!.backButton.visibility = View.GONE
                    mSearchAdapter.setList(null)
                    bindingView!!.thirdList.visibility = View.GONE
                    bindingView!!.scrollView.visibility = View.VISIBLE
                    bindingView!!.includedBar.rootLayout.visibility = View.GONE
                } else {
                    mHandler?.postDelayed(mSearchRunnable, 300)
                    bindingView!!.backButton.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Runs before every edit, so at most one search is ever queued.
                mHandler?.removeCallbacks(mSearchRunnable)
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Created after the watcher is attached, so the safe calls make watcher events before this
        // point do nothing. Uses the current thread's looper and falls back to the main looper.
        mHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    }

    /**
     * 网络切换回调：在线时尝试首次初始化数据，并切换无网络提示
     */
    override fun network(status: Int) {
        // Status 1 is treated as online. initData runs only while the base class has not marked
        // data as initiated, so repeated online events do not reload the lists.
        if (status == 1) {
            if (!isDataInitiated) initData()
            bindingView!!.emptyText.visibility = View.GONE
        } else {
            bindingView!!.emptyText.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.ta) {
            // The R.id.ta view queries with a null value, whereas history rows pass their own id.
            queryStockDetail(null)
        } else if (id == R.id.a0) {
            finish()
        } else if (id == R.id.U0) {
            // setText("") also reaches the watcher's blank branch, which hides backButton. The
            // lines below apply the same list reset here as well.
            bindingView!!.searchInput.setText("")
            mSearchAdapter.setList(null)
            bindingView!!.thirdList.visibility = View.GONE
            bindingView!!.scrollView.visibility = View.VISIBLE
            bindingView!!.includedBar.rootLayout.visibility = View.GONE
        }
    }

    /**
     * 清空 Handler 队列并释放 mHandler 引用
     */
    override fun onDestroy() {
        // Dropping queued messages stops a pending debounced search from running after destroy.
        // Nulling the field makes later posts from the watcher do nothing.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    /**
     * 处理历史列表子项点击：以该项 id 发起请求
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes mLsSearchAdapter directly, since that is the only adapter that
        // registers for child clicks.
        val bean = mLsSearchAdapter.data[position]
        queryStockDetail(bean.id)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter argument picks the data source: search results, hot stocks, or else the
        // history list.
        if (adapter is SearchListAdapter) {
            val searchBean = mSearchAdapter.data[position]
            // Rows whose market AppUtils.isMarketRestricted rejects are ignored completely, with
            // no event, record or navigation.
            if (!AppUtils.isMarketRestricted(this, searchBean.market)
            ) {

                // This entry returns before recordTrade, so picks sent out as a DpedSelectEvent
                // are never recorded.
                if (mEntry == "web_dped_search") {
                    val st = searchBean.securityType ?: "1"
                    EventBus.getDefault().post(
                        DpedSelectEvent(
                            searchBean.symbol,
                            searchBean.market,
                            st,
                            searchBean.name
                        )
                    )
                    finish()
                    return
                }

                val st = searchBean.securityType ?: "1"
                // Once the entry check passes, the pick is recorded for every type, before the
                // navigation below.
                recordTrade(st, searchBean.symbol, searchBean.market)
                when (mType) {
                    1 -> {
                        val intent = Intent()
                        intent.putExtra("symbol", searchBean.symbol)
                        intent.putExtra("market", searchBean.market)
                        intent.putExtra("securityType", searchBean.securityType ?: "1")
                        // Result code 555 carries symbol, market and securityType back to the
                        // caller; in this branch a null securityType becomes 1.
                        setResult(555, intent)
                        finish()
                    }

                    3 -> {
                        LogUtils.log("TradeFragment,TYPE类型，" + mType + ",mAssetId===" + mAssetId)
                        // A negative mAssetId, including the -1 default, uses the real-account
                        // flow. Nulls become empty strings and securityType defaults to 1, so the
                        // !! below cannot throw.
                        if (mAssetId < 0) {
                            val mMarket: String? = if (searchBean.market == null) "" else searchBean.market
                            val mSymbol: String? = if (searchBean.symbol == null) "" else searchBean.symbol
                            val mSecurityType: String? = if (searchBean.securityType == null) "1" else searchBean.securityType
                            val searchName: String? = if (searchBean.name == null) "" else searchBean.name
                            openTradeView(mMarket, mSymbol, mSecurityType!!, searchName)
                        } else {
                            // With an asset id, the simulated trading screen opens with type 1,
                            // from 1 and that id, and the search screen closes.
                            val bundle = Bundle()
                            bundle.putString("symbol", searchBean.symbol)
                            bundle.putString("market", searchBean.market)
                            bundle.putString("securityType", searchBean.securityType ?: "1")
                            bundle.putInt("type", 1)
                            bundle.putInt("from", 1)
                            bundle.putInt("assetId",mAssetId)
                            baseStartActivity(
                                SimulateFirmBargainActivity::class.java,
                                bundle,
                                false
                            )
                            finish()
                        }
                    }

                    else -> {
                        val bundle = Bundle()
                        bundle.putString("symbol", searchBean.symbol)
                        bundle.putString("market", searchBean.market)
                        bundle.putString("securityType", searchBean.securityType ?: "1")
                        // When the row has no quote, a minimal QuoteBean built from market,
                        // securityType, symbol and name is cached under the instrument key.
                        // QuoteCache therefore holds an entry before StockDetailsActivity starts.
                        if (searchBean.quote == null) {
                            val dq =
                                QuoteBean(searchBean.market, searchBean.securityType, searchBean.symbol)
                            dq.name = searchBean.name
                            QuoteCache.put4(searchBean.instrument, dq)
                        }
                        // This branch leaves the search screen open, unlike types 1 and 3, which
                        // finish it.
                        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
                    }
                }
            }
        } else if (adapter is SearchHotStockAdapter) {
            val item = mHotAdapter.data[position]
            if (!AppUtils.isMarketRestricted(this, item.market)) {

                if (mEntry == "web_dped_search") {
                    // Hot rows take their display name from the quote, formatted by
                    // AppUtils.formatStockName; a missing quote gives an empty raw name.
                    val rawName = item.quote?.name ?: ""
                    val translatedName = AppUtils.formatStockName(this, rawName)
                    val st = item.securityType ?: "1"
                    EventBus.getDefault()
                        .post(DpedSelectEvent(item.symbol, item.market, st, translatedName))
                    finish()
                    return
                }

                val st = item.securityType ?: "1"
                recordTrade(st, item.symbol, item.market)
                when (mType) {
                    1 -> {
                        val intent = Intent()
                        intent.putExtra("symbol", item.symbol)
                        intent.putExtra("market", item.market)
                        intent.putExtra("securityType", item.securityType)
                        setResult(555, intent)
                        finish()
                    }

                    3 -> {
                        if (mAssetId < 0) {
                            val rawName = item.quote?.name ?: ""
                            val translatedName = AppUtils.formatStockName(this, rawName)
                            // Null market and symbol become empty strings and a null securityType
                            // becomes 1, so the !! in the call below cannot throw.
                            var mMarket: String = if (item.market == null) "" else item.market
                            var mSymbol: String = if (item.symbol == null) "" else item.symbol
                            var mSecurityType: String? = if (item.securityType == null) "1" else item.securityType

                            openTradeView(mMarket, mSymbol, mSecurityType!!, translatedName)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("symbol", item.symbol)
                            bundle.putString("market", item.market)
                            bundle.putString("securityType", item.securityType ?: "1")
                            bundle.putInt("type", 1)
                            bundle.putInt("from", 1)
                            bundle.putInt("assetId", mAssetId)
                            baseStartActivity(
                                SimulateFirmBargainActivity::class.java,
                                bundle,
                                false
                            )
                            finish()
                        }
                    }

                    else -> {
                        var bundle = Bundle()
                        bundle.putString("symbol", item.symbol)
                        bundle.putString("market", item.market)
                        bundle.putString("securityType", item.securityType ?: "1")
                        // Unlike search results, hot rows go to details without seeding
                        // QuoteCache.
                        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
                    }
                }
            }
        } else {
            // Reached only for mLsSearchAdapter, the history list, whose rows carry their own
            // quote.
            val item = mLsSearchAdapter.data[position]
            if (!AppUtils.isMarketRestricted(this, item.market)) {

                if (mEntry == "web_dped_search") {
                    val rawName = item.quote?.name ?: ""
                    val translatedName = AppUtils.formatStockName(this, rawName)
                    val st = item.securityType ?: "1"
                    EventBus.getDefault()
                        .post(DpedSelectEvent(item.symbol, item.market, st, translatedName))
                    finish()
                    return
                }

                val st = item.securityType ?: "1"
                recordTrade(st, item.symbol, item.market)
                when (mType) {
                    1 -> {
                        val intent = Intent()
                        intent.putExtra("symbol", item.symbol)
                        intent.putExtra("market", item.market)
                        intent.putExtra("securityType", item.securityType)
                        setResult(555, intent)
                        finish()
                    }

                    3 -> {
                        if (mAssetId < 0) {
                            var mMarket: String = if (item.market == null) "" else item.market
                            var mSymbol: String = if (item.symbol == null) "" else item.symbol
                            var mSecurityType: String? = if (item.securityType == null) "1" else item.securityType

                            // The quote name may be null here when the row has no quote; it goes
                            // unchanged to AppUtils.formatStockName.
                            openTradeView(mMarket, mSymbol, mSecurityType!!, AppUtils.formatStockName(this, item.quote?.name))
                        } else {
                            val bundle = Bundle()
                            bundle.putString("symbol", item.symbol)
                            bundle.putString("market", item.market)
                            bundle.putString("securityType", item.securityType ?: "1")
                            bundle.putInt("type", 1)
                            bundle.putInt("from", 1)
                            bundle.putInt("assetId", mAssetId)
                            baseStartActivity(
                                SimulateFirmBargainActivity::class.java,
                                bundle,
                                false
                            )
                            finish()
                        }
                    }

                    else -> {
                        var bundle = Bundle()
                        bundle.putString("symbol", item.symbol)
                        bundle.putString("market", item.market)
                        bundle.putString("securityType", item.securityType ?: "1")
                        // History rows also open details without seeding QuoteCache, and the
                        // search screen stays open.
                        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 视图就绪后根据网络状态更新提示
        bindingView!!.emptyText.post {
            updateLoadingVisibility()
        }
    }

    private fun updateLoadingVisibility() {
        // Reads NetworkMonitor directly and only toggles the hint; unlike network(status), it
        // never starts initData.
        if (NetworkMonitor.isNetworkAvailable()) {
            bindingView!!.emptyText.visibility = View.GONE
        } else {
            bindingView!!.emptyText.visibility = View.VISIBLE
        }
    }

    init {
        // Runs during construction, before initView or getLayoutRes can be called.
        mLayoutId = layoutId
    }

    /**
     * Built on first access through SearchHotStockAdapterProvider; initView touches it first when
     * it attaches it to secondList.
     */
    internal val mHotAdapter: SearchHotStockAdapter by lazy(SearchHotStockAdapterProvider)

    internal val mSearchAdapter: SearchListAdapter by lazy(SearchListAdapterProvider)

    /**
     * Created with null data on first access, in initView, where it is attached to listView.
     */
    internal val mLsSearchAdapter: LsSearchListAdapter by lazy {
        LsSearchListAdapter(null)
    }
}
