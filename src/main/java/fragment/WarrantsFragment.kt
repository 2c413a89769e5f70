/*
 * Shows a paged, sortable and filterable list of warrants for one underlying security, read from
 * the fragment arguments and the host activity's intent. Column taps and filter selections change
 * the sort fields and filter list, reset the page to 1 and call initData. initData builds a JSON
 * request on an IO coroutine and hands the result to pageLoadSuccess or pageLoadFailure on the
 * main thread. The filter pop-up's options come from a Hawk cache under "warrantFilter" or, when
 * that is empty, from FetchFilterList, which also reacts to session and error codes. onResume and
 * network status changes trigger a reload when the market code has changed or data is still
 * missing.
 */
package fragment

import activity.LoginActivity
import activity.StockDetailsActivity
import adapter.WarrantsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.MarketResolver
import base.BaseFragment
import bean.FilterBean
import bean.FilterTypeBean
import bean.HttpResult
import bean.StockBaseBean
import bean.StockIdBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.WarrantsBinding2
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.WarrantsPopWindow
import utils.AppUtils
import utils.LogUtils
import views.DefLoadMoreView
import views.WarrantsRv
import activity.MainActivity
import bean.FilterListBean
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import app.UserCache
import http.ApiClientFactory
import http.HttpException
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

//牛熊证
class WarrantsFragment(private val layoutRes: Int = R.layout.fragment_warrants) : BaseFragment<WarrantsBinding2>() {
    /**
     * Underlying symbol sent as "underlyingSymbol". It is set from the arguments in initView and
     * can be replaced later by updateUnderlying.
     */
    private var underlyingSymbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    /**
     * Page number sent with each request. Sort changes, refresh and a market-code change in
     * onResume reset it to 1.
     */
    internal var page = 1

    //加载更多视图
    private val loadMoreView by lazy { DefLoadMoreView(true, market) }
    internal val adapter: WarrantsAdapter by lazy {
        WarrantsAdapter(null)
    }
    /**
     * Comes from the host activity's intent extra "type" and defaults to 1. When it is 2, opening
     * a detail screen also finishes the host activity.
     */
    private var sourceType = 1

    /**
     * Created on first use from mContext, so it holds whatever context was set at that moment.
     */
    private val contextRef by lazy {
        WeakReference(mContext)
    }

    /**
     * Requires the host context to implement SwitchCallback. Otherwise the cast throws when this
     * is first read.
     */
    val switchCallback by lazy {
        contextRef.get() as SwitchCallback
    }

    //无权限行情开关
    private var noMarket = false

    internal var lastLoadTime = 0L


    /**
     * Both stay blank until a column is sorted. Blank values are left out of the request, so the
     * server applies its default order.
     */
    private var sortField: String = ""
    private var sortOrder: String = ""


    /**
     * Market code recorded by the last initData. It starts at -9999, so unless getMarketCode
     * returns that value, the first onResume sees a change and loads.
     */
    private var lastMarketCode = -9999

    /**
     * Each entry becomes one request parameter: its type is the key, and the comma-joined ids of
     * its selected args are the value.
     */
    internal val filterTypes by lazy {
        ArrayList<FilterTypeBean>()
    }


    /**
     * Built on the first filter tap, not when the fragment is created.
     */
    private val popWindow by lazy {
        WarrantsPopWindow(
            mContext,
            FilterApplyListener(this)
        )
    }


    override fun getLayoutRes() = layoutRes

    /**
     * Reloads page 1 only while the fragment is shown; when hidden, the call does nothing.
     */
    fun refresh() {
        if (isShow) {
            page = 1
            initData()
        }
    }

    /**
     * Updates only the query inputs and does not reload, so callers must follow with refresh. A
     * null symbol becomes "" and a null security type becomes "1".
     */
    fun updateUnderlying(quotaUnderlying: StockIdBean?) {
        if (quotaUnderlying != null) {
            underlyingSymbol = quotaUnderlying.getSymbol() ?: ""
            securityType = quotaUnderlying.getSecurityType() ?: "1"
        }
    }

