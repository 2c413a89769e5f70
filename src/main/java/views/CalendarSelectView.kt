/*
 * Wraps a CalendarView as a date range picker limited to the last maxRangeDays days up to today.
 * Construction inflates the layout, stores today's date as mEndTime, writes the month heading,
 * sets that range and registers this view for range, year, month and click events. A range arrives
 * as two events: a start event stores mStartTime, and the end event stores mEndTime and hands both
 * to the OnCallback. Preset buttons call initRangeByDay, two clickable ids page months, and
 * onMonthChange rewrites the heading in the same language-dependent format.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.LanguageConfig
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarUtil
import com.meldatro.R
import com.meldatro.databinding.CalendarBinding
import utils.CommonUtils
import utils.DateUtil
import utils.JsonUtils
import utils.LogUtils

class CalendarSelectView @SuppressLint("SetTextI18n") @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener, View.OnClickListener {

    private var onCallback: OnCallback? = null

    /**
     * Number of days back from today that setMaxRangeDays allows at construction.
     */
    private val maxRangeDays = 90

    private var mContext: Context? = null
    /**
     * Epoch millis of the pending range. mStartTime stays 0 until a start event or a preset sets
     * it, and a null calendar also gives 0.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0

    /**
     * English gets three-letter abbreviations, and any value outside 1..12 is shown as "Jan".
     * Other languages use CalendarUtil.pad(month).
     */
    private fun monthStr(month: Int): String {
        return if (LanguageConfig.getLanguage() == "en") {
            when (month) {
                1 -> {
                    "Jan"
                }
                2 -> {
                    "Feb"
                }
                3 -> {
                    "Mar"
                }
                4 -> {
                    "Apr"
                }
                5 -> {
                    "May"
                }
                6 -> {
                    "Jun"
                }
                7 -> {
                    "Jul"
                }
                8 -> {
                    "Aug"
                }
                9 -> {
                    "Sep"
                }
                10 -> {
                    "Oct"
                }
                11 -> {
                    "Nov"
                }
                12 -> {
                    "Dec"
                }
                else -> {
                    "Jan"
                }
            }
        } else CalendarUtil.pad(month)
    }

    interface OnCallback {
        fun selectRangeTime(startTime: Long, endTime: Long)
    }

    private lateinit var bindingView: CalendarBinding

    init {
        mContext = context
        bindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.T7, this, true)
        val year: Int = bindingView.calendarView.curYear
        val month: Int = bindingView.calendarView.curMonth
        val day: Int = bindingView.calendarView.curDay
        // Padded month and day match the yyyy.MM.dd pattern; for example, month 3 and day 7 become
        // 03 and 07.
        mEndTime = DateUtil.parseToMillis("${year}.${CalendarUtil.pad(month)}.${CalendarUtil.pad(day)}","yyyy.MM.dd")
        if (LanguageConfig.getLanguage() == "en") {
            // English shows the month abbreviation, a space and the year; other languages show the
            // year, string bf, the month and string xv.
            bindingView.dinText.text = monthStr(month)+" "+"${CalendarUtil.pad(year)}"
        }else{
            bindingView.dinText.text = "${CalendarUtil.pad(year)}${CommonUtils.getString(mContext,R.string.bf)}" +
                    "${CalendarUtil.pad(month)}${CommonUtils.getString(mContext,R.string.xv)}"
        }

        // Runs after inflation because it reads the calendar's current date.
        setMaxRangeDays(maxRangeDays)

        bindingView.calendarView.setOnCalendarRangeSelectListener(this)
        bindingView.calendarView.setOnYearChangeListener(this)
        bindingView.calendarView.setOnMonthChangeListener(this)


        bindingView.textView1.setOnClickListener(this)
        bindingView.textView3.setOnClickListener(this)
        bindingView.textView2.setOnClickListener(this)
        bindingView.textView4.setOnClickListener(this)
        bindingView.imageView2.setOnClickListener(this)
        bindingView.imageView1.setOnClickListener(this)

    }

    /**
     * Nothing to do here; the heading follows onMonthChange instead.
     */
    override fun onYearChange(year: Int) {
    }

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {

        LogUtils.log("TradeFragment,------onCalendarRangeSelect:" + JsonUtils.gson.toJson(calendar) + "   isEnd:" + isEnd)
        // The callback fires only on the end event, pairing it with the last stored start, which
        // is 0 if none came.
        if (isEnd) {
            mEndTime = calendar?.timeInMillis ?: 0
            onCallback?.selectRangeTime(mStartTime, mEndTime)
        } else {
            mStartTime = calendar?.timeInMillis ?: 0
        }
    }

    /**
     * Out-of-range picks are only logged here, and the OnCallback never hears of them.
     */
    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
        LogUtils.log("TradeFragment,------onCalendarSelectOutOfRange:" + JsonUtils.gson.toJson(calendar))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A click on id we pages back one month and a click on wc pages forward; the heading
            // then updates through onMonthChange.
            R.id.we -> {
                bindingView.calendarView.scrollToPre(true)
            }
            R.id.wc -> {
                bindingView.calendarView.scrollToNext(true)
            }
            // Presets subtract 2, 6, 29 or 89 days from today. Counting both ends, that covers 3,
            // 7, 30 or 90 days, and the longest stays within the 90-day bound.
            R.id.E3 -> {

                initRangeByDay(2)
            }
            R.id.G3 -> {

                initRangeByDay(6)
            }
            R.id.F3 -> {

                initRangeByDay(29)
            }
            R.id.H3 -> {

                initRangeByDay(89)
            }
            else -> {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onMonthChange(year: Int, month: Int) {
        // Uses the same heading format as in init, for the month now shown.
        if (LanguageConfig.getLanguage() == "en") {
            bindingView.dinText.text = monthStr(month)+" "+CalendarUtil.pad(year)
        }else{
            bindingView.dinText.text = "${CalendarUtil.pad(year)}${CommonUtils.getString(mContext,R.string.bf)}" +
                    "${CalendarUtil.pad(month)}${CommonUtils.getString(mContext,R.string.xv)}"
        }
    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
        LogUtils.log("TradeFragment,------onSelectOutOfRange:" + JsonUtils.gson.toJson(calendar) + "   isOutOfMinRange:" + isOutOfMinRange)
    }

    /**
     * Selects a range that ends today and starts the given number of days earlier. It updates both
     * stored times but does not call the OnCallback itself.
     */
    fun initRangeByDay(days: Int) {
        val year: Int = bindingView.calendarView.curYear
        val month: Int = bindingView.calendarView.curMonth
        val day1: Int = bindingView.calendarView.curDay

        mEndTime = DateUtil.parseToMillis("${year}.${CalendarUtil.pad(month)}.${CalendarUtil.pad(day1)}","yyyy.MM.dd")

        // The product days times 24 times 3600 is computed as an Int before the Long factor 1000L.
        // For 89 that gives 7,689,600, then 7,689,600,000 ms, and the Int part overflows only past
        // 24,855 days.
        mStartTime = mEndTime - days * 24 * 3600 * 1000L
        // The start millis are split back into year, month and day because setSelectCalendarRange takes them as
        // separate fields.
        val startYear = DateUtil.formatDefault(mStartTime, "yyyy").toInt()
        val startMonth = DateUtil.formatDefault(mStartTime, "MM").toInt()
        val startDay = DateUtil.formatDefault(mStartTime, "dd").toInt()

        val endYear = year
        val endMonth = month
        val endDay = day1

        bindingView.calendarView.setSelectCalendarRange(
            startYear,
            startMonth,
            startDay,
            endYear,
            endMonth,
            endDay
        )
    }

    /**
     * 设置最大范围天数
     * @param days 最大选中范围 包含
     */
    fun setMaxRangeDays(days: Int) {
        val year: Int = bindingView.calendarView.curYear
        val month: Int = bindingView.calendarView.curMonth
        val day: Int = bindingView.calendarView.curDay

        // The lower bound lies the given number of days before today. With 90 that is
        // 7,776,000,000 ms earlier, which lets the 89-day preset fit.
        val sTime = DateUtil.parseToMillis("${year}.${CalendarUtil.pad(month)}.${CalendarUtil.pad(day)}","yyyy.MM.dd") - days * 24 * 3600 * 1000L
        val startYear = DateUtil.formatDefault(sTime, "yyyy").toInt()
        val startMonth = DateUtil.formatDefault(sTime, "MM").toInt()
        val startDay = DateUtil.formatDefault(sTime, "dd").toInt()

        val endYear = year
        val endMonth = month
        val endDay = day

        bindingView.calendarView.setRange(
            startYear,
            startMonth,
            startDay,
            endYear,
            endMonth,
            endDay
        )
    }

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setOnCallback(onCallback: OnCallback) {
        this.onCallback = onCallback
    }


}
