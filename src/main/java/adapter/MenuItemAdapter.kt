/*
 * Binds each MenuBean into one menu cell showing its icon and name, and passes taps on the cell's
 * container to one optional listener as the item's key, type and url. A listener must be
 * registered with setOnMenuItemChildClickListener; until then taps are dropped.
 */
package adapter

import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class MenuItemAdapter(data: MutableList<MenuBean>?) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.F4, data) {

    private var listener: OnMenuItemChildClickListener? = null

    interface OnMenuItemChildClickListener {
        fun onChildClick(key: String?, type: Int?, url: String?)
    }

    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        val layout = holder.getView<LinearLayout>(R.id.ua)
        val imgView = holder.getView<ImageView>(R.id.I8)
        val htvTitle = holder.getView<TextView>(R.id.Sl)

        // A non-blank icon URL wins over the local drawable, so resId is used only when icon is
        // null, empty or whitespace.
        if (!item.icon.isNullOrBlank()) {
            CommonUtils.instance.loadUrlSafe(imgView, item.icon)
        } else {
            imgView.setImageResource(item.resId)
        }
        htvTitle.text = item.name

        // The handler is set on every bind, so a recycled row always reports the item it currently
        // shows.
        layout.setOnClickListener {
            listener?.onChildClick(item.key, item.type, item.url)
        }
    }

    fun setOnMenuItemChildClickListener(onMenuItemChildClickListener: OnMenuItemChildClickListener) {
        listener = onMenuItemChildClickListener
    }
}
