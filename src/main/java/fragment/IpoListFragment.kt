/*
 * Shows a paged IPO list in three sections with sticky headers, backed by the items list that the
 * group and item listeners also read. initData runs three requests in sequence and tags each
 * section's items with type 1 to 3 and edge flags. It then stores the merge in IpoCache and swaps
 * it into items on the main thread. Pull-to-refresh resets pageNum to 1 and reruns initData, while
 * load-more pages through fetchIpoPage with pageNum and marketType. Quotes for IPO items are
 * fetched and cached before the affected rows are notified, and theme events rebuild the header
 * decorations.
 */
package fragment

import adapter.IPOAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.IpoCache
import app.QuoteCache
import base.BaseFragment
import bean.IPOBean
import bean.PageListBean
import bean.PageMapBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding2
import event.ThemeSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView
import views.decoration.IPODecoration
import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.LogUtils

class IpoListFragment : BaseFragment<RefreshListBinding2> {

    /**
     * Read from the "marketType" argument in initView, empty when absent, and sent with every
     * fetchIpoPage request.
     */
    internal var marketType: String = ""
    private val layoutRes: Int
    /**
     * Page sent by fetchIpoPage; reset to 1 on pull-to-refresh and advanced by initData only when
     * the third section comes back non-empty.
     */
    internal var pageNum = 1

    /**
     * Created on first use in initView; header height is 78 pt converted to pixels, and header
     * titles and views come from IpoGroupListener.
     */
    private val decoration: IPODecoration by lazy {
        IPODecoration.Builder.init(mContext, IpoGroupListener(this))
            .setGroupHeight(CommonUtils.ptToPx(mContext, 78f))
            .build()
    }

