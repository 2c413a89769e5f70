/*
 * Shows a paged, pull-to-refresh list of alerts for one market type, and lets the user open an
 * alert for editing or delete it. Refresh, load-more, a list event or a network change calls
 * initData, which fetches a page. syncInstruments then caches quotes for the listed instruments
 * and redraws rows, and WarnListUpdater applies the page on the main thread. For deletion, a row's
 * delete button stores the id in selectedId and the confirm popup calls deleteSelected.
 * ApiCallCoroutine wraps the network call, turns failures into result codes and reacts to session
 * codes.
 */
package fragment

import activity.AddWarnActivity
import adapter.WarnAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import base.BaseFragment
import bean.StockBaseBean
import bean.WarnBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.meldatro.R
import com.meldatro.databinding.RefreshEmptyTitleBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import popWindow.DefPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView
import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.MineWarningListFragmentEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.LogUtils

/**
 * The layout is R.layout.P2 unless the caller passes another, and getLayoutRes returns it.
 */
class WarnFragment(private val layoutRes: Int = R.layout.P2) :
    BaseFragment<RefreshEmptyTitleBinding>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Built on first access, so the listeners are attached once. A row tap flips isSelect and
     * rebinds only that row with payload R.id.B5.
     */
    internal val adapter by lazy {
        WarnAdapter(null).apply {
            loadMoreModule.loadMoreView = DefLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@WarnFragment)
            addChildClickViewIds(R.id.y4, R.id.S3)
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as WarnBean).isSelect = !(adapter.data[position] as WarnBean).isSelect
                notifyItemChanged(position, R.id.B5)
            }
            setOnItemChildClickListener { adapter, view, position ->
                var bean = adapter.data[position] as WarnBean
                if (view.id == R.id.y4) {
                    // Opens the editor with type 1. A missing securityType falls back to "1" and a
                    // missing greyFlag to 3.
                    startActivity(AddWarnActivity::class.java, Bundle().apply {
                        putInt("type", 1)
                        putString("symbol", bean.symbol)
                        putString("market", bean.market)
                        putString("securityType", bean.securityType ?: "1")
                        putInt("greyFlag", bean.greyFlag ?: 3)
                    })
                } else if (view.id == R.id.S3) {
                    // Remembered for deleteSelected, because the popup carries no row. A null id
                    // is stored as an empty string.
                    selectedId = bean.id ?: ""
                    popWindow.showPopupWindow()
                }
            }
        }
    }

    /**
     * Id of the row awaiting delete confirmation, reset to empty once that row is removed.
     */
    private var selectedId = ""
    /**
     * Page sent by initData. Refresh and the list event reset it to 1, and page 1 decides which
     * failure path runs.
     */
    internal var page = 1
    /**
     * Read from the arguments in initView, empty when absent, and sent with every list request.
     */
    private var marketType = ""

    private val popWindow by lazy {
        DefPopWindow(mContext).apply {
            setText(CommonUtils.getString(mContext, R.string.xg), R.id.Yj)
            getContentView().findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
            // Dismisses the popup first, then deletes the row whose id is in selectedId.
            getContentView().findViewById<View>(R.id.P2).setOnClickListener {
                dismiss()
                deleteSelected()
            }
        }
    }

    /**
     * The row is looked up by id after the call, not by position, so it still matches if rows
     * shifted meanwhile. If no row has that id, nothing is removed and selectedId is kept.
     */
    private fun deleteSelected() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val httpParams = JSONObject().apply {
                put("id", selectedId)
            }
            val result = withContext(Dispatchers.IO){
                ApiCall(mContext, httpParams)
            }
            // The dialog and adapter changes must run on the main thread.
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (result.code == 1) {
                    val index = adapter.data.indexOfFirst {
                        selectedId == it.id
                    }
                    if (index > -1) {
                        selectedId = ""
                        adapter.removeAt(index)
                    }
                }
            }
        }
    }

    // Loads the quotes of the given stocks and caches them
    private suspend fun syncInstruments(list: List<StockBaseBean>) {
        // With no instruments there is no request and no redraw.
        if (list.isEmpty()) {
            return
        }
        val httpParams = JSONObject().apply {
            put("instruments", StockKeyBuilder.buildInstrumentList(list))
            put("format", 1)
        }
        val result = withContext(Dispatchers.IO) {
            ApiCallCoroutine(mContext, this@WarnFragment, httpParams).invoke()
        }
        // Quotes are cached before rows redraw, so rebinding reads fresh values. On any other
        // code, neither the cache nor the rows change.
        if (result.code == 1) {
            result.data?.list?.let {
                QuoteCache.putAll4(it)
            }
            withContext(Dispatchers.Main) {
                NotifyItemsChanged(list, this@WarnFragment).invoke()
            }
        }
    }

    override fun getLayoutRes() = layoutRes

    override fun initData() {
        // 警示
        lifecycleScope.launch(Dispatchers.IO) {
            val httpParams = JSONObject().apply {
                put("page", page)
                put("marketType", marketType)
            }
            val httpResult = withContext(Dispatchers.IO) {
                fragment.ApiCallCoroutine(mContext, this@WarnFragment, httpParams)
            }
            // On failure, page 1 ends the pull-to-refresh as unsuccessful, while any later page
            // marks load-more as failed.
            if (httpResult.code != 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                return@launch
            }
            // The quote request finishes before the list is applied, so its wait delays the
            // update.
            httpResult.data?.list?.let {
                syncInstruments(it)
            }
            withContext(Dispatchers.Main) {
                WarnListUpdater(this@WarnFragment,httpResult).run()
            }
        }
    }

    override fun initView() {
        marketType = argumentBundle.getString("marketType", "")
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter
        bindView.refreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    /**
     * The status is stored on every call. The list loads only if the fragment is shown, the status
     * is 1 and no data was loaded yet, so reconnecting does not reload a filled list.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    /**
     * An alert saved on AddWarnActivity reloads the list from page 1.
     */
    @Subscribe
    fun event(event: MineWarningListFragmentEvent?) {
        // A null event is ignored.
        if (event != null) {
            page = 1
            initData()
        }
    }

    /**
     * Requests whatever page currently holds, because initData itself never changes page.
     */
    override fun onLoadMore() {
        initData()
    }

    class ApiCallCoroutine(
        val context: Context?,
        val fragment: WarnFragment,
        val params: JSONObject
    ) {
        /**
         * Returns the result for every code, so callers must check code == 1 themselves, while
         * cancellation is rethrown. The branches only add messages, redirects or logout.
         */
        suspend fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
            // Any exception other than cancellation is turned into an error result here, so failures pass through the same
            // code dispatch below instead of propagating.
            val result =  try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                val service = ApiClientFactory.getApiByIndex(fragment.mContext, 0)
                service.getSecurityQuoteList(params)
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation of lifecycleScope working instead of turning it
                // into an error result.
                throw e
            } catch (e: Throwable) {
                val msg = e.message
                val errHttp = HttpException.build(context, e)
                LogUtils.warn(
                    "ApiCaller",
                    " ExceptionHttpResult.build=${msg}"
                )
                errHttp
            }
            when (result.code) {
                1 -> return result
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
                402 -> {

                    withContext(Dispatchers.Main) {
                        fragment.CounterLogoutRedirect(context)
                    }

                }
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                4000 -> {
                    // The message is only shown while the network status flag is set
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                    }
                }
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                6 -> LogUtils.error("---->数据拉取失败")
                // Shows the server message, posts a logout event for the current trade id and
                // opens MainActivity with type 3 and isSkip true. With a null context, the event
                // is still posted but no activity starts.
                1100201 -> withContext(Dispatchers.Main) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    context?.startActivity(Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    })
                }

                else -> {
                    // These three codes stay silent. Any other unhandled code shows its message if
                    // there is one.
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }
                    }
                }

            }
            return result
        }
    }

    /**
     * Rebinds adapter positions 0 to items.size - 1 with payload 200, a partial update. For three
     * stocks, that means positions 0, 1 and 2.
     */
    private class NotifyItemsChanged (val items: List<StockBaseBean>, val fragment: WarnFragment) {
        fun invoke() {
            for (i in 0 until items.size) {
                fragment.adapter.notifyItemChanged(i, 200)
            }
        }
    }
}
