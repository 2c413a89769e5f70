/*
 * Binds reminder rows with a push time, title and content. One imageUrl is shared by every row: it
 * is shown when set and the picture view is hidden otherwise.
 */
package adapter

import android.view.View
import android.widget.ImageView
import bean.MessageRemindBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

/**
 * 证券信息 - 提醒适配器
 */
class StockRemindAdapter(data: MutableList<MessageRemindBean>?) :
    BaseQuickAdapter<MessageRemindBean, BaseViewHolder>(R.layout.m4, data), LoadMoreModule {
    @JvmField
    var imageUrl: String? = null

    override fun convert(holder: BaseViewHolder, item: MessageRemindBean) {
        // pushTime is treated as seconds and multiplied by 1000L to get milliseconds before
        // formatting. For example, 60 becomes 60000.
        holder.setText(
            R.id.Hj,
            DateUtil.formatDefault(item.pushTime * 1000L, "yyyy-MM-dd HH:mm"))
            .setText(R.id.kc, item.title ?: "")
            .setText(R.id.U2, item.content ?: "")


        val ivPicture = holder.getView<ImageView>(R.id.a8)
        // Visibility is set on both branches because recycled holders keep the state from their
        // previous row.
        if (imageUrl.isNullOrBlank()) {
            ivPicture.visibility = View.GONE
        } else {
            ivPicture.visibility = View.VISIBLE
            CommonUtils.loadUrlSafe(ivPicture,imageUrl)
        }
    }

    fun getImageUrl(): String? {
        return imageUrl
    }

    /**
     * This only assigns the value. Rows already bound keep their old picture until they are bound
     * again.
     */
    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }
}
