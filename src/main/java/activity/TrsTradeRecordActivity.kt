/*
 * Shows a paged list of trade records filtered by a date range and a status, with a bottom panel
 * that holds either a status grid or a calendar range picker. Every filter change, pull-to-refresh
 * and load-more goes through initData, which builds the request from the shared fields page,
 * currency, startTime, endTime and status. initData fetches through fetchRecords off the main
 * thread and hands successful pages to loadPage on the main thread. page is the next page to
 * request: it resets to 1 on each filter change and advances only after a non-empty page, while
 * requestSeq makes sure only the newest response touches the list. Error codes are handled inside
 * fetchRecords, which logs them or redirects to the login or main screen.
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
import app.LanguageConfig
import app.UserCache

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
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils

import views.CalendarSelectView
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener

import java.util.Calendar

/**
 * 交易记录列表页面
 */
class TrsTradeRecordActivity : BaseActivity<CalendarPageBinding>,
    OnItemClickListener, View.OnClickListener,
    OnLoadMoreListener {

    /**
     * Layout resource returned by getLayoutRes, fixed at construction by the secondary
     * constructor.
     */
    private val layoutRes: Int

    /**
     * 分页信息
     */
    private var page: Int = 1
    /**
     * Both range ends are epoch milliseconds; the request sends only their yyyy-MM-dd day, so the
     * time of day is dropped.
     */
    private var endTime: Long = 0
    private var startTime: Long = 0
    /**
     * Value of the selected status item, sent as "status"; the constructor sets it to the first
     * item's value, or -1 when there are no status items.
     */
    private var status: Int? = 1
    private var currency: String = ""
    /**
     * Each initData call increments this and keeps its own copy; a response is applied only if the
     * copy still matches. Example: requests 1 and 2 go out and response 1 arrives late, so 1 != 2
     * and it is dropped.
     */
    private var requestSeq: Int = 0

    /**
     * 当前状态集合
     */
    private val statusList: List<ConfigItemBean<Int>> by lazy {
        // Any null link in the basic-data chain yields an empty list, so every use of statusList
        // must cope with no statuses.
        AppConfig.getBasicData()?.order?.trade?.status ?: ArrayList()
    }

    /**
     * 状态适配器
     */
    private val statusAdapter: TradeStatusAdapter by lazy {
        // toMutableList copies the list but not its items, so the adapter and statusList share the
        // same ConfigItemBean objects and their isSelect flags.
        TradeStatusAdapter(statusList.toMutableList())
    }

    /**
     * 记录适配器
     */
    private val recordAdapter: TradeRecordAdapter by lazy {
        TradeRecordAdapter(null,1)
    }

    /**
     * 明细分割线
     */
    private val decoration by lazy {
        // The group name is always empty and every call inflates a new header view; the header
        // height is 92pt converted to pixels.
        IPODecoration.Builder.init(this, object : PowerGroupListener {
            override fun getGroupName(position: Int): String {
                return ""
            }

            override fun getGroupView(position: Int): View {
                return layoutInflater.inflate(R.layout.item_trade_record_group, null, false)
            }
        }).setGroupHeight(CommonUtils.instance.ptToPx(this, 92f)).build()
    }

    constructor() : this(R.layout.calendar_page)

    constructor(layoutRes: Int) : super() {
        this.layoutRes = layoutRes
        page = 1
        // Reading statusList here runs its lazy lookup during construction, so the starting status
        // comes from whatever basic data is loaded at that moment.
        status = if (statusList.isNotEmpty()) statusList[0].value else -1
        currency = ""
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Captures the request's sequence number before launching, then sends the current page and
     * filters; the result is handled on the main thread so that adapter and refresh-layout calls
     * run on the UI thread.
     */
    override fun initData() {
        val seq = ++requestSeq
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("page", page)
            params.put("currency", currency)
            params.put("startDate", DateUtil.format(startTime, "yyyy-MM-dd"))
            params.put("endDate", DateUtil.format(endTime, "yyyy-MM-dd"))
            params.put("status", status)
            val body = withContext(Dispatchers.IO) {
                fetchRecords(params)
            }
            // On failure the pull-to-refresh indicator is stopped, marked unsuccessful, and a
            // pending load-more is marked failed. The list stays as it was.
            if (body.code == 1) {
                withContext(Dispatchers.Main) {
                    // Drops the page if a newer request was started meanwhile, so an old filter's
                    // results cannot overwrite or append to the list.
                    if (seq == requestSeq) loadPage(body)
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (seq == requestSeq) {
                        refreshFinish()
                        // After a successful first page, page is at least 2, so a failure at that
                        // point belongs to a load-more; a failed first page has no load-more to
                        // mark.
                        if (page > 1) recordAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extra gives an empty currency, which is still sent as the "currency" parameter.
        currency = intentExtras.getString("currency", "")

        bindingView.itemList.layoutManager = LinearLayoutManager(this)
        // Index 0 puts the group decoration ahead of any others on the list.
        bindingView.itemList.addItemDecoration(decoration, 0)
        recordAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        recordAdapter.loadMoreModule.setOnLoadMoreListener(this)
        recordAdapter.setOnItemClickListener(this)
        bindingView.itemList.adapter = recordAdapter

        if (statusList.isNotEmpty()) {
            // Matches the grid's highlight to the initial status chosen in the constructor; this
            // also flags the adapter's item because the objects are shared.
            statusList[0].isSelect = true
        }
        bindingView.dateList.layoutManager = GridLayoutManager(this, 3)
        statusAdapter.setOnItemClickListener(this)
        bindingView.dateList.adapter = statusAdapter

        // Default range is the last day: with endTime = now, startTime = now - 86,400,000 ms, so
        // two dates one day apart are shown.
        endTime = Calendar.getInstance().timeInMillis
        startTime = endTime - (24 * 60 * 60 * 1000) //起始时间为结束时间的前一天
        bindingView.monthText.text = DateUtil.format(startTime, "yyyy.MM.dd")
        bindingView.totalText.text = DateUtil.format(endTime, "yyyy.MM.dd")

        bindingView.leftLayout.setOnClickListener(this)
        bindingView.hintText.setOnClickListener(this)
        bindingView.rightLayout.setOnClickListener(this)
        bindingView.bottomLayout.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1 so loadPage replaces the list rather than appending.
            page = 1
            initData()
        }

        bindingView.calendarView.initRangeByDay(1)
        bindingView.calendarView.setOnCallback(object : CalendarSelectView.OnCallback {
            // Picking a range closes the whole panel, stores and shows the new dates, and reloads
            // from page 1.
            override fun selectRangeTime(sTime: Long, eTime: Long) {
                bindingView.dateList.visibility = View.GONE
                bindingView.calendarView.visibility = View.GONE
                bindingView.bottomLayout.visibility = View.GONE
                bindingView.bottomLayout.animation =
                    AnimationUtils.loadAnimation(this@TrsTradeRecordActivity, R.anim.filter_hide)
                startTime = sTime
                endTime = eTime
                bindingView.monthText.text = DateUtil.format(startTime, "yyyy.MM.dd")
                bindingView.totalText.text = DateUtil.format(endTime, "yyyy.MM.dd")
                page = 1
                initData()
            }
        })
    }

    /**
     * The parameter shadows the status field; 1 loads data only when isDataInitiated is false and
     * hides the toolbar tip, and any other value shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    /**
     * EventBus handler; a null event is ignored. Clearing the decoration cache and invalidating
     * forces headers to be rebuilt, and runOnUiThread is needed because EventBus calls it on the
     * posting thread by default.
     */
    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        if (themeSuccess != null) {
            runOnUiThread {
                decoration.clearCache()
                bindingView.itemList.invalidateItemDecorations()
            }
        }
    }

    override fun onClick(v: View) {
        // Three states for this id: panel hidden opens it on the calendar, panel open on the
        // status grid switches to the calendar, and panel open on the calendar closes it.
        if (v.id == R.id.s1) {
            if (bindingView.bottomLayout.visibility == View.GONE) {
                bindingView.dateList.visibility = View.GONE
                bindingView.calendarView.visibility = View.VISIBLE
                bindingView.bottomLayout.visibility = View.VISIBLE
                bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(this, R.anim.filter_show)
            } else {
                if (bindingView.calendarView.visibility == View.GONE) {
                    bindingView.dateList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.VISIBLE
                } else {
                    bindingView.dateList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.bottomLayout.visibility = View.GONE
                    bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
                }
            }
        } else if (v.id == R.id.W4 || v.id == R.id.Di) {
            if (bindingView.bottomLayout.visibility == View.GONE) {
                bindingView.dateList.visibility = View.VISIBLE
                bindingView.calendarView.visibility = View.GONE
                bindingView.bottomLayout.visibility = View.VISIBLE
                bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(this, R.anim.filter_show)
            } else {
                if (bindingView.dateList.visibility == View.GONE) {
                    bindingView.dateList.visibility = View.VISIBLE
                    bindingView.calendarView.visibility = View.GONE
                } else {
                    bindingView.dateList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.bottomLayout.visibility = View.GONE
                    bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
                }
            }
        } else if (v.id == R.id.kh) {
            // Closes the panel from any state.
            bindingView.dateList.visibility = View.GONE
            bindingView.calendarView.visibility = View.GONE
            bindingView.bottomLayout.visibility = View.GONE
            bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both adapters share this listener, so the adapter's type decides whether a tap picks a
        // status filter or opens a record.
        if (adapter is TradeStatusAdapter) {
            // Clears at most one other selected item, which relies on no more than one status
            // being selected at a time.
            for (i in 0 until adapter.data.size) {
                if (i != position && adapter.data[i].isSelect) {
                    adapter.data[i].isSelect = false
                    adapter.notifyItemChanged(i)
                    break
                }
            }
            // Tapping the already selected status skips the reload, so the same filter is not
            // requested twice.
            if (!adapter.data[position].isSelect) {
                adapter.data[position].isSelect = true
                adapter.notifyItemChanged(position)

                status = adapter.data[position].value
                // Label falls back across languages when blank. Example: Chinese with empty zh_CN
                // but tc set shows tc. A language matching none of the three leaves hintText
                // unchanged.
                val s1 = LanguageConfig.getLanguage()
                if (s1 == AppLanguage.CHINESE.resolveCode()) {
                    var desc = adapter.data[position].trans?.zh_CN ?: ""
                    if (desc.isBlank()) desc = adapter.data[position].trans?.tc ?: ""
                    if (desc.isBlank()) desc = adapter.data[position].trans?.en ?: ""
                    bindingView.hintText.text = desc
                } else if (s1 == AppLanguage.ENGLISH.resolveCode()) {
                    var desc = adapter.data[position].trans?.en ?: ""
                    if (desc.isBlank()) desc = adapter.data[position].trans?.tc ?: ""
                    if (desc.isBlank()) desc = adapter.data[position].trans?.zh_CN ?: ""
                    bindingView.hintText.text = desc
                } else if (s1 == AppLanguage.TC.resolveCode()) {
                    var desc = adapter.data[position].trans?.tc ?: ""
                    if (desc.isBlank()) desc = adapter.data[position].trans?.zh_CN ?: ""
                    if (desc.isBlank()) desc = adapter.data[position].trans?.en ?: ""
                    bindingView.hintText.text = desc
                }
                // A new status invalidates the loaded pages, so loading restarts at page 1 before
                // the panel is hidden.
                page = 1
                initData()
                bindingView.bottomLayout.visibility = View.GONE
                bindingView.bottomLayout.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
            }
            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].isSelect && i != position) {
                    adapter.data[i].isSelect = false
                    adapter.notifyItemChanged(position)
                    break
                }
            }
        } else if (adapter is TradeRecordAdapter) {
            val detailsBean = adapter.data[position]
            // Copies the security's name onto the bean (empty if securityInfo is null) before it
            // is serialized for TradeRecordDetailsActivity with type 1.
            detailsBean.name = detailsBean.securityInfo?.name ?: ""
            val bundle = Bundle()
            bundle.putSerializable("bean", detailsBean)
            bundle.putInt("type", 1)
            baseStartActivity(TradeRecordDetailsActivity::class.java, bundle, false)
        }
    }

    override fun onLoadMore() {
        // Only fetches the next page once more than 15 records are shown. Example: a first page of
        // 10 items calls loadMoreEnd(true) and sends no request.
        if (recordAdapter.data.size > 15) {
            initData()
        } else {
            recordAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    private fun loadPage(body: HttpResult<PageListBean<TradeRecordBean>>) {
        // Page 1 replaces the list and finishes the refresh; null data finishes the refresh but
        // leaves the list untouched. A non-empty list gets the footer view and hides the divider,
        // and an empty list shows the divider.
        if (page == 1) {
            bindingView.refreshLayout.finishRefresh()
            if (body.data != null && body.data.list != null) {
                recordAdapter.setList(body.data.list)
                recordAdapter.removeAllFooterView()
                if (body.data.list.isNotEmpty()) {
                    bindingView.divider.visibility = View.GONE
                    val view: View = layoutInflater.inflate(
                        R.layout.view_list_footer, FrameLayout(this), true
                    )
                    recordAdapter.addFooterView(view)
                } else {
                    bindingView.divider.visibility = View.VISIBLE
                }
            }
        } else {
            // Later pages append and complete the load-more; an empty or null page ends load-more
            // instead.
            val newData = body.data?.list
            if (newData != null && newData.size > 0) {
                recordAdapter.loadMoreModule.loadMoreComplete()
                recordAdapter.addData(newData)
            } else {
                recordAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        // page moves on only after a non-empty page. Example: page 1 returns 20 rows so page
        // becomes 2; if page 2 returns nothing, page stays 2.
        if (body.data?.list != null && body.data.list.isNotEmpty()) {
            page++
        }
    }

    private fun refreshFinish() {
        // Passing false marks the refresh as unsuccessful.
        bindingView.refreshLayout.finishRefresh(false)
    }

    /**
     * Returns the body for every code, so initData decides about the list; code-specific side
     * effects that touch the UI are switched onto the main thread here.
     */
    private suspend fun fetchRecords(params: JSONObject): HttpResult<PageListBean<TradeRecordBean>> {
        // Any throwable other than cancellation from the call becomes an HttpResult through ExceptionHttpResult.build.
        // This function therefore throws only cancellation, and the caller only has to check the code.
        val body: HttpResult<PageListBean<TradeRecordBean>> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getDefaultApiNoContext().getTrsOrderList(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val result: HttpResult<PageListBean<TradeRecordBean>> = HttpException.build(this, e)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            result
        }
        if (body.code == 1) {
            return body
        }
        when (body.code) {
            6-> { //数据拉取失败
                LogUtils.w("---->数据拉取失败")
            }
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }

            400 -> withContext(Dispatchers.Main) {
                toastParamError()
            }

            401 -> withContext(Dispatchers.Main) {
                navigateLogin(body)
            }

            402 -> withContext(Dispatchers.Main) {
                navigateMainLogout()
            }

            1100201 -> withContext(Dispatchers.Main) {
                logoutRedirect(body)
            }

            500 -> withContext(Dispatchers.Main) {
                toastServerError()
            }

            // Messages for 4000 are passed on only while the stored "networkStatus" value (default
            // 1) is 1.
            4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    toastHttpMsg(body)
                }
            }

            4001 ->  LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")

            4002 ->  LogUtils.w("IO异常")

            // These three codes take no action and the body is returned unchanged.
            1010109 -> {
            }

            1010110 -> {
            }
            1010602 ->{
            }

            else -> {
                // Any other code passes its msg on when present; a null msg is not passed on.
                if (body.msg != null) {
                    withContext(Dispatchers.Main) {
                        toastMsg(body.msg)
                    }
                }
            }
        }
        return body
    }

    /**
     * Starts LoginActivity with the failing response code under "code".
     */
    private fun navigateLogin(body: HttpResult<*>) {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", body.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun navigateMainLogout() {
        // Posts CounterLogoutEvent before starting MainActivity with type 3 and isSkip true.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }

    /**
     * Passes the server message on first, then posts TrsCounterLogoutEvent with the current trade
     * id and starts MainActivity with type 3 and isSkip true.
     */
    private suspend fun logoutRedirect(body: HttpResult<*>) {
        val msg = body.msg
        if (msg != null) {
            withContext(Dispatchers.Main) {
                toastMsg(msg)
            }
        }

        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }

    /**
     * This and the other three message helpers below only pass text to CommonUtils.logDebug.
     */
    private fun toastMsg(msg: String?) {
        CommonUtils.logDebug(msg)
    }

    private fun toastParamError() {
        CommonUtils.logDebug("param error")
    }

    private fun toastServerError() {
        CommonUtils.logDebug("server error")
    }

    private fun toastHttpMsg(body: HttpResult<*>) {
        CommonUtils.logDebug(body.msg)
    }

}
