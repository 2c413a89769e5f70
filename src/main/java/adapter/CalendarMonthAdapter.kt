/*
 * Shows a list of years and binds each one into a nested six-column month grid through a fresh
 * MonthAdapter. The selected year and month stored here are passed to every nested adapter at bind
 * time. resetDate restores them from a default pair that setDefaultDate can change. Month clicks
 * in a nested grid are forwarded to the listener with the outer row position and the month
 * position.
 */
package adapter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bean.YearInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

class CalendarMonthAdapter(data: MutableList<YearInfo>?) :
    BaseQuickAdapter<YearInfo, BaseViewHolder>(
        R.layout.item_calendar_month,
        data
    ), LoadMoreModule {

    /**
     * These are read only in convert, so after setDate or resetDate the rows must be rebound to
     * show the change.
     */
    private var year: Int = 0
    private var month: Int = 0
    /**
     * These are fallback values used by resetDate until setDefaultDate replaces them.
     */
    private var defaultYear: Int = 2021
    private var defaultMonth: Int = 9
    private var listener: OnItemChildClickListener2? = null

    override fun convert(holder: BaseViewHolder, item: YearInfo) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rv)
        recyclerView.layoutManager = GridLayoutManager(context, 6)
        // toMutableList gives the nested adapter its own list, separate from item.monthList.
        val recyclerView_adapter = MonthAdapter(item.monthList.toMutableList())
        recyclerView_adapter.setYearMonth(year, month)
        recyclerView.adapter = recyclerView_adapter
        // from is the year row and to is the month index; the third month in the second year row
        // gives from 1 and to 2.
        recyclerView_adapter.setOnItemClickListener { _, view, position ->
            listener?.onItemChildClick(
                recyclerView_adapter,
                view,
                holder.layoutPosition,
                position
            )
        }
    }

    fun resetDate() {
        this.year = defaultYear
        this.month = defaultMonth
    }

    fun setDate(year: Int, month: Int) {
        this.year = year
        this.month = month
    }

    fun setChildClickListener(onItemChildClickListener: OnItemChildClickListener2) {
        this.listener = onItemChildClickListener
    }

    fun setDefaultDate(year: Int, month: Int) {
        this.defaultYear = year
        this.defaultMonth = month
    }

    interface OnItemChildClickListener2 {
        fun onItemChildClick(adapter: MonthAdapter, view: View, from: Int, to: Int)
    }
}
