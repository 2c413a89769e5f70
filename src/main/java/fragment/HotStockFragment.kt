/*
 * Shows a paged list of popular stocks for one market, loaded by pull-to-refresh, load-more,
 * network recovery and resume after a market status change. Every load goes through initData,
 * which cancels the previous job and fetches one page of symbols. It then fetches quotes for that
 * page into QuoteCache and updates the adapter on the main thread. The page counter is shared
 * state: refresh and resume reset it to 1, and updatePageList advances it only when a page
 * returned rows. callApi wraps each request, turning thrown errors into error results and reacting
 * to shared error codes.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.MarkHotStockListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.MarketResolver
import app.QuoteCache
import app.UserCache
import base.BaseFragment
import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding20
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView

class HotStockFragment(private val layoutRes: Int = R.layout.L2) :
        BaseFragment<RefreshListBinding20>(), OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    /**
     * The adapter starts with no data; rows come only from updatePageList.
     */
    private val stockAdapter by lazy { MarkHotStockListAdapter(null) }
    /**
     * Lazy so that marketType is read on first access, which happens in initView after marketType
     * is assigned.
     */
    private val loadMoreView by lazy {
        DefLoadMoreView(true, marketType)
    }
    private var marketType = ""
    /**
     * The next page to request, counted from 1; page 1 replaces the list and higher pages append
     * to it.
     */
    private var page = 1
    /**
     * Kept so initData can cancel a running load before starting another.
     */
    private var loadJob: Job? = null

    /**
     * Market status at the last load; a change triggers a reload in onResume
     */
    private var lastMarketStatus = -9999

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        // A missing argument gives an empty marketType, which is sent to the server unchanged.
        marketType = argumentBundle.getString("marketType", "")
        bindView.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = stockAdapter
            stockAdapter.setOnItemClickListener(this@HotStockFragment)
            stockAdapter.loadMoreModule.loadMoreView = loadMoreView
            stockAdapter.loadMoreModule.setOnLoadMoreListener { checkLoadMore() }
            refreshLayout.setOnRefreshListener(this@HotStockFragment)
        }
    }

    /**
     * Loads only when the fragment is shown, the status is 1 and data has not been initiated yet.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    override fun initData() {
        // Recorded before the request so that onResume compares against the status seen when this
        // load started.
        lastMarketStatus = MarketResolver.getMarketCode(marketType)
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val model = fetchHotStockList()
            // Any code other than 1, including error results built by callApi, ends this load
            // without changing the list.
            if (model.code != 1) {
                withContext(Dispatchers.Main) {
                    loadMoreFail()
                }
                return@launch
            }
            // Quotes are fetched before the rows are shown; a null list skips this step.
            model.data?.list?.let { list ->
                fetchSecurityQuoteList(list)
            }
            withContext(Dispatchers.Main) {
                updatePageList(model)
            }
        }
    }

    /**
     * Without balance for this market, loading stops at 20 rows, which is one page. With 20 rows
     * shown, loadMoreEnd(false) ends paging and loadMoreView receives the count. With balance, or
     * fewer than 20 rows, the next page is requested.
     */
    private fun checkLoadMore() {
        if (!CommonUtils.hasBalance(marketType) &&
                stockAdapter.data.size >= 20
        ) {
            loadMoreView.currentCount = stockAdapter.data.size
            stockAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            initData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the page makes updatePageList replace the list instead of appending to it.
        page = 1
        initData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The detail page opens only when checkTradePermission returns false; a null securityType
        // is sent as "1".
        val bean = stockAdapter.data[position]
        if (!CommonUtils.checkTradePermission(mContext, bean.market)) {
            val bundle = Bundle().apply {
                putString("symbol", bean.symbol)
                putString("market", bean.market)
                putString("securityType", bean.securityType ?: "1")
            }
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onLoadMore() {
        initData()
    }


    /**
     * For example, on refresh page is 1, so a response with 20 rows replaces the list, hides
     * containerLayout and sets page to 2. A later empty page calls loadMoreEnd and leaves page
     * unchanged, so the next load asks for the same page again.
     */
    private fun updatePageList(model: HttpResult<PageListBean<HotStockBean>>) {
        val list = model.data
        if (page == 1) {
            bindView.refreshLayout.finishRefresh()
            // containerLayout is shown when the first page is empty or null and hidden otherwise.
            bindView.containerLayout.visibility = if (list?.list?.isNotEmpty() == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            stockAdapter.setList(list?.list)
        } else {
            if (list?.list?.isNotEmpty() == true) {
                stockAdapter.addData(list.list!!)
                stockAdapter.loadMoreModule.loadMoreComplete()
            } else {
                stockAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        if (list?.list?.isNotEmpty() == true) {
            page++
        }
    }

    /**
     * Follows the same split as updatePageList: a page 1 failure ends the refresh as failed, and a
     * later page marks load-more as failed.
     */
    private fun loadMoreFail() {
        if (page == 1) {
            bindView.refreshLayout.finishRefresh(false)
        } else {
            stockAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Obtain hot stock data
     */
    private suspend fun fetchHotStockList(): HttpResult<PageListBean<HotStockBean>> {
        return callApi(mContext) {
            val params = JSONObject()
            params["marketType"] = marketType
            params["page"] = page
            // The page size matches the 20-row limit in checkLoadMore.
            params["pageSize"] = 20
            ApiClientFactory.getApi(mContext).getPopularSymbols(params)
        }
    }

    /**
     * Loads quotes for the given stocks and refreshes their rows
     */
    private suspend fun fetchSecurityQuoteList(list: List<HotStockBean>) {
        // An empty page skips the quote request.
        if (list.isEmpty()) return
        val params = JSONObject()
        // The instrument list is built from the same rows whose positions are notified below.
        params["instruments"] = StockKeyBuilder.buildInstrumentList(list)
        params["format"] = 1

        val context = mContext
        val model = callApi(context) {
            ApiClientFactory.getApiByIndex(mContext, 0).getSecurityQuoteList(params)
        }
        // On failure, the cached quotes and the rows are left untouched.
        if (model.code == 1) {
            model.data?.list?.let { QuoteCache.putAll4(it) }
            withContext(Dispatchers.Main) {
                // One position per fetched row, counted from 0, is notified with payload 200, so
                // the adapter gets a partial-update bind instead of a full rebind.
                list.indices.forEach { i ->
                    stockAdapter.notifyItemChanged(i, 200)
                }
            }
        }
    }

    /**
     * Runs a request on the IO dispatcher, turns a thrown error other than cancellation into an error result
     * and handles the shared error codes (login, logout and messages).
     */
    private suspend fun <T> callApi(context: Context?, request: suspend () -> HttpResult<T>): HttpResult<T> =
        withContext(Dispatchers.IO) {
            // Any thrown error other than cancellation becomes an error result, so callers only need to check code.
            val result: HttpResult<T> = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // HttpException.build turns the throwable into a result that carries an error
                // code.
                val error: HttpResult<T> = HttpException.build(context, e)
                LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                error
            }
            // Success returns early, so only failures reach the code handling below.
            if (result.code == 1) {
                return@withContext result
            }
            // Toasts and activity starts switch to the main thread; codes that only log stay on
            // IO.
            when (val code = result.code) {
                6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.showToast("server error")
                }
                504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                // Shows the server message if present, posts a logout event with the trade id from
                // UserCache, and opens MainActivity with type 3 and isSkip set.
                1100201 -> withContext(Dispatchers.Main) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(msg)
                        }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.showToast("param error")
                }
                // Opens LoginActivity with the code in its extras; a null context skips
                // navigation.
                401 -> withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                // Posts CounterLogoutEvent and opens MainActivity the same way as 1100201, but
                // shows no message.
                402 -> withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
                // Shows a toast only when the stored networkStatus equals 1; a missing value
                // defaults to 1.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(result.msg)
                    }
                }
                4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                4002 -> LogUtils.error("IO\u5f02\u5e38")
                else -> if (code != 1010110 && code != 1010109 && code != 1010602) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(msg)
                        }
                    }
                }
            }
            // The result is returned for every code, so callers still decide what to do by
            // checking code.
            result
        }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 when the market code differs from the one recorded by the last
        // initData. The first resume also reloads while lastMarketStatus still holds its initial
        // -9999, unless getMarketCode returns that same value.
        if (lastMarketStatus != MarketResolver.getMarketCode(marketType)) {
            page = 1
            initData()
        }
    }

}