    override fun initView() {
        val bundle = argumentBundle
        underlyingSymbol = bundle.getString("symbol") ?: ""
        market = bundle.getString("market") ?: ""
        securityType = bundle.getString("securityType", "1")


        sourceType = activity?.intent?.getIntExtra("type", 1) ?: 1

        val supportBalance = AppUtils.instance.hasBalance(market)
        noMarket = supportBalance
        // Opens details only when checkTradePermission returns false. Symbol, market, security
        // type (default "1") and type 2 are passed along.
        adapter.setOnItemClickListener { _, _, position ->
            val fragment = this
            val data: StockIdBean = fragment.adapter.getItem(position)
            if (!AppUtils.instance.checkTradePermission(fragment.mContext, data.getMarket())) {
                val bundle = Bundle()
                bundle.putString("symbol", data.getSymbol())
                bundle.putString("market", data.getMarket())
                bundle.putString("securityType", data.getSecurityType() ?: "1")
                bundle.putInt("type", 2)
                fragment.startActivity(StockDetailsActivity::class.java, bundle)

                // When this screen was opened with type 2, the host is closed so the detail screen
                // replaces it instead of stacking on top.
                if (fragment.sourceType == 2) {
                    fragment.activity?.finish()
                }
            }

        }
        bindView.warrants.setAdapter(adapter)



        bindView.warrants.setOnClickListenerRv(object : WarrantsRv.OnClickListenerRv {
            override fun filter() {
                // A non-empty cached list is used directly. Otherwise the list is fetched in the
                // background and the pop-up, which is shown at once, receives it later.
                val arrayList = Hawk.get("warrantFilter", ArrayList<FilterTypeBean>())
                if (arrayList.size > 0) {
                    popWindow.setFilterList(arrayList)
                } else {
                    loadFilters()
                }
                popWindow.showPopupWindow()
            }

            override fun onClick(v: View, i: Int) {
                // initOther and vTag are called before the sort is applied. The tag read back for
                // column i decides clear, descending or ascending in applySort.
                bindView.warrants.initOther(i)
                val tag = bindView.warrants.vTag(i)
                when (i) {
                    0 -> applySort(tag, "latestPrice")                             //最新价
                    1 -> applySort(tag, "gain")                                  //涨跌幅
                    2 -> applySort(tag, "chg")                                      //涨跌值
                    3 -> applySort(tag, "volume")                       //成交数量
                    4 -> applySort(tag, "amount")                            //成交额
                    5 -> applySort(tag, "exercisePrice")               //行使价
                    6 -> applySort(tag, "strikePrice2")              //敲入价
                    7 -> applySort(tag, "strikePrice1")              //回收价
                    8 -> applySort(tag, "callPrice")                       //收回价
                    9 -> applySort(tag, "maturityDate")                   //到期日
                    else -> LogUtils.log("TradeFragment,未知筛选项")
                }
                page = 1
                initData()
            }
        })


        //上拉加载更多
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Loading continues when hasBalance(market) is true or fewer than 20 rows are loaded.
            // Otherwise the shown count is recorded and loading ends, so a full first page caps
            // the list at 20 rows for that market.
            if (AppUtils.instance.hasBalance(market) || adapter.data.size < 20) {
                initData()
            } else {
                loadMoreView.currentCount = adapter.data.size
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    /**
     * Tag "0" clears sorting, "1" sorts descending and any other tag sorts ascending. For example,
     * tag "1" on column 1 gives field "gain" and order "DESC". It then reloads from page 1.
     */
    private fun applySort(tag: Any?, field: String) {
        when (tag) {
            "0" -> {
                sortField = ""
                sortOrder = ""
            }
            "1" -> {
                sortField = field
                sortOrder = "DESC"
            }
            else -> {
                sortField = field
                sortOrder = "ASC"
            }
        }
        page = 1
        initData()
    }

    public override fun initData() {

        // Recorded before the request is launched, so onResume compares against the market code in
        // effect when this load started.
        lastMarketCode = MarketResolver.getMarketCode(market)


        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // The security types and page size (20) are fixed. Only the symbol, sort, filters and
            // page vary between calls.
            params.put("securityTypes", "11,12,13")              //证券类型
            params.put("underlyingSymbol", underlyingSymbol)     //证券代码


            if (sortField.isNotBlank()) {
                params.put("field", sortField)
            }

            if (sortOrder.isNotBlank()) {
                params.put("order", sortOrder)                      //排序方式(升序/降序)
            }

            for (i in filterTypes.indices) {
                params.put(
                    filterTypes[i].type,
                    joinSelectedIds(filterTypes[i].args),
                )
            }

            params.put("page", page)                             //页码
            params.put("pageSize", 20)                           //一页条数

            val result = withContext(Dispatchers.IO) {
                apiCallCoroutine(mContext, params)
            }
            // Any code other than 1 goes to the failure path, including error results built from
            // exceptions in the request call.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    pageLoadSuccess(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    pageLoadFailure()
                }
            }
        }
    }

    /**
     * Fetches filter options on IO. Only a code-1 result with a non-null data object and filter
     * list updates the pop-up, and that update runs on the main thread.
     */
    private fun loadFilters() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                FetchFilterList(mContext, this@WarrantsFragment)()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val entity = result.data
                    if (entity != null) {
                        val resultList: List<FilterTypeBean>? = entity.filter
                        if (resultList != null) { //如果筛选结果不为空则更新筛选结果
                            popWindow.setFilterList(resultList)
                        }
                    }
                }
            }
        }
    }


    /**
     * Joins the ids of selected entries with commas. For ids [3,5,7] with 3 and 7 selected, the
     * result is "3,7". A null list, or one with no selections, gives "".
     */
    private fun joinSelectedIds(dataList: List<FilterBean>?): String {
        if (dataList != null) {
            val stringBuilder = StringBuilder()

            dataList.forEachIndexed { index, filterBean ->
                if (filterBean.isSelect) {
                    // 检查是否为第一个被选中的元素，如果不是，则添加逗号作为分隔符
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append(",")
                    }
                    stringBuilder.append(filterBean.id)
                }
            }

            return stringBuilder.toString()

        } else {
            return "";
        }
    }


    /**
     * Stores the status and, only when shown, connected (1) and not yet initiated, loads data.
     */
    override fun network(networkStatus: Int) {
        mNetworkStatus = networkStatus

        if (isShow) {
            if (networkStatus == 1) {
                if (!isDataInitiated) {
                    initData()
                }
            }
        }
    }

    /**
     * Reloads page 1 when the market code resolved now differs from the one recorded by the last
     * initData.
     */
    override fun onResume() {
        super.onResume()

        val currentMarketCode = MarketResolver.getMarketCode(market)

        if (lastMarketCode != currentMarketCode) {
            page = 1
            initData()
        }
    }

    //跳转登录页并携带返回码
    class LoginRedirectTask(
        private val context: Context?,
        private val result: HttpResult<*>
    ) {

        /**
         * Does nothing when the context is null. Otherwise it opens the login screen with the
         * result's code in the "code" extra.
         */
        fun start() {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle1 = Bundle()
                bundle1.putInt("code", result.code)
                intent.putExtras(bundle1)
                context.startActivity(intent)
            }
        }
    }

    interface SwitchCallback {
        fun onSwitch(state: Boolean)
    }

    private class FetchFilterList(
        private val context: Context?,
        private val fragment: WarrantsFragment,
    ) {
        /**
         * Requests the filter list from API client 0. Cancellation is rethrown so the enclosing
         * coroutine stops instead of receiving an error result. The result is returned unchanged
         * after the code-specific handling, so the caller still decides by code 1.
         */
        suspend operator fun invoke(): HttpResult<FilterListBean> {
            var tradeHttpResult: HttpResult<FilterListBean>
            try {
                LogUtils.info("TradeFragment,43 apiCall call()===============")
                tradeHttpResult =
                    ApiClientFactory.getApiByIndex(fragment.getMContext(), 0).getWarrantFilters()
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                // Exceptions from the call other than cancellation become a result here, so the code switch below also
                // handles transport failures.
                tradeHttpResult = HttpException.build(context, t)
                LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + t.message)
            }
            when (tradeHttpResult.code) {
                1 -> {
                    // success: nothing to report
                }

                6 -> {
                    LogUtils.error("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.info("TradeFragment,断网中，没有网络缓存")
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }
                // Posts a logout event carrying the stored trade id, then opens MainActivity with
                // type 3 and isSkip set.
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        tradeHttpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        context?.startActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            ).putExtra(
                                "type",
                                3
                            ).putExtra("isSkip", true)
                        )
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context, tradeHttpResult)
                    }
                }
                // Same navigation as 1100201, but the posted event is CounterLogoutEvent without
                // an id.
                402 -> {
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        context?.startActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            ).putExtra(
                                "type",
                                3
                            ).putExtra("isSkip", true)
                        )
                    }
                }
                4000 -> {

                    // The message is shown only while the stored network status is 1; the default
                    // of 1 applies when nothing is stored.
                    val workStatus = Hawk.get("networkStatus", 1)
                    if (workStatus != null) {
                        if (workStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(tradeHttpResult.msg)
                            }
                        }
                    }
                }

                4001 -> {
                    LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.error("IO异常")
                }

                else -> {
                    // These three codes are handled silently. Any other unlisted code logs its
                    // message when one is present.
                    if (1010110 == tradeHttpResult.code) {
                    } else if (1010109 == tradeHttpResult.code) {
                    } else if (1010602 == tradeHttpResult.code) {
                    } else {
                        tradeHttpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }
            }
            return tradeHttpResult
        }

    }
    /**
     * Returns the parent fragment itself when it is a Context, otherwise the parent fragment's
     * context, or null when there is no parent.
     */
    private fun hostContext(): Context? {
        return this.parentFragment as? Context
            ?: this.parentFragment?.context
    }
}
