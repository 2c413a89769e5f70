/*
 * Lists reminder messages with full date-time and content, and supports load-more paging. Each row
 * always shows its time.
 */
package adapter

import android.view.View
import bean.MessageRemindBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.DateUtil
import views.DinTextView

class MessageRemindAdapter(data: MutableList<MessageRemindBean>?) :
    BaseQuickAdapter<MessageRemindBean, BaseViewHolder>(R.layout.J4, data) , LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MessageRemindBean) {
        val htvTime = holder.getView<DinTextView>(R.id.Hj)
        // Visibility is reset on every bind so a recycled view cannot stay hidden.
        htvTime.visibility = View.VISIBLE
        // pushTime is multiplied by 1000 before formatting, the same scaling used for message
        // lists.
        htvTime.text = DateUtil.formatDefault(item.pushTime * 1000, "yyyy-MM-dd HH:mm")

        holder.setText(R.id.U3, item.content)
    }
}
