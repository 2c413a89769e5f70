/*
 * Shows a paged list of listed IPOs for one market, with pull-to-refresh restarting at page 1 and
 * load-more fetching the next page. Each request runs on the IO dispatcher. On success, quotes for
 * that page's rows are fetched and stored in QuoteCache, and then the page is applied to the
 * adapter on the main thread. The fields page, marketType, sortField and sortOrder are shared by
 * every request, so initView must run before initData, or marketType goes out empty. Both request
 * helpers turn response codes into messages, login or logout redirects, or log lines, and always
 * hand the result back to the caller.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.IPOListedAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerBinding5
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView

/**
 * The layout resource comes in through the constructor and is returned by getLayoutRes. The
 * fragment itself is the adapter's item click listener.
 */
class IpoListedFragment(private val layoutRes: Int = R.layout.fragment_ipo_listed) : BaseFragment<RefreshRecyclerBinding5>(),
    OnItemClickListener {
    /**
     * This is the 1-based page to request next. Refresh resets it to 1, and applyListResult
     * increments it only after a non-empty page, so after page 1 returns 20 rows the next
     * load-more asks for page 2.
     */
    private var page = 1
    /**
     * sortField and sortOrder are sent as "field" and "order", and nothing in this class changes
     * them from empty.
     */
    private var sortField = ""
    private var sortOrder = ""
    private var marketType = ""

    /**
     * The adapter starts with null data and is first touched in initView.
     */
    private val adapter by lazy {
        IPOListedAdapter(null)
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Each call requests 20 rows for the current page. A code other than 1 ends the refresh or
     * load-more as failed, and apiCall has already shown or logged that code.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("marketType", marketType)
                put("page", page)
                put("pageSize", 20)
                put("order", sortOrder)
                put("field", sortField)
            }
            val response = apiCall(params)
            // With code 1, data or its list may still be null, and applyListResult handles that
            // case.
            if (response.code == 1) {
                // Quotes are fetched and cached before the rows are handed to the adapter.
                val iPOExpectListBeans =  response.data?.list
                if(!iPOExpectListBeans.isNullOrEmpty()){
                    processList(iPOExpectListBeans)
                }
                withContext(Dispatchers.Main) {
                    applyListResult(response);
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadMoreFailed()
                }
            }

        }
    }

    override fun initView() {
        marketType = argumentBundle.getString("marketType") ?: "HK"
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.setOnItemClickListener(this)
        // Load-more only fetches once at least one non-empty page has arrived (page > 1).
        // Otherwise it ends loading with gone set to true.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (page > 1) {
                initData()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.adapter = adapter

        // Resetting page to 1 makes applyListResult replace the list instead of appending to it.
        bindView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }

    }

    /**
     * A load starts only while the fragment is shown, the status is 1 and data has not yet been
     * initiated.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && mNetworkStatus == 1) {
            if (!isDataInitiated) {
                initData()
            }
        }
    }

    /**
     * The row is read from the fragment's own adapter, not the parameter. The details screen opens
     * only when checkTradePermission returns false, with securityType defaulting to "1" and
     * greyFlag to 3.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ipoBean = this.adapter.data[position]
        if (!CommonUtils.checkTradePermission(mContext, ipoBean.market)) {
            val bundle = Bundle()
            bundle.putString("market", ipoBean.market)
            bundle.putString("symbol", ipoBean.symbol)
            bundle.putString("securityType", ipoBean.securityType ?: "1")
            bundle.putInt("greyFlag", ipoBean.greyFlag ?: 3)

            startActivity(
                StockDetailsActivity::class.java, bundle
            )
        }
    }

    /**
     * StockKeyBuilder turns the rows into an instrument list, which is requested with format 1.
     * The method returns quietly on an empty list or a non-1 code, because apiCall1 has already
     * handled that code.
     */
    private suspend fun processList(list: List<IPOBean>) {
        if (list.isEmpty()) return
        val instruments = StockKeyBuilder.buildInstrumentList(list)

        val params = JSONObject().apply {
            put("instruments", instruments)
            put("format", 1)
        }
        val response = apiCall1(params)
        if (response.code != 1) return

        // 查询数据成功后设置缓存
        response.data?.list?.run { QuoteCache.putAll4(this) }

        // notifyItemChanged has to run on the main thread. The === check matches only these exact
        // objects, not equal copies.
        withContext(Dispatchers.Main) {
            // Payload 200 gives a partial rebind of the adapter positions that hold rows of this
            // list, if any of them are already shown.
            adapter.data.indices.filter { i -> list.any { it === adapter.data[i] } }
                .forEach { adapter.notifyItemChanged(it, 200) }
        }
    }

    /**
     * page only advances on success, so it still holds the page that failed. Page 1 ends the
     * refresh as failed, and any later page marks load-more as failed.
     */
    private fun loadMoreFailed() {
        if (page == 1) {
            bindView.refreshLayout.finishRefresh(false);
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * 统一数据处理
     */
    private fun applyListResult(response: HttpResult<PageListBean<IPOBean>>) {

        // The first page ends the refresh, flags its last row isShowBottom, and shows the header
        // view only when the list is empty. A null list skips the header change, and setList(null)
        // clears the rows.
        if (page == 1) {
            bindView.refreshLayout.finishRefresh()
            response.data?.list?.apply {
                if (size > 0) {
                    last().isShowBottom = true
                    bindView.headerView.rootLayout.visibility = View.GONE
                } else {
                    bindView.headerView.rootLayout.visibility = View.VISIBLE
                }
            }
            adapter.setList(response.data?.list)
        } else {
            // Before a later page is appended, a current last row of type 3 has isShowBottom
            // cleared and gets a partial rebind with payload R.id.show_bottom.
            response.data?.list?.apply {
                if (size > 0) {
                    var dataList = adapter.data;
                    if (dataList.size > 0 && dataList.last().type == 3) {
                        dataList.last().isShowBottom = false
                        adapter.notifyItemChanged(dataList.size - 1, R.id.show_bottom)
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.addData(this)
                } else {
                    // An empty or null later page ends load-more with gone set to false.
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            } ?: adapter.loadMoreModule.loadMoreEnd(false)
        }

        // For example, if page 3 comes back empty, page stays at 3, and the next load-more asks
        // for page 3 again.
        response.data?.list?.takeIf { it.isNotEmpty() }?.let { page++ }

    }



    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates. Code 1
     * returns at once. Codes 400 and 500 show fixed text. 401 redirects to login and 402 to
     * logout. 4000 shows the message only when the Hawk key "networkStatus" (default 1) equals 1.
     * 4001, 4002, 504 and 6 only log. 1100201 runs trsLogout. Any other code shows its message
     * unless it is 1010110, 1010109 or 1010602.
     */
    private suspend fun apiCall(params: Map<String, Any>): HttpResult<PageListBean<IPOBean>> = withContext(Dispatchers.IO) {
        val response = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")

            ApiClientFactory.getApi(mContext).getListedIpos(com.alibaba.fastjson.JSONObject(params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any throwable other than cancellation becomes an HttpResult, so the code is handled below rather than thrown
            // to the coroutine.
            HttpException.build(mContext, e).also {
                LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        when (response.code) {
            1 -> return@withContext response
            400 -> {

                withContext(Dispatchers.Main) { showMessage("param error") }
            }

            401 -> withContext(Dispatchers.Main) { loginRedirect(mContext, response) }
            402 -> withContext(Dispatchers.Main) { logoutRedirect(mContext) }
            500 -> withContext(Dispatchers.Main) { showMessage("server error") }
            4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { showMessage(response.msg) }
            }

            4001 -> {

                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.error("IO异常")
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            6 -> {
                LogUtils.error("---->数据拉取失败")
            }

            1100201 -> withContext(Dispatchers.Main) { trsLogout(response, mContext) }
            else -> if (response.code != 1010110 && response.code != 1010109 && response.code != 1010602) {
                response.msg?.let { msg ->
                    withContext(Dispatchers.Main) { showMessage(msg) }
            }
            }


        }
        return@withContext response

    }

    //Quote 专用
    private suspend fun apiCall1(params: Map<String, Any>): HttpResult<PageMapBean<Map<String, QuoteBean>>> = withContext(Dispatchers.IO) {
        // This handles codes the same way as apiCall, but it calls getSecurityQuoteList on the API
        // from getApiByIndex(mContext, 0).
        val response = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")

            ApiClientFactory.getApiByIndex(mContext, 0).getSecurityQuoteList(com.alibaba.fastjson.JSONObject(params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(mContext, e).also {
                LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        when (response.code) {
            1 -> return@withContext response
            400 -> {

                withContext(Dispatchers.Main) { showMessage("param error") }
            }

            401 -> withContext(Dispatchers.Main) { loginRedirect(mContext, response) }
            402 -> withContext(Dispatchers.Main) { logoutRedirect(mContext) }
            500 -> withContext(Dispatchers.Main) { showMessage("server error") }
            4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { showMessage(response.msg) }
            }

            4001 -> {

                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.error("IO异常")
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            6 -> {
                LogUtils.error("---->数据拉取失败")
            }

            1100201 -> withContext(Dispatchers.Main) { trsLogout(response, mContext) }
            else -> if (response.code != 1010110 && response.code != 1010109 && response.code != 1010602) {
                response.msg?.let { msg -> withContext(Dispatchers.Main) { showMessage(msg) } }
            }
        }
        return@withContext response

    }

    /**
     * The response code goes into the extras as "code". A null context does nothing.
     */
    private fun loginRedirect(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * CounterLogoutEvent is posted even when context is null. Only the MainActivity launch, with
     * type 3 and isSkip true, needs a context.
     */
    private fun logoutRedirect(context: Context?) {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }

    /**
     * The message is shown first. Then TrsCounterLogoutEvent is posted with the id from
     * UserCache.getTrsTradeId, followed by the same MainActivity launch as logoutRedirect.
     */
    private fun trsLogout(result: HttpResult<*>, context: Context?) {
        result.msg?.let { showMessage(it) }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }

    /**
     * Every message, including the fixed "param error" and "server error", goes to
     * CommonUtils.logDebug.
     */
    private fun showMessage(msg: String?) {
        CommonUtils.logDebug(msg)
    }
}
