/*
 * Shows the IPO list for one market type, taken from the "marketType" argument, 10 items per page,
 * with pull-to-refresh and load-more. initData asks for page `page`, stores the items in IpoCache
 * and fills the adapter. It moves `page` forward only after a page that has items, so a refresh, a
 * subscription success, an order change, a reconnect or a resume sets `page` to 1 and loads again.
 * The subscribe button runs a permission check and an asset-account request before it opens the
 * subscribe screen or the records screen.
 */
package fragment

import activity.IPORecordListActivity
import activity.IPOSubscribeActivity
import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import activity.WebViewActivity

import adapter.IPOSubscribeAdapter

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerBinding7

import event.ChangeOrderEvent
import event.CounterLogoutEvent
import event.IPOSubSuccessEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import popWindow.DefPopWindow

import utils.CommonUtils
import utils.LogUtils

import views.DefLoadMoreView
import views.decoration.util.ViewUtil

class IPOListFragment(private val layoutRes: Int = R.layout.D2) : BaseFragment<RefreshRecyclerBinding7>(), OnItemChildClickListener, OnItemClickListener {

    /**
     * Sent as the "type" request parameter. It is read from the arguments in initView and is empty
     * if the argument is absent.
     */
    private var marketType: String = ""
    /**
     * Created lazily with no data. initView configures it, and initData fills it.
     */
    private val adapterLazy = lazy { IPOSubscribeAdapter(null) }
    private val subscribeAdapter: IPOSubscribeAdapter
        get() = adapterLazy.value
    private val popWindowLazy = lazy {DefPopWindow(mContext) }
    private val popWindow by popWindowLazy
    /**
     * Next page to request, where 1 means the first page. Load-more reads it, and it only grows
     * after a successful page with items.
     */
    private var page = 1

