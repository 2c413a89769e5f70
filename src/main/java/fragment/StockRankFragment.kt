/*
 * Shows a short ranked list of quotes for one plate and lets the user re-sort it by gain or by
 * latest price. The plate comes from the fragment's "type" and "position" arguments. initView
 * reads those arguments and wires the list and the two sort headers. Resuming, a network change
 * and a header tap all call loadQuotes, which builds a filter from tabType, position, sortField
 * and sortOrder and fetches off the main thread. It turns error codes into toasts, events or
 * navigation; on success it caches the quotes and fills the adapter on the main thread, and
 * tapping a row can open the stock details screen.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.MarketDownListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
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
import com.meldatro.databinding.RecyclerImageBinding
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

/**
 * The layout can be swapped through the constructor, but every view is still reached through
 * RecyclerImageBinding.
 */
class StockRankFragment(private val layoutRes:Int = R.layout.recycler_image) : BaseFragment<RecyclerImageBinding>(), View.OnClickListener, OnItemClickListener {
    /**
     * position and tabType are read from the arguments in initView, and together they pick one of
     * four plate and market pairs in loadQuotes.
     */
    private var position = 0
    private var tabType = 0
    private val adapter: MarketDownListAdapter by lazy { MarketDownListAdapter(null) }
    /**
     * The first load ranks by gain, descending; only onClick changes sortField and sortOrder.
     */
    private var sortField = "gain"
    private var sortOrder = "DESC"
    override fun getLayoutRes():Int {
        return layoutRes
    }

