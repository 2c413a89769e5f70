/*
 * Shows a paged, pull-to-refresh list of company actions for one market type and adds quotes to
 * its rows. initView reads the marketType argument and wires up the adapter, load-more and refresh
 * listeners. initData then fetches one page of actions on the IO dispatcher. On success it hands
 * the rows to submitInstruments, which requests their quotes, stores them in QuoteCache and asks
 * the adapter to rebind rows with a payload. The page counter is shared by refresh, load more and
 * result handling: refresh resets it to 1, each successful page increments it, page 1 replaces the
 * list and later pages append.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.CompanyActionAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import app.UserCache
import base.BaseFragment
import bean.ActionBean
import bean.HttpResult
import bean.PageListBean
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding6
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView

class CompanyActionFragment @JvmOverloads
constructor(private val layoutRes: Int = R.layout.refresh_list) : BaseFragment<RefreshListBinding6>(), OnLoadMoreListener, OnRefreshListener {

    // Next page to request, starting at 1; it decides whether a response replaces the list (1) or
    // is appended, and it only advances after a successful response is applied on the main thread.
    private var page = 1
    // Holds the in-flight request so each new initData call cancels the previous one; a cancelled
    // request rethrows CancellationException and never touches the list.
    private var loadJob: Job? = null
    // Filled from the arguments in initView and sent with every list request; empty when the
    // argument is absent.
    private var marketType = ""
    // Created on first use with no items; rows arrive later through setNewInstance or addData.
    private val adapter by lazy {
        CompanyActionAdapter(null)
    }
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    // Requests the current page of 20 actions. Example: after a refresh page is 1, so the response
    // replaces the list and page becomes 2; the next load more sends page 2 and appends. On a
    // failing code the active indicator is marked failed and page is left unchanged, so the same
    // page is requested again next time.
    override fun initData() {
        loadJob?.cancel()
        // Launched in lifecycleScope so the request is cancelled when the fragment's lifecycle
        // ends.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val jsonParams = JSONObject()
            jsonParams.put("page", page)
            jsonParams.put("pageSize", 20)
            jsonParams.put("marketType", marketType)
            // Captured once so every branch below checks the same reference for null before
            // starting an activity.
            val context: Context? = mContext
            val response = withContext(Dispatchers.IO) {
                // Any failure other than cancellation becomes an HttpResult through
                // HttpException.build, so the code below always works with a result code instead
                // of an exception.
                val result: HttpResult<PageListBean<ActionBean>> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 1).getCompanyActionList(jsonParams)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val exceptionResult = HttpException.build(context, e)
                    LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    exceptionResult
                }
                // 非成功状态码按类型提示或跳转
                if (result.code != 1) {
                    // Toasts and activity launches switch to the main dispatcher, while codes 6,
                    // 504, 4001 and 4002 are only logged.
                    when (result.code) {
                        6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // Shows the server message if there is one, posts a logout event carrying
                        // the current trade id, then opens MainActivity with type 3 and isSkip
                        // set.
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
                        // Opens LoginActivity and passes the failing code along in the extras.
                        401 -> withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                        // Same navigation as the 1100201 branch, but posts CounterLogoutEvent and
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
                        // The message is shown only while the stored networkStatus value is 1,
                        // which is also the default when nothing is stored.
                        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(result.msg)
                            }
                        }
                        4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.e("IO\u5f02\u5e38")
                        else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                            result.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                        }
                    }
                }
                result
            }
            // The failure goes to whichever indicator was running: page 1 means a refresh, any
            // higher page means a load more.
            if (response.code != 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                return@launch
            }

            // This coroutine waits for the quote request before showing the page; a failed quote
            // request still lets the page be shown.
            response.data?.list?.let { submitInstruments(it) }

            withContext(Dispatchers.Main) {
                if (page == 1) {
                    bindView.refreshLayout.finishRefresh()
                    // The empty view is shown only when the first page comes back with no items.
                    if (response.data?.list.isNullOrEmpty()) {
                        bindView.contentLayout.visibility = View.VISIBLE
                    } else {
                        bindView.contentLayout.visibility = View.GONE
                    }
                    adapter.setNewInstance(response.data?.list?.toMutableList())
                } else {
                    // An empty later page ends load more; a non-empty one completes it and appends
                    // the rows.
                    if (response.data?.list.isNullOrEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                        response.data?.list?.let { adapter.addData(it) }
                    }
                }
                // Incremented on the main thread, and only after the rows are applied.
                page++
            }
        }
    }

    // Requests quotes in format 1 for one page of actions. Returns at once for an empty list, and
    // error codes get the same handling as in initData. On success the quotes go into QuoteCache
    // and the adapter rebinds positions 0 to list.size - 1 with payload 200; for a 20-row page
    // that is positions 0 through 19.
    private suspend fun submitInstruments(list: List<ActionBean>) {
        if (list.isEmpty()) return
        val jsonParams = JSONObject()
        // StockKeyBuilder turns the actions into the instrument list sent to the quote request.
        jsonParams["instruments"] = StockKeyBuilder.buildInstrumentList(list)
        jsonParams["format"] = 1
        val context: Context? = mContext
        val response = withContext(Dispatchers.IO) {
            val result: HttpResult<PageMapBean<Map<String, QuoteBean>>> = try {
                LogUtils.d("TradeFragment,43 apiCall call()===============")
                // Uses API index 0, while the action list request uses index 1.
                ApiClientFactory.getApiByIndex(mContext, 0).getSecurityQuoteList(jsonParams)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val exceptionResult = HttpException.build(context, e)
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                exceptionResult
            }
            // 非成功状态码按类型提示或跳转
            if (result.code != 1) {
                when (result.code) {
                    6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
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
                    401 -> withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                    4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(result.msg)
                        }
                    }
                    4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> LogUtils.e("IO\u5f02\u5e38")
                    else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                    }
                }
            }
            result
        }
        // Only a success code updates the cache and the rows; failures were already reported
        // above.
        if (response.code == 1) {
            response.data?.list?.let {
                QuoteCache.putAll4(it)
            }
            withContext(Dispatchers.Main) {
                for (i in 0 until list.size) {
                    adapter.notifyItemChanged(i, 200)
                }
            }
        }
    }

    // Reads marketType from the arguments and connects item clicks, load more and pull-to-refresh
    // to this fragment.
    override fun initView() {
        marketType = argumentBundle.getString("marketType", "")
        val layoutManager = LinearLayoutManager(mContext)
        bindView.listView.layoutManager = layoutManager
        adapter.setOnItemClickListener { adapter, view, position ->
            onActionItemClick(adapter, view, position)
        }
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        bindView.listView.adapter = adapter

        // Runs after each layout. Once the last fully visible position is before the last adapter
        // item, the list can scroll and the listener removes itself. While everything still fits
        // on screen, load more is ended so that a short list does not trigger it.
        bindView.listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1) {
                    // 超过一屏，移除监听
                    bindView.listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    // 不满一屏，结束加载更多
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        })

        bindView.refreshLayout.setOnRefreshListener(this)
    }

    // Opens StockDetailsActivity for the tapped action only when CommonUtils.checkTradePermission
    // returns false for its market; securityType falls back to "1" when the bean has none.
    private fun onActionItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's adapter rather than the callback parameter.
        val bean = this.adapter.data[position]
        if (!CommonUtils.checkTradePermission(mContext, bean.market)) {
            val bundle = Bundle()
            bundle.putString("symbol", bean.symbol)
            bundle.putString("market", bean.market)
            bundle.putString("securityType", bean.securityType ?: "1")
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    // Resets to the first page so the response replaces the list and finishes the refresh
    // indicator.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    // Stores the status and loads data when the status becomes 1 while the fragment is shown and
    // its data has not been initiated.
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    // Loads the next page only after at least one successful page; before that, load more is ended
    // instead.
    override fun onLoadMore() {
        if (page > 1) {
            initData()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

}
