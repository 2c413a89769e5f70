/*
 * Lists message categories, with label, latest content, icon, unread badge and last push time. It
 * supports the library's load-more paging.
 */
package adapter

import android.widget.ImageView
import bean.MsgTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

class MessageListAdapter (data: MutableList<MsgTypeBean>?) :
    BaseQuickAdapter<MsgTypeBean, BaseViewHolder>(R.layout.I4, data) ,LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: MsgTypeBean) {
        // A null content shows as empty text, so text from a recycled row never stays behind.
        holder.setText(R.id.Yj, CommonUtils.instance.getMessageTypeLabel(item.type))
            .setText(R.id.U3, item.content?:"")
        CommonUtils.instance.loadUrlSafe(holder.getView<ImageView>(R.id.a8), item.icon)

        // The badge is hidden for counts below 1 and capped in text: 7 shows "7", 150 shows "99+".
        holder.setGone(R.id.tm, item.unReadCount < 1)
            .setText(R.id.tm, if (item.unReadCount > 99) "99+" else item.unReadCount.toString() + "")
        // pushTime is scaled by 1000 before formatting. A zero or negative value hides the time
        // view instead of showing a date.
        if (item.pushTime > 0) {
            holder.setGone(R.id.Hj, false)
                .setText(R.id.Hj, DateUtil.formatDefault(item.pushTime * 1000L, "MM-dd HH:mm"))
        } else {
            holder.setGone(R.id.Hj, true)
        }
    }

}
