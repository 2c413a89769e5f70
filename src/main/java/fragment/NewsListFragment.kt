/*
 * Shows a paged list of news or notices and opens detail or web screens when an item is tapped.
 * initView picks the adapter from the title argument: the plain news adapter when the title equals
 * defaultType, otherwise the notice adapter with a group decoration. initData records a refresh
 * timestamp for the first page and calls loadNews, which builds the request on an IO coroutine and
 * maps the title to type codes. For lists that need it, loadNews then attaches an allowed-market
 * symbol to each item and fetches quotes into QuoteCache before handing the result to
 * handlePageResultData on the main thread. The page and title fields are shared across these
 * steps, and initView must set title before any load because title chooses the types.
 */
package fragment

import activity.StockDetailsActivity
import activity.WebViewActivity

import adapter.NewsAdapter
import adapter.NewsNoticeAdapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppConfig
import app.QuoteCache

import base.BaseFragment

import bean.NewsBean

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.Calendar
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.LinearListBinding2

import event.BackTopEvent
import event.RefreshEvent
import event.ThemeSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.CommonUtils
import utils.DateUtil
import utils.NetworkMonitor
import utils.StockKeyBuilder

import views.DefLoadMoreView
import views.decoration.IPODecoration

import http.ApiClientFactory

class NewsListFragment(private val layoutRes: Int = R.layout.S2) : BaseFragment<LinearListBinding2>(), OnItemClickListener, OnItemChildClickListener {

    internal val newsAdapter: NewsAdapter by lazy { NewsAdapter(null) }
    internal val noticeAdapter: NewsNoticeAdapter by lazy { NewsNoticeAdapter(null) }
    internal val newsList: ArrayList<NewsBean> by lazy { ArrayList() }
    internal var market = ""
    /**
     * Built on first use, with a group header height of 70pt converted to pixels; initView
     * attaches it only to the notice list.
     */
    private val decoration: IPODecoration by lazy{
        IPODecoration.Builder.init(mContext, GroupViewListener(this))
        .setGroupHeight(CommonUtils.instance.ptToPx(mContext, 70f))
        .build()
    }
    /**
     * One-based; the load-more listeners call initData only while this is above 1, so the first
     * page always arrives through a direct initData call.
     */
    internal var page = 1
    internal var title = ""
    internal var defaultType = ""

    override fun getLayoutRes(): Int = layoutRes

