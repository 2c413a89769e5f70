/*
 * Loads a paged list of reminder messages for the "type" taken from the launching intent and shows
 * it in a RecyclerView with pull-to-refresh and load-more. initData sends the request on a
 * background coroutine and handles any non-success code there (toast, log or navigation). It then
 * applies the result on the main thread, either replacing the list or appending to it depending on
 * page. The shared state is page and refreshCount: a refresh resets page to 1 and bumps
 * refreshCount, so a response from an older request is dropped.
 */
package activity

import adapter.StockRemindAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.MessageRemindBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding4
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
import views.DefLoadMoreView

class StockRemindActivity @JvmOverloads constructor(private val layoutRes: Int = R.layout.activity_stock_remind) : BaseActivity<RefreshListBinding4>(), View.OnClickListener, OnItemChildClickListener {

    /**
     * Created on first use with no initial data, and filled only through setList and addData in
     * initData.
     */
    private val adapter: StockRemindAdapter by lazy { StockRemindAdapter(null) }
    /**
     * Next page to request; it starts at 1 and goes up by one after each successful, non-stale
     * response, even when that response has no rows.
     */
    private var page = 1
    /**
     * Incremented on each pull-to-refresh; a response whose request started before the latest
     * refresh is ignored.
     */
    private var refreshCount = 0
    /**
     * Set in initView from the intent extra "type" (default "stock_news") and sent as the "type"
     * request parameter.
     */
    private var type = ""

    override fun getLayoutRes(): Int = layoutRes


    override fun initData() {
        // Taken before the coroutine starts. A refresh made while this request is pending leaves
        // it with an old value, and both result branches check it before touching the UI.
        val generation = refreshCount
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("type", "$type")
            params.put("page", page)
            val result = withContext(Dispatchers.Default) {
                val context: Context? = this@StockRemindActivity
                // Any exception other than cancellation is turned into an HttpResult by ExceptionHttpResult, so failures
                // go through the same code checks below instead of escaping the coroutine.
                val httpResult: HttpResult<PageListBean<MessageRemindBean>> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    // Rows for the current page are fetched here; page is read when the coroutine
                    // builds params, not when initData is called.
                    ApiClientFactory.getApi(this@StockRemindActivity).getMessageList(params)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops instead of being turned into
                    // an error result.
                    throw e
                } catch (e: Throwable) {
                    val exceptionResult: HttpResult<PageListBean<MessageRemindBean>> = HttpException.build(context, e)
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    exceptionResult
                }
                // Non-success codes: show a message, log, or send the user to login / main page
                if (httpResult.code != 1) {
                    // Each code gets its own fixed reaction; none of them changes page or the
                    // list, which is left to the code == 1 check below.
                    when (httpResult.code) {
                        6 -> LogUtils.e("---->数据拉取失败")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
                        // Shows the server message if there is one, posts TrsCounterLogoutEvent
                        // with the current trade id and opens MainActivity with type 3 and isSkip
                        // set.
                        1100201 -> withContext(Dispatchers.Main) {
                            httpResult.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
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
                        // Opens LoginActivity and passes the received code in the "code" extra.
                        401 -> withContext(Dispatchers.Main) {
                            context?.let {
                                val intent = Intent(it, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", httpResult.code)
                                intent.putExtras(bundle)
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
                            // A missing key yields 1, so the toast is shown unless a different
                            // status has been stored under "networkStatus".
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(httpResult.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.e("IO异常")
                        else -> if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                            httpResult.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                        }
                    }
                }
                httpResult
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // A stale response, one started before the latest refresh, is ignored: the
                    // refresh indicator is not finished and page is not advanced.
                    if (generation != refreshCount) return@withContext
                    // page == 1 means this result replaces the list. Any later page is appended.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        // The empty view shows only for an empty first page; if the list is null,
                        // its visibility is left unchanged.
                        result.data?.list?.let {
                            if (it.size > 0) {
                                bindingView.includedBinding.rootLayout.visibility = View.GONE
                            } else {
                                bindingView.includedBinding.rootLayout.visibility = View.VISIBLE
                            }
                        }
                        adapter.setList(result.data?.list)
                    } else {
                        // A non-empty page is appended. An empty or null list ends load-more, yet
                        // page still advances: after page 2 comes back empty, page becomes 3.
                        result.data?.list?.let {
                            if (it.size > 0) {
                                adapter.loadMoreModule.loadMoreComplete()
                                adapter.addData(it)
                            } else {
                                adapter.loadMoreModule.loadMoreEnd()
                            }
                        } ?: adapter.loadMoreModule.loadMoreEnd()
                    }
                    page++
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (generation != refreshCount) return@withContext
                    // On failure page stays unchanged, so the next refresh or load-more asks for
                    // the same page again.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        val title = bundle.getString("title", "")
        val url = bundle.getString("url", "")
        // Bundle.getString with a default also returns "stock_news" when the key is missing.
        type = bundle.getString("type", "stock_news")
        // A null or empty title falls back to the stock_remind string resource.
        bindingView.toolbar.title.text = if (TextUtils.isEmpty(title)) {
            CommonUtils.getString(this@StockRemindActivity, R.string.stock_remind)
        } else {
            title
        }
        bindingView.toolbar.rightTitle.setOnClickListener(this)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.imageUrl = url
        adapter.addChildClickViewIds(R.id.llLayout)
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more fetches only after the first page has loaded (page > 1); otherwise loading
            // is marked as ended instead of asking for page 1 again.
            if (page > 1) {
                initData()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        bindingView.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        // Resetting page and incrementing refreshCount before initData makes any earlier request
        // still in flight stale.
        bindingView.refreshLayout.setOnRefreshListener {
            page = 1
            refreshCount++
            initData()
        }

    }

    /**
     * Status 1 counts as connected; a load starts here only while isDataInitiated is false, and
     * the toolbar tip shows whenever the status is anything else.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    /**
     * Only a view with id R.id.Qf opens MineWarningActivity; clicks from other views are ignored.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.Qf -> baseStartActivity(MineWarningActivity::class.java, true)
        }
    }

    /**
     * Called for taps on child views registered with addChildClickViewIds, here R.id.llLayout;
     * position indexes the adapter's current data.
     */
    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position]
    }
}
