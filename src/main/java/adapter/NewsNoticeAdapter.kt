/*
 * Lists news flashes as time and title rows, with load-more paging. The pj view is hidden when
 * isShow is true.
 */
package adapter

import android.widget.TextView
import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.DateUtil

class NewsNoticeAdapter(data: MutableList<NewsBean>?) :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.M4, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        val tvContent = holder.getView<TextView>(R.id.U2)
        holder.setGone(R.id.pj, item.isShow)
            .setText(R.id.Hj, DateUtil.format(item.articleTime * 1000L, "HH:mm"))
        // A null title shows as empty text.
        tvContent.text = item.articleTitle?:""
    }
}
