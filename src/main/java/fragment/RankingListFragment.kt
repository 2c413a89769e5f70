/*
 * Shows one ranking list of quotes for a market, loaded page by page. Loads are triggered by
 * pull-to-refresh, load-more, network recovery, a market-code change on resume, or a theme event.
 * initView reads rankType and marketType from the arguments and wires up the list. initData then
 * picks the sort from rankType, requests the current page off the main thread, and passes the
 * result to handlePageResult or finishLoading on the main thread. fetchPage turns thrown errors
 * into result codes and reacts to session codes by navigating or posting logout events, while the
 * shared page field is reset to 1 by refresh and resume and advanced only by a non-empty page.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.RankingListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import app.UserCache
import app.MarketResolver
import base.BaseFragment
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerBinding3
import event.CounterLogoutEvent
import event.ThemeSuccess
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.CommonUtils
import utils.AppLog
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener

/**
 * layoutRes defaults to R.layout.b3 and is what getLayoutRes returns; the fragment also serves as
 * the adapter's item click listener.
 */
class RankingListFragment(layoutRes: Int = R.layout.b3) : BaseFragment<RefreshRecyclerBinding3>(), OnItemClickListener {

    /**
     * Lazy, so marketType is read on first access; initView assigns marketType before this is
     * first touched, and an earlier access would build the view with an empty market type.
     */
    private val loadMoreView by lazy { DefLoadMoreView(true, marketType) }
    /**
     * Same lazy timing as loadMoreView: rankType is fixed for the adapter at the point initView
     * first sets it on the list.
     */
    private val adapter by lazy { RankingListAdapter(null, rankType) }

    private val layoutRes: Int = layoutRes

    /**
     * Group headers have no name, their layout is chosen from rankType each time a header view is
     * requested, and their height is 92pt converted to pixels.
     */
    private val decoration by lazy {
        IPODecoration.Builder.init(mContext, object : PowerGroupListener {
            override fun getGroupName(position: Int): String = ""
            override fun getGroupView(position: Int): View {
                if (rankType == "3") {
                    return layoutInflater.inflate(R.layout.s3, null, false)
                } else {
                    return layoutInflater.inflate(R.layout.r3, null, false)
                }
            }
        }).setGroupHeight(CommonUtils.instance.ptToPx(mContext, 92f))
            .setGroupBackground(mContext.getColor(R.color.f))
        .build()
    }

    /**
     * "3", "2" or any other value selects both the sort in initData and the header layout in the
     * decoration.
     */
    private var rankType: String = ""
    /**
     * Page to request next; starts at 1 and grows by one after each non-empty page.
     */
    private var page = 1
    private var order = ""
    private var sortField = ""
    private var marketType = ""
    /**
     * Market code captured by the last initData; it is -9999 until then, so unless getMarketCode
     * returns -9999, a resume before any load triggers one.
     */
    private var marketState = -9999

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // Saved here so onResume can tell whether the market code changed since this load.
        marketState = MarketResolver.getMarketCode(marketType)

         lifecycleScope. launch(Dispatchers.Default) {
             // Example: rankType "2" gives field gain with ASC, "3" gives turnover DESC, and any
             // other value, including the empty default, gives gain DESC.
             when (rankType) {
                 "3" -> {
                     sortField = "turnover"
                     order = "DESC"
                 }

                 "2" -> {
                     sortField = "gain"
                     order = "ASC"
                 }

                 else -> {
                     sortField = "gain"
                     order = "DESC"
                 }

             }
            val params = JSONObject().apply {
                put("marketType", marketType)
                put("securityType", 1)
                put("order", order)
                put("field", sortField)
                // page is read when the request is built and only advanced later on the main
                // thread, so a request in flight keeps the page it started with.
                put("page", page)
            }


            // 后台线程执行网络请求
            val result = withContext(Dispatchers.Default) {
                fetchPage(mContext,params)
            }
            // Only code 1 counts as success; every other code, including those fetchPage already
            // acted on, stops the refresh or load-more indicator through finishLoading.
            if (result.code == 1) {
                // UI 更新
                withContext(Dispatchers.Main) {
                    handlePageResult(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    finishLoading()
                }
            }
        }
    }




