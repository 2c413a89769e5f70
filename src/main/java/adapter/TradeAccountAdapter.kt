/*
 * Binds account balance rows. Only the first two entries of data reach the adapter, through a
 * subList view. Each row gets a label chosen by type, an HK$ amount and the account id.
 */
package adapter

import bean.CounterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

/**
 * @Description 账户资产余额
 */
class TradeAccountAdapter(data: MutableList<CounterBean>) : BaseQuickAdapter<CounterBean, BaseViewHolder>(
    R.layout.o8,
    if (data.size > 2) data.subList(0, 2) else (data)
) {

    override fun convert(holder: BaseViewHolder, item: CounterBean) {
        // Type 4 selects string XA. Every other type value, including unexpected ones, falls
        // through to ky.
        if (item.type == 4) {
            holder.setText(R.id.j, context.getString(R.string.XA))
        } else {
            holder.setText(R.id.j, context.getString(R.string.ky))
        }
        // A blank amount is replaced by 0.00 before formatThousands, so an empty amount still
        // shows as a formatted zero after "HK$ ".
        holder.setText(
            R.id.c,
            "HK$ " + CommonUtils.instance.formatThousands(if (item.amount.isBlank()) "0.00" else item.amount)
        )
        holder.setText(R.id.f, item.accountId)
    }

}
