/*
 * Binds LocalMedia items as image cells. An item with no uri shows a fixed placeholder drawable
 * and its number text, with the operate icon hidden. An item with a uri loads into the image with
 * 5dp rounded corners, showing the operate icon and hiding the number text.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bean.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class HomeRepairImageAdapter(data: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.D5, data) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val imageNumTv = holder.getView<TextView>(R.id.Sk)
        val mImage = holder.getView<ImageView>(R.id.t8)
        val mOperate = holder.getView<ImageView>(R.id.H8)
        // Both branches set the image and both visibilities, so a recycled holder keeps nothing
        // from its previous item.
        if (item.uri == null) {
            mImage.setImageDrawable(CommonUtils.getDrawable2(context, R.drawable.L8))
            mOperate.visibility = View.GONE
            imageNumTv.visibility = View.VISIBLE
        } else {
            CommonUtils.instance.loadRoundedUri(
                mImage,
                item.uri,
                CommonUtils.dpToPx(5f)
            )
            mOperate.visibility = View.VISIBLE
            imageNumTv.visibility = View.GONE
        }
    }
}
