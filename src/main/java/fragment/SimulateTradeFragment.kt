/*
 * Shows a paged list of simulated trade records, filtered by a date range, a search keyword, a
 * trade type and an asset id, with pull-to-refresh and load-more. Changing the dates, typing in
 * the search box or pulling to refresh resets `page` to 1 and calls `initData`, which builds the
 * request and runs `fetchTrades` off the main thread. `fetchTrades` handles error codes. The
 * result then goes to `updateTrades` or `loadMoreFailed` on the main thread. `requestGen` ties
 * each response to the newest first-page request, so replies from older ones are dropped.
 * `tradeType` picks one of two adapters in every method that touches the list, so only that
 * adapter is ever attached or filled.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.SimulateTradeDetailsActivity
import adapter.YCDListAdapter
import adapter.YCJListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.SearchRefreshBinding
import event.CounterLogoutEvent
import event.ThemeSuccess
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.UserCache
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener
import views.skinView.SkinTimePickerBuilder
import views.skinView.SkinTimePickerView
import java.util.Calendar

//模拟仓交易记录
class SimulateTradeFragment(private val layoutRes: Int = R.layout.c3) : BaseFragment<SearchRefreshBinding>(), View.OnClickListener, OnItemClickListener, OnLoadMoreListener {
    override fun getLayoutRes(): Int = layoutRes

    private var startDate: Long = 0 //开始时间
    private var endDate: Long = 0//结束时间
    /**
     * Read once in `initView` from the argument "type"; value 2 selects `cdAdapter` and its header
     * layout, and any other value selects `cjAdapter`.
     */
    private var tradeType: Int = 0 //交易：1 成交 2撤单
    private var assetId: Int = 0
    /**
     * Created in `initView` and cleared in `onDestroy`; used only to debounce search input through
     * `refreshTask`.
     */
    private var handler: Handler? = null
    private var timePicker: SkinTimePickerView? = null
    /**
     * Page number for the next request; it only grows when a response carries a non-empty list,
     * and every reset path sets it back to 1.
     */
    private var page: Int = 1 //数据开始页
    /**
     * Bumped on each first-page request; responses whose captured generation no longer matches are
     * ignored.
     */
    private var requestGen: Int = 0
    //列表分组头部
    private val decoration: IPODecoration by lazy {
        // Group headers come from the view returned per position, not from the group name; the
        // header height is 92pt converted to pixels.
        IPODecoration.Builder.init(mContext, object : PowerGroupListener {
            override fun getGroupName(position: Int): String {
                return ""
            }

            override fun getGroupView(position: Int): View? {
                // The header layout follows `tradeType`, matching which adapter is attached in
                // `initView`.
                return if (tradeType == 2) {
                    layoutInflater.inflate(R.layout.u3, null, false)
                } else {
                    layoutInflater.inflate(R.layout.v3, null, false)
                }
            }
        })
                .setGroupHeight(CommonUtils.instance.ptToPx(mContext, 92f))
                .build()
    }

    private val cjAdapter: YCJListAdapter by lazy { YCJListAdapter(null) }
    private val cdAdapter: YCDListAdapter by lazy { YCDListAdapter(null) }
    //年月日选择器
    private val timePickerBuilder: SkinTimePickerBuilder by lazy {
        // One builder serves both date fields; `customPickerType` (0 = start, 1 = end, set in
        // `onClick`) decides in this callback which date and label the picked date updates.
        SkinTimePickerBuilder(mContext) { date, _ ->
            if (timePickerBuilder.customPickerType == 1) {
                endDate = date.time
                bindView.titleText.text = DateUtil.format(endDate, "yyyy.MM.dd")
            } else {
                startDate = date.time
                bindView.emptyText.text = DateUtil.format(startDate, "yyyy.MM.dd")
            }
            // A new date always restarts from the first page, so `initData` replaces the list
            // instead of appending.
            page = 1
            initData()
        }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText(CommonUtils.getString(mContext, R.string.Bi))//取消按钮文字
                .setSubmitText(CommonUtils.getString(mContext, R.string.qg))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setOutSideColor(CommonUtils.getColor(mContext, R.color.r3))
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(1.6f)
                .setLabel(CommonUtils.getString(mContext, R.string.bf), CommonUtils.getString(mContext, R.string.Ct), CommonUtils.getString(mContext, R.string.wj), "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
    }
    /**
     * Debounced search reload, posted and cancelled by the search box's `TextWatcher`.
     */
    private val refreshTask = Runnable { reloadFirstPage() }

    override fun initData() {
        // `page` is captured before launching because `updateTrades` may change it before this
        // coroutine reads it.
        val requestPage = page
        // Only first-page requests start a new generation; load-more requests share the current
        // one, so they still apply unless a reset happened meanwhile. For example, with gen 3 in
        // flight, a date change makes gen 4 and the gen 3 reply is discarded.
        if (requestPage == 1) requestGen++
        val gen = requestGen
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("page", requestPage)
            params.put("type", tradeType)
            params.put("assetId", assetId)
            params.put("startDate", DateUtil.format(startDate, "yyyy-MM-dd"))
            params.put("endDate", DateUtil.format(endDate, "yyyy-MM-dd"))
            params.put("keyword", bindView.searchInput.text.toString())
            val result = withContext(Dispatchers.Default) { fetchTrades(mContext, params) }

            // Code 1 means success; any other code has already been handled inside `fetchTrades`
            // and only ends the refresh or load-more state here.
            if (result.code == 1) {
                withContext(Dispatchers.Main) { if (gen == requestGen) updateTrades(result) }
            } else {
                withContext(Dispatchers.Main) { if (gen == requestGen) loadMoreFailed() }
            }
        }
    }

    /**
     * Runs the simulated-order request and reacts to non-success codes with logging, navigation or
     * events. It returns the same result either way, so `initData` decides only from `code`.
     */
    private suspend fun fetchTrades(context: Context?, params: JSONObject): HttpResult<PageListBean<TradeRecordBean>?> {
        // Exceptions other than cancellation are turned into an HttpResult, so callers always get a result with a code and
        // never a throw.
        val result = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(mContext).getSimulateOrderRecords(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }

        if (result.code == 1) {
            return result
        }

        when (result.code) {
            6 -> LogUtils.warn("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
            // 401 opens the login screen and passes the code along as the "code" extra.
            401 -> withContext(Dispatchers.Main) {
                context?.let {
                    it.startActivity(Intent(it, LoginActivity::class.java)
                            .putExtras(Bundle().apply { putInt("code", result.code) }))
                }
            }
            // 402 posts `CounterLogoutEvent` and reopens `MainActivity` with type 3 and `isSkip`.
            // Both steps need a context except the event post.
            402 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                            .putExtra("type", 3)
                            .putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
            // Same navigation as 402, but the event carries the current trade id from `UserCache`,
            // and any message is logged first.
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                            .putExtra("type", 3)
                            .putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            // The message is logged only when the stored "networkStatus" (default 1) is 1.
            4000 -> {
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                }
            }
            4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            else -> {
                // Every other code logs its message, except the three listed codes, which stay
                // silent.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                    }
                }
            }
        }

        return result
    }

    /**
     * Applies a successful response to the attached adapter. Page 1 replaces the list and page > 1
     * appends. It advances `page` only on non-empty data.
     */
    private fun updateTrades(result: HttpResult<PageListBean<TradeRecordBean>?>) {
        val newData = result.data?.list

        if (page == 1) {
            bindView.refreshLayout.finishRefresh()

            // A null list on page 1 leaves the adapter and the empty-state image untouched; an
            // empty list shows the image and clears the rows.
            newData?.let { data ->
                bindView.settingsImage.visibility = if (data.isNotEmpty()) View.GONE else View.VISIBLE

                if (tradeType == 2) {
                    cdAdapter.setList(data)
                    cdAdapter.removeAllFooterView()
                } else {
                    cjAdapter.setList(data)
                    cjAdapter.removeAllFooterView()
                }

                // The footer is removed above and re-added here only when rows exist, so at most
                // one footer is shown and none on an empty list.
                if (data.isNotEmpty()) {
                    val footView = layoutInflater.inflate(R.layout.l3, FrameLayout(mContext), true)
                    if (tradeType == 2) {
                        cdAdapter.addFooterView(footView)
                    } else {
                        cjAdapter.addFooterView(footView)
                    }
                }
            }
        } else {
            // An empty later page marks the end of loading. A null list still completes load-more
            // without adding rows, so another load can trigger.
            if (newData != null && newData.isEmpty()) {
                if (tradeType == 2) {
                    cdAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    cjAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                if (tradeType == 2) {
                    newData?.let { cdAdapter.addData(it) }
                    cdAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    newData?.let { cjAdapter.addData(it) }
                    cjAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        // Example: page 1 returns 20 rows, so `page` becomes 2 and the next load-more asks for
        // page 2. If page 2 comes back empty, `page` stays 2.
        if (newData != null && newData.isNotEmpty()) {
            page += 1
        }
    }

    /**
     * A failure on page 1 ends the pull-to-refresh as unsuccessful; on later pages the adapter
     * shows its load-more failure state.
     */
    private fun loadMoreFailed() {
        if (page == 1) {
            bindView.refreshLayout.finishRefresh(false)
        } else {
            if (tradeType == 2) {
                cdAdapter.loadMoreModule.loadMoreFail()
            } else {
                cjAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Sets the default range to the last 24 hours and attaches only the adapter chosen by
     * `tradeType`. The handler and search watcher are set up here too.
     */
    override fun initView() {
        tradeType = argumentBundle.getInt("type")
        // Falls back to 0 when there is no activity or no "assetId" extra.
        assetId = activity?.intent?.getIntExtra("assetId", 0)?: 0
        endDate = System.currentTimeMillis()
        // 60 * 60 * 24 * 1000 = 86,400,000 ms, so the start date is exactly one day before now.
        startDate = endDate - 60 * 60 * 24 * 1000
        bindView.emptyText.text = DateUtil.format(startDate, "yyyy.MM.dd")
        bindView.titleText.text = DateUtil.format(endDate, "yyyy.MM.dd")

        bindView.emptyText.setOnClickListener(this)
        bindView.titleText.setOnClickListener(this)
        bindView.resultList.layoutManager = LinearLayoutManager(context)
        bindView.resultList.addItemDecoration(decoration)
        if (tradeType == 2) {
            bindView.resultList.adapter = cdAdapter
            cdAdapter.setOnItemClickListener(this)
            cdAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            cdAdapter.loadMoreModule.setOnLoadMoreListener(this)
        } else {
            bindView.resultList.adapter = cjAdapter
            cjAdapter.setOnItemClickListener(this)
            cjAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            cjAdapter.loadMoreModule.setOnLoadMoreListener(this)
        }

        bindView.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // Uses the current thread's looper, or the main looper if the current thread has none.
        handler = Handler(Looper.myLooper()?:Looper.getMainLooper())
        bindView.backImage.setOnClickListener(this)
        bindView.searchInput.addTextChangedListener(
                object : TextWatcher {

                    //内容改变之后
                    override fun afterTextChanged(s: Editable) {
                        // Together with the removal in `beforeTextChanged`, a burst of keystrokes
                        // yields a single reload 300 ms after the last one.
                        handler?.postDelayed(refreshTask, 300)
                    }

                    //文字改变之前
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        handler?.removeCallbacks(refreshTask)
                    }

                    //文字改变中
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (TextUtils.isEmpty(s.toString())) {
                            bindView.backImage.visibility = View.GONE
                        } else {
                            bindView.backImage.visibility = View.VISIBLE
                        }
                    }
                })
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only when the fragment is shown, the status is 1 and data was not already
        // initiated.
        if (isShow && status == 1 && !isDataInitiated) { //如果初始化数据中有数据显示则不在重启
            initData()
        }

    }

    /**
     * Each date picker is rebuilt only when switching between start and end mode; otherwise the
     * previously built `timePicker` is shown again.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.si -> {
                if (timePickerBuilder.customPickerType != 0) {
                    timePickerBuilder.customPickerType = 0
                    // The start picker is bounded above by the current end date, so the start date
                    // cannot be set later than the end date.
                    timePickerBuilder.setRangDate(DateUtil.getCalendar(1356969600000), DateUtil.getCalendar(endDate))
                    timePickerBuilder.setDate(DateUtil.getCalendar(startDate))
                    timePicker = timePickerBuilder.build()
                }
                timePicker?.show(true)
            }
            R.id.g5 -> {
                if (1 != timePickerBuilder.customPickerType) {
                    timePickerBuilder.customPickerType = 1
                    val maxDate = Calendar.getInstance()
                    // The end picker runs from the current start date to now, keeping the range
                    // ordered.
                    timePickerBuilder.setRangDate(DateUtil.getCalendar(startDate), maxDate)
                    timePickerBuilder.setDate(DateUtil.getCalendar(endDate))
                    timePicker = timePickerBuilder.build()
                }
                timePicker?.show(true)
            }
            R.id.S3 -> {
                bindView.searchInput.setText("")
            }
        }
    }


    /**
     * Removing pending callbacks keeps a queued `refreshTask` from calling `initData` after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter picked by `tradeType`, the same one attached in
        // `initView`.
        val bean = if (tradeType == 2) cdAdapter.data[position] else cjAdapter.data[position]
        val bundle = Bundle()
        bundle.putSerializable("bean", bean)
        bundle.putInt("type", tradeType)
        bundle.putBoolean("isSimulate",true)
        startActivity(SimulateTradeDetailsActivity::class.java, bundle)

    }

    override fun onLoadMore() {
        initData()
    }

    /**
     * Theme changes are moved to the UI thread because `refreshCache` touches the RecyclerView.
     */
    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        themeSuccess?.let {
            activity?.runOnUiThread { refreshCache() }
        }
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    private fun reloadFirstPage() {
        page = 1
        initData()
    }

    //切换日间夜间 更新 recyclerviews
    private fun refreshCache() {
        // Skipped before the view exists; clearing the decoration cache makes the headers inflate
        // again with the new theme, and invalidation redraws them.
        if (isViewInitiated) {
            decoration.clearCache()
            bindView.resultList.invalidateItemDecorations()
        }
    }

}
