/*
 * Binds each FinanceRatioBean row by writing its ratio as a percentage into R.id.Qc: a ratio of
 * 0.25 reaches formatChange as 25.0 and gets a "%" suffix.
 */
package adapter

import bean.FinanceRatioBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

class IPOFinanceRatioAdapter(data: MutableList<FinanceRatioBean>?) :
    BaseQuickAdapter<FinanceRatioBean, BaseViewHolder>(R.layout.s4, data) {

    override fun convert(holder: BaseViewHolder, item: FinanceRatioBean) {
        holder.setText(R.id.Qc, CommonUtils.formatChange(item.ratio * 100) + "%")
    }
}
