/*
 * Renders the account list of a dialog and marks the row whose accountId equals loginId. As with
 * the balance adapter, only the first two entries of data are kept. Each convert call first resets
 * the lh view and the Pq background to defaults. It then fills the label, amount and id. Last, it
 * applies one full set of image, text colours and background, picked by whether the row matches
 * loginId.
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
class TradeAccountDialogAdapter(data: MutableList<CounterBean>,val loginId:String) :
    BaseQuickAdapter<CounterBean, BaseViewHolder>(
        R.layout.M8,
        if (data.size > 2) data.subList(0, 2) else (data)
    ) {

    override fun convert(holder: BaseViewHolder, item: CounterBean) {
        if (item.type == 4) {
            holder.setText(R.id.j, context.getString(R.string.XA))
        } else {
            // Unlike the type 4 branch, this label is a string literal, so it does not change with
            // the app's string resources.
            holder.setText(R.id.j, "资金账户")
        }
        // Holders are recycled, so lh is hidden and Pq reset on every bind before the match check
        // decides the final state.
        holder.setVisible(R.id.lh, false)
        holder.setBackgroundResource(R.id.Pq, R.drawable.Ai)
        holder.setText(
            R.id.c,
            "HK$ " + CommonUtils.instance.formatThousands(if (item.amount.isBlank()) "0.00" else item.amount)
        )
        holder.setText(R.id.f, item.accountId)

        // Matching is exact string equality against loginId, a val fixed at construction.
        // Highlighting a different account therefore needs a new adapter instance.
        if (item.accountId == this.loginId) {
            holder.setVisible(R.id.lh, true)
            holder.setImageResource(R.id.lh, R.mipmap.C7)
            holder.setTextColor(R.id.j, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setTextColor(R.id.f, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setTextColor(R.id.c, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setTextColor(R.id.d, CommonUtils.getSkinColor(context,R.color.c6))
            holder.setBackgroundResource(R.id.Pq, R.mipmap.a)
        } else {
            // The unmatched branch sets an image on lh but leaves it hidden from the reset above;
            // only colours S3 and the b background apply.
            holder.setImageResource(R.id.lh, R.mipmap.d8)
            holder.setTextColor(R.id.j, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setTextColor(R.id.f, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setTextColor(R.id.c, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setTextColor(R.id.d, CommonUtils.getSkinColor(context,R.color.S3))
            holder.setBackgroundResource(R.id.Pq, R.mipmap.b)
        }

    }

}