    override fun initView() {
        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // 0, which selects tab type 0 and position 0.
        val mBundle = requireArguments()
        position = mBundle.getInt("position")
        tabType = mBundle.getInt("type")
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.adapter = adapter
        CommonUtils.configureList(bindView.recyclerView)
        bindView.contentLayout.setOnClickListener(this)
        bindView.footerLayout.setOnClickListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun initData() {
    }

    /**
     * The status is always recorded, but a load starts only when the fragment is shown, status is
     * 1 and isDataInitiated is false.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1) {
            if(!isDataInitiated){
                loadQuotes()
            }
        }
    }

    /**
     * Each header keeps its sort direction in its own tag, and any tag other than "1" (including
     * the initial null) leads to DESC. For example, a first tap on the footer finds a null tag,
     * sorts DESC and stores "1"; a second tap sorts ASC and stores "0". Each branch resets the
     * other header's icon to normal, so only one header shows an arrow.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.footer_layout -> {
                bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_normal)
                if (bindView.footerLayout.tag == "1") {
                    sortField = "gain"
                    sortOrder = "ASC"
                    bindView.footerLayout.tag = "0"
                    bindView.arrowImage.background = CommonUtils.getDrawable2(context,R.drawable.ic_sort_up)
                } else {
                    sortField = "gain"
                    sortOrder = "DESC"
                    bindView.footerLayout.tag = "1"
                    bindView.arrowImage.background = CommonUtils.getDrawable2(context,R.drawable.ic_sort_down)
                }
                loadQuotes()
            }

            // The same toggle applies to latestPrice, driven by the content layout's tag and shown
            // on iconImage.
            R.id.content_layout -> {
                bindView.arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_normal)
                if (bindView.contentLayout.tag == "1") {
                    sortField = "latestPrice"
                    sortOrder = "ASC"
                    bindView.contentLayout.tag = "0"
                    bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_up)
                } else {
                    sortField = "latestPrice"
                    sortOrder = "DESC"
                    bindView.contentLayout.tag = "1"
                    bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_down)
                }
                loadQuotes()
            }
        }
    }

    fun loadQuotes() {
        // When this returns early, a header tap still changes the sort state, and the next
        // onResume fetches with it.
        if (!UserCache.isOpen() || !isShow) return
        lifecycleScope.launch(Dispatchers.IO) {
            val filters = JSONObject()
            // tabType 1 uses the SH plates and any other type uses the SZ plates. Position 0 means
            // the CN side and any other position means the HK side; for example, type 2 with
            // position 1 gives HKSZ_PLATE with marketType HK.
            if (tabType == 1) {
                if (position == 0) {
                    filters.put("plate", "SHHK_PLATE")
                    filters.put("marketType", "CN")
                } else {
                    filters.put("plate", "HKSH_PLATE")
                    filters.put("marketType", "HK")
                }
            } else {
                if (position == 0) {
                    filters.put("plate", "SZHK_PLATE")
                    filters.put("marketType", "CN")
                } else {
                    filters.put("plate", "HKSZ_PLATE")
                    filters.put("marketType", "HK")
                }
            }
            filters.put("securityType", 1)
            filters.put("field", sortField)
            filters.put("order", sortOrder)
            // Only five rows are requested and no further pages are ever asked for.
            filters.put("pageSize", 5)
            // The context is captured once so that every error branch uses the same reference; it
            // may be null, which the branches that start activities guard with ?. or let.
            val context = mContext
            val result: HttpResult<PageListBean<QuoteBean>> = withContext(Dispatchers.IO) {
                // Any Throwable other than cancellation becomes an HttpResult through ExceptionHttpResult.build, so
                // failures flow through the same code switch below.
                val response: HttpResult<PageListBean<QuoteBean>> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 0).getMarketPlateList(filters)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val errorResult: HttpResult<PageListBean<QuoteBean>> = HttpException.build(context, e)
                    LogUtils.w("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    errorResult
                }
                // Code 1 is success and is returned at once, skipping all error handling.
                if (response.code == 1) {
                    return@withContext response
                }
                // Handle the error codes returned by the server
                when (response.code) {
                    6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    1100201 -> withContext(Dispatchers.Main) {
                        response.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                        // Code 1100201 posts a TrsCounterLogoutEvent with the current trs trade
                        // id, then opens MainActivity with type 3 and isSkip true. Code 402 below
                        // does the same with a CounterLogoutEvent.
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
                        // Code 401 opens LoginActivity with the code in its extras; nothing
                        // happens when the context is null.
                        context?.let {
                            val intent = Intent(it, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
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
                        // Code 4000 shows the server message only when Hawk's stored networkStatus
                        // is 1, and an absent value counts as 1.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(response.msg)
                            }
                        }
                    }
                    4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> LogUtils.e("IO\u5f02\u5e38")
                    else -> {
                        // Any other code shows its message, except for these three codes or when
                        // the message is null.
                        if (response.code != 1010110 && response.code != 1010109 && response.code != 1010602) {
                            response.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                        }
                    }
                }
                // A failed response is still returned, so the code below can decide whether to
                // show the empty header.
                response
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    if (result.data != null) {
                        result.data!!.list?.let {
                            // Quotes are keyed as market, a pipe and then symbol, so market "HK"
                            // and symbol "X" give "HK|X". associateBy keeps the last quote when
                            // two share a key.
                            var map = it.associateBy { it.market+"|"+it.symbol }
                            QuoteCache.putAll4(map)
                        }
                    }
                    // headerLayout works as the empty view here: it is visible when data is null,
                    // the list is null or the list is empty. setList with a null list empties the
                    // adapter.
                    bindView.headerLayout.visibility = if (result.data == null || result.data!!.list == null || result.data!!.list!!.isEmpty()) View.VISIBLE else View.GONE
                    adapter.setList(result.data?.list)
                }
            } else {
                withContext(Dispatchers.Main){
                    // On failure the rows already shown are kept, and the header appears only if
                    // the adapter has no rows.
                    bindView.headerLayout.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter hides the field, so this.adapter is used; data!! throws if
        // the item at that position is null.
        val data = this.adapter.getItem(position) as QuoteBean?
        if (!CommonUtils.checkTradePermission(mContext, data!!.market)) {
            val bundle = Bundle()
            bundle.putString("symbol", data.symbol)
            bundle.putString("market", data.market)
            bundle.putString("securityType", if (data.securityType != null) data.securityType else "1")
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches, still subject to the isOpen and isShow guard in loadQuotes.
        loadQuotes()
    }
}
