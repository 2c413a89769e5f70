/*
 * Shows one page of stock quotes for a market and board and lets the user re-sort it by gain or by
 * latest price. initView reads the arguments and wires up the list. loadQuotes then builds a
 * request, runs it off the main thread and turns failure codes into toasts, navigation or logout
 * events. On success it caches the quotes and fills the adapter. onResume, network changes and the
 * two sort headers all call loadQuotes, and each call cancels the previous job, so only the latest
 * request fills the list.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.StockDetailsActivity
import adapter.MarketDownListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 *各个列表界面
 */
class StockListFragment(@LayoutRes private val layoutRes: Int = R.layout.I2) : BaseFragment<RecyclerImageBinding>(),
    View.OnClickListener, OnItemClickListener {
    /**
     * Returns the layout passed to the constructor, so the same class can inflate a different
     * layout when one is given.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Created lazily with no data and first touched in initView, where it is attached to the
     * RecyclerView.
     */
    private val adapter by lazy { MarketDownListAdapter(null) }
    /**
     * Picks the plate value for the request together with marketType; see the branch in
     * loadQuotes.
     */
    private var type: Int = 0 // 0:市场,1:主板, 2:创业板
    /**
     * Sent unchanged in the request; only "HK" and "US" also get a plate value.
     */
    private var marketType: String = ""

    /**
     * Must run before any load, because loadQuotes builds its request from type and marketType;
     * missing arguments fall back to 0 and an empty string.
     */
    override fun initView() {
        val bundle = argumentBundle
        type = bundle.getInt("type", 0)// 0:市场,1:主板, 2:创业板
        marketType = bundle.getString("marketType", "")
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.adapter = adapter
        CommonUtils.configureList(bindView.recyclerView)
        // Both layouts act as sort headers and are told apart in onClick by view identity.
        bindView.contentLayout.setOnClickListener(this)
        bindView.footerLayout.setOnClickListener(this)
        adapter.setOnItemClickListener(this)
    }

    /**
     * Inside onItemClick the parameter named adapter hides the field, so the list is reached
     * through this getter.
     */
    private val listAdapter: MarketDownListAdapter
        get() = adapter

    /**
     * Holds the running request so the next load can cancel it; otherwise a slower older response
     * could overwrite a newer sorted list.
     */
    private var loadJob: Job? = null

    fun loadQuotes() {
        if (!isShow)//判断本页面是否在显示
        {
            return
        }
        loadJob?.cancel()
        // lifecycleScope cancels the job when the fragment's lifecycle ends; UI updates below
        // switch to the main dispatcher.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val jsonParams = JSONObject()
            jsonParams.put("marketType", marketType)
            jsonParams.put("securityType", 1)
            val varRefMarketDown = marketType
            // Example: type 0 with "HK" sends "MAIN_PLATE,CREATE_PLATE"; type 2 with "US" sends
            // "US_STAR". Any other market, or type 1 or 2 paired with an unlisted market, sends no
            // plate.
            if (type == 0) {
                //每个市场同时显示主板和二板
                if (varRefMarketDown == "HK") {
                    jsonParams.put("plate", "MAIN_PLATE,CREATE_PLATE")
                } else if (varRefMarketDown == "US") {
                    jsonParams.put("plate", "US_CHINA,US_STAR")
                }
            } else {
                if (varRefMarketDown == "HK") {
                    if (type == 1) {
                        jsonParams.put("plate", "MAIN_PLATE")
                    } else if (type == 2) {
                        jsonParams.put("plate", "CREATE_PLATE")
                    }
                } else if (varRefMarketDown == "US") {
                    if (type == 1) {
                        jsonParams.put("plate", "US_CHINA")
                    } else if (type == 2) {
                        jsonParams.put("plate", "US_STAR")
                    }
                }
            }
            // Read when the coroutine runs, so values set by onClick just before calling
            // loadQuotes go into this request.
            jsonParams.put("field", sortField)//排序方式
            jsonParams.put("order", sortOrder)
            // Only the first 10 rows are asked for; no page number is sent.
            jsonParams.put("pageSize", 10)//10条数据
            val context = mContext
            // Yields the HttpResult after the error handling below; code 1 marks success.
            val result: HttpResult<PageListBean<QuoteBean>> = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<PageListBean<QuoteBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(mContext, 0).getMarketPlateList(jsonParams)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Thrown errors other than cancellation become an HttpResult, so network failures take the same code
                    // path as server errors and never escape the coroutine.
                    val built: HttpResult<PageListBean<QuoteBean>> = HttpException.build(context, e)
                    LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Every code other than 1 goes through this when; toasts and activity starts are
                // switched to the main dispatcher.
                if (httpResult.code != 1) {
                    // 按错误码处理请求失败
                    val code = httpResult.code
                    when (code) {
                        // Codes 6, 504, 4001 and 4002 are only logged, with nothing shown to the
                        // user.
                        6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // Shows the server message if there is one, posts TrsCounterLogoutEvent
                        // with the current trade id, and opens MainActivity with type 3 and isSkip
                        // set.
                        1100201 -> withContext(Dispatchers.Main) {
                            val msg = httpResult.msg
                            if (msg != null) {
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
                        // Opens LoginActivity and passes the failure code in its extras; nothing
                        // happens if the context is null.
                        401 -> withContext(Dispatchers.Main) {
                            context?.let {
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", httpResult.code)
                                intent.putExtras(bundle)
                                it.startActivity(intent)
                            }
                        }
                        // Same navigation as 1100201, but it posts CounterLogoutEvent and shows no
                        // message.
                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                        4000 -> {
                            // Shows the message only while the stored networkStatus equals 1,
                            // which is also the default when nothing is stored.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(httpResult.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.error("IO\u5f02\u5e38")
                        else -> if (code != 1010110 && code != 1010109 && code != 1010602) {
                            val msg = httpResult.msg
                            if (msg != null) {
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
                //报价缓存
                withContext(Dispatchers.Main) {
                    // Keys join market and symbol, e.g. market "HK" and symbol "0001" give
                    // "HK|0001"; if a key repeats, the later item in the list wins.
                    result.data?.list?.let { list ->
                        val quoteBeans: MutableMap<String, QuoteBean> = mutableMapOf()
                        list.forEach { quoteBean ->
                            quoteBeans[quoteBean.market + "|" + quoteBean.symbol] = quoteBean
                        }
                        QuoteCache.putAll4(quoteBeans)
                    }
                    // headerLayout serves as the empty placeholder: it is shown when the returned
                    // list is null or empty.
                    bindView.headerLayout.visibility =
                        if (result.data?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Replaces the whole list with this page, so rows from an earlier sort do not
                    // remain.
                    listAdapter.setList(result.data?.list)
                }
            } else {
                //显示暂无数据
                withContext(Dispatchers.Main) {
                    // After a failure the old rows stay, and the placeholder appears only if
                    // nothing was shown before.
                    bindView.headerLayout.visibility =
                        if (listAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * The status is stored even while the page is hidden; a load starts only when the page is
     * shown, the status is 1 and data is not yet initiated.
     */
    override fun network(status: Int) {
        this.mNetworkStatus = status
        if (!isShow)//判断本页面是否在显示
        {
            return
        }
        if (status == 1 && !isDataInitiated) {
            loadQuotes()
        }
    }

    //进入股票详情
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val stockGpQuoteBean = listAdapter.getItem(position)
        // Details open only when checkTradePermission returns false; securityType defaults to "1"
        // when the bean has none.
        if (CommonUtils.checkTradePermission(mContext, stockGpQuoteBean.market)) {
        } else {
            val bundle = Bundle()
            bundle.putString("symbol", stockGpQuoteBean.getSymbol())
            bundle.putString("market", stockGpQuoteBean.getMarket())
            bundle.putString("securityType", stockGpQuoteBean.getSecurityType() ?: "1")
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    //用于排序标记
    private var sortField = "gain"
    /**
     * Defaults match the first request: gain, descending.
     */
    private var sortOrder = "DESC"

    /**
     * Each header's tag holds its state: "1" means it is sorting descending. Clicking flips it,
     * and the other header is reset to "0". Example: the first click on footerLayout (tag unset)
     * gives gain DESC and tag "1"; the second gives gain ASC and tag "0". Clicking contentLayout
     * then starts at latestPrice DESC.
     */
    override fun onClick(view: View) {
        val id = view.id
        //涨跌幅
        if (view == bindView.footerLayout) {
            bindView.contentLayout.tag = "0"
            bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.bc)
            if (bindView.footerLayout.tag == "1") {
                //升序
                sortField = "gain"
                sortOrder = "ASC"
                bindView.footerLayout.tag = "0"
                bindView.arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.Jd)
            } else {
                //降序
                sortField = "gain"
                sortOrder = "DESC"
                bindView.footerLayout.tag = "1"
                bindView.arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.Ae)
            }
            loadQuotes()
            //现价
        } else if (view == bindView.contentLayout) {
            bindView.footerLayout.tag = "0"
            bindView.arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.bc)
            if (bindView.contentLayout.tag == "1") {
                //升序
                sortField = "latestPrice"
                sortOrder = "ASC"
                bindView.contentLayout.tag = "0"
                bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.Jd)
            } else {
                //降序
                sortField = "latestPrice"
                sortOrder = "DESC"
                bindView.contentLayout.tag = "1"
                bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.Ae)
            }
            loadQuotes()
        }
    }

    /**
     * Reloads each time the fragment resumes; loadQuotes itself returns early when the page is not
     * shown.
     */
    override fun onResume() {
        super.onResume()
        loadQuotes()
    }
}
