/*
 * Shows a paged list of IPOBean items in a pull-to-refresh RecyclerView, requesting each page with
 * the market type read from the fragment arguments. Refresh and network recovery reset page to 1
 * and call initData, while load-more calls it only once page has moved past 1. initData remembers
 * which page it asked for, fetches it through apiCall off the main thread, updates IpoCache, then
 * on Main either replaces or appends adapter data and advances page when the list is non-empty.
 * apiCall turns exceptions into results and reacts to failure codes with logs, logout events or
 * navigation.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.IPOTobeListedAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.IpoCache
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RecyclerRefreshBinding2
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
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
 * The layout defaults to R.layout.E2 but can be replaced through the constructor; getLayoutRes
 * simply hands back this value.
 */
class IpoListFragment2(private val layoutRes: Int = R.layout.E2) : BaseFragment<RecyclerRefreshBinding2>(), OnItemClickListener {
    private var marketType: String = ""

    /**
     * Next page to request: starts at 1, rises only after a non-empty response for the page still
     * current, and goes back to 1 on refresh.
     */
    private var page = 1
    /**
     * Created lazily with no data; initData fills it through setList or addData.
     */
    private val adapter by lazy { IPOTobeListedAdapter(null) }


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    private val requireBinding get() = bindView
    override fun initData() {
        // Captured before the request so a late response can be recognised: if page 3 was
        // requested but a refresh set page to 1 meanwhile, the check below drops the page 3
        // result.
        val requestPage = page
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("page", requestPage)
            params.put("marketType", marketType)
            val context = mContext
            val result = withContext(Dispatchers.IO) {
                apiCall(context, params)
            }

            // Code 1 is the only value apiCall treats as success.
            if (result.code == 1) {
                IpoCache.updateFromList(result.data?.list)
                withContext(Dispatchers.Main) {
                    if (page != requestPage) return@withContext
                    if (requestPage == 1) {
                        requireBinding.refreshLayout.finishRefresh()
                        // If data or list is null the comparison is not true, so the empty-state
                        // layout is hidden and setList receives null; only a list with zero items
                        // shows it.
                        if (result.data?.list?.size==0){
                            requireBinding.includedBinding.rootLayout.visibility = View.VISIBLE
                        } else{
                            requireBinding.includedBinding.rootLayout.visibility = View.GONE
                        }
                        adapter.setList(result.data?.list)
                    } else {
                        // An empty later page ends load-more instead of appending, so no further
                        // page is requested.
                        if (result.data?.list?.size == 0) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            result.data?.list?.let { adapter.addData(it) }
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    // For example, a first page with 10 items moves page to 2, which lets
                    // onLoadMore fetch again; an empty first page leaves page at 1, so onLoadMore
                    // ends loading instead.
                    if (result.data?.list?.isNotEmpty() == true) {
                        page++
                    }
                }
            } else {
                // On failure the refresh indicator stops, marked as failed; a later-page request
                // also marks load-more as failed.
                withContext(Dispatchers.Main) {
                    requireBinding.refreshLayout.finishRefresh(false)
                    // Comparing page with requestPage keeps a stale failure from marking a newer
                    // load as failed.
                    if (requestPage > 1 && page == requestPage) adapter.loadMoreModule.loadMoreFail()
                }

            }
        }

    }
    /**
     * Never throws for a failed request: any exception other than cancellation becomes a result built by
     * ExceptionHttpResult. Code 1 returns at once; other codes trigger their handling below, and
     * the same result is still returned so the caller can stop the refresh as failed.
     */
    private suspend fun apiCall(context: Context?, params: JSONObject): HttpResult<PageListBean<IPOBean>> {
        val httpResult: HttpResult<PageListBean<IPOBean>> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(mContext).getWaitListedIpos(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val exceptionResult: HttpResult<PageListBean<IPOBean>> = HttpException.build(context, e)
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            exceptionResult
        }
        if (httpResult.code == 1) {
            return httpResult
        }
        when (httpResult.code) {
            6 ->
                LogUtils.error("---->数据拉取失败")
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            504 ->
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            // The logout event is posted even when context is null; only the MainActivity
            // navigation with type 3 and isSkip true depends on a context.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    httpResult.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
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
            }
            // Opens LoginActivity and passes the result code in the bundle under "code".
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val loginIntent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", httpResult.code)
                        loginIntent.putExtras(bundle)
                        context.startActivity(loginIntent)
                    }
                }
            }
            // Same navigation as code 1100201, but posts CounterLogoutEvent rather than the TRS
            // logout event.
            402 -> {
                withContext(Dispatchers.Main) {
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
                // The message is shown only while the stored network status is 1
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(httpResult.msg)
                    }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            // These codes are not reported to the user
            1010110, 1010109, 1010602 -> {
            }
            else -> {
                // Any code not matched above has its message, if present, passed to
                // CommonUtils.logDebug on the main thread.
                val msg = httpResult.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
        return httpResult
    }


    override fun initView() {
        val bundle = argumentBundle
        // Falls back to an empty string when the arguments carry no market type.
        marketType = bundle.getString("marketType","")
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        requireBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more is not triggered while the loaded items do not fill the list.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        requireBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

    }
    private fun onLoadMore() {

        // page above 1 means at least one non-empty page has arrived, so another page can be asked
        // for.
        if (page>1){
            initData()
        }else{
            adapter.loadMoreModule.loadMoreEnd(true)
        }
        requireBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first makes initData request page 1, so its result replaces the list rather
        // than appending.
        page = 1
        initData()
    }



    override fun network(status: Int) {
        // Reloads only when the fragment is shown, status is 1 and its data has not yet been
        // initiated.
        if (isShow && status == 1 && !isDataInitiated) {
            page = 1
            initData()
        }
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: IPOBean = adapter.data[position]
        // The details screen opens only when checkTradePermission returns false; a missing
        // securityType is sent as "1" and a missing greyFlag as 0.
        if (!CommonUtils.instance.checkTradePermission(mContext, item.market)) {
            val bundle = Bundle()
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("greyFlag", item.greyFlag ?: 0)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

}
