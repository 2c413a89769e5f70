/*
 * Shows a paged list of message reminders of one type, loaded over the network into a RecyclerView
 * with pull-to-refresh and load-more. initView reads the type and title from the launching intent
 * and connects the adapter's load-more listener to this activity. initData sends the type and
 * current page, reacts to non-success result codes with toasts, logs or navigation, then on the
 * main thread either replaces the list (page 1) or appends to it. The page counter is shared by
 * every load and advances only after a successful, non-empty response, so a failed or empty load
 * asks for the same page again.
 */
package activity

import adapter.MessageRemindAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.MessageRemindBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding17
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

class MessageRemindActivity(
    private val layoutRes: Int = R.layout.activity_message_remind
) : BaseActivity<RefreshListBinding17>(), View.OnClickListener, OnLoadMoreListener {
    /**
     * Next page to request; while it is 1 a successful response replaces the whole list instead of
     * appending.
     */
    private var page = 1
    /**
     * Set in initView from the intent extra "type" (default "notice") and sent unchanged as the
     * request's type.
     */
    private var type = ""
    /**
     * Created lazily with no initial data; filled only by initData's success branch.
     */
    private val messageAdapter: MessageRemindAdapter by lazy { MessageRemindAdapter(null) }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()

            params["type"] = type
            params["page"] = page

            // The request runs on IO; error feedback is posted to the main thread
            val result = withContext(Dispatchers.IO) {
                val context: Context? = this@MessageRemindActivity
                // Cancellation is rethrown so the lifecycle scope can stop the coroutine; any
                // other throwable is turned into an HttpResult by HttpException.build, so the code
                // below always handles one result shape.
                val httpResult: HttpResult<PageListBean<MessageRemindBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    val service = ApiClientFactory.getApi(this@MessageRemindActivity)
                    service.getMessageList(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val built: HttpResult<PageListBean<MessageRemindBean>> = HttpException.build(context, e)
                    LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Code 1 is success and skips all error feedback below.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Each failure code gets its own reaction, and UI work switches to the main
                // thread; codes 6, 504, 4001 and 4002 are only logged.
                when (httpResult.code) {
                    6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // Posts a TrsCounterLogoutEvent for the cached trade id, then opens
                    // MainActivity with type 3 and isSkip true.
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
                    // Opens LoginActivity with the result code passed as the "code" extra, only
                    // when the context is non-null.
                    401 -> withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginActivity::class.java)
                            val extras = Bundle()
                            extras.putInt("code", httpResult.code)
                            intent.putExtras(extras)
                            it.startActivity(intent)
                        }
                    }
                    // Posts a CounterLogoutEvent and opens MainActivity with the same extras as
                    // the 1100201 case.
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    4000 -> {
                        // Shows the server message only when the stored networkStatus is 1, which
                        // is also the default when nothing is stored.
                        if (Hawk.get<Int>("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(httpResult.msg)
                            }
                        }
                    }
                    4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> LogUtils.error("IO\u5f02\u5e38")
                    else -> {
                        // Any other code shows its message as a toast, except these three codes; a
                        // null message shows nothing.
                        if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                            httpResult.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                        }
                    }
                }
                // The result is returned even on failure so the caller can close the refresh or
                // load-more state.
                httpResult
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(true)
                        // For page 1, listContainer is hidden when the list has items and shown
                        // when it is null or empty.
                        if (!result.data?.list.isNullOrEmpty()) {
                            bindingView.listContainer.visibility = View.GONE
                        } else {
                            bindingView.listContainer.visibility = View.VISIBLE
                        }
                        // Replaces the adapter's data with the first page, passing a null list
                        // straight through.
                        messageAdapter.setList(result.data?.list)
                    } else {
                        // On later pages, items are appended and load-more is completed; an empty
                        // page calls loadMoreEnd so no further pages are requested.
                        if (!result.data?.list.isNullOrEmpty()) {
                            messageAdapter.loadMoreModule.loadMoreComplete()
                            result.data?.list?.let {
                                messageAdapter.addData(it)
                            }
                        } else {
                            messageAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // Example: page 1 returns items, page becomes 2, and the next onLoadMore
                    // requests page 2; an empty result leaves page unchanged.
                    if (!result.data?.list.isNullOrEmpty()) {
                        page++
                    }
                }
            } else {
                // On failure page stays the same, so a refresh or a retried load-more requests the
                // same page again.
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        messageAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        type = bundle.getString("type", "notice")

        val title = bundle.getString("title", "")
        bindingView.toolbar.title.text = title
        bindingView.recyclerList.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerList.adapter = messageAdapter
        messageAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        messageAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // The settings button is looked up by id rather than through the binding, and its clicks
        // go to onClick.
        findViewById<View>(R.id.ivSetting).setOnClickListener(this)
    }

    /**
     * Status 1 means connected: the first load is triggered only if isDataInitiated is false, and
     * the toolbar tip is hidden; any other status shows the tip.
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

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivSetting -> {
                baseStartActivity(PushSettingActivity::class.java, false)
            }
        }
    }

    /**
     * Load-more reuses initData; because page is already past 1, the result is appended rather
     * than replacing the list.
     */
    override fun onLoadMore() {
        initData()
    }
}
