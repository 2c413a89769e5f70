/*
 * Shows a calendar screen with a filterable, paged list of news for a chosen day or week. Picking
 * a date, switching between day and week, tapping a type chip or pulling to refresh sets a start
 * and end time in epoch seconds, resets page to 1 and calls loadNews. loadNews builds the request,
 * fetches it through fetchNewsPage and applies the result on the main thread. loadGeneration drops
 * responses from requests that a newer one has replaced, and page advances only when a page brings
 * items, which also controls load-more. newsList holds the same rows as the adapter so the sticky
 * date headers in decoration can group them by day.
 */
package activity

import adapter.CalendarNewsAdapter
import adapter.CalendarTypeAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.LanguageConfig
import app.UserCache
import base.BaseActivity
import bean.CalendarTypeBean
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.CalendarPageBinding3
import event.CounterLogoutEvent
import event.ThemeSuccess
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView
import views.DinTextView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener

/**
 * Implements the calendar widget's select, year, month and layout-percent callbacks, so the widget
 * drives the header, the query range and the list. layoutRes defaults to R.layout.m and is what
 * getLayoutRes returns to BaseActivity.
 */
class CalendarActivity(private val layoutRes: Int = R.layout.m) : BaseActivity<CalendarPageBinding3>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener, CalendarLayout.OnPercentCallback {

    /**
     * Start of the query range in epoch seconds, always the local midnight of a day.
     */
    private var startTime = 0L
    /**
     * End of the query range in epoch seconds. initData sets it to the current time; the day and
     * week selections set it to a day's midnight plus 86399.
     */
    private var endTime = 0L
    /**
     * Next page to request. Each new filter or range resets it to 1 before loadNews, and a
     * successful non-empty page increments it.
     */
    private var page = 1
    /**
     * Incremented on every loadNews call. A response whose captured generation no longer matches
     * is ignored, so a slow older request cannot overwrite the list for a newer filter.
     */
    private var loadGeneration = 0
    /**
     * Last header label the decoration listener computed. Positions past the end of newsList reuse
     * it, so the header keeps its previous text instead of going blank.
     */
    private var groupName = ""
    /**
     * Today's date as the calendar widget reports it, built once on first use. Selections are
     * compared with it field by field to show or hide the back-to-today button.
     */
    private val todayCalendar by lazy {
        buildCalendar(bindingView.calendarView.curYear, bindingView.calendarView.curMonth, bindingView.calendarView.curDay)
    }

    /**
     * Creates a new Calendar with only year, month and day set. It is used for today, the initial
     * selection and the week scheme map.
     */
    private fun buildCalendar(year: Int, month: Int, day: Int): Calendar = Calendar().apply {
        setYear(year)
        setMonth(month)
        setDay(day)
    }

    /**
     * Rows currently listed, kept in step with newsAdapter.data. getNewsDate reads it, so it must
     * be cleared or appended before decoration.clearCache runs.
     */
    private val newsList by lazy { ArrayList<NewsBean>() }
    /**
     * Sticky group headers for recyclerView. Each position's group is its article date, so
     * consecutive rows from the same day share one header, whose height is 70pt converted to
     * pixels.
     */
    private val decoration by lazy {
        IPODecoration.Builder.init(
            this, object : PowerGroupListener {
                override fun getGroupName(i: Int): String {
                    if (i < newsList.size) {
                        groupName = getNewsDate(i)
                    }
                    return groupName
                }

                // Inflates a header view showing the date label, or returns null for a position
                // not yet in newsList.
                override fun getGroupView(i: Int): View? {
                    if (i < newsList.size) {
                        groupName = getNewsDate(i)
                        val view = layoutInflater.inflate(R.layout.Y7, null, false)
                        (view.findViewById<DinTextView>(R.id.Sk)).setText(groupName)
                        return view
                    }
                    return null
                }
            }).setGroupHeight(CommonUtils.instance.ptToPx(this, 70f)).build()
    }

