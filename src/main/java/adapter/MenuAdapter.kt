/*
 * Shows each string as a label in a data-bound text frame, coloured with the skin colour qa.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.meldatro.R
import com.meldatro.databinding.TextFrameBinding
import utils.CommonUtils

class MenuAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseDataBindingHolder<TextFrameBinding>>(R.layout.V3, data) {

    override fun convert(holder: BaseDataBindingHolder<TextFrameBinding>, item: String) {
        // If the holder has no binding, the row is left as it was.
        holder.dataBinding?.let {
            it.labelText.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
            it.labelText.text = item
        }
    }
}
