/*
 * Binds a type label: the text is item.desc and the checked state mirrors item.isSelect, so a
 * selection change needs the bean updated and the row notified.
 */
package adapter

import bean.CalendarTypeBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import views.CalendarTypeTextView

class CalendarTypeAdapter(data: MutableList<CalendarTypeBean>?) :
    BaseQuickAdapter<CalendarTypeBean, BaseViewHolder>(R.layout.item_calendar_type, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: CalendarTypeBean) {
        val textView = helper.getView<CalendarTypeTextView>(R.id.tv_type)
        textView.text = item.desc
        textView.isChecked = item.isSelect
    }
}
