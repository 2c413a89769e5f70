/*
 * Shows a paged list of trade records filtered by a date range, a trade status and a currency
 * taken from the launch extras, with a bottom panel that switches between a status grid and a
 * range calendar. Changing the status or the date range, pulling to refresh, and a network-up
 * event before data is initiated all lead to initData, which builds the request, calls
 * requestTradeRecords off the main thread and then hands a successful result to applyPageResult on
 * the main thread. The page counter is shared state: applyPageResult advances it only when a page
 * returns items, and initData drops any reply whose page no longer matches. Further pages are
 * requested through the adapter's load-more module via onLoadMore, and theme events from the event
 * bus refresh the group header decoration.
 */
package activity

import adapter.TradeRecordAdapter
import adapter.TradeStatusAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.UserCache
import app.LanguageConfig
import base.BaseActivity
import bean.ConfigItemBean
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.CalendarPageBinding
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
import utils.AppLanguage
import utils.AppLog
import utils.CommonUtils
import utils.DateUtil
import views.CalendarSelectView
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener
import java.util.Calendar

/**
 * 交易记录
 */
class TradeRecordActivity(private val layoutRes: Int = R.layout.activity_trade_record) :
    BaseActivity<CalendarPageBinding>(), OnItemClickListener, View.OnClickListener,
    OnLoadMoreListener {
    /** 开始时间 */
    private var startTime = 0L

    /** 结束时间 */
    private var endTime = 0L

    /** 状态列表 */
    private val statusList: List<ConfigItemBean<Int>> by lazy {
        // Falls back to an empty list when the basic config, or any step of the path to the status
        // list, is null, so the grid is then simply empty.
        AppConfig.basicData?.order?.trade?.status ?: ArrayList()
    }

    /** 状态适配 */
    private val statusAdapter by lazy { TradeStatusAdapter(statusList.toMutableList()) }

    /** 记录 */
    private val recordAdapter by lazy { TradeRecordAdapter(null) }

    /** 装饰 */
    private val decoration by lazy {
        //activity上下文
        IPODecoration.Builder.init(this, object : PowerGroupListener {
            // Every position gets the same empty group name; only the header view and its height
            // are supplied.
            override fun getGroupName(position: Int): String {
                return ""
            }

            //每个标签头
            override fun getGroupView(position: Int): View {
                //获取标签头布局
                return layoutInflater.inflate(R.layout.item_group_header, null, false)
            }
        })
            .setGroupHeight(CommonUtils.ptToPx(this, 92f)) //标签头大小
            .build()
    }

    /** 页数 */
    private var page = 1

    /** 交易状态 */
    private var status: Int? = if (statusList.isNotEmpty()) {
        // This initializer runs at construction and forces statusList, so the config has to be
        // loaded by then; with no configured statuses the filter starts at -1.
        statusList[0].value
    } else {
        -1
    }

    /** 币种 */
    private var currency = ""

    /**
     * Returns the constructor argument, which defaults to the trade record layout.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Each of the three id branches below toggles the shared bottom panel, so a repeated click on
     * the same id closes what the previous click opened.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Panel hidden: open it on the calendar with the filter_in animation. Panel open on
            // the status grid: swap to the calendar with no animation. Panel open on the calendar:
            // close it all with filter_out.
            R.id.s1 -> {
                if (bindingView.bottomLayout.visibility == View.GONE) {
                    bindingView.dateList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.VISIBLE
                    bindingView.bottomLayout.visibility = View.VISIBLE
                    bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                        this@TradeRecordActivity, R.anim.filter_in
                    )
                } else {
                    if (bindingView.calendarView.visibility == View.GONE) {
                        bindingView.dateList.visibility = View.GONE
                        bindingView.calendarView.visibility = View.VISIBLE
                    } else {
                        bindingView.dateList.visibility = View.GONE
                        bindingView.calendarView.visibility = View.GONE
                        bindingView.bottomLayout.visibility = View.GONE
                        bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                            this@TradeRecordActivity, R.anim.filter_out
                        )
                    }
                }
            }

            // Mirror of the branch above for the status grid: open on it, swap to it, or close the
            // panel when it is already showing.
            R.id.Di, R.id.Ei -> {
                if (bindingView.bottomLayout.visibility == View.GONE) {
                    bindingView.dateList.visibility = View.VISIBLE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.bottomLayout.visibility = View.VISIBLE
                    bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                        this@TradeRecordActivity, R.anim.filter_in
                    )
                } else {
                    if (bindingView.dateList.visibility == View.GONE) {
                        bindingView.dateList.visibility = View.VISIBLE
                        bindingView.calendarView.visibility = View.GONE
                    } else {
                        bindingView.dateList.visibility = View.GONE
                        bindingView.calendarView.visibility = View.GONE
                        bindingView.bottomLayout.visibility = View.GONE
                        bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                            this@TradeRecordActivity, R.anim.filter_out
                        )
                    }
                }
            }

            // Closes the panel whatever it is currently showing.
            R.id.kh -> {
                bindingView.dateList.visibility = View.GONE
                bindingView.calendarView.visibility = View.GONE
                bindingView.bottomLayout.visibility = View.GONE
                bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                    this@TradeRecordActivity, R.anim.filter_out
                )
            }

            else -> {
            }
        }
    }

    /**
     * Reads page, currency, both times and status at call time, so callers must set page (1 for a
     * reset) before calling.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The page is captured before the call so the reply can be checked against the page
            // current when it comes back.
            val requestPage = page
            val params = JSONObject().apply {
                put("page", requestPage)
                put("currency", currency)
                // The request takes yyyy-MM-dd dates while the labels on screen use yyyy.MM.dd;
                // both come from the same millisecond values.
                put("startDate", DateUtil.format(startTime, "yyyy-MM-dd"))
                put("endDate", DateUtil.format(endTime, "yyyy-MM-dd"))
                put("status", status)
            }
            val result = withContext(Dispatchers.IO) {
                requestTradeRecords(params)
            }
            // Code 1 is the only success code; every other code has already been handled inside
            // requestTradeRecords.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // Drops stale replies: if a status change resets page to 1 while a page-3
                    // request is in flight, that reply arrives with requestPage 3 against page 1
                    // and is ignored.
                    if (requestPage == page) {
                        applyPageResult(result)
                    }
                }
            } else {
                // A failed request ends the pull-to-refresh as unsuccessful and marks a later-page
                // load as failed. The current list stays on screen.
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                    // Only a later page that is still current marks load-more as failed; a failed
                    // first page only ends the refresh.
                    if (requestPage > 1 && requestPage == page) {
                        recordAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化币种
        currency = intentExtras.getString("currency", "")

        /**
         * 记录
         */
        bindingView.itemList.layoutManager = LinearLayoutManager(this@TradeRecordActivity)
        // The decoration is inserted at index 0, ahead of any other decorations on the list.
        bindingView.itemList.addItemDecoration(decoration, 0)

        // Load-more is wired to this activity's onLoadMore, which decides whether to request
        // another page.
        recordAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        recordAdapter.loadMoreModule.setOnLoadMoreListener(this)
        recordAdapter.setOnItemClickListener(this)

        bindingView.itemList.adapter = recordAdapter

        // Marks the first status as selected so the grid agrees with the initial status value
        // taken from the same item.
        if (statusList.isNotEmpty()) {
            statusList[0].isSelect = true
        }

        /**
         * 状态
         */
        bindingView.dateList.layoutManager = GridLayoutManager(this, 3)

        // Both adapters report to the same onItemClick, which tells them apart by adapter type.
        statusAdapter.setOnItemClickListener(this)

        bindingView.dateList.adapter = statusAdapter

        /**
         * 日期相关
         */
        endTime = Calendar.getInstance().timeInMillis
        //前一天的毫秒数
        startTime = endTime - 86400000L

        // The labels start on a range from exactly 24 hours before now up to now.
        bindingView.monthText.text = DateUtil.format(startTime, "yyyy.MM.dd")
        bindingView.totalText.text = DateUtil.format(endTime, "yyyy.MM.dd")

        // These four views all route to onClick, which branches on the clicked view's id.
        bindingView.leftLayout.setOnClickListener(this)
        bindingView.hintText.setOnClickListener(this)
        bindingView.hintIcon.setOnClickListener(this)
        bindingView.bottomLayout.setOnClickListener(this)

        /**
         * 刷新
         */
        bindingView.refreshLayout.setOnRefreshListener { onRefresh() }

        /**
         * 日期
         */
        bindingView.calendarView.initRangeByDay(1)
        // A picked range closes the panel, shows the new dates and reloads from page 1.
        bindingView.calendarView.setOnCallback(object : CalendarSelectView.OnCallback {
            override fun selectRangeTime(begin: Long, end: Long) {
                bindingView.dateList.visibility = View.GONE
                bindingView.calendarView.visibility = View.GONE
                bindingView.bottomLayout.visibility = View.GONE
                bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                    this@TradeRecordActivity, R.anim.filter_out
                )

                // Values are stored as given by the calendar and formatted again for both the
                // labels and the next request.
                startTime = begin
                endTime = end

                bindingView.monthText.text = DateUtil.format(startTime, "yyyy.MM.dd")
                bindingView.totalText.text = DateUtil.format(endTime, "yyyy.MM.dd")

                // Resetting page first makes the reload replace the list instead of appending to
                // it.
                page = 1
                initData()
            }
        })
    }

    /**
     * Status taps change the filter and reload; record taps open the detail screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is TradeStatusAdapter -> {
                adapter.apply {
                    // Clears the first other item found selected; the break means at most one
                    // stale selection is cleared here.
                    for (i in 0 until data.size) {
                        if (i != position && (data[i] as ConfigItemBean<*>).isSelect) {
                            (data[i] as ConfigItemBean<*>).isSelect = false
                            notifyItemChanged(i)
                            break
                        }
                    }

                    // Only a tap on an unselected status does anything further: select it, take
                    // its value as the filter, relabel, reload and close the panel.
                    if (!(data[position] as ConfigItemBean<*>).isSelect) {
                        (data[position] as ConfigItemBean<*>).isSelect = true
                        notifyItemChanged(position)

                        //状态
                        status = (data[position] as ConfigItemBean<*>).value as Int?

                        when (LanguageConfig.getLanguage()) {
                            // Label fallback for Chinese: zh_CN, then tc, then en. With zh_CN
                            // blank and tc set, tc is shown; with trans null the text becomes
                            // null.
                            AppLanguage.CHINESE.resolveCode() -> (data[position] as ConfigItemBean<*>).apply {
                                bindingView.hintText.text = trans?.zh_CN.let { s ->
                                    if (s.isNullOrBlank()) {
                                        trans?.tc.let { s2 ->
                                            if (s2.isNullOrBlank()) {
                                                trans?.en
                                            } else s2
                                        }
                                    } else s
                                }
                            }

                            // English order: en, then tc, then zh_CN.
                            AppLanguage.ENGLISH.resolveCode() -> (data[position] as ConfigItemBean<*>).apply {
                                bindingView.hintText.text = trans?.en.let { s ->
                                    if (s.isNullOrBlank()) {
                                        trans?.tc.let { s2 ->
                                            if (s2.isNullOrBlank()) {
                                                trans?.zh_CN
                                            } else s2
                                        }
                                    } else s
                                }
                            }

                            // Traditional Chinese order: tc, then zh_CN, then en. Any other
                            // language leaves the label as it was while the filter still changes.
                            AppLanguage.TC.resolveCode() -> (data[position] as ConfigItemBean<*>).apply {
                                bindingView.hintText.text = trans?.tc.let { s ->
                                    if (s.isNullOrBlank()) {
                                        trans?.zh_CN.let { s2 ->
                                            if (s2.isNullOrBlank()) {
                                                trans?.en
                                            } else s2
                                        }
                                    } else s
                                }
                            }

                            else -> Unit
                        }

                        //初始化
                        page = 1
                        // Page is set to 1 before the call so the new filter starts from the first
                        // page.
                        initData()

                        bindingView.bottomLayout.visibility = View.GONE
                        bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(
                            this@TradeRecordActivity, R.anim.filter_out
                        )
                    }

                    // Looks once more for another selected item and clears it, refreshing the
                    // tapped row.
                    for (i in 0 until data.size) {
                        if ((data[i] as ConfigItemBean<*>).isSelect && i != position) {
                            (data[i] as ConfigItemBean<*>).isSelect = false
                            notifyItemChanged(position)
                            break
                        }
                    }
                }
            }

            is TradeRecordAdapter -> {
                adapter.apply {
                    // The tapped record goes to the detail screen as a serializable extra together
                    // with type 1.
                    val bean = data[position]

                    val bundle = Bundle()
                    bundle.putSerializable("bean", bean)
                    bundle.putInt("type", 1)

                    baseStartActivity(TradeRecordDetailsActivity::class.java, bundle, false)
                }
            }
        }
    }

    /**
     * Only a list holding more than 15 items asks for another page; with 15 or fewer, load-more is
     * ended with true.
     */
    override fun onLoadMore() {
        if (recordAdapter.data.size > 15) {
            initData()
        } else {
            recordAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Status 1 means connected; the first request is made here only while isDataInitiated is
     * false, and the toolbar tip follows the connection state.
     */
    override fun network(status: Int) {
        //网络连接成功
        if (status == 1) {
            //联网时，第一次进来时请求
            if (!isDataInitiated) {
                //初始化数据
                initData()
            }

            //联网时，隐藏提示
            bindingView.toolbar.hideTip()
        } else {//未联网
            //展示提示
            bindingView.toolbar.showTip()
        }
    }

    /**
     * Event bus handlers may run on the posting thread, so the decoration refresh is posted to the
     * UI thread.
     */
    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        event?.let {
            runOnUiThread {
                refreshDecorations()
            }
        }
    }

    /**
     * 刷新处理
     */
    private fun onRefresh() {
        // Pull-to-refresh restarts from the first page; applyPageResult ends the refresh
        // indicator.
        page = 1
        initData()
    }

    /**
     * 刷新 Decoration
     */
    private fun refreshDecorations() {
        // Clears the decoration's cache and then invalidates the list so its decorations are drawn
        // again.
        decoration.clearCache()
        bindingView.itemList.invalidateItemDecorations()
    }

    /**
     * 请求交易记录，失败时按返回码提示或跳转
     */
    private suspend fun requestTradeRecords(params: JSONObject): HttpResult<PageListBean<TradeRecordBean>> {
        // Any thrown error other than cancellation is turned into a result by ExceptionHttpResult, so callers always get a
        // code to branch on.
        val result: HttpResult<PageListBean<TradeRecordBean>> = try {
            // Runs on the IO dispatcher, called from initData.
            AppLog.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(this@TradeRecordActivity).getTradeRecords(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable is turned into a result by HttpException.build, so the code
            // below still has a code to branch on.
            val failed: HttpResult<PageListBean<TradeRecordBean>> =
                HttpException.build(this@TradeRecordActivity, e)
            AppLog.i("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            failed
        }
        // Success goes straight back to the caller with no side effects.
        if (result.code == 1) {
            return result
        }
        // Each failure code gets its own handling; UI work switches to the main dispatcher because
        // this method runs on IO.
        when (result.code) {
            6 -> AppLog.e("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.showToast("server error")
            }
            504 -> AppLog.d("TradeFragment,断网中，没有网络缓存")
            // Code 1100201 shows the server message if there is one, posts a logout event carrying
            // the trade id, and opens MainActivity with type 3 and isSkip.
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(msg)
                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                val intent = Intent(this@TradeRecordActivity, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                startActivity(intent)
            }
            // Codes 400 and 500 show fixed text rather than the server message.
            400 -> withContext(Dispatchers.Main) {
                CommonUtils.showToast("param error")
            }
            // Code 401 opens the login screen and passes the code along in the extras.
            401 -> withContext(Dispatchers.Main) {
                val intent = Intent(this@TradeRecordActivity, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // Code 402 posts a counter logout event and then opens MainActivity the same way as
            // 1100201.
            402 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                val intent = Intent(this@TradeRecordActivity, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                startActivity(intent)
            }
            // Shows the server message only while the stored networkStatus is 1, and it reads as 1
            // when nothing is stored.
            4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(result.msg)
                }
            }
            4001 -> AppLog.d("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> AppLog.e("IO异常")
            else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(msg)
                    }
                }
            }
        }
        // Failure results are still returned so that initData can end the refresh or mark
        // load-more as failed.
        return result
    }

    /**
     * Runs on the main thread, and only when the reply's page still matches page.
     */
    private fun applyPageResult(result: HttpResult<PageListBean<TradeRecordBean>>) {
        // Page 1 replaces the list; a null data or list still ends the refresh but leaves the old
        // rows on screen.
        if (page == 1) {
            bindingView.refreshLayout.finishRefresh()

            result.data?.list?.let { data ->
                recordAdapter.setList(data)

                // The footer is removed before it is added again, so repeated refreshes never
                // stack footers.
                recordAdapter.removeAllFooterView()

                // A non-empty first page hides the divider and gets a footer; an empty one shows
                // the divider.
                if (data.isNotEmpty()) {
                    bindingView.divider.visibility = View.GONE
                    layoutInflater.inflate(
                        R.layout.item_list_footer, FrameLayout(this@TradeRecordActivity), true
                    ).apply {
                        recordAdapter.addFooterView(this)
                    }
                } else {
                    bindingView.divider.visibility = View.VISIBLE
                }
            }
        } else {
            // For later pages, a non-empty page is appended and load-more completes; an empty or
            // missing list ends load-more with false.
            result.data?.list?.let { data ->
                if (data.isNotEmpty()) {
                    recordAdapter.loadMoreModule.loadMoreComplete()
                    recordAdapter.addData(data)
                } else {
                    recordAdapter.loadMoreModule.loadMoreEnd(false)
                }
            } ?: recordAdapter.loadMoreModule.loadMoreEnd(false)
        }

        // Page advances only when items came back. A first page with 20 rows makes page 2 for the
        // next load-more, while an empty reply keeps the same page for the next try.
        result.data?.list?.let { data ->
            if (data.isNotEmpty()) {
                page++
            }
        }
    }
}
