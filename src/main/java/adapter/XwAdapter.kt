/*
 * Lists news items with a title and a publish time. articleTime is taken as seconds and multiplied
 * by 1000 for DateUtil, so 1 becomes 1000 ms.
 */
package adapter

import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.DateUtil

class XwAdapter(data: MutableList<NewsBean>?) : BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.o1, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        // A null title is shown as an empty string.
        holder.setText(R.id.Hj, DateUtil.format(item.articleTime * 1000L, "yyyy-MM-dd HH:mm:ss"))
            .setText(R.id.Yj, item.articleTitle ?: "")
    }
}
