/*
 * Shows a paged list of IPO subscription records with pull-to-refresh and load-more. Refresh,
 * load-more, a ChangeOrderEvent and the first network-up signal all call initData, which requests
 * the page held in `page`. fetchRecords runs the API call, turns thrown errors into a result, and
 * handles failure codes by logging or redirecting to another screen. The result is then applied on
 * the main thread. A response is dropped if `page` changed while it was in flight, so a refresh
 * that resets to page 1 outdates an older load-more.
 */
package activity

import http.HttpException
import adapter.SubscribeRecordAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.PageListBean
import bean.SubscribeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RecyclerRefreshBinding3
import event.ChangeOrderEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import utils.CommonUtils
import views.DefLoadMoreView

/**
 * 打新记录列表
 */
class IPORecordListActivity(private val layoutRes: Int = R.layout.T0) : BaseActivity<RecyclerRefreshBinding3>(), OnItemClickListener {

    /**
     * With attachToRoot true, inflate returns the new vertical LinearLayout wrapper, so that
     * wrapper is what gets added as the adapter header.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(R.layout.p3, LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }, true)
    }
    private val recordAdapter: SubscribeRecordAdapter by lazy { SubscribeRecordAdapter(null) }
    /**
     * This is the 1-based number of the next page to request. It only advances after a page that
     * returns items.
     */
    private var page = 1

    /**
     * Any non-null event restarts loading from page 1, just like a pull-to-refresh.
     */
    @Subscribe
    fun changeOrder(event: ChangeOrderEvent?) {
        if (null == event) return
        page = 1
        initData()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The page number is captured here so the main-thread block can discard the response
            // if `page` has changed since. For example, a load-more for page 3 is in flight when a
            // refresh sets page to 1; the page-3 result sees 3 != 1 and is ignored.
            val requestPage = page
            val js = JSONObject()
            js.put("page", requestPage)
            js.put("pageSize", 20)
            val result = withContext(Dispatchers.IO) {
                fetchRecords(this@IPORecordListActivity, js)
            }
            // A code of 1 means success. Any other code, including those fetchRecords built from
            // exceptions, takes the failure path.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    if (requestPage != page) return@withContext
                    // A failed first page ends the refresh as unsuccessful. A failed later page
                    // marks load-more as failed, which lets the user retry the same page.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        recordAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (requestPage != page) return@withContext
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        // The header's rootLayout is the empty-state view. It is shown only when
                        // the first page comes back empty or null.
                        val size = result.data?.list?.size ?: 0
                        if (size > 0) {
                            bindingView.header.rootLayout.visibility = View.GONE
                        } else {
                            bindingView.header.rootLayout.visibility = View.VISIBLE
                        }
                        // The header is removed before it may be re-added, so repeated refreshes
                        // do not stack duplicate headers. An empty first page leaves no header.
                        recordAdapter.removeAllHeaderView()
                        result.data?.list?.apply {
                            // Only the last record of the page is flagged to draw its bottom line.
                            forEachIndexed { index, bean ->
                                bean.isShowBottomLine = index == lastIndex
                            }
                            if (isNotEmpty()) recordAdapter.addHeaderView(headerView)
                        }
                        recordAdapter.setList(result.data?.list)
                    } else {
                        // Both a null list and an empty list end load-more, because no further
                        // pages are expected.
                        when (result.data?.list) {
                            null -> recordAdapter.loadMoreModule.loadMoreEnd()
                            else -> if (result.data!!.list!!.isNotEmpty()) {
                                // 调整上一个的下划线状态
                                recordAdapter.data.apply {
                                    if (isNotEmpty()) {
                                        // The previous last item loses its bottom line now that
                                        // more items follow it. The notify position adds
                                        // headerLayoutCount because adapter positions count the
                                        // header, and R.id.ea is passed as a payload for a partial
                                        // rebind.
                                        last().isShowBottomLine = false
                                        recordAdapter.notifyItemChanged(lastIndex + recordAdapter.headerLayoutCount, R.id.ea)
                                    }
                                }
                                result.data!!.list!!.forEachIndexed { index, bean ->
                                    bean.isShowBottomLine = index == result.data!!.list!!.lastIndex
                                }
                                recordAdapter.addData(result.data!!.list!!)
                                recordAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                recordAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }

                    // The page advances only on a non-empty result. For example, if page 2 returns
                    // 20 items, `page` becomes 3, while an empty page leaves it unchanged.
                    result.data?.list?.apply {
                        if (isNotEmpty()) {
                            page++
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.header.contentText.text = CommonUtils.getString(this, R.string.vz)
        val layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.layoutManager = layoutManager
        bindingView.recyclerView.adapter = recordAdapter
        recordAdapter.setOnItemClickListener(this)
        recordAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more reuses initData with the current `page`, which the last non-empty response has
        // already advanced.
        recordAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
        bindingView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }
        // This listener stays attached until the list overflows the screen. While every item fits,
        // for instance 5 items with last completely visible position 4 = itemCount − 1, each
        // layout calls loadMoreEnd(true), so a short list never triggers paging.
        bindingView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layoutManager.findLastCompletelyVisibleItemPosition() < recordAdapter.itemCount - 1) {
                    bindingView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    recordAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        })
    }

