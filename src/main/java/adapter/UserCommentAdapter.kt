/*
 * Binds each comment row in a paged list: the time, the avatar and name color, the text, the like
 * count and state, any attached pictures, and a nested list of replies drawn by
 * UserCommentItemAdapter. Tapping a reply stores that reply's ids in this adapter's fields. It
 * then opens the shared CommentInputFragment, passing those ids and a hint that names the reply's
 * author. convert passes whatever callback the field holds at bind time, so setCallback has to run
 * before rows bind, or the rows already bound keep the old value.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.CommentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import fragment.CommentInputFragment
import utils.CommonUtils
import utils.DateUtil
import views.imagewatcher.MessagePicturesLayout

class UserCommentAdapter(
    layoutResId: Int, data: MutableList<CommentBean>?,
    private var fragmentManager: FragmentManager,
    private var commentFragment: CommentInputFragment
) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(
        layoutResId, data
    ), LoadMoreModule {

    /**
     * These three ids are shared by every row and are overwritten on each reply tap, so they only
     * ever hold the ids of the most recently tapped reply.
     */
    private var replyId = 0
    private var userId = 0
    private var commentId = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val rvList = holder.getView<RecyclerView>(R.id.rv_list)
        val ivComment = holder.getView<ImageView>(R.id.iv_comment)
        val llOk = holder.getView<TextView>(R.id.ll_ok)
        val gridView = holder.getView<MessagePicturesLayout>(R.id.gridview)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // createTime is treated as seconds and widened to Long milliseconds before formatting, so
        // a value of 1,000 becomes 1,000,000.
        holder.setText(
            R.id.tv_time, DateUtil.formatDefault(
                item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"
            )
        )
        // An id of 0 gets the bundled default avatar and the neutral name color. Any other id
        // loads the avatar URL from userInfo and uses the user-name color.
        if (item.id == 0) {
            CommonUtils
                .loadCircleResource(holder.getView(R.id.iv_head), R.mipmap.ic_default_avatar)
            tvName.setTextColor(CommonUtils.getSkinColor(this.context, R.color.color_neutral))
        } else {
            CommonUtils
                .loadCircleUrl(holder.getView(R.id.iv_head), item.userInfo?.avatar)
            tvName.setTextColor(CommonUtils.getSkinColor(this.context, R.color.color_user_name))
        }
        tvName.text = item.userInfo?.nickname
        holder.setText(R.id.content, item.content)
        // A count of 0 hides the like count. Counts above 999 are capped in the text, so 1500
        // shows "999+" while 42 shows "42".
        if (item.fabulousNum == 0) {
            llOk.setVisibility(View.GONE)
        } else {
            llOk.setVisibility(View.VISIBLE)
            if (item.fabulousNum > 999) {
                llOk.setText("999+")
            } else {
                llOk.setText("" + item.fabulousNum)
            }
        }
        // Only the value 1 shows the selected like icon; every other value shows the normal icon.
        if (item.isFabulous == 1) {
            ivComment.setImageResource(R.mipmap.ic_fabulous_selected)
        } else {
            ivComment.setImageResource(R.mipmap.ic_fabulous_normal)
        }
        // A null or empty image list hides the grid. The grid still receives an empty list, so a
        // recycled row drops the pictures of the item it showed before.
        if (item.image?.size ?: 0 > 0) {
            gridView.visibility = View.VISIBLE
        } else {
            gridView.visibility = View.GONE
        }
        gridView.set(
            item.image
                ?: arrayListOf<String>()
        )
        gridView.setCallback(callback)
        gridView.notifyDataChanged()
        if (item.reply?.size ?: 0 > 0) {
            rvList.visibility = View.VISIBLE
        } else {
            rvList.visibility = View.GONE
        }
        // A new reply adapter is built on every bind, so each rebind rebuilds the whole reply list
        // from item.reply.
        val itemType = UserCommentItemAdapter(R.layout.item_user_comment_reply, item.reply?.toMutableList())
        rvList.setLayoutManager(LinearLayoutManager(context))
        // Nested scrolling is turned off so that the inner reply list does not scroll on its own
        // inside the outer list.
        rvList.setNestedScrollingEnabled(false)

        rvList.setAdapter(itemType)
        CommonUtils.configureList(rvList)
        // Tapping a reply opens the input dialog addressed to that reply's author
        itemType.setOnItemClickListener{ adapter, view, position ->
            item.reply?.get(position)?.let {
                // Multiplying by 1 leaves replyId unchanged.
                replyId = it.replyId * 1
                userId = it.userId
                commentId = it.commentId
                // The same fragment instance is shown every time, and the hint and ids are pushed
                // into it after show is called.
                commentFragment.show(fragmentManager, "CommentFragment")
                commentFragment.setHintText(
                    CommonUtils.getString(context,R.string.reply) + " " + (it.fromUser?.nickname ?: "")
                )
                commentFragment.setCommentIds(commentId, userId, replyId)
            }
        }

    }

    private var callback: MessagePicturesLayout.Callback? = null
    fun setCallback(callback: MessagePicturesLayout.Callback) {
        this.callback = callback
    }
}