    /**
     * If UserCache says the trade-account list should be shown, this goes to account login and
     * sends no request. Otherwise it calls checkAssetAccount. On code 1 it opens the records list
     * if the row is already subscribed, or else the subscribe screen with the bean. On 402 it logs
     * the trade account out and restarts MainActivity. Other codes are handled only by the shared
     * code switch below.
     */
    private fun subscribe(bean: IPOBean) {
        if (UserCache.isShowTradeAccountList()) {
            jumpAccountLoginView()
        } else {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                // Captured once and used both for building the error result and for the login
                // intent.
                val context = mContext
                val resultBean: HttpResult<Any> = withContext(Dispatchers.IO) {
                    val result: HttpResult<Any> = try {
                        LogUtils.d("TradeFragment,63 apiCall call()==============")
                        ApiClientFactory.getApi(mContext).checkAssetAccount()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Every other failure becomes an HttpResult, so the code switch below
                        // handles network errors and server errors in the same way.
                        val errorResult: HttpResult<Any> = HttpException.build(context, e)
                        LogUtils.logWithTag("ApiCaller", e.message)
                        errorResult
                    }
                    if (result.code != 1) {
                        when (result.code) {
                            6 -> LogUtils.e("---->数据拉取失败")
                            500 -> withContext(Dispatchers.Main) {
                                CommonUtils.showToast("server error")
                            }
                            504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
                            // no logout redirect for this request
                            1100201, 402 -> Unit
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
                            4000 -> {
                                // Shown only while the stored networkStatus is 1, which is also
                                // the default when nothing is stored. This keeps the toast quiet
                                // while offline.
                                if (Hawk.get("networkStatus", 1) == 1) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(result.msg)
                                    }
                                }
                            }
                            4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                            4002 -> LogUtils.e("IO异常")
                            else -> {
                                // Any other code shows the server's message, except these three,
                                // which stay silent.
                                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                                    result.msg?.let { msg ->
                                        withContext(Dispatchers.Main) {
                                            CommonUtils.showToast(msg)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result
                }
                withContext(Dispatchers.Main) {
                    // The progress dialog is closed whatever the result, before the branch on the
                    // code.
                    dismissProgressDialog()
                    if (resultBean.code == 1) {
                        if (bean.isSubscribe) {
                            startActivity(IPORecordListActivity::class.java)
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("bean", bean)
                            startActivity(IPOSubscribeActivity::class.java, bundle)
                        }
                    } else if (resultBean.code == 402) {
                        ViewUtil.tradeLogout()
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        bundle.putBoolean("isSkip", true)
                        startActivity(MainActivity::class.java, bundle)
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * A finished subscription changes the rows, so the list reloads from the first page.
     */
    @Subscribe
    fun event(event: IPOSubSuccessEvent?) {
        event?.let {
            page = 1
            initData()
        }
    }

    override fun getLayoutRes() = layoutRes

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // Fixed here so the result is applied to the page it asked for, even if a refresh sets
            // `page` back to 1 while this request is running.
            val requestPage = page
            params.put("page", requestPage)
            params.put("pageSize", 10)
            params.put("type", marketType)
            val context = mContext
            // Uses the same error handling as subscribe, except that 1100201 and 402 act here,
            // each restarting MainActivity.
            val resultBean: HttpResult<PageListBean<IPOBean>> = withContext(Dispatchers.IO) {
                val result: HttpResult<PageListBean<IPOBean>> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApi(mContext).getIpoList(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val errorResult: HttpResult<PageListBean<IPOBean>> = HttpException.build(context, e)
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    errorResult
                }
                if (result.code != 1) {
                    when (result.code) {
                        6 -> LogUtils.e("---->数据拉取失败")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
                        // Shows the message, posts TrsCounterLogoutEvent with the current TRS
                        // trade id, then opens MainActivity with type 3 and isSkip.
                        1100201 -> withContext(Dispatchers.Main) {
                            result.msg?.let { msg ->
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
                        401 -> withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                        // Posts CounterLogoutEvent and opens MainActivity the same way as the case
                        // above.
                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                        4000 -> {
                            if (Hawk.get("networkStatus", 1) == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(result.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.e("IO异常")
                        else -> {
                            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                                result.msg?.let { msg ->
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                            }
                        }
                    }
                }
                result
            }
            if (resultBean.code == 1) {
                // The cache is updated before the UI, from the same list that the adapter
                // receives.
                IpoCache.updateFromList(resultBean.data?.list)
                withContext(Dispatchers.Main) {
                    (if (requestPage == 1) {
                        bindView.refreshLayout.finishRefresh()
                        if (resultBean.data != null && resultBean.data!!.list != null && resultBean.data!!.list!!.isEmpty()){
                            bindView.listContainer.visibility = View.VISIBLE
                        }else{
                            bindView.listContainer.visibility = View.GONE
                        }
                        subscribeAdapter.setList(resultBean.data?.list)
                    } else {
                        // For later pages, a list with items is appended and load-more completes.
                        // An empty or null list ends load-more, and the footer stays visible
                        // (false).
                        if (resultBean.data != null && !resultBean.data!!.list.isNullOrEmpty()) {
                            subscribeAdapter.loadMoreModule.loadMoreComplete()
                            resultBean.data?.list?.let { subscribeAdapter.addData(it) }
                        } else {
                            subscribeAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    })
                    // Example: page 1 returns 10 items, so page becomes 2. If page 3 later returns
                    // nothing, page stays at 3 and load-more has already ended.
                    if(resultBean.data?.list?.isNullOrEmpty() == false){
                        page = requestPage + 1
                    }

                }
            } else {
                // On failure, page is left unchanged, so the next pull or load-more asks for the
                // same page again.
                withContext(Dispatchers.Main) {
                    if (requestPage == 1) bindView.refreshLayout.finishRefresh(false)
                    else subscribeAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun initView() {
        marketType = argumentBundle.getString("marketType")?:""
        subscribeAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more will not fire while the rows do not fill the screen, so a short first page
        // does not start a second request.
        subscribeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        val linearLayoutManager = LinearLayoutManager(mContext)
        bindView.listView.layoutManager = linearLayoutManager
        // Only the Ri child gets child clicks at registration here. onItemChildClick also has a
        // branch for Hq.
        subscribeAdapter.addChildClickViewIds(R.id.Ri)
        subscribeAdapter.setOnItemChildClickListener(this)
        subscribeAdapter.setOnItemClickListener(this)
        subscribeAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
        // Paging goes through the adapter's load-more module only. The refresh layout handles
        // pull-down only.
        bindView.refreshLayout.setEnableLoadMore(false)
        bindView.refreshLayout.setOnRefreshListener { onRefreshRequested() }
        bindView.listView.adapter = subscribeAdapter
    }

    /**
     * page is above 1 only after a first page with items. Before that, load-more is ended with the
     * footer hidden (true).
     */
    private fun onLoadMoreRequested() {
        if (page > 1) {
            initData()
        } else {
            subscribeAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    private fun onRefreshRequested() {
        page = 1
        initData()
    }

    /**
     * Reloads on reconnect only while the fragment is shown and its data has not been loaded yet.
     */
    override fun network(status: Int) {
        if (isShow && status == 1 && !isDataInitiated) {
            page = 1
            initData()
        }
    }

    /**
     * Both branches read the bean at the clicked adapter position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = subscribeAdapter.data[position]
        when (view.id) {
            R.id.Ri -> {
                val bool = CommonUtils.instance.checkTradePermission(mContext, bean.market)
                // The action goes ahead only when checkTradePermission returns false for the row's
                // market.
                if (!bool) {
                    subscribe(bean)
                }
            }
            R.id.Hq -> {
                // The prospectus opens only when the link is non-blank. Otherwise only a log line
                // is written.
                if (bean.prospectusLink?.isNotBlank() == true) {
                    val bundle = Bundle()
                    bundle.putString("title", CommonUtils.getString(mContext, R.string.tx))
                    bundle.putString("url", bean.prospectusLink)
                    startActivity(WebViewActivity::class.java, bundle)
                } else {
                    LogUtils.d("TradeFragment,没有招股书")
                }
            }
        }
    }

    /**
     * Opens stock details under the same permission check. When the row has no value, securityType
     * defaults to "1" and greyFlag to 0.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = subscribeAdapter.data[position]
        val bool = CommonUtils.instance.checkTradePermission(mContext, bean.market)
        if (!bool) {
            val bundle = Bundle()
            bundle.putString("symbol", bean.symbol)
            bundle.putString("market", bean.market)
            bundle.putString("securityType", bean.securityType?:"1")
            bundle.putInt("greyFlag", bean.greyFlag?:0)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after the first load, and only for the two account kinds checked here.
        if (isDataInitiated && (isSwiftAccount() || isSwiftSecurityAccount())) {
            page = 1
            initData()
        }
    }

    /**
     * An order change for any symbol reloads the whole list from page 1.
     */
    @Subscribe
    fun event(event: ChangeOrderEvent?) {
        event?.let {
            page = 1
            initData()
        }
    }

}
