/*
 * Labels each quantity option with a fraction chosen by item.type.
 */
package adapter

import bean.TradeNumBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

class CangAdapter(data: MutableList<TradeNumBean>?) :
    BaseQuickAdapter<TradeNumBean, BaseViewHolder>(R.layout.item_cang, data) {

    override fun convert(helper: BaseViewHolder, item: TradeNumBean) {
        // Types 1, 2 and 3 map to 1/4, 1/3 and 1/2. Any other value, including 0 or a negative
        // one, shows the trade_num_all string, so a new fraction needs its own branch.
        when (item.type) {
            1 -> {
                helper.setText(R.id.tv_reduce, "1/4")
            }
            2 -> {
                helper.setText(R.id.tv_reduce, "1/3")
            }
            3 -> {
                helper.setText(R.id.tv_reduce, "1/2")
            }
            else -> {
                helper.setText(
                    R.id.tv_reduce,
                    CommonUtils.getString(context, R.string.trade_num_all)
                )
            }
        }
    }

}
