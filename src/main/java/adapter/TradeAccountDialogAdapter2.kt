/*
 * Lists up to two accounts for switching and highlights the one matching loginId. Each label is
 * the type name followed by the account id in parentheses.
 */
package adapter

import bean.CounterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

/**
 * @Description 切换账户
 */
class TradeAccountDialogAdapter2(data: MutableList<CounterBean>,val loginId:String) :
    BaseQuickAdapter<CounterBean, BaseViewHolder>(
        R.layout.N8,
        if (data.size > 2) data.subList(0, 2) else (data)
    ) {

    override fun convert(holder: BaseViewHolder, item: CounterBean) {
        if (item.type == 4) {
            // For type 4 and account id 123, the label reads as string XA followed by "(123)".
            holder.setText(R.id.j, context.getString(R.string.XA)+"("+item.accountId+")")
        } else {
            holder.setText(R.id.j, context.getString(R.string.ky)+"("+item.accountId+")")
        }
        // lh and Pq are reset for every bind, so a recycled holder does not keep the matched
        // indicator or the q5 background.
        holder.setVisible(R.id.lh, false)
        holder.setBackgroundResource(R.id.Pq, R.drawable.S3)
        // Blank amounts fall back to "0.0" here, one decimal place, where the other account
        // adapters use "0.00".
        holder.setText(
            R.id.c,
            "HK$ " + CommonUtils.instance.formatThousands(if (item.amount.isBlank()) "0.0" else item.amount)
        )

        // Only a row whose accountId equals loginId gets lh shown, the q5 and U7 backgrounds, and
        // colour m6 on Ya, c and j.
        if (item.accountId == this.loginId) {
            holder.setVisible(R.id.lh, true)
            holder.setBackgroundResource(R.id.Pq, R.drawable.q5)
            holder.setTextColor(R.id.Ya, CommonUtils.getSkinColor(context,R.color.m6))
            holder.setBackgroundResource(R.id.Ya, R.drawable.U7)
            holder.setTextColor(R.id.c, CommonUtils.getSkinColor(context,R.color.m6))
            holder.setTextColor(R.id.j, CommonUtils.getSkinColor(context,R.color.m6))
            holder.setVisible(R.id.lh,true)
        }

    }

}
