/*
 * Shows a paged list of news for one instrument, identified by the market and symbol taken from
 * the fragment arguments. initData builds a JSON request and calls the news API on the IO
 * dispatcher. Error codes turn into toasts, logout events or navigation, and the result is then
 * applied to the adapter on the main thread. The page counter and the Hawk key "refreshTime2" are
 * shared between refresh, the load-more listener and initData. The host context must implement
 * SwitchCallback, because every successful page and every failed first page are reported through
 * it.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.WebViewActivity
import adapter.XwAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.NewsBean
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import views.DefLoadMoreView
import java.lang.ref.WeakReference

/**
 * layoutRes is returned by getLayoutRes, and the fragment itself is registered as the adapter's
 * item click listener.
 */
class NewsFragment(private val layoutRes: Int = R.layout.view) : BaseFragment<RecyclerBinding>(), OnItemClickListener {
    override fun getLayoutRes(): Int = layoutRes
    /**
     * Created lazily with no data; the same instance is bound in initView and filled by initData.
     */
    private val adapter: XwAdapter by lazy {
        XwAdapter(null)
    }

    /**
     * Next page to request. It grows only after a non-empty success: page 1 returning 20 items
     * sets it to 2, and the next load-more asks for page 2.
     */
    private var page = 1
    /**
     * Does nothing unless the fragment is shown; resetting to 1 makes the next result replace the
     * list instead of appending.
     */
    fun refresh() {
        if (isShow) {
            page = 1
            initData()
        }
    }

    private var symbol = ""
    private var market = ""
    private var securityType = ""
    /**
     * Holds mContext as it is at first access; later changes to mContext are not seen.
     */
    private val context1 by lazy {
        WeakReference(mContext)
    }
    /**
     * Throws on first use if the context does not implement SwitchCallback, or if the weak
     * referent is already gone.
     */
    val back1 by lazy {
        context1.get() as SwitchCallback
    }

    override fun initData() {
        // The cutoff time in seconds is stored only for page 1 while online, and every page sends
        // it as endTime, so paging stays inside the same snapshot. Offline, the previous value is
        // kept; if none was ever stored, 0 is sent.
        if (page == 1 && NetworkMonitor.isNetworkAvailable()) {
            Hawk.put("refreshTime2", System.currentTimeMillis() / 1000)
        }
        // Captured so a result can be dropped if refresh changes page while this request is in
        // flight.
        val requestPage = page
        lifecycleScope.launch(Dispatchers.IO) {
            val jsonObject = JSONObject()
            jsonObject.put(
                "instrument",
                StockKeyBuilder.instance.joinPair(market,symbol))
            jsonObject.put("page", requestPage)
            jsonObject.put("pageSize", 20)
            jsonObject.put("types", "1,2,3,4,5,6,7,8,9,10,12,13,14")
            jsonObject.put("endTime", Hawk.get("refreshTime2", 0L))
            // The channel comes from StockKeyBuilder rather than from the arguments.
            jsonObject.put("channel",  StockKeyBuilder.instance.findNewsChannel() )

            val context = mContext
            // Runs the request; failures become an error result and non-success codes are reported on the main thread
            val httpResult: HttpResult<PageListBean<NewsBean>> = withContext(Dispatchers.IO) {
                val result: HttpResult<PageListBean<NewsBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 1).getNewsListV2(jsonObject)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any throwable other than cancellation is turned into an error result, so a failed call never escapes
                    // the coroutine.
                    val exceptionResult: HttpResult<PageListBean<NewsBean>> = HttpException.build(context, e)
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    exceptionResult
                }
                // Code 1 means success; any other code is handled here, on IO, with UI work
                // switched to Main.
                if (result.code != 1) {
                    when (result.code) {
                        6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // Shows msg if present, posts a logout event carrying the trade id, and
                        // opens MainActivity with type 3 and isSkip true. The 402 branch does the
                        // same with CounterLogoutEvent and no toast.
                        1100201 -> withContext(Dispatchers.Main) {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(it)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("param error")
                        }
                        // Opens LoginActivity with the code in its extras, only when a context is
                        // available.
                        401 -> withContext(Dispatchers.Main) {
                            context?.let {
                                val intent = Intent(it, LoginActivity::class.java)
                                val loginBundle = Bundle()
                                loginBundle.putInt("code", result.code)
                                intent.putExtras(loginBundle)
                                it.startActivity(intent)
                            }
                        }
                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                        4000 -> {
                            // Toasts only when the stored networkStatus is 1; the default is 1
                            // when nothing is stored.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(result.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.error("IO\u5f02\u5e38")
                        else -> {
                            // Any other code shows its msg unless it is one of these three, or msg
                            // is null.
                            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                                result.msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(it)
                                    }
                                }
                            }
                        }
                    }
                }
                // The result is returned even on error, so the caller branches on its code.
                result
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // A stale response, one whose page no longer matches, is ignored entirely.
                    if (requestPage != page) return@withContext
                    // Called on every successful page, not only the first.
                    back1.onSwitch(true)
                    if (page == 1) {
                        // A null or empty first page shows the empty-state layout; any items hide
                        // it.
                        val flag = httpResult.data?.list?.isNotEmpty() ?: false
                        if (flag) {
                            bindView.includedBinding.rootLayout.visibility = View.GONE
                        } else {
                            bindView.includedBinding.rootLayout.visibility = View.VISIBLE
                        }
                        // Replaces the whole list.
                        adapter.setList(httpResult.data?.list)
                    } else {
                        // Later pages either append and mark the load complete, or call
                        // loadMoreEnd on an empty page to stop further load-more.
                        if (httpResult.data?.list?.isNotEmpty() == true) {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(httpResult.data?.list ?: ArrayList())
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // An empty page leaves page unchanged.
                    if (httpResult.data?.list?.isNotEmpty() == true) {
                        page += 1
                    }
                }
            } else {
                // On failure, the first page is reported through onSwitch(false), while later
                // pages use loadMoreFail. Since page was not advanced, a retry requests the same
                // page.
                withContext(Dispatchers.Main) {
                    if (requestPage != page) return@withContext
                    if (page == 1) {
                        back1.onSwitch(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        val bundle = argumentBundle
        // Missing symbol or market become empty strings, which still reach joinPair.
        symbol = bundle.getString("symbol") ?: ""
        market = bundle.getString("market") ?: ""
        securityType = bundle.getString("securityType", "1")

        //绑定布局
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)

        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Requests the current value of page, which already points past the last non-empty page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
    }


    /**
     * Stores the status; loads only when the fragment is shown, the network is up (status 1) and
     * isDataInitiated is false.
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

    override fun onItemClick(adapter2: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from this fragment's adapter field, not from the adapter2 parameter.
        val newsDataBean = adapter.getItem(position)
        val bundle = Bundle()
        bundle.putString("url", newsDataBean.url)
        bundle.putString("key", "shareNews")
        bundle.putString("id", newsDataBean.id)
        bundle.putString("market",newsDataBean.articleMarket)
        // A null title is passed as an empty string; the other values are passed as they are.
        bundle.putString("content", newsDataBean.articleTitle ?: "")
        startActivity(WebViewActivity::class.java, bundle)
    }

    /**
     * Implemented by the host context, which learns through it whether loading succeeded.
     */
    interface SwitchCallback {
        fun onSwitch(isSuccess: Boolean)
    }
}
