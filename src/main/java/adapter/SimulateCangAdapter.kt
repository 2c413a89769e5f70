/*
 * Labels position-size choices: types 1, 2 and 3 show the fractions 1/4, 1/3 and 1/2, and every
 * other type shows the localized string resource kg.
 */
package adapter

import bean.TradeNumBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

/**
 * 模拟盘仓位
 */
class SimulateCangAdapter(
    data: MutableList<TradeNumBean>?
) : BaseQuickAdapter<TradeNumBean, BaseViewHolder>(R.layout.K3, data) {

    override fun convert(holder: BaseViewHolder, item: TradeNumBean) {
        var name = ""
        when (item.type) {
            1 -> {
                name = "1/4"
            }

            2 -> {
                name = "1/3"
            }

            3 -> {
                name = "1/2"
            }

            else -> {
                name = CommonUtils.getString(context, R.string.kg)
            }
        }

        holder.setText(R.id.On, name)
    }
}