    /**
     * Calls the ranking API for one page and returns its result whatever the code, after logging
     * or acting on known failure codes.
     */
    private suspend fun fetchPage(
        context: Context?,
        params: JSONObject
    ): HttpResult<PageListBean<QuoteBean>> {
        // Exceptions other than cancellation become an HttpResult through HttpException.build, so callers always get a
        // code to branch on rather than a throw.
        val result = runCatching {
            AppLog.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(mContext,0).getRanking(params)
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            HttpException.build(context, e).also {
                AppLog.logWithTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }

        if (result.code == 1) return result
        // Navigation and EventBus posts run on the main thread: 1100201 and 402 post a logout
        // event and reopen MainActivity with type 3 and isSkip, while 401 opens LoginActivity
        // carrying the code.
        when (result.code) {
            6 -> {
                AppLog.error("---->数据拉取失败")
            }

            504 -> {
                AppLog.debug("TradeFragment,断网中，没有网络缓存")
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")

                }

            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                    //抛出事件
                    EventBus.getDefault().post(TrsCounterLogoutEvent( UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)

                        context.startActivity(intent)
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")

                }
            }

            401 -> {
                // 跳转登录页并带上返回码
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }

            }

            402 -> {
                withContext(Dispatchers.Main) {
                    //抛出事件
                    EventBus.getDefault().post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)

                        context.startActivity(intent)
                    }
                }
            }

            4000 -> {
                // The networkStatus stored in Hawk defaults to 1, so the message is logged unless
                // another status was saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }

            4001 -> {
                AppLog.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                AppLog.error("IO异常")
            }

            else -> {
                // These three codes are passed over without logging their message.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }
        return result
    }

    /** 统一处理列表数据与刷新 UI */
    private fun handlePageResult(result: HttpResult<PageListBean<QuoteBean>>) {
        val data = result.data

        // Each returned quote is also cached under "market|symbol", so market "A" with symbol
        // "100" becomes key "A|100".
        data?.list?.associateBy { "${it.market}|${it.symbol}" }
            ?.let { QuoteCache.putAll4(it) }

        // Page 1 replaces the list and re-adds the footer only when data came back; later pages
        // append or end load-more.
        if (page == 1) {
            bindView.refreshLayout.finishRefresh()
            adapter.removeAllFooterView()
            adapter.setList(data?.list)
            if (data?.list?.isNotEmpty() == true) {
                val footerView: View = layoutInflater.inflate(R.layout.l3, FrameLayout(mContext), true)
                adapter.addFooterView(footerView)
            }
        } else {
            if (data?.list?.isNotEmpty() == true) {
                // The non-empty check just above guarantees the list is not null here.
                adapter.addData(result.data?.list!!)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }

        // Example: page 1 returns 20 quotes, so page becomes 2; if page 2 then returns none,
        // load-more ends and page stays 2.
        if (data?.list?.isNotEmpty() == true) page++
    }

    /** 请求失败时，结束刷新或加载更多 */
    private fun finishLoading() {
        // On page 1 the refresh is marked failed; later pages report a load-more failure, and
        // since page was not advanced a retry asks for the same page.
        if (page == 1) bindView.refreshLayout.finishRefresh(false)
        else adapter.loadMoreModule.loadMoreFail()
    }

    private fun loadMore() {
        // When hasBalance is false for this market, the list stops at 20 items: the load-more view
        // receives the current count and load-more ends with its end view left visible.
        if (!CommonUtils.instance.hasBalance(marketType) && adapter.data.size >= 20) {
            loadMoreView.currentCount = adapter.data.size
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            initData()
        }
    }

    private fun clearDecorationCache() {
        // Guards against touching bindView before the view exists.
        if (!isViewInitiated) return
        decoration.clearCache(bindView.listView)
    }

    override fun initView() {
        val bundle = argumentBundle
        // These must be set before the lazy decoration, adapter and loadMoreView are first read
        // below.
        rankType = bundle.getString("rankType", "")
        marketType = bundle.getString("marketType", "")
        bindView.listView.layoutManager = LinearLayoutManager(context)
        bindView.listView.addItemDecoration(decoration)
        bindView.listView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }

        bindView.refreshLayout.setOnRefreshListener {
            // Resetting page first makes initData request page 1 and makes handlePageResult
            // replace the list rather than append to it.
            page = 1
            initData()
        }
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only when the fragment is shown, the network is back (status 1) and no data has
        // been loaded yet.
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter rather than the parameter; securityType falls back
        // to "1" when null.
        val stockBean = this.adapter.data[position]

        val bundle = Bundle()
        bundle.putString("symbol", stockBean.symbol)
        bundle.putString("market", stockBean.market)
        bundle.putString("securityType", stockBean.securityType ?: "1")


        startActivity(StockDetailsActivity::class.java, bundle)
    }


    override fun onResume() {
        super.onResume()

        // A market code that differs from the one saved at the last initData reloads the list from
        // page 1.
        if (marketState != MarketResolver.getMarketCode(marketType)) {
            // 市场状态变化时，刷新数据
            page = 1
            initData()
        }
    }


    /**
     * EventBus subscriber; the clearing is posted to the UI thread because it works on the
     * RecyclerView, and it is skipped when no activity is attached.
     */
    @Subscribe
    fun themeSuccess(success: ThemeSuccess?) {
        if (success != null) {
            // 主题切换后清除分组装饰缓存
            activity?.runOnUiThread {
                clearDecorationCache()
            }

        }
    }
}
