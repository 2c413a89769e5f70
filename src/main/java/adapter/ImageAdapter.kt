/*
 * Binds LocalMedia thumbnails. Items with a uri are loaded through Glide into R.id.t8 and shown
 * together with R.id.H8, and items without one hide both views. A ThumbClickListener can be stored
 * through setClickListener.
 */
package adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import bean.LocalMedia
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

class ImageAdapter(data: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.q4, data) {

    private var clickListener: ThumbClickListener? = null

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        val picture = helper.getView<ImageView>(R.id.t8)
        val check = helper.getView<ImageView>(R.id.H8)
        // Both views are set in both branches, so a recycled row that once held an image is hidden
        // when its new item has no uri.
        if (item.uri == null) {
            picture.visibility = View.GONE
            check.visibility = View.GONE
        } else {
            // Glide resizes to 487×374 pixels and then rounds the corners with a radius of 22
            // pixels.
            val option = RequestOptions()
                .override(487, 374)
                .transform(RoundedCorners(22))
            Glide.with(picture).load(item.uri).apply(option).into(picture)
            picture.visibility = View.VISIBLE
            check.visibility = View.VISIBLE
        }
    }

    fun setClickListener(callback: ThumbClickListener?) {
        this.clickListener = callback
    }

    interface ThumbClickListener {
        fun onThumbPictureClick(image: ImageView, items: SparseArray<ImageView>?, extra: MutableList<Any>?)
    }
}
