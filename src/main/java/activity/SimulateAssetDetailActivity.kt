/*
 * Shows the profit dashboard for one simulated asset: a summary header and a daily profit chart.
 * initView reads the asset id and market type from the launch extras and wires the tabs,
 * pull-to-refresh and the chart's highlight callback. initData loads the asset info and starts the
 * chart load without waiting for it; each request runs on the IO dispatcher and touches views only
 * on Main. loadProfitRange turns the checked tab into a date window, fetches the daily profits,
 * pads them to the window's length and hands them to the chart. Highlight moves on the chart
 * redraw the header through showDayProfit.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.DayProfitBean
import com.alibaba.fastjson.JSONObject
import com.github.solnera.entities.KEntity
import com.haibin.calendarview.CalendarUtil
import com.meldatro.R
import com.meldatro.databinding.ProfitDashboardBinding
import app.UpDownSettings
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.DateUtil
import views.chart.DayProfitView
import java.util.Calendar

/**
 * layoutRes defaults to the dashboard layout, so the no-argument construction the system uses
 * still has a layout.
 */
class SimulateAssetDetailActivity(
    private val layoutRes :Int = R.layout.r0
) : BaseActivity<ProfitDashboardBinding>(), DayProfitView.HighlightCallback {
    /**
     * Set from the "assetId" extra (0 when absent) and sent with both requests and the share URL.
     */
    internal var assetId = 0

    private var marketType = ""
    override fun getLayoutRes(): Int {
        return this.layoutRes
    }

    /**
     * End date is today as yyyy-MM-dd; the start date moves back one, three or twelve months on
     * the same day, or jumps to the 1st of the following month when that day does not exist in the
     * target month.
     */
    private fun loadProfitRange() {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val fullMonth = month + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        val endDate = year.toString() + "-" + CalendarUtil.pad(fullMonth) + "-" + CalendarUtil.pad(day)
        // The checked tab picks a start date one month, three months or one year before today
        var rangeStart = ""
        if (bindingView.firstRadio.isChecked) {
            // Target month is last month, read as a 0-based month index. For example, on March 31
            // February has 28 or 29 days, so the start becomes the 1st of March; on May 15 it is
            // April 15.
            val daysInMonth = if (fullMonth == 1) {
                CalendarUtil.getMonthDaysCount(year - 1, 12)
            } else {
                CalendarUtil.getMonthDaysCount(year, month)
            }
            rangeStart = if (day > daysInMonth) {
                year.toString() + "-" + CalendarUtil.pad(fullMonth) + "-" + CalendarUtil.pad(1)
            } else {
                if (fullMonth == 1) {
                    (year - 1).toString() + "-" + CalendarUtil.pad(12) + "-" + CalendarUtil.pad(day)
                } else {
                    year.toString() + "-" + CalendarUtil.pad(month) + "-" + CalendarUtil.pad(day)
                }
            }
        } else if (bindingView.secondRadio.isChecked) {
            // Target month is three months back, so January to March wrap into the previous year
            // (month + 10 gives the 1-based month). For example, February maps to November, and
            // May 31 overflows February, so the start is the 1st of March.
            val daysInMonth = if (fullMonth < 4) {
                CalendarUtil.getMonthDaysCount(year - 1, month + 10)
            } else {
                CalendarUtil.getMonthDaysCount(year, month - 2)
            }
            if (day > daysInMonth) {
                if (fullMonth < 3) {
                    rangeStart = (year - 1).toString() + "-" + CalendarUtil.pad(month + 11) + "-" + CalendarUtil.pad(1)
                } else {
                    rangeStart = year.toString() + "-" + CalendarUtil.pad(month - 1) + "-" + CalendarUtil.pad(1)
                }
            } else {
                if (fullMonth < 4) {
                    rangeStart = (year - 1).toString() + "-" + CalendarUtil.pad(month + 10) + "-" + CalendarUtil.pad(day)
                } else {
                    rangeStart = year.toString() + "-" + CalendarUtil.pad(month - 2) + "-" + CalendarUtil.pad(day)
                }
            }
        } else {
            // One year back. Only Feb 29 can overflow, giving March 1 of last year; December maps
            // to January 1 of this year.
            val daysInMonth = CalendarUtil.getMonthDaysCount(year - 1, fullMonth)
            if (day > daysInMonth) {
                if (fullMonth == 12) {
                    rangeStart = year.toString() + "-" + CalendarUtil.pad(1) + "-" + CalendarUtil.pad(1)
                } else {
                    rangeStart = (year - 1).toString() + "-" + CalendarUtil.pad(month + 2) + "-" + CalendarUtil.pad(1)
                }
            } else {
                rangeStart = (year - 1).toString() + "-" + CalendarUtil.pad(month + 1) + "-" + CalendarUtil.pad(day)
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply { put("endDate", endDate); put("startDate", rangeStart); put("assetId", assetId) }
            val result = http.apiCall(this@SimulateAssetDetailActivity) { ApiClientFactory.getApi(this@SimulateAssetDetailActivity).getSimulateProfitLine(params) }
            // Only code 1 counts as success; any other code ends the refresh as failed.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh()
                    val profits = result.data?.list
                    if (profits != null) {
                        val copy = mutableListOf<DayProfitBean>()
                        val size = profits.size
                        if (size > 0) {
                            bindingView.chartLayout.setVisibility(0)
                            // Number of days in the window, used to decide how many placeholder
                            // days to add.
                            val days = DateUtil.daysBetween(
                                DateUtil.parseToMillis(
                                    endDate, "yyyy-MM-dd"
                                ), DateUtil.parseToMillis(rangeStart, "yyyy-MM-dd")
                            )
                            copy.addAll(profits)
                            // Pad the front with empty days so the chart spans the whole range
                            var index: Long = size.toLong()
                            // When the server returns fewer entries than the window has days,
                            // zero-valued days are prepended one at a time, each 86400 seconds
                            // before the current first entry. For example, 20 entries in a 30-day
                            // window get 10 placeholders.
                            if (1 <= index && index < days) {
                                while (index < days) {
                                    copy.add(
                                        0,
                                        DayProfitBean(
                                            0.0f,
                                            0.0f,
                                            copy[0].time - 86400L
                                        )
                                    )
                                    index++
                                }
                            }
                            // The header starts on the last and most recent entry.
                            showDayProfit(copy[copy.size - 1])
                        } else {
                            bindingView.chartLayout.setVisibility(View.GONE)
                        }
                        // An empty list still reaches the chart, which clears it. A null list
                        // leaves the chart's earlier data in place.
                        bindingView.dayProfitView.initConfig(marketType)
                        bindingView.dayProfitView.setKEntities(copy)
                    } else {
                        bindingView.chartLayout.setVisibility(View.GONE)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    /**
     * Writes a day's date and two signed percentages: profitRate into subtitleText and indexGain
     * into yearText. Each is picked as one of three cases: positive values get a "+" and colour
     * ia, negative get colour J9, and exactly zero shows "0.00%" in R9.
     */
    @SuppressLint("SetTextI18n")
    private fun showDayProfit(item: DayProfitBean) {
        // time is in seconds, so it is scaled to milliseconds for formatting.
        bindingView.monthText.text = DateUtil.formatDefault(item.time * 1000, "yyyy-MM-dd")
        if (item.profitRate > 0) {
            bindingView.subtitleText.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
            // Rates are fractions. For example, 0.0123 is shown as "+" followed by formatPrice of
            // 1.23 and "%".
            bindingView.subtitleText.text = "+" + CommonUtils.formatPrice(item.profitRate * 100.0) + "%"
        } else if (item.profitRate < 0) {
            bindingView.subtitleText.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
            bindingView.subtitleText.text = CommonUtils.formatPrice(item.profitRate * 100.0) + "%"
        } else {
            bindingView.subtitleText.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
            bindingView.subtitleText.text = "0.00%"
        }
        if (item.indexGain > 0) {
            bindingView.yearText.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
            bindingView.yearText.text = "+" + CommonUtils.formatPrice(item.indexGain * 100.0) + "%"
        } else if (item.indexGain < 0) {
            bindingView.yearText.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
            bindingView.yearText.text = CommonUtils.formatPrice(item.indexGain * 100.0) + "%"
        } else {
            bindingView.yearText.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
            bindingView.yearText.text = "0.00%"
        }
    }
    /**
     * Called with the chart's last item when a highlight ends, so the header returns to it. A null
     * item leaves the header as it is.
     */
    override fun cancel(lastItem: KEntity?) {
        if (lastItem != null) {
            // Maps nowPrice, dotAvgPrice (0 when null) and time into a DayProfitBean for the
            // header.
            val lastItem = DayProfitBean(
                lastItem.nowPrice,
                lastItem.dotAvgPrice ?:0.0f,
                lastItem.time)
            showDayProfit(lastItem)
        }
    }
    /**
     * Also runs on pull-to-refresh. It reloads the asset info and the chart together, and the
     * chart request is the one that ends the refresh indicator.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() { 
        lifecycleScope.launch(Dispatchers.IO) {
            val jsonObject = JSONObject()
            jsonObject["marketType"] = marketType
            jsonObject["assetId"] = assetId
            val counterResult = withContext(Dispatchers.IO){
                ApiCallHandler(this@SimulateAssetDetailActivity, this@SimulateAssetDetailActivity, jsonObject)
            }
            // The header binding runs only on code 1; otherwise the earlier values stay.
            if (counterResult.code == 1) {
                withContext(Dispatchers.Main){
                        BindAssetInfo(counterResult, this@SimulateAssetDetailActivity)()

                }
            }
        }

        // Called right after the launch, so the profit request runs alongside the info request.
        loadProfitRange()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val intentExtras = intentExtras
        // initData and loadProfitRange read marketType and assetId, so these must be set here
        // first.
        marketType = intentExtras.getString("type", "")
        assetId = intentExtras.getInt("assetId")
        bindingView.titleBar.rightIcon.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("key", "shareImg")
            bundle.putString(
                "url", ApiClientFactory.baseH5Url.toString() + "/app_page/#/dashboard/simulation/profitShare?assetId=" + assetId + "&upDownTpye=" + (UpDownSettings.getUpDown() + 1)
            )
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        }
        // Any tab change recomputes the date window and reloads the chart.
        bindingView.tabGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int -> loadProfitRange() }
        bindingView.refreshLayout.setOnRefreshListener {
            initData()
        }
        bindingView.dayProfitView.highlightCallback = this
    }

    @SuppressLint("SetTextI18n")
    override fun move(curItem: KEntity, preItem: KEntity?) {
        val item = DayProfitBean(
            curItem.nowPrice,
            curItem.dotAvgPrice ?:0.0f,
            curItem.time
        )
        showDayProfit(item)
    }

    /**
     * Status 1 hides the title bar's network tip; any other status shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    /**
     * The chart is released before the activity's own teardown; pause and resume are passed on
     * after the activity's own handling.
     */
    override fun onDestroy() {
        bindingView.dayProfitView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        bindingView.dayProfitView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bindingView.dayProfitView.onResume()
    }
}