    /**
     * The timestamp is stored only for the first page, so later pages read the same stored value
     * and keep one fixed time window while paging.
     */
    override fun initData() {
        if (page == 1 && NetworkMonitor.isNetworkAvailable()) {
            Hawk.put("news_refreshTime", System.currentTimeMillis() / 1000
            )
        }
        loadNews()
    }
    private fun loadNews() {
        val allowedMarkets = StockKeyBuilder.instance.joinAllowMarkets(
            AppConfig.getMarketData()?.market?.allowMarketTypeList
        )
        lifecycleScope.launch(Dispatchers.IO) {
            // Falls back to the current time in seconds when nothing has been stored yet.
            val refreshTime = Hawk.get("news_refreshTime", System.currentTimeMillis() / 1000)
            // Titles that match none of the five strings request all five type codes at once.
            val types = when (title) {
                CommonUtils.getString(mContext, R.string.Mt) -> "1"
                CommonUtils.getString(mContext, R.string.F6) -> "2"
                CommonUtils.getString(mContext, R.string.xf) -> "5"
                CommonUtils.getString(mContext, R.string.zv) -> "9"
                CommonUtils.getString(mContext, R.string.ra) -> "10"
                else -> "1,2,5,9,10"
            }
            val jsonObject = JSONObject().apply {
                put("page", page)
                put("pageSize", 20)
                put("types", types)
                // The window spans 604800 seconds, seven days: with refreshTime 1,000,000 the
                // request asks for 395,200 to 1,000,000.
                put("startTime", refreshTime - 60 * 60 * 24 * 7L)
                put("endTime", refreshTime)
                put("channel", StockKeyBuilder.instance.findNewsChannel())
            }
            val resultBean = withContext(Dispatchers.IO)  {
                apiCall(mContext, jsonObject)
            }

            // With title mapped to "1", need is false; with the combined "1,2,5,9,10" the split
            // gives 5 parts, so need is true; a lone "9" counts only when the channel is not "L".
            val need = if (types.split(",").size > 1 || (types == "9" && StockKeyBuilder.instance.findNewsChannel() != "L")) true else false
            // Any code other than 1 ends this load, and the need flag is passed on to
            // handleLoadMoreFail.
            if (resultBean.getCode() != 1) {
                withContext(Dispatchers.Main) { handleLoadMoreFail(need) }
                return@launch
            }
            if (need) {
                val dataBean = resultBean.data
                // Each item takes the first linked symbol whose market is in the comma-joined
                // allowed list; items with no match keep their own market, type and symbol.
                for (bean in dataBean?.list ?: emptyList()) {
                    val symbolList = bean.articleSymbolList ?: ArrayList()
                    for (symbolBean in symbolList) {
                        // A null market is compared as the literal "???".
                        val market = symbolBean.market ?: "???"
                        if (!allowedMarkets.split(",").contains(market)) {
                            continue
                        }
                        bean.market = symbolBean.market
                        bean.securityType = symbolBean.securityType
                        bean.symbol = symbolBean.symbol
                        break
                    }
                }
                // Suspends until quotes are handled, so the cache is filled before the page result
                // reaches the main thread.
                loadQuotes(dataBean?.list)
            }
            withContext(Dispatchers.Main) { handlePageResultData(resultBean, need) }
        }
    }

    /**
     * Load quotes for news items
     * @param newsList 要加载行情的新闻列表
     */
    private suspend fun loadQuotes(newsList: List<NewsBean>?) {
        if (newsList.isNullOrEmpty()) return

        // An empty or null list, or a blank instrument string, skips the quote request.
        val params: String = StockKeyBuilder.instance.buildInstrumentList(newsList)
        if (params.isBlank()) return

        val quotesParams = JSONObject().apply {
            put("instruments", params)
            put("format", 1)
        }

        val resultBean = withContext(Dispatchers.IO)  {
            ApiCallLambda(mContext, this@NewsListFragment, quotesParams)()
        }

        // Only code 1 fills the cache and refreshes the rows; other results are dropped with no
        // retry.
        if (resultBean.getCode() == 1) {
            val dataBean = resultBean.getData()
            dataBean?.list?.let {
                QuoteCache.putAll4(it)
            }
            withContext(Dispatchers.Main) { NotifyItemsLambda(newsList, this@NewsListFragment)() }
        }
    }

    /**
     * Copies the three values into a calendar object unchanged, with no range check.
     */
    private fun buildCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    override fun initView() {
        // defaultType depends on the news channel, and it decides both the default title and which
        // adapter is used.
        defaultType = if (StockKeyBuilder.instance.findNewsChannel() == "L") {
            CommonUtils.getString(mContext, R.string.Wf)
        } else {
             CommonUtils.getString(mContext, R.string.zv)
        }
        // A missing title argument falls back to defaultType, which selects the plain news
        // adapter.
        title = argumentBundle.getString("title", defaultType)
        // Setup RecyclerView
        val linearLayoutManager = LinearLayoutManager(mContext)

        // Add item decoration
        if (title != defaultType) {
            bindView.itemList.addItemDecoration(decoration)
        }
        bindView.itemList.layoutManager = linearLayoutManager

        // Configure adapter based on content type
        if (title == defaultType) {
            newsAdapter.addChildClickViewIds(R.id.mj)
            newsAdapter.setOnItemClickListener(this)
            newsAdapter.setOnItemChildClickListener(this)
            newsAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            newsAdapter.loadMoreModule.setOnLoadMoreListener {
                if (page > 1) {
                    initData()
                }
            }
            bindView.itemList.adapter = newsAdapter
        } else {
            noticeAdapter.setOnItemClickListener(this)
            noticeAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            noticeAdapter.loadMoreModule.setOnLoadMoreListener {
                if (page > 1) {
                    initData()
                }
            }
            bindView.itemList.adapter = noticeAdapter
        }

        // The listener gets the layout manager so it can inspect positions once layout has run.
        bindView.itemList.viewTreeObserver.addOnGlobalLayoutListener(LayoutWaitListener(linearLayoutManager, this))
    }

