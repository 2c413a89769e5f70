/*
 * Shows one plate's stock quotes in a paged, sortable list that is filled by a remote plate-info
 * request. initView reads the market, plate and security type from the intent extras, then wires
 * the list, the refresh layout and two sort headers. Every reload goes through initData. It sends
 * the current filters, sort field, order and page, cancels any earlier load kept in loadJob, and
 * routes the reply code to a toast, a log or a screen change. A successful page 1 replaces the
 * rows, later pages are appended, and sorting, pull-to-refresh or a market code change seen in
 * onResume all reset page to 1 first.
 */
package activity

import adapter.IndustryPlateStockAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.MarketResolver
import app.QuoteCache
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerImageBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.HttpException
import http.ApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.LogUtils
import views.DefLoadMoreView

/**
 * The JvmOverloads constructor gives the activity a no-argument constructor, with the layout
 * defaulting to R.layout.S, which getLayoutRes returns.
 */
class HYActivity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.S
) : BaseActivity<RefreshRecyclerImageBinding>(), View.OnClickListener, OnItemClickListener {

    /**
     * Built on first use with the value market has at that moment; initView sets market from the
     * extras before it assigns this view to the load-more module, so it receives the intent's
     * market.
     */
    private val loadMoreView by lazy { DefLoadMoreView(true, market) }
    private val adapter by lazy { IndustryPlateStockAdapter(null) }
    /**
     * Sort direction sent with each request, "ASC" or "DESC" once a sort header is tapped; it
     * stays empty until then, like field.
     */
    private var order = ""

    /**
     * 板块类别
     */
    private var plateType = 0
    /**
     * Sort column sent with each request, "gain" or "latestPrice", set only by onClick.
     */
    private var field = ""
    /**
     * One-based page to request next; it is incremented only after a successful non-empty reply,
     * so a failed or empty load asks for the same page again.
     */
    private var page = 1
    /** The load in flight; a newer load (a sort, a refresh, the next page) cancels it, so its late answer lands nowhere. */
    private var loadJob: kotlinx.coroutines.Job? = null
    private var securityType = ""
    /**
     * 交易市场
     */
    private var market = ""

    private var plateId = ""
    /**
     * Market code recorded by the last initData call; it stays -9999 until the first load, and
     * onResume compares the current code against it.
     */
    private var marketStatus = -9999
    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        // Recorded before the request is sent, so a failed load still counts as up to date for the
        // onResume check.
        marketStatus = MarketResolver.getMarketCode(market)
        // Cancelling first means only the newest load can update the list and page, for example
        // when a sort tap arrives while a later page is still loading.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params["market"] = market
            params["securityType"] = securityType
            params["plateId"] = plateId
            params["plateType"] = plateType
            params["field"] = field
            params["order"] = order
            params["page"] = page
            // Page size is fixed at 20, the same count onLoadMore compares the shown row count
            // against.
            params["pageSize"] = 20
            val result = withContext(Dispatchers.IO){
                val context: Context = this@HYActivity
                // Any thrown error other than cancellation is turned into an HttpResult, so failures reach the code
                // dispatch below like server errors do.
                val httpResult: HttpResult<PageListBean<QuoteBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(this@HYActivity,0).getPlateInfo(params)
                } catch (e: CancellationException) {
                    // Rethrown so that a load cancelled by a newer one stops, instead of being
                    // turned into a failed result and reported.
                    throw e
                } catch (e: Throwable) {
                    val built: HttpResult<PageListBean<QuoteBean>> = HttpException.build(context, e)
                    LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Non-success codes: show message, log, or redirect to login/home
                if (httpResult.code != 1) {
                    when (httpResult.code) {
                        6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // Shows the message if there is one, posts a trade logout event for the
                        // stored trade id, and opens MainActivity with type 3 and isSkip set.
                        1100201 -> withContext(Dispatchers.Main) {
                            val msg = httpResult.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("param error")
                        }
                        // Opens LoginActivity with the reply code in its extras.
                        401 -> withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        // Posts a logout event and opens MainActivity with the same type 3 and
                        // isSkip extras as code 1100201.
                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                        4000 -> {
                            // Hawk returns the default 1 when nothing is stored, so the message is
                            // shown unless networkStatus holds some other value.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(httpResult.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.error("IO\u5f02\u5e38")
                        else -> {
                            // These three codes produce nothing; every other unlisted code shows
                            // its message when it has one.
                            if (httpResult.code != 1010110 && httpResult.code != 1010109
                                && httpResult.code != 1010602
                            ) {
                                val msg = httpResult.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                            }
                        }
                    }
                }
                // Returned whatever the code is, so the branch below still closes the refresh or
                // load-more state when the request fails.
                httpResult
            }
            if (result.code == 1){
                withContext(Dispatchers.Main){
                    val quoteListData = result.data?.list
                    if (quoteListData != null) {
                        // Rows are keyed by market and symbol joined with "|", so market "M1" and
                        // symbol "100" give "M1|100"; a duplicate key keeps the last row.
                        val quoteMap = quoteListData.associateBy { it.market + "|" + it.symbol }
                        QuoteCache.putAll4(quoteMap)
                    }
                    // page still holds the page just requested, because it is only incremented at
                    // the end of this block.
                    if (page == 1){
                        bindingView.refreshLayout.finishRefresh()
                        adapter.setList(result.data?.list)
                    }else{
                        val data = result.data?.list
                        // An empty or missing later page ends paging; a non-empty one is appended
                        // and the load-more state is reset for the next request.
                        if (data.isNullOrEmpty()){
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }else{
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(data)
                        }
                    }
                    // For example, page 1 returning 20 rows moves page to 2, so the next load-more
                    // requests page 2; an empty reply leaves page unchanged.
                    if (!result.data?.list.isNullOrEmpty()) {
                        page++
                    }
                }
            }else{
                withContext(Dispatchers.Main){
                    // A failed page 1 ends the pull-to-refresh as failed; a failed later page puts
                    // the load-more footer into its failed state.
                    if (page == 1)
                        bindingView.refreshLayout.finishRefresh(false)
                    else
                        adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val intentExtras = intentExtras
        val name = intentExtras.getString("name")
        market = intentExtras.getString("market", "")
        // When an extra is missing, plateType defaults to 1, securityType to "1", and market and
        // the plate id (read from "code") to empty strings.
        plateType = intentExtras.getInt("plateType", 1)
        plateId = intentExtras.getString("code", "")
        securityType = intentExtras.getString("securityType", "1")
        bindingView.toolbar.title.text = name
        // Both views act as sort toggles handled in onClick; each one's tag holds its current
        // direction.
        bindingView.footerLayout.setOnClickListener(this)
        bindingView.listContainer.setOnClickListener(this)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        bindingView.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    /**
     * Status 1 loads data only if isDataInitiated is false and hides the toolbar tip; any other
     * status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        // A tag of "1" switches the gain sort to ascending; "0", any other tag or no tag switches
        // it to descending, and the latestPrice icon is reset to R.drawable.bc.
        if (view.id == R.id.iq){
            bindingView.avatarImage.background = CommonUtils.getDrawable2(this, R.drawable.bc)
            if (bindingView.footerLayout.tag == "1"){
                field = "gain"
                order = "ASC"
                bindingView.footerLayout.tag = "0"
                bindingView.iconImage.background = CommonUtils.getDrawable2(this, R.drawable.Jd)
            }else{
                field = "gain"
                order = "DESC"
                bindingView.footerLayout.tag = "1"
                bindingView.iconImage.background = CommonUtils.getDrawable2(this, R.drawable.Ae)
            }
            // Reset so the newly sorted first page replaces the rows instead of being appended.
            page = 1
            initData()
        }
        else if (view.id == R.id.V8){
            bindingView.iconImage.background = CommonUtils.getDrawable2(this, R.drawable.bc)
            if (bindingView.listContainer.tag == "1"){
                field = "latestPrice"
                order = "ASC"
                bindingView.listContainer.tag = "0"
                bindingView.avatarImage.background = CommonUtils.getDrawable2(this, R.drawable.Jd)
            }else{
                field = "latestPrice"
                order = "DESC"
                bindingView.listContainer.tag = "1"
                bindingView.avatarImage.background = CommonUtils.getDrawable2(this, R.drawable.Ae)
            }
            page = 1
            initData()
        }
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val quoteItem = adapter.data[position]
        // StockDetailsActivity is opened, with the row's symbol, market and security type
        // (defaulting to "1"), only when checkTradePermission returns false.
        if (!CommonUtils.instance.checkTradePermission(this, quoteItem?.market))
        {
            val bundle = Bundle()
            bundle.putString("symbol", quoteItem?.symbol)
            bundle.putString("market", quoteItem?.market)
            bundle.putString("securityType", quoteItem?.securityType ?: "1")
            baseStartActivity(StockDetailsActivity::class.java, bundle, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 whenever the market code differs from the one recorded by initData;
        // before any load, that means any code other than -9999.
        if (marketStatus != MarketResolver.getMarketCode(market)){
            page = 1
            initData()
        }
    }


    private fun onLoadMore() {
        // When hasBalance is false for this market and at least 20 rows are shown, paging stops:
        // the row count goes to the load-more view and the list is marked ended. Otherwise the
        // next page is fetched.
        if (!CommonUtils.instance.hasBalance(market)
            && adapter.data.size >= 20
        ) {
            loadMoreView.currentCount = adapter.data.size
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            initData()
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // A refresh always restarts at page 1, so the reply replaces the current rows.
        page = 1
        initData()
    }
}
