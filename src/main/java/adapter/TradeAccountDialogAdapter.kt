package adapter

import bean.CounterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import com.meldatro.R.ViewIds
import utils.CommonUtils

/**
 * @Description 账户资产余额
 */
class TradeAccountDialogAdapter(data: MutableList<CounterBean>,val loginId:String) :
    BaseQuickAdapter<CounterBean, BaseViewHolder>(
        R.layout.M8,
        if (data.size > 2) data.subList(0, 2) else (data)
    ) {

    override fun convert(holder: BaseViewHolder, item: CounterBean) {
        if (item.type == 4) {
            holder.setText(ViewIds.j, context.getString(R.string.XA))
        } else {
            holder.setText(ViewIds.j, "资金账户")
        }
        // These defaults must run before the loginId check because holders are recycled. The
        // non-matching branch never hides lh, so this line is what keeps its icon hidden.
        holder.setVisible(ViewIds.lh, false)
        holder.setBackgroundResource(ViewIds.Pq, R.drawable.Ai)
        holder.setText(
            ViewIds.c,
            "HK$ " + CommonUtils.instance.formatThousands(if (item.amount.isBlank()) "0.00" else item.amount)
        )
        holder.setText(ViewIds.f, item.accountId)

        // The row whose accountId equals loginId is styled with c6 and background a. Every other
        // row gets S3 and background b. Both branches set all four text colours so a recycled row
        // keeps none of the other style.
        if (item.accountId == this.loginId) {
            holder.setVisible(ViewIds.lh, true)
            holder.setImageResource(ViewIds.lh, R.mipmap.C7)
            holder.setTextColor(ViewIds.j, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setTextColor(ViewIds.f, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setTextColor(ViewIds.c, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setTextColor(ViewIds.d, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setBackgroundResource(ViewIds.Pq, R.mipmap.a)
        } else {
            holder.setImageResource(ViewIds.lh, R.mipmap.d8)
            holder.setTextColor(ViewIds.j, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setTextColor(ViewIds.f, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setTextColor(ViewIds.c, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setTextColor(ViewIds.d, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setBackgroundResource(ViewIds.Pq, R.mipmap.b)
        }

    }

}
