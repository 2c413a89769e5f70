/*
 * Renders one menu cell per MenuBean with a layout chosen by the caller. That layout must contain
 * the I8 image and Sl title views. It has no click handling of its own; the page adapters attach
 * it.
 */
package adapter

import android.widget.ImageView
import android.widget.TextView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class MenuRvAdapter(layoutResId: Int, data: MutableList<MenuBean>?) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        val imgView = holder.getView<ImageView>(R.id.I8)
        val htvTitle = holder.getView<TextView>(R.id.Sl)

        // A remote icon is loaded when present; otherwise the bean's local resId is shown.
        if (!item.icon.isNullOrBlank()) {
            CommonUtils.instance.loadUrlSafe(imgView, item.icon)
        } else {
            imgView.setImageResource(item.resId)
        }
        htvTitle.text = item.name
    }
}
