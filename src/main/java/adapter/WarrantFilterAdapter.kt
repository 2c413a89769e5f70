/*
 * Shows one filter option per cell as a SkinTextView with its name and selected state. A parent
 * that calls notifyItemChanged with R.id.kc as payload gets only the selection redrawn, not the
 * text.
 */
package adapter

import bean.FilterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import views.skinView.SkinTextView

class WarrantFilterAdapter(data: MutableList<FilterBean>?) : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.b6, data) {
    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        val tvChild = holder.getView<SkinTextView>(R.id.kc)
        tvChild.setText(item.name)
        tvChild.setSelect(item.isSelect)
    }

    /**
     * Only the R.id.kc payload is handled. Any other payload value, or an empty payload list,
     * leaves the views as they are.
     */
    override fun convert(holder: BaseViewHolder, item: FilterBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    R.id.kc -> {
                        val tvChild: SkinTextView = holder.getView(R.id.kc)
                        tvChild.setSelect(item.isSelect)
                    }
                }
            }
        }
    }
}
