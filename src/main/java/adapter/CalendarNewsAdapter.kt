/*
 * Binds a news row: the background view is hidden when isShow is true, the article time is shown
 * as HH:mm, and the title carries a tag text that getStatusText derives from the article type.
 */
package adapter

import bean.NewsBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils
import utils.DateUtil

import views.MyTagTextView

class CalendarNewsAdapter(data: MutableList<NewsBean>?) :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.item_calendar_news, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: NewsBean) {
        val tvTitle = helper.getView<MyTagTextView>(R.id.tv_title)
        helper.setGone(R.id.view_bg, item.isShow)
        // articleTime is multiplied by 1000 as a Long, so the value is read as seconds and given
        // to DateUtil.format as milliseconds without Int overflow.
        helper.setText(
            R.id.tv_time,
            DateUtil.format(item.articleTime * 1000L, "HH:mm")
        )
        tvTitle.text = item.articleTitle
        tvTitle.setTextTag(
            CommonUtils.getStatusText(context,item.articleType)
        )
    }
}
