/*
 * Shows each string of the list in the boldText view of a data-bound row and colors it with the
 * skin color qa; if the holder has no binding, nothing is set.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.meldatro.R
import com.meldatro.databinding.FakeBoldTextBinding4
import utils.CommonUtils

class PickerAdapter constructor(data:MutableList<String>?): BaseQuickAdapter<String, BaseDataBindingHolder<FakeBoldTextBinding4>>(R.layout.p5,data){
    override fun convert(holder: BaseDataBindingHolder<FakeBoldTextBinding4>, item: String) {
        holder.dataBinding?.apply {
            this.boldText.text=item
            this.boldText.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
        }
    }

}
