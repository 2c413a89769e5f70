/*
 * Shows a paged ranking of stock quotes for one market and plate choice, fetched from the market
 * plate API 20 rows at a time. initView reads "type" and "marketType" from the arguments and wires
 * the adapter, the load-more view and the two sort headers. initData builds the request from
 * listType, marketType, sortField, sortOrder and page, then applies the answer to the list on the
 * main thread. Sort taps and onResume reset page to 1 before calling initData, while load-more
 * calls it with the current page, and each call cancels the previous loadJob.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.AllAStockGainListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.MarketResolver
import app.UserCache
import base.BaseFragment
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerBinding2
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

class StockRankFragment2(
    private val layoutResId: Int = R.layout.n2
) : BaseFragment<RefreshRecyclerBinding2>(), OnItemClickListener, View.OnClickListener {
    /**
     * 类型：0 沪深全部，1 沪，其他 深
     */
    private var listType = 0

    /**
     * The lazy reads marketType on first access, so the load-more view must not be touched before
     * initView assigns marketType; initView sets it before wiring the view.
     */
    private val loadMoreViewLazy = lazy { DefLoadMoreView(true, marketType) }
    private val stockAdapterLazy = lazy { AllAStockGainListAdapter(null) }
    private val stockAdapter by stockAdapterLazy
    private val loadMoreView by loadMoreViewLazy
    /**
     * Next page to request, counted from 1; it moves on only after a successful non-empty answer,
     * so 20 rows on page 1 make the next load ask for page 2.
     */
    private var page = 1
    /** The load in flight; a newer load (a sort, a refresh, the next page) cancels it, so its late answer lands nowhere. */
    private var loadJob: kotlinx.coroutines.Job? = null
    /**
     * Sent as "field" and "order"; onClick switches them between "gain" and "latestPrice" and
     * between "ASC" and "DESC".
     */
    private var sortField = "gain"
    private var sortOrder = "DESC"
    private var marketType = ""
    private var clickType = 1
    /**
     * Market code recorded at the start of every initData; -9999 holds only until the first load,
     * and onResume reloads from page 1 whenever the current code differs.
     */
    private var lastMarketState = -9999
    override fun getLayoutRes() = layoutResId

    override fun initData() {
        lastMarketState = MarketResolver.getMarketCode(marketType)
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val p = JSONObject()
            // Plate string comes from marketType and listType, e.g. "HK" with listType 0 gives
            // "HKSH_PLATE,HKSZ_PLATE", and any other market with listType 2 gives "SZHK_PLATE".
            val plate = if (marketType == "HK") {
                when (listType) {
                    0 -> {
                        "HKSH_PLATE,HKSZ_PLATE"
                    }

                    1 -> {
                        "HKSH_PLATE"
                    }

                    else -> {
                        "HKSZ_PLATE"
                    }
                }
            } else {
                when (listType) {
                    0 -> {
                        "SHHK_PLATE,SZHK_PLATE"
                    }

                    1 -> {
                        "SHHK_PLATE"
                    }

                    else -> {
                        "SZHK_PLATE"
                    }
                }
            }
            p.put("plate", plate)
            p.put("securityType", 1)
            p.put("marketType", marketType)
            p.put("field", sortField)
            p.put("order", sortOrder)
            // Page size 20 is the same count onLoadMoreRequested uses to decide whether more rows
            // may be fetched.
            p.put("pageSize", 20)
            p.put("page", page)
            // mContext is read once here, and the main-thread branches below start activities
            // through this value with null checks.
            val context = mContext
            val b1: HttpResult<PageListBean<QuoteBean>> = withContext(Dispatchers.IO) {
                // Any Throwable other than cancellation from the call becomes an error result, so the code below always
                // gets a result to dispatch on instead of an exception.
                val result: HttpResult<PageListBean<QuoteBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 0).getMarketPlateList(p)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val errorResult: HttpResult<PageListBean<QuoteBean>> = HttpException.build(context, e)
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    errorResult
                }
                // Each branch only logs, shows a message or navigates; result itself is returned
                // unchanged for the list handling below.
                when (result.code) {
                    1 -> {
                        //请求成功
                    }

                    6 -> {
                        //数据拉取失败
                        LogUtils.show("---->数据拉取失败")
                    }

                    500 -> {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                    }

                    504 -> {
                        //断网中，没有网络缓存
                        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    }

                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            result.msg?.let { CommonUtils.logDebug(it) }
                            // Posts the logout event with the current trade id before opening
                            // MainActivity with type 3 and isSkip set.
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                    }

                    400 -> {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                // The code is passed to LoginActivity in the extras, so it
                                // receives 401 here.
                                val intent = Intent(context, LoginActivity::class.java)
                                val b = Bundle()
                                b.putInt("code", result.code)
                                intent.putExtras(b)
                                context.startActivity(intent)
                            }
                        }
                    }

                    402 -> {
                        withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                    }

                    4000 -> {
                        // Hawk falls back to 1 when "networkStatus" was never stored, so the
                        // message is shown unless some other value was saved.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                        }
                    }

                    4001 -> {
                        //网络连接超时或者网络连接不可达
                        LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    }

                    4002 -> {
                        //IO异常
                        LogUtils.show("IO异常")
                    }

                    else -> {
                        // These three codes get no message; any other unlisted code shows
                        // result.msg when it is not null.
                        if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                            result.msg?.let {
                                withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
                            }
                        }
                    }
                }
                result
            }
            if (b1.code == 1) {
                withContext(Dispatchers.Main) {
                    // Page 1 replaces the whole list and ends the pull-to-refresh; an empty answer
                    // hides bottomBar and shows the toolbar root, a non-empty one does the
                    // reverse.
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh()
                        stockAdapter.setList(b1.data?.list)
                        val lst = b1.data?.list
                        if (lst.isNullOrEmpty()) {
                            bindView.bottomBar.visibility = View.GONE
                            bindView.toolbar.rootLayout.visibility = View.VISIBLE
                        } else {
                            bindView.bottomBar.visibility = View.VISIBLE
                            bindView.toolbar.rootLayout.visibility = View.GONE
                        }
                    } else {
                        // Later pages append; an empty page tells the load-more module there is
                        // nothing further, leaving page unchanged.
                        val lst = b1.data?.list
                        if (!lst.isNullOrEmpty()) {
                            stockAdapter.addData(lst)
                            stockAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            stockAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // Only a non-empty list advances page, e.g. page 3 returning rows makes the
                    // next load-more request page 4.
                    b1.data?.list?.let { if (it.isNotEmpty()) page++ }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // A failed load leaves page as it was, so the next refresh or load-more asks
                    // for the same page again.
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(false)
                    } else {
                        stockAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        val arg = argumentBundle
        listType = arg.getInt("type")
        marketType = arg.getString("marketType", "")
        bindView.recyclerList.layoutManager = LinearLayoutManager(mContext)
        stockAdapter.setOnItemClickListener(this)
        stockAdapter.loadMoreModule.loadMoreView = loadMoreView
        stockAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
        bindView.recyclerList.adapter = stockAdapter
        bindView.bottomBar.setOnClickListener(this)
        bindView.footerLayout.setOnClickListener(this)
    }

    /**
     * 加载更多
     */
    private fun onLoadMoreRequested() {
        // With hasBalance false for this market and at least 20 rows already shown, fetching stops
        // at one page: e.g. 20 rows ends loading and records 20 as the view's count, while 19 rows
        // still calls initData.
        if (CommonUtils.instance.hasBalance(marketType).not() && stockAdapter.data.size >= 20) {
            loadMoreView.currentCount = stockAdapter.data.size
            stockAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            initData()
        }
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only when the fragment is shown, status is 1 and data has not been initiated yet;
        // the status is stored either way.
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // Tapping one header resets the other header's icon, then flips its own order: a tag of
        // "1" switches to ASC and sets "0", any other tag, including unset, switches to DESC and
        // sets "1".
        if (id == R.id.iq) {
            bindView.backImage.setBackground(CommonUtils.getDrawable2(mContext, R.drawable.bc))
            if (bindView.bottomBar.tag == "1") {
                sortField = "gain"
                sortOrder = "ASC"
                bindView.bottomBar.setTag("0")
                bindView.iconImage.setBackground(CommonUtils.getDrawable2(mContext, R.drawable.Jd))
            } else {
                sortField = "gain"
                sortOrder = "DESC"
                bindView.bottomBar.setTag("1")
                bindView.iconImage.setBackground(CommonUtils.getDrawable2(mContext, R.drawable.Ae))
            }
            // Sorting always restarts from the first page so the new order replaces the list
            // instead of being appended to it.
            page = 1
            initData()
        } else if (id == R.id.V8) {
            bindView.iconImage.setBackground(CommonUtils.getDrawable2(mContext, R.drawable.bc))
            if (bindView.footerLayout.tag == "1") {
                sortField = "latestPrice"
                sortOrder = "ASC"
                bindView.footerLayout.setTag("0")
                bindView.backImage.setBackground(CommonUtils.getDrawable2(mContext, R.drawable.Jd))
            } else {
                sortField = "latestPrice"
                sortOrder = "DESC"
                bindView.footerLayout.setTag("1")
                bindView.backImage.setBackground(CommonUtils.getDrawable2(mContext, R.drawable.Ae))
            }
            page = 1
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // clickType is never reassigned in this class, so it stays 1 and every tap takes the else
        // branch.
        when (clickType) {
            2 -> {
                LogUtils.show("----资金净流向榜未完善")
            }

            3 -> {
                LogUtils.show("----持仓榜未完善")
            }

            else -> {
                val bean = stockAdapter.data[position]
                // Details open only when checkTradePermission returns false for the row's market;
                // symbol, market and securityType are passed, with an empty string when
                // securityType is null.
                if (CommonUtils.instance.checkTradePermission(mContext, bean.market).not()) {
                    val bundle = Bundle()
                    bundle.putString("symbol", bean.symbol)
                    bundle.putString("market", bean.market)
                    bundle.putString("securityType", bean.securityType ?: "")
                    startActivity(StockDetailsActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Compares the current market code with the one recorded at the last initData, and reloads
        // from page 1 only when they differ.
        if (lastMarketState != MarketResolver.getMarketCode(marketType)) {
            page = 1
            initData()
        }
    }
}