    /**
     * Type filter chips. The entry with id 0 starts selected and stands for every other type when
     * loadNews builds its filter.
     */
    private val typeAdapter by lazy { CalendarTypeAdapter(null) }
    /**
     * The chip set depends on the news channel. Channel "L" gets four ids (0, 1, 9, 10) and any
     * other channel gets six (0, 1, 2, 5, 9, 10). Every entry carries today's yyyy-MM-dd date, and
     * only the id-0 entry is created selected.
     */
    private val typeList by lazy {
        if (StockKeyBuilder.instance.findNewsChannel() == "L") {
            arrayListOf(
                CalendarTypeBean(
                    0,
                    CommonUtils.getString(this, R.string.Wf),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}",
                    true
                ),
                CalendarTypeBean(
                    1,
                    CommonUtils.getString(this, R.string.Mt),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                ),
                CalendarTypeBean(
                    9,
                    CommonUtils.getString(this, R.string.zv),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                ),
                CalendarTypeBean(
                    10,
                    CommonUtils.getString(this, R.string.ra),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                )
            )
        } else {
            arrayListOf(
                CalendarTypeBean(
                    0,
                    CommonUtils.getString(this, R.string.Wf),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}",
                    true
                ),
                CalendarTypeBean(
                    1,
                    CommonUtils.getString(this, R.string.Mt),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                ),
                CalendarTypeBean(
                    2,
                    CommonUtils.getString(this, R.string.F6),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                ),
                CalendarTypeBean(
                    5,
                    CommonUtils.getString(this, R.string.xf),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                ),
                CalendarTypeBean(
                    9,
                    CommonUtils.getString(this, R.string.zv),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                ),
                CalendarTypeBean(
                    10,
                    CommonUtils.getString(this, R.string.ra),
                    "${todayCalendar.year}-${CalendarUtil.pad(todayCalendar.month)}-${CalendarUtil.pad(todayCalendar.day)}"
                )
            )
        }
    }

    /**
     * Paged news list; its load-more module and item clicks are wired up in initView.
     */
    private val newsAdapter by lazy { CalendarNewsAdapter(null) }
    /**
     * Builds a comma-joined type filter from the chips. If the id-0 chip is selected, every other
     * id is sent, so chips 0, 1, 9, 10 give "1,9,10". Otherwise only the selected non-zero ids are
     * sent, so a lone selected 9 gives "9". An empty chip list sends an empty string.
     */
    private fun loadNews() {
        val type = StringBuilder()
        if (typeAdapter.data.isNotEmpty()) {
            if (typeAdapter.data[0].isSelect) {
                typeAdapter.data.forEachIndexed { index, e ->
                    if (e.id != 0) {
                        if (type.isNotEmpty()) {
                            type.append(",")
                        }
                        type.append(e.id.toString())
                    }
                }
            } else {
                typeAdapter.data.forEachIndexed { index, e ->
                    if (e.id != 0 && e.isSelect) {
                        if (type.isNotEmpty()) {
                            type.append(",")
                        }
                        type.append(e.id.toString())
                    }
                }
            }
        }
        // Captured before the launch so both result branches can tell whether a newer call started
        // in the meantime.
        val generation = ++loadGeneration
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("page", page)
            params.put("pageSize", 20)
            params.put("types", type.toString())
            // Start and end are sent as the minimum and maximum of the pair. With startTime 200
            // and endTime 100, the request carries 100 and 200.
            params.put("startTime", if (startTime > endTime) endTime else startTime)
            params.put("endTime", if (endTime > startTime) endTime else startTime)
            params.put("channel", StockKeyBuilder.instance.findNewsChannel())

            var httpResult: HttpResult<PageListBean<NewsBean>?> = withContext(Dispatchers.IO) {
                fetchNewsPage(params)
            }
            // Only code 1 counts as success. UI changes run on the main thread, after the
            // staleness check.
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    if (generation != loadGeneration) return@withContext
                    bindingView.smartRefreshLayout.finishRefresh()
                    // The first page replaces the list: newsList and the adapter are reset to the
                    // new items, and the empty-state view is shown only when the returned list is
                    // empty. If data or list is null, newsList stays cleared and the empty-state
                    // visibility is left as it was.
                    if (page == 1) {
                        newsList.clear()
                        httpResult.data?.list?.let {
                            newsList.addAll(it)
                            bindingView.linearLayoutSecond.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        }
                        // The header cache is cleared before the adapter changes, so group labels
                        // are recomputed from the updated newsList.
                        decoration.clearCache()
                        newsAdapter.setNewInstance(httpResult.data?.list?.toMutableList())
                    } else {
                        // On later pages, an empty or missing list ends load-more. Otherwise the
                        // rows are appended to both newsList and the adapter.
                        if (httpResult.data?.list.isNullOrEmpty()) {
                            newsAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            httpResult.data?.list?.let {
                                newsList.addAll(it)
                            }
                            newsAdapter.loadMoreModule.loadMoreComplete()
                            decoration.clearCache()
                            newsAdapter.addData(httpResult.data?.list!!)
                        }
                    }
                    // page advances only on a non-empty result. An empty first page leaves page at
                    // 1, and the load-more listener then ends instead of requesting again.
                    httpResult.data?.list?.let {
                        if (it.isNotEmpty()) {
                            page++
                        }
                    }
                }
            } else {
                // A failure stops the refresh indicator as unsuccessful. Only load-more attempts
                // (page above 1) are marked failed, and the rows already shown stay in place.
                withContext(Dispatchers.Main) {
                    if (generation != loadGeneration) return@withContext
                    bindingView.smartRefreshLayout.finishRefresh(false)
                    if (page > 1) newsAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    // Requests one page of news; failed results are reported or redirected by their code
    private suspend fun fetchNewsPage(params: JSONObject): HttpResult<PageListBean<NewsBean>?> {
        var httpNews: HttpResult<PageListBean<NewsBean>?>
        try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Any thrown error other than cancellation becomes a result through ExceptionHttpResult.build, so the caller
            // always receives a code to branch on.
            httpNews = ApiClientFactory.getApiByIndex(this, 1).getNewsListV2(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so leaving the screen stops the coroutine instead of
            // turning the cancellation into an error result.
            throw e
        } catch (e: Throwable) {
            httpNews = HttpException.build(this, e)
            LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
        // A success is returned untouched. Every other code gets its side effect below and is then
        // returned as is, so loadNews still takes its failure branch.
        if (httpNews.code == 1) {
            return httpNews
        }
        when (httpNews.code) {
            6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")

            500 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }

            504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")

            // Shows the server message if there is one, posts TrsCounterLogoutEvent with the
            // cached trade id, and opens MainActivity with type 3 and isSkip set.
            1100201 -> withContext(Dispatchers.Main) {
                httpNews.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                val intent = Intent(this@CalendarActivity, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                startActivity(intent)
            }

            400 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }

            // Opens LoginActivity and passes the result code in the extras under "code".
            401 -> withContext(Dispatchers.Main) {
                val intent = Intent(this@CalendarActivity, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", httpNews.code)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // Same navigation as code 1100201, but posts CounterLogoutEvent and shows no message.
            402 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                val intent = Intent(this@CalendarActivity, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                startActivity(intent)
            }

            4000 -> {
                // The message is shown only when the stored networkStatus is 1; a missing key also
                // counts as 1.
                if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(httpNews.msg)
                }
            }

            4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")

            4002 -> LogUtils.error("IO\u5f02\u5e38")

            else -> {
                // Any other code shows its server message, except these three codes, which stay
                // silent.
                if (httpNews.code != 1010110 && httpNews.code != 1010109 && httpNews.code != 1010602) {
                    httpNews.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
                }
            }
        }
        return httpNews
    }

    /**
     * Reads the row's articleTime as seconds, scales it to milliseconds and formats it as
     * yyyy-MM-dd. It appends the localized today suffix when that date is today. Positions out of
     * range give an empty string.
     */
    private fun getNewsDate(position: Int): String {
        var newsDate = ""
        if (position < newsList.size) {
            newsDate = DateUtil.formatDefault(newsList[position].articleTime * 1000L, "yyyy-MM-dd")
            if (DateUtil.isToday(newsDate)) {
                newsDate += " (" + CommonUtils.getString(this, R.string.db) + ")"
            }
        }
        return newsDate
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val year = bindingView.calendarView.curYear
        val month = bindingView.calendarView.curMonth
        val day = bindingView.calendarView.curDay
        selectedDate = buildCalendar(year, month, day)
        startTime = DateUtil.parseToMillis("$year-${CalendarUtil.pad(month)}-${CalendarUtil.pad(day)}", "yyyy-MM-dd") / 1000
        endTime = System.currentTimeMillis() / 1000
        selectedDate?.let { updateDateHeader(it) }
        typeAdapter.setList(typeList)
        page = 1
        loadNews()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.calendarView.setWeekColor(
            CommonUtils.getSkinColor(this, R.color.ha), CommonUtils.getSkinColor(this, R.color.qa)
        )
        bindingView.calendarView.setCurMonthTextColor(CommonUtils.getSkinColor(this, R.color.qa))
        bindingView.calendarView.setOnCalendarSelectListener(this)
        bindingView.calendarView.setOnYearChangeListener(this)
        bindingView.calendarView.setOnMonthChangeListener(this)

        bindingView.calendarLayout.setOnPercentCallback(this)

        bindingView.linearLayoutThird.setOnClickListener {
            //日期展开
            if (bindingView.calendarLayout.isExpand) {
                bindingView.calendarLayout.shrink()
            } else {
                bindingView.calendarLayout.expand()
            }
        }

        // Day mode clears the week markers before applying the single-day range, and week mode
        // applies the range of the week around selectedDate. Both first collapse an expanded
        // layout with shrink(0).
        bindingView.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.lf) {
                bindingView.calendarLayout.showCalendarView()
                //是否展开
                if (bindingView.calendarLayout.isExpand) {
                    bindingView.calendarLayout.shrink(0)
                }
                bindingView.calendarView.clearSchemeDate()
                applyDaySelection()
            } else if (checkedId == R.id.mf) {

                //周
                bindingView.calendarLayout.showCalendarView()
                //是否展开
                if (bindingView.calendarLayout.isExpand) {
                    bindingView.calendarLayout.shrink(0)
                }
                applyWeekSelection()
            }
        }

        // Back-to-today button: scrolls the calendar to the current date, hides itself, then
        // applies the day range for selectedDate.
        bindingView.textViewSeventh.setOnClickListener {
            bindingView.calendarView.scrollToCurrent()
            bindingView.textViewSeventh.visibility = View.GONE
            applyDaySelection()
        }

        bindingView.recyclerViewSecond.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Tapping the first chip makes it the only selected chip. Tapping any other chip toggles
        // it, and the first chip becomes selected exactly when no other chip is left selected. For
        // example, with only id 1 selected, tapping it again clears it and reselects the first
        // chip. Every tap reloads from page 1.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                for (i in 0 until typeAdapter.data.size) {
                    typeAdapter.data[i].isSelect = i == position
                    typeAdapter.notifyItemChanged(i)
                }
            } else {
                typeAdapter.data[0].isSelect = false
                typeAdapter.data[position].isSelect = !typeAdapter.data[position].isSelect
                // Counted after the first chip is cleared, so the count covers only the other
                // chips.
                val count = typeAdapter.data.filter { it.isSelect }.count()
                typeAdapter.data[0].isSelect = count == 0
                typeAdapter.notifyItemChanged(0)
                typeAdapter.notifyItemChanged(position)
            }
            page = 1
            loadNews()
        }
        bindingView.recyclerViewSecond.adapter = typeAdapter

        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.addItemDecoration(decoration)
        newsAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more asks for the next page only after a non-empty page has moved page past 1;
        // otherwise it ends load-more.
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            if (page > 1) {
                loadNews()
            } else {
                newsAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        // A row opens WebViewActivity only when it has a non-blank url. It passes the url, the id,
        // the fixed key shareNews and the article image under "from".
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = newsAdapter.data[position]
            if (!item.url.isNullOrBlank()) {
                val mBundle = Bundle()
                mBundle.putString("url", item.url)
                mBundle.putString("id", item.id)
                mBundle.putString("key", "shareNews")
                mBundle.putString("from", item.articleImage)
                baseStartActivity(WebViewActivity::class.java, mBundle, false)
            }
        }
        bindingView.recyclerView.adapter = newsAdapter
        // Pull-to-refresh reloads from page 1 with the current range and chips.
        bindingView.smartRefreshLayout.setOnRefreshListener {
            page = 1
            loadNews()
        }
    }

    /**
     * linearLayout fades in with the layout's reported fraction f. linearLayoutFourth, radioGroup
     * and textViewSeventh use the complement, and the arrow turns with it. With f = 0.25,
     * linearLayout alpha is 0.25, the others are 0.75 and the arrow rotates 135 degrees.
     */
    override fun onPercent(f: Float) {
        bindingView.linearLayout.alpha = f
        val bl = 1 - f
        LogUtils.debug("TradeFragment,----------bl:$bl")
        bindingView.linearLayoutFourth.alpha = bl
        bindingView.radioGroup.alpha = bl

        bindingView.textViewSeventh.alpha = bl
        bindingView.imageView.rotation = 180 * bl

        // The controls are enabled or disabled only at the exact end values; in between they keep
        // their previous state.
        if (bl == 1f) {
            bindingView.radioGroup.isEnabled = true
            bindingView.textViewSeventh.isEnabled = true
        } else if (bl == 0f) {
            //收回
            bindingView.radioGroup.isEnabled = false
            bindingView.textViewSeventh.isEnabled = false
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Stores the picked date, then reapplies the range for whichever mode's radio button is
        // checked. If neither is checked, only the today button's visibility changes.
        selectedDate = calendar
        if (!calendar.isCurrentDay) {
            bindingView.textViewSeventh.visibility = View.VISIBLE
        } else {
            bindingView.textViewSeventh.visibility = View.GONE
        }
        if (bindingView.radioButtonSecond.isChecked) {
            applyWeekSelection()
        } else if (bindingView.radioButton.isChecked) {
            applyDaySelection()
        }
    }

    private var selectedDate: Calendar? = null

    /**
     * English gets a three-letter name, and any value outside 1 to 12 falls back to Jan. Other
     * languages get the zero-padded number.
     */
    private fun getMonthName(month: Int): String {
        return if (LanguageConfig.language == "en") {
            when (month) {
                1 -> "Jan"
                2 -> "Feb"
                3 -> "Mar"
                4 -> "Apr"
                5 -> "May"
                6 -> "Jun"
                7 -> "Jul"
                8 -> "Aug"
                9 -> "Sep"
                10 -> "Oct"
                11 -> "Nov"
                12 -> "Dec"

                else -> "Jan"
            }
        } else {
            CalendarUtil.pad(month)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateHeader(calendar: Calendar) {
        if (LanguageConfig.language == "en") {
            bindingView.dinTextFourth.text = getMonthName(calendar.month)
            bindingView.textViewFifth.visibility = View.GONE
            bindingView.dinTextThird.text = calendar.year.toString()
            bindingView.textViewFourth.visibility = View.GONE

            bindingView.dinTextSecond.text = getMonthName(calendar.month)
            bindingView.textViewSecond.visibility = View.GONE
            bindingView.dinTextFirst.text = CalendarUtil.pad(calendar.day)
            bindingView.textView.visibility = View.GONE

        } else {
            bindingView.dinTextFourth.text = calendar.year.toString()
            bindingView.textViewFifth.visibility = View.VISIBLE
            bindingView.dinTextThird.text = getMonthName(calendar.month)
            bindingView.textViewFourth.visibility = View.VISIBLE

            bindingView.dinTextSecond.text = getMonthName(calendar.month)
            bindingView.textViewSecond.visibility = View.VISIBLE
            bindingView.dinTextFirst.text = CalendarUtil.pad(calendar.day)
            bindingView.textView.visibility = View.VISIBLE
        }
        // 使用时区感知的精确对比
        val isToday = DateUtil.isSameDayInZone(
            calendar.timeInMillis,
            System.currentTimeMillis(),
            TimeZone.getDefault()
        )
        bindingView.textViewThird.text = if (isToday) {
            DateUtil.getWeekdayName(this, calendar.timeInMillis) + " (" + CommonUtils.getString(
                this,
                R.string.db
            ) + ")"
        } else {
            DateUtil.getWeekdayName(this, calendar.timeInMillis)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun applyDaySelection() {
        if (bindingView.calendarLayout.isExpand) {
            bindingView.calendarLayout.shrink()
        } else {
            bindingView.calendarLayout.expand()
        }
        selectedDate?.let { selected ->
            val startTime =
                "${selected.year}-${CalendarUtil.pad(selected.month)}-${CalendarUtil.pad(selected.day)}"
            this.startTime = DateUtil.parseToMillis(startTime, "yyyy-MM-dd") / 1000
            // The range covers 86399 seconds from local midnight of the picked day. For example, a
            // start of 1,700,000,000 gives an end of 1,700,086,399.
            this.endTime = this.startTime + 86399
            updateDateHeader(selected)
            if (selected.year == todayCalendar.year && selected.month == todayCalendar.month && selected.day == todayCalendar.day) {
                bindingView.textViewSeventh.visibility = View.GONE
            } else {
                bindingView.textViewSeventh.visibility = View.VISIBLE
            }
            page = 1
            loadNews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun applyWeekSelection() {
        if (bindingView.calendarLayout.isExpand) {
            bindingView.calendarLayout.shrink()
        } else {
            bindingView.calendarLayout.expand()
        }
        selectedDate?.let { selected ->
            updateDateHeader(selected)
            var isContained = false
            val weekDays = CalendarUtil.getWeekCalendars(selected)
            var start = ""
            var end = ""
            val map = HashMap<String, Calendar>()
            // Index 0 supplies the start date string and index 6 the end date string.
            for ((i, item) in weekDays.withIndex()) {
                val year = item.year
                val month = item.month
                val day = item.day
                val temp = buildCalendar(year, month, day)
                map[temp.toString()] = buildCalendar(year, month, day)
                if (i == 0) {
                    start = "$year-${CalendarUtil.pad(month)}-${
                        CalendarUtil.pad(day)
                    }"
                } else if (i == 6) {
                    end = "$year-${CalendarUtil.pad(month)}-${CalendarUtil.pad(day)}"
                }
                // If today falls inside the week, the back-to-today button is hidden.
                if (year == todayCalendar.year && month == todayCalendar.month && day == todayCalendar.day) {
                    isContained = true
                }
            }
            bindingView.calendarView.setSchemeDate(map)
            if (!isContained) bindingView.textViewSeventh.visibility = View.VISIBLE
            else bindingView.textViewSeventh.visibility = View.GONE

            startTime = DateUtil.parseToMillis(start, "yyyy-MM-dd") / 1000
            // The end adds the same 86399-second span to the last day's midnight as the single-day
            // range does.
            endTime = DateUtil.parseToMillis(end, "yyyy-MM-dd") / 1000 + 86399
            page = 1
            loadNews()
        }
    }

    override fun onYearChange(year: Int) {
    }

    /**
     * Updates only the year and month fields, using the same language layout as updateDateHeader.
     * The day and weekday fields keep showing the selected date.
     */
    override fun onMonthChange(year: Int, month: Int) {
        if (LanguageConfig.language == "en") {
            bindingView.dinTextFourth.text = getMonthName(month)
            bindingView.textViewFifth.visibility = View.GONE
            bindingView.dinTextThird.text = year.toString()
            bindingView.textViewFourth.visibility = View.GONE
        } else {
            bindingView.dinTextFourth.text = year.toString()
            bindingView.textViewFifth.visibility = View.VISIBLE
            bindingView.dinTextThird.text = getMonthName(month)
            bindingView.textViewFourth.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the header cache on the recycler view so headers are rebuilt in the new skin colors,
     * then reapplies the calendar colors. The second week color here is W4, not the qa that
     * initView uses.
     */
    private fun applyTheme() {
        decoration.clearCache(bindingView.recyclerView)
        bindingView.calendarView.setWeekColor(
            CommonUtils.getSkinColor(this, R.color.ha), CommonUtils.getSkinColor(this, R.color.W4)
        )
        bindingView.calendarView.setCurMonthTextColor(
            CommonUtils.getSkinColor(
                this, R.color.qa
            )
        )
    }

    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        themeSuccess?.let { runOnUiThread { applyTheme() } }
    }

    /**
     * Status 1 loads the data if the base flag shows it has not been loaded yet, then hides the
     * network tip. Any other status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

}