    override fun network(type: Int) {
        if (isShow) {
            // Reloads from page 1 only when the fragment is shown, type is 1 and no data has been
            // loaded yet.
            if (type == 1 && !isDataInitiated) {
                page = 1
                initData()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is NewsAdapter) {
            val data = newsAdapter.getItem(position)
            if (view.id == R.id.mj) {
                // Both symbol and market must be set, which on the combined lists happens in
                // loadNews.
                if (TextUtils.isEmpty(data.symbol) || TextUtils.isEmpty(data.market)) return
                try {
                    // US items do nothing unless US trading is enabled in AppConfig.
                    if (!AppConfig.isUsTradeSupported() && data.market == "US") {
                        // US market not supported
                        return
                    }

                    // The details screen opens only when checkTradePermission returns false;
                    // securityType defaults to "1".
                    if (!CommonUtils.instance.checkTradePermission(mContext, data.market)) {
                        val bundle = Bundle().apply {
                            putString("market", data.market)
                            putString("symbol", data.symbol)
                            putString("securityType", data.securityType ?: "1")
                        }
                        startActivity(StockDetailsActivity::class.java, bundle)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both adapters yield the same item type, so one handler covers both lists.
        val data = if (adapter is NewsAdapter) newsAdapter.getItem(position) else noticeAdapter.getItem(position)
        if (!data.url.isNullOrBlank()) {
            // A URL containing neither "http:" nor "https:" gets the base H5 URL prepended, and
            // the item is updated in place, so later taps on it skip the prefix.
            if (!(data.url?.contains("http:")!! || data.url?.contains("https:")!!)) {
                data.url = ApiClientFactory.getBaseH5Url2() + data.url
            }
            val bundle = Bundle().apply {
                putString("url", data.url)
                putString("id", data.id)
                putString("key", "shareNews")
                putString("market", data.articleMarket)
                putString("from", data.articleImage)
            }
            startActivity(WebViewActivity::class.java, bundle)
        }
    }

    /**
     * Returns an empty string when index is past the end of newsList.
     */
    internal fun formatArticleDate(index: Int): String{
        var date = ""
        if (index >= newsList.size) {
            return date
        }
        val cur = newsList[index]
        // articleTime is in seconds, so it is multiplied by 1000 before formatting as yyyy-MM-dd.
        date = DateUtil.formatDefault(cur.articleTime * 1000L, "yyyy-MM-dd")
        // A date that is today is replaced by a localized label.
        if (DateUtil.isToday(date)) {
            date = CommonUtils.getString(mContext, R.string.db)
        }
        return date
    }

    /**
     * With no thread mode, EventBus delivers on the posting thread; the reload happens only when
     * the fragment is shown.
     */
    @Subscribe
    fun refresh(refreshEvent: RefreshEvent?) {
        if (refreshEvent != null) {
            if (isShow) {
                page = 1
                initData()
            }
        }
    }

    /**
     * Scrolls to the top first, then reloads from page 1, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTop(backTopEvent: BackTopEvent?) {
        if (backTopEvent != null) {
            if (isShow) {
                bindView.itemList.scrollToPosition(0)
                page = 1
                initData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
    }
}