    override fun network(status: Int) {
        // Status 1 loads data once if it has not been loaded yet and hides the tip bar. Any other
        // status shows the tip.
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.bar.hideTip()
        } else {
            bindingView.bar.showTip()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        recordAdapter.data[position].let { record ->
            val bundle = Bundle().apply {
                putString("market", record.market)
                putString("symbol", record.symbol)
                /**
                 * A missing securityType is sent as "1".
                 */
                putString("securityType", record.securityType ?: "1")
                putString("orderId", record.orderId)
            }
            baseStartActivity(IPORecordDetailsActivity::class.java, bundle, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen closes on resume whenever either account check is true.
        if (isSwiftAccount() || isSwiftSecurityAccount()) {
            finish()
        }
    }

    private suspend fun fetchRecords(ctx: Context, js: JSONObject): bean.HttpResult<PageListBean<SubscribeRecordBean>> {
        var res: bean.HttpResult<PageListBean<SubscribeRecordBean>>
        // CancellationException is rethrown so coroutine cancellation still propagates. Any other
        // throwable becomes a result via HttpException.build, so callers always receive a result
        // instead of an exception.
        try {
            utils.LogUtils.debug("TradeFragment,43 apiCall call()===============")
            res = http.ApiClientFactory.getApi(ctx).getIpoRecords(js)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            res = HttpException.build(ctx, ex)
            utils.LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + ex.message)
        }
        // This block only logs or redirects. Every branch still returns res unchanged, so initData
        // decides how to update the UI.
        if (res.code != 1) {
            when (res.code) {
                500 -> {
                    withContext(Dispatchers.Main) { utils.CommonUtils.logDebug("server error") }
                }

                // Code 504 returns at once with no main-thread handling.
                504 -> {
                    utils.LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    return res
                }

                401 -> {
                    // Code 401 opens the login screen and passes the failing code in its extras.
                    withContext(Dispatchers.Main) { loginRedirect(ctx, res) }
                }
                402 -> {
                    withContext(Dispatchers.Main) { logoutToMain(ctx) }
                }

                400 -> {
                    withContext(Dispatchers.Main) { utils.CommonUtils.logDebug("param error") }
                }

                1100201 -> {
                    withContext(Dispatchers.Main) {
                        trsLogoutRedirect(res, ctx)
                    }
                }

                4001 -> {
                    utils.LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    utils.LogUtils.error("IO异常")
                }
                6 -> {
                    utils.LogUtils.error("---->数据拉取失败")
                }
                4000 -> {
                    // Hawk defaults to 1 when no network status is stored. A stored status other
                    // than 1 returns silently; otherwise the message is logged on the main thread.
                    val hawNetworkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (null == hawNetworkStatus || hawNetworkStatus != 1) {
                        return res
                    } else {
                        withContext(Dispatchers.Main) {
                            utils.CommonUtils.logDebug(res.msg)
                        }
                    }
                }

                else -> {
                    // These three codes return without any handling. Other unknown codes log their
                    // message when it is present.
                    if (res.code == 1010110 || res.code == 1010109 || res.code == 1010602) {
                        return res
                    }
                    if (res.msg != null) {
                        withContext(Dispatchers.Main) {
                            utils.CommonUtils.logDebug(res.msg!!)
                        }
                    }
                }
            }
        }
        return res
    }

    private fun trsLogoutRedirect(
        res: bean.HttpResult<*>,
        ctx: Context
    ) {
        if (res.msg != null) {
            utils.CommonUtils.logDebug(res.msg!!)
        }
        // Posts a logout event carrying the current trs trade id, then opens MainActivity with
        // type 3 and isSkip true, the same extras that logoutToMain uses.
        org.greenrobot.eventbus.EventBus.getDefault().post(event.TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(ctx, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        ctx.startActivity(intent)
    }

    /**
     * 跳转登录页面
     */
    private fun loginRedirect(ctx: Context, res: bean.HttpResult<*>) {
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }

    /**
     * 跳转首页
     */
    private fun logoutToMain(ctx: Context) {
        // Code 402 leads here: a CounterLogoutEvent is posted before navigating to MainActivity.
        org.greenrobot.eventbus.EventBus.getDefault().post(event.CounterLogoutEvent())
        val intent = Intent(ctx, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        ctx.startActivity(intent)
    }
}
