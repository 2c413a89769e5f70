/*
 * Shows a paged list of notices for one security and opens a tapped notice in a web page. The
 * symbol, market and security type read in initView go into every request. initData fetches the
 * current page off the main thread, reacts to error codes, then updates the list on the main
 * thread. The page counter is the shared state: refresh resets it to 1, each non-empty successful
 * page advances it, and both the load-more listener and the network callback call initData with
 * whatever page is current. The host context learns through SwitchCallback whether loading
 * succeeded.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.WebViewActivity
import adapter.NoticesAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.NoticeBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RecyclerBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView

class NoticeFragment(private val layoutRes: Int = R.layout.R2) : BaseFragment<RecyclerBinding>(), OnItemClickListener {

    /**
     * Implemented by the host context; it receives true on every successful, non-stale response
     * and false when a first page fails.
     */
    interface SwitchCallback {
        fun onSwitch(status: Boolean)
    }

    private var symbol = ""
    private var market = ""
    private var securityType = ""
    /**
     * Next page to request, starting at 1; it advances only after a successful non-empty page, so
     * a failed or empty page is asked for again with the same number.
     */
    private var page = 1
    private val adapter by lazy { NoticesAdapter(null) }
    private val contextRef: WeakReference<Context> by lazy { WeakReference(mContext) }
    /**
     * The cast runs on first use, not at creation, so the host context must implement
     * SwitchCallback and still be held by contextRef when the first response arrives.
     */
    val switchCallback: SwitchCallback by lazy { contextRef.get() as SwitchCallback }
    override fun getLayoutRes(): Int {
       return layoutRes
    }

    /**
     * Does nothing while the fragment is hidden; otherwise restarts from page 1, which also makes
     * any request still running for another page stale.
     */
    fun refresh() {
        if (isShow) {
            page = 1
            initData()
        }
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.Default) {
            val context = mContext
            // Snapshot of the page at launch: it is sent in the request and compared with page
            // again before the UI is touched.
            val requestPage = page
            val params = JSONObject()
            params.put("symbol", symbol)
            params.put("market", market)
            params.put("securityType", securityType)
            params.put("page", requestPage)
            params.put("channel", StockKeyBuilder.findNewsChannel())
            val httpResult = withContext(Dispatchers.Default) {
                // Any Throwable other than cancellation is turned into an HttpResult, so a failed call reaches the
                // non-success branch below as a code instead of escaping the coroutine.
                val result: HttpResult<PageListBean<NoticeBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 1).getNoticeList(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val built: HttpResult<PageListBean<NoticeBean>> = HttpException.build(context, e)
                    LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Any code other than success is handled here; the result is returned unchanged
                if (result.code != 1) {
                    when (result.code) {
                        500 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("server error")
                            }
                        }

                        4002 -> {
                            LogUtils.warn("IO异常")
                        }

                        4001 -> {
                            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                        }

                        504 -> {
                            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                        }

                        6 -> {
                            LogUtils.warn("---->数据拉取失败")
                        }

                        // The message is shown only when the stored networkStatus is 1, and 1 is
                        // assumed when nothing is stored.
                        4000 -> {
                            if (Hawk.get("networkStatus", 1) == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(result.msg)
                                }
                            }
                        }

                        // Opens the login screen with the code passed along; skipped when the
                        // fragment had no context at launch.
                        401 -> {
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

                        400 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("param error")
                            }
                        }
                        // Posts a logout event, then reopens MainActivity with type 3 and isSkip
                        // set.
                        402 -> {
                            withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(CounterLogoutEvent())
                                val intent2 = Intent(context, MainActivity::class.java)
                                intent2.putExtra("type", 3)
                                intent2.putExtra("isSkip", true)
                                context?.startActivity(intent2)
                            }
                        }
                        // Shows the server message if there is one, posts a logout event carrying
                        // the cached trade id, then opens MainActivity the same way as code 402.
                        1100201 -> {
                            withContext(Dispatchers.Main) {
                                val msg = result.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(msg)
                                    }
                                }
                                val counterId = UserCache.getTrsTradeId()
                                EventBus.getDefault().post(TrsCounterLogoutEvent(counterId))
                                val intent = Intent(context, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                context?.startActivity(intent)
                            }
                        }
                        // These codes are dropped without any message.
                        1010110,
                        1010109,
                        1010602 -> {
                        }

                        else -> {
                            val msg = result.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(msg)
                                }
                            }
                        }
                    }
                }
                result
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // Drops a stale response: if refresh reset page to 1 while a page-3 request
                    // was running, requestPage is 3 and page is 1, so the old result is not shown.
                    if (requestPage != page) return@withContext
                    switchCallback.onSwitch(true)
                    val list = httpResult.data?.list
                    // A first page replaces the whole list and toggles visibility; an empty or
                    // null list shows the included empty layout and hides the recycler.
                    if (page == 1) {
                        if (list.isNullOrEmpty()) {
                            bindView.includedBinding.rootLayout.visibility = View.VISIBLE
                            bindView.recyclerView.visibility = View.GONE
                        } else {
                            bindView.includedBinding.rootLayout.visibility = View.GONE
                            bindView.recyclerView.visibility = View.VISIBLE
                        }
                        adapter.setList(list)
                    } else {
                        // Later pages are appended; an empty one ends load-more instead of adding
                        // nothing.
                        if (list.isNullOrEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(list)
                        }
                    }
                    // Example: page 1 returns 20 notices, page becomes 2 and the next load-more
                    // asks for 2; if page 2 comes back empty, loadMoreEnd is called and page stays
                    // 2.
                    if (!list.isNullOrEmpty()) {
                        page++
                    }
                }
            }else{
                // On failure page is left unchanged, so a first page reports false to the host and
                // a later page marks load-more as failed, letting a retry ask for the same page.
                withContext(Dispatchers.Main) {
                    if (requestPage != page) return@withContext
                    if (page == 1) {
                        switchCallback.onSwitch(false)
                    }else{
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        symbol = argumentBundle.getString("symbol") ?: ""
        market = argumentBundle.getString("market") ?: ""
        // Unlike symbol and market, a missing securityType falls back to "1" rather than an empty
        // string.
        securityType = argumentBundle.getString("securityType", "1")
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more only calls initData, which requests the current page value.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        adapter.setOnItemClickListener(this)
    }

    /**
     * Records the status in every case, but loads only when the fragment is shown, the status is 1
     * and isDataInitiated is false.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow) {
            if (status == 1) {
                if (!isDataInitiated) {
                    initData()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // Prefers ossFile and falls back to sourceFile when ossFile is null or blank; the chosen
        // address and the notice title go to WebViewActivity.
        val stringUrl = if (item.ossFile.isNullOrBlank()) item.sourceFile else item.ossFile
        val bundle = Bundle()
        bundle.putString("title", item.noticeTitle)
        bundle.putString("url", stringUrl)
        startActivity(WebViewActivity::class.java, bundle)
    }

}