    /**
     * Reaching the end of the list triggers loadNextPage; row and child taps go to
     * IpoItemListener, which is handed both this adapter and the fragment.
     */
    internal val adapter: IPOAdapter by lazy {
        IPOAdapter().apply {
            loadMoreModule.loadMoreView = DefLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                loadNextPage()
            }
            listener = IpoItemListener(this, this@IpoListFragment)
        }
    }

    /**
     * Rows in display order, also read by position in IpoGroupListener; initData replaces its
     * content only on the main thread.
     */
    internal val items = ArrayList<IPOBean>()

    /**
     * JvmOverloads also generates a no-argument constructor, which uses R.layout.B2.
     */
    @JvmOverloads
    constructor(layoutRes: Int = R.layout.B2) : super() {
        this.layoutRes = layoutRes
    }

    /**
     * Shows the progress dialog, runs TradeApiCall off the main thread, then passes its result
     * together with the chosen IPO to IpoResultHandler on the main thread.
     */
    internal fun submitIpo(bean: IPOBean) {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val submitResult = withContext(Dispatchers.IO) {
                TradeApiCall(mContext, false, this@IpoListFragment)
            }

            withContext(Dispatchers.Main) {
                IpoResultHandler(this@IpoListFragment, submitResult, bean)
            }
        }
    }

    /**
     * Fetches quotes for the given IPOs, stores them in QuoteCache and then tells the list that
     * those rows changed; a code other than 1, or null data or list, leaves both the cache and the
     * rows untouched.
     */
    private suspend fun loadInstrumentDataInternal(list: List<IPOBean>) {

        // An empty list makes no request.
        if (list.isEmpty()) {
            return
        }

        val params = JSONObject()
        params.put(
            "instruments",
            StockKeyBuilder.instance.buildInstrumentList(list as List<IPOBean>?)
        )
        params.put("format", 1)

        val quoteResult = withContext(Dispatchers.IO) {
            QuoteRequestCoroutine(mContext, this@IpoListFragment, params)()
        }

        // Only code 1 counts as success; the data is cast to a page map whose list maps String
        // keys to QuoteBean.
        if (quoteResult.code == 1) {

            (quoteResult.data as PageMapBean<*>?)?.let {

                (it.list as Map<String, bean.QuoteBean>?)?.let {

                    QuoteCache.putAll4(it)

                    // Row updates touch views, so they run on the main thread after the cache is
                    // filled.
                    withContext(Dispatchers.Main) {
                        NotifyItemsChangedAction(list, this@IpoListFragment)()
                    }

                }

            }

        }

    }

    /**
     * Maps the section type set in initData to its header title; any type other than 1 to 3 yields
     * an empty string.
     */
    internal fun typeLabel(type: Int): String {
        return when (type) {
            1 -> CommonUtils.getString(mContext, R.string.Zj)
            2 -> CommonUtils.getString(mContext, R.string.N4)
            3 -> CommonUtils.getString(mContext, R.string.ov)
            else -> ""
        }
    }

    /**
     * Resetting pageNum first makes the rerun of initData start paging again from page 1.
     */
    private fun onRefresh(refresh: RefreshLayout) {
        pageNum = 1
        initData()
    }

    /**
     * Loads the page at pageNum through fetchIpoPage, caches quotes for its items and then appends
     * it with AppendPageData; a failed page shows the load-more failure view instead.
     */
    private fun loadNextPage() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                fetchIpoPage(mContext)
            }

            // Any code other than 1 stops here, so neither quotes nor page data are applied.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    ShowLoadMoreFailure()
                }
                return@launch
            }

            // A successful page with null data or a null list skips the quote step but still
            // reaches AppendPageData.
            result.data?.let {
                it.list?.let {

                    loadInstrumentDataInternal(it)

                }

            }

            withContext(Dispatchers.Main) {
                AppendPageData(result)
            }
        }

        // This runs right after the launch on the calling thread, before the coroutine's request
        // finishes.
        adapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * Does nothing until isViewInitiated is true; clearing the decoration cache and invalidating
     * the decorations makes the headers be rebuilt, as after a theme change.
     */
    private fun refreshDecorations() {
        if (isViewInitiated) {
            decoration.clearCache()
            bindView.recyclerView.invalidateItemDecorations()
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Nothing is shown until all three requests finish, and a section whose code is not 1 is left
     * out of the merge.
     */
    override fun initData() {

        lifecycleScope.launch(Dispatchers.IO) {

            // The three sections are requested one after another and merged into one list, typed 1 to 3
            val submittedResult = withContext(Dispatchers.IO) {
                PageListCall(mContext, this@IpoListFragment).invoke()
            }
            val applyingResult = withContext(Dispatchers.IO) {
                FetchPageListCoroutine(mContext, this@IpoListFragment)()
            }
            val upcomingResult = withContext(Dispatchers.IO) {
                FetchPageCoroutine(mContext)
            }

            // The merged list is built separately and swapped in on the main thread, so the list
            // keeps its previous content while the requests run.
            val merged = ArrayList<IPOBean>()

            if (submittedResult.code == 1) {
                submittedResult.data?.let {
                    it.list?.let {
                        for (index in it.indices) {
                            val item = it[index]
                            // Only the first submitted item is flagged as its section's top, and
                            // no bottom flag is set for this section.
                            item.type = 1
                            item.isShowTop = index == 0
                            merged.add(item)
                        }
                    }
                }
            }

            if (applyingResult.code == 1) {
                applyingResult.data?.let {
                    it.list?.let {

                        // In a one-item section the same item is flagged as both top and bottom.
                        if (it.size > 0) {
                            it.first().isShowTop = (true)
                            it.last().isShowBottom = (true)

                            for (index in it.indices) {
                                val item = it[index]
                                item.type = 2
                                merged.add(item)
                            }
                        }

                    }
                }
            }

            if (upcomingResult.code == 1) {
                upcomingResult.data?.let {
                    it.list?.let {

                        // Quotes for this section are cached before its items are typed and
                        // merged.
                        loadInstrumentDataInternal(it)

                        if (it.size > 0) {
                            // A non-empty section moves pageNum on, for example from 1 to 2, so
                            // the first load-more asks for the following page.
                            pageNum++
                            it.first().isShowTop = (true)
                            it.last().isShowBottom = (true)

                            for (index in it.indices) {
                                val item = it[index]
                                item.type = 3
                                merged.add(item)
                            }
                        }

                    }
                }
            }

            // The cache receives the merged list before the UI does.
            IpoCache.updateFromList(merged)

            withContext(Dispatchers.Main) {
                items.clear()
                items.addAll(merged)
                RefreshListAction(this@IpoListFragment)()
            }

        }

    }

    /**
     * Attaching the decoration and adapter here creates both lazy values, and pull-to-refresh is
     * wired to onRefresh.
     */
    override fun initView() {
        marketType = argumentBundle.getString("marketType") ?: ""

        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.addItemDecoration(decoration)
        bindView.recyclerView.adapter = adapter

        bindView.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    override fun network(status: Int) {
    }

    /**
     * EventBus handler for theme changes; a null event or a missing activity does nothing,
     * otherwise the header decorations are rebuilt on the UI thread.
     */
    @Subscribe
    fun themeSuccess(success: ThemeSuccess?) {
        if (success != null) {
            val activity = getActivity()
            activity?.runOnUiThread {
                refreshDecorations()
            }
        }
    }

    /**
     * Never throws except on cancellation; any other failure becomes a result from HttpException.build, and every result's code
     * is handled below before it is returned.
     */
    suspend fun fetchIpoPage(context: Context?): HttpResult<PageListBean<IPOBean>> {
        return try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Requests 20 items of page pageNum for marketType; the API client is built from
            // getMContext(), not from the context argument.
            val params = JSONObject()
            params.put("page", pageNum)
            params.put("pageSize", 20)
            params.put("marketType", marketType)
            ApiClientFactory.getApi(getMContext()).getListedIpos(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }.also { result ->
            result.apply {
                // Each branch only reports or navigates; the result is returned unchanged whatever
                // its code.
                when (code) {
                    // 1 means success, nothing to report
                    1 -> {
                    }
                    6 -> LogUtils.error("---->数据拉取失败") //数据拉取失败
                    500 -> {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                    }
                    504 -> {
                        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    }
                    // This code posts a logout event for the current trade id and, when a context
                    // is given, opens MainActivity with type 3 and isSkip set.
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(
                                        it
                                    )
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            if (context != null) {
                                val intent = Intent(context, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                context.startActivity(intent)
                            }
                        }
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")
                        }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { openLoginActivity(context, result) }
                    }
                    402 -> {
                        withContext(Dispatchers.Main) { logoutToMain(context) }
                    }
                    4000 -> {
                        // only report while the network is marked as connected
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                        }
                    }
                    4001 -> {
                        LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.error("IO异常")
                    }
                    // these codes are not shown to the user
                    1010110, 1010109, 1010602 -> {
                    }
                    else -> {
                        // Codes not listed above report the server message, if there is one, on
                        // the main thread.
                        msg?.let {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
                        }
                    }
                }
            }
        }
    }
}
