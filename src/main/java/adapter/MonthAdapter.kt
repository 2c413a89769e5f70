/*
 * Renders a month picker grid. Labels are English abbreviations or a number plus 月, chosen by the
 * language code. The selected cell gets a highlighted background. The text colour marks both the
 * selected month and the month given through setYearMonth. That year and month start at 0 and
 * change only when setYearMonth is called.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import app.LanguageConfig
import bean.MonthInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class MonthAdapter(data: MutableList<MonthInfo>?) :
    BaseQuickAdapter<MonthInfo, BaseViewHolder>(R.layout.F3, data) {
    private var year = 0
    private var month = 0
    /**
     * Read once, on the first bind, so a language change after that does not affect this adapter
     * instance.
     */
    private val monthName:String by lazy {
        LanguageConfig.getLanguage()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MonthInfo) {
        val textView = holder.getView<TextView>(R.id.Sk)
        // Only "en" gets abbreviations; any other language shows the number, e.g. month 3 gives
        // "3月".
        if(monthName == "en"){
            when (item.month) {
                2 -> textView.text = "Feb"
                3 -> textView.text = "Mar"
                4 -> textView.text = "Apr"
                5 -> textView.text = "May"
                6 -> textView.text = "Jun"
                7 -> textView.text = "Jul"
                8 -> textView.text = "Aug"
                9 -> textView.text = "Sep"
                10 -> textView.text = "Oct"
                11 -> textView.text = "Nov"
                12 -> textView.text = "Dec"
                else -> textView.text = "Jan"
            }
        }else{
            textView.text = item.month.toString() + "月"
        }
        // Both branches set a background so recycled cells lose a previous selection.
        if (item.isSelect) {
            textView.setBackgroundResource(R.drawable.q6)
        } else {
            textView.setBackgroundResource(R.color.ha)
        }

        // Highlight applies when the cell matches the stored year and month or is selected. Before
        // setYearMonth runs, only selection can trigger it unless an item has year 0 and month 0.
        if ((year == item.year && month == item.month) || item.isSelect) {
            textView.setTextColor(CommonUtils.getColor(context, R.color.V3))
        } else {
            textView.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
        }
    }

    /**
     * Only stores the values and does not refresh; visible cells change on their next bind.
     */
    fun setYearMonth(year: Int, month: Int) {
        this.year = year
        this.month = month
    }
}
