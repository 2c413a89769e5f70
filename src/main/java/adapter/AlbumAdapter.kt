/*
 * Shows album thumbnails with their selection state. The owner must push the selection limit and
 * the current count through the two setters, because convert reads them to decide which cells show
 * the limit overlay.
 */
package adapter

import android.graphics.Bitmap
import android.widget.ImageView
import bean.LocalMedia
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class AlbumAdapter(bitmaps: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.y3, bitmaps) {

    private var selectedNum = 0
    private var maxSelectNum = 0
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val imageView = holder.getView<ImageView>(R.id.t8)
        // The bitmap thumbnail is preferred, and the uri is loaded only when no bitmap is
        // available.
        val thumbBitmap: Bitmap? = item.getThumbBitmap(context)
        if (thumbBitmap != null) {
            Glide.with(imageView).load(thumbBitmap).into(imageView)
        }else{
            CommonUtils.loadUri(imageView,item.uri)
        }
        if (item.isChecked) {
            holder.setVisible(R.id.O8, true).setVisible(R.id.Ul, true)
            holder.setText(R.id.Ul, item.num.toString())
            holder.setVisible(R.id.eb,false)
        } else {
            holder.setVisible(R.id.O8, false).setVisible(R.id.Ul, false)
            // With a max of 9 and 9 selected, every unchecked cell shows eb. Both values start at
            // 0, so until the setters run, every unchecked cell shows it.
            if (selectedNum==maxSelectNum){
                holder.setVisible(R.id.eb,true)
            }else{
                holder.setVisible(R.id.eb,false)
            }
        }
    }


    /**
     * The setters only store the value and do not rebind anything, so the caller must refresh the
     * list afterward.
     */
    fun setMaxSelectNum(ableSelectNum: Int) {
        maxSelectNum = ableSelectNum
    }

    fun setSelectedNum(i: Int) {
        selectedNum = i
    }

}
