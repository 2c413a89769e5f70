/*
 * Binds notice rows for a load-more list: the title (empty when null) and a date made by
 * multiplying noticeTime by 1000 and formatting it as year-month-day.
 */
package adapter

import bean.NoticeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.DateUtil

class NoticesAdapter(data: MutableList<NoticeBean>?) :
    BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.o1, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder
            .setText(R.id.Yj, item.noticeTitle ?: "")
            .setText(R.id.Hj, DateUtil.format(item.noticeTime * 1000, "yyyy-MM-dd"))
    }
}
