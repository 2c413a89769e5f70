/*
 * Shows one plate's stocks as a paged, sortable list, with an optional header for preferred
 * plates. initView copies the intent extras into fields. initData reads those fields to build a
 * paged request on an IO coroutine and turns any thrown error into a failed HttpResult. It then
 * handles the failure codes and, on the main thread, either replaces the list (page 1) or appends
 * to it. Refresh, sort taps and a market change reset page to 1 before calling initData. Load-more
 * calls it with the current page, and a second request fills the header when isPreferred is set.
 */
package activity

import adapter.PlateStockAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.MarketResolver
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.PlateInfoBean
import bean.QuoteBean
import bean.StockIdBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.AppBarListBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.AppLog
import utils.CommonUtils
import utils.DateUtil
import views.DefLoadMoreView

/**
 * The layout resource defaults to R.layout.A0 and is returned through getLayoutRes, so the base
 * class inflates it.
 */
class PlateDetailActivity(private val layoutRes: Int= R.layout.A0) : BaseActivity<AppBarListBinding>(), View.OnClickListener, OnItemClickListener, OnLoadMoreListener {

    /**
     * Read from the intent in initView, but the list request sends a fixed plateType of 2 rather
     * than this field.
     */
    private var plateType = 0
    /**
     * When true, initData follows the list request with a second request for the header contents.
     */
    private var isPreferred=false
    /**
     * Taken from the intent's "code" extra and sent as plateId in both requests.
     */
    private var stockCode=""
    /**
     * order and field stay empty until a sort header is tapped, so the first load sends empty sort
     * values.
     */
    private var order=""
    private var securityType=""
    private var market=""
    private var field=""
    /**
     * Next page to request; 1 means the response replaces the list. It advances only after a
     * non-empty page arrives.
     */
    private var page = 1
    /**
     * Overwritten at the start of every initData with the market code, which onResume compares
     * against.
     */
    private var lastMarketHash=-9999
    /**
     * Built on first access with the market value at that moment, which is why initView sets
     * market before touching it.
     */
    private val loadMoreView by lazy {
        DefLoadMoreView(true,market)
    }
    private val stockAdapter by lazy {
        PlateStockAdapter(null)
    }
    override fun getLayoutRes()= layoutRes
    /**
     * Runs the list request and, when isPreferred is set, then the header request, in sequence in
     * one coroutine, so the header only loads after the list result has been applied.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        lastMarketHash=MarketResolver.getMarketCode(market)
        lifecycleScope.launch(Dispatchers.IO) {
            // Captures the page this request is for; the main-thread blocks drop the result if
            // page has since changed, for example after a refresh during a pending load-more.
            val requestPage = page
            val param = JSONObject()
            param["market"] = market
            param["securityType"]=securityType
            param["plateId"]=stockCode
            param["plateType"]=2
            param["field"] = field
            param["order"] = order
            param["page"] = page
            // Matches the 20-item threshold that onLoadMore uses for accounts without a balance.
            param["pageSize"] = 20
            withContext(Dispatchers.IO) {
                val context: Context? = this@PlateDetailActivity
                // Any Throwable other than cancellation becomes an HttpResult through HttpException.build, so failures
                // reach the code switch below instead of leaving the coroutine.
                val httpResult: HttpResult<PageListBean<QuoteBean>> = try {
                    AppLog.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(this@PlateDetailActivity, 0).getPlateInfo(param)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val failure: HttpResult<PageListBean<QuoteBean>> = HttpException.build(context, e)
                    AppLog.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    failure
                }
                // Success skips the code handling and goes straight to the apply block below.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Shared handling of failed response codes
                when (httpResult.code) {
                    6 -> AppLog.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> AppLog.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // Posts a counter logout event with the cached trade id, then opens
                    // MainActivity with type 3 and isSkip set. Code 402 does the same with a plain
                    // CounterLogoutEvent.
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
                    // Opens LoginActivity and passes the response code in the extras bundle.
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
                        // The message is shown only when the stored networkStatus is 1; a missing
                        // value counts as 1.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(httpResult.msg)
                            }
                        }
                    }
                    4001 -> AppLog.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> AppLog.error("IO\u5f02\u5e38")
                    else -> if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                    }
                }
                // A failed result is still returned, so the apply block's else branch can mark the
                // refresh or load-more as failed.
                httpResult
            }.apply {
                if(code==1){
                    withContext(Dispatchers.Main){
                        if(page!=requestPage) return@withContext
                        // On page 1 the refresh indicator is finished and the adapter's data is
                        // replaced with the new list.
                        if(page==1){
                            bindingView.refreshLayout.finishRefresh()
                            stockAdapter.setNewInstance(data?.list?.toMutableList())
                        }else{
                            val bean=data
                            // An empty or missing page ends load-more; otherwise the items are
                            // appended and load-more is marked complete.
                            if (bean == null || bean.list.isNullOrEmpty()) {
                                stockAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                stockAdapter.loadMoreModule.loadMoreComplete()
                                stockAdapter.addData(data?.list!!)
                            }
                        }
                        // Example: page 1 returns 20 items, so page becomes 2. If page 2 then
                        // returns an empty list, page stays 2 and load-more has already been
                        // ended.
                        if(!(data?.list==null|| data?.list?.isEmpty() == true)){
                            page++
                        }
                    }
                }else{
                    withContext(Dispatchers.Main){
                        if(page!=requestPage) return@withContext
                        // A failed first page finishes the refresh as unsuccessful; a failed later
                        // page calls loadMoreFail, leaving page unchanged so the same page is
                        // requested again.
                        if(page==1){
                            bindingView.refreshLayout.finishRefresh(false)
                        }else{
                            stockAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                }

            }
            // Non-preferred plates stop here and never request header data.
            if(!isPreferred){
                return@launch
            }
            val plateParam = JSONObject().apply { put("plateId", stockCode) }
            withContext(Dispatchers.IO) {
                val context: Context? = this@PlateDetailActivity
                val httpResult: HttpResult<PlateInfoBean> = try {
                    AppLog.debug("TradeFragment,43 apiCall call()===============")
                    // The header request uses getApi, while the list request uses getApiByIndex
                    // with index 0.
                    ApiClientFactory.getApi(this@PlateDetailActivity).getPreferredPlateInfo(plateParam)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val failure: HttpResult<PlateInfoBean> = HttpException.build(context, e)
                    AppLog.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    failure
                }
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Shared handling of failed response codes
                when (httpResult.code) {
                    6 -> AppLog.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> AppLog.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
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
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(httpResult.msg)
                            }
                        }
                    }
                    4001 -> AppLog.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> AppLog.error("IO\u5f02\u5e38")
                    else -> if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                    }
                }
                httpResult
            }.apply {
                // Only success touches the header; a failed header request leaves its visibility
                // as it was.
                if(code==1){
                    withContext(Dispatchers.Main){
                        val preferredObj=data
                        if (preferredObj != null) {
                            // A positive createTime shows the header; zero or negative hides it.
                            if(preferredObj.createTime>0){
                                bindingView.headerLayout.visibility= View.VISIBLE
                                bindingView.actionText.text=preferredObj.title
                                // The content is parsed as HTML in legacy mode, so its markup is
                                // rendered rather than shown as text.
                                bindingView.subtitleText.text= Html.fromHtml(preferredObj.content,Html.FROM_HTML_MODE_LEGACY)
                                // createTime is multiplied by 1000 before formatting, so it is
                                // treated as seconds and shown as source followed by a yyyy-MM-dd
                                // date.
                                bindingView.amountText.text=preferredObj.source+" "+DateUtil.formatDefault(preferredObj.createTime*1000L,"yyyy-MM-dd")
                            }else{
                                bindingView.headerLayout.visibility= View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before initData, because the request fields are only filled from the intent here.
     * market defaults to "" and securityType to "1" when absent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle=getIntentExtras()
        val plateCode=bundle.getString("name")?:""
        plateType=bundle.getInt("plateType")
        stockCode=bundle.getString("code")?:""
        market=bundle.getString("market","")
        securityType=bundle.getString("securityType","1")
        isPreferred=bundle.getBoolean("isPreferred")
        bindingView.toolbar.title.text= plateCode
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        stockAdapter.setOnItemClickListener(this)
        // This is the first access of loadMoreView, so it is created with the market just read.
        stockAdapter.loadMoreModule.loadMoreView = loadMoreView
        stockAdapter.loadMoreModule.setOnLoadMoreListener(this)
        bindingView.recyclerView.adapter=stockAdapter
        bindingView.footerLayout.setOnClickListener(this)
        bindingView.bottomLayout.setOnClickListener(this)
        // Pull-to-refresh restarts from page 1, so the response replaces the list.
        bindingView.refreshLayout.setOnRefreshListener {
            page=1
            initData()
        }
        bindingView.toolbar.rightIcon.setOnClickListener {
            baseStartActivity(SearchActivity::class.java,false)
        }
    }

    /**
     * Status 1 loads data only if the base class reports it has not been initiated yet, and hides
     * the toolbar tip. Any other status shows the tip.
     */
    override fun network(status: Int) {
        if(status==1){
            if(!isDataInitiated) initData()
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }
    /**
     * Two sort headers act as toggles, each tracking its direction in a view tag. The gain sort
     * uses bottomLayout's tag with the closeIcon icon, and the latestPrice sort uses
     * footerLayout's tag with the avatarImage icon. Tapping one resets the other to tag "0" and
     * the neutral icon. A tag other than "1" sorts DESC and sets "1"; the next tap sorts ASC and
     * sets "0". Either choice reloads from page 1.
     */
    override fun onClick(v : View) {
        when(v.id){
            R.id.iq ->{
                bindingView.footerLayout.tag="0"
                bindingView.avatarImage.background=CommonUtils.getDrawable2(this,R.drawable.bc)
                if(bindingView.bottomLayout.tag == "1"){
                    field="gain"
                    order="ASC"
                    bindingView.bottomLayout.tag = "0"
                    bindingView.closeIcon.background = CommonUtils.getDrawable2(this, R.drawable.Jd)
                }else{
                    field="gain"
                    order="DESC"
                    bindingView.bottomLayout.tag = "1"
                    bindingView.closeIcon.background = CommonUtils.getDrawable2(this, R.drawable.Ae)
                }
                page = 1
                initData()
            }
            R.id.V8 ->{
                bindingView.bottomLayout.tag="0"
                bindingView.closeIcon.background= CommonUtils.getDrawable2(this,R.drawable.bc)
                if(bindingView.footerLayout.tag == "1"){
                    field="latestPrice"
                    order="ASC"
                    bindingView.footerLayout.tag = "0"
                    bindingView.avatarImage.background = CommonUtils.getDrawable2(this, R.drawable.Jd)
                }else{
                    field="latestPrice"
                    order="DESC"
                    bindingView.footerLayout.tag = "1"
                    bindingView.avatarImage.background = CommonUtils.getDrawable2(this, R.drawable.Ae)
                }
                page = 1
                initData()
            }
        }
    }

    /**
     * Opens stock details only when checkTradePermission returns false. It passes symbol, market
     * and securityType, with securityType defaulting to "1".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
        val item: StockIdBean = stockAdapter.getItem(position)
        if(!CommonUtils.instance.checkTradePermission(this,item.market)){
            val bundle = Bundle()
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putString("securityType",item.securityType?:"1")
            baseStartActivity(StockDetailsActivity::class.java,bundle,false)
        }
    }

    /**
     * Without a balance in this market, loading stops once 20 or more items are shown. For
     * example, with 20 items it stores 20 on the load-more view and ends load-more with
     * loadMoreEnd(false). Otherwise it requests the current page without resetting it.
     */
    override fun onLoadMore() {
        if(!CommonUtils.instance.hasBalance(market) && stockAdapter.data.size>=20){
            loadMoreView.currentCount = stockAdapter.data.size
            stockAdapter.loadMoreModule.loadMoreEnd(false)
        }else{
            initData()
        }
    }

    /**
     * Reloads from page 1 when the market code now differs from the one recorded by the last
     * initData.
     */
    override fun onResume() {
        super.onResume()
        if(lastMarketHash!=MarketResolver.getMarketCode(market)){
            page=1
            initData()
        }
    }
}
