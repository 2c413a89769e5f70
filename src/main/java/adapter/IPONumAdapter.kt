/*
 * Binds subscription quantity tiers (GearBean) with their grouped quantity and amount. Each row is
 * coloured by whether the balance covers the part of the amount not financed. The balance and
 * finance ratio start at 0.0 and change only through setBalanceAndRatio, so they must be set
 * before binding. Rows already bound keep their old colour until they are rebound.
 */
package adapter

import android.annotation.SuppressLint
import bean.GearBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

class IPONumAdapter(data: MutableList<GearBean>?, private val currency: String) :
    BaseQuickAdapter<GearBean, BaseViewHolder>(R.layout.r4, data) {
    private var balance: Double = 0.0
    private var financeRatio: Double = 0.0
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GearBean) {
        // 是否够认购
        if (balance >= item.amount * (1 - financeRatio)) {
            // Example: an amount of 10000 with a ratio of 0.6 needs 10000 × 0.4 = 4000, so a
            // balance of 5000 gets X4 on both views.
            holder.setTextColor(R.id.Qc, CommonUtils.getSkinColor(context, R.color.X4))
                .setTextColor(R.id.xe, CommonUtils.getSkinColor(context, R.color.X4))
        } else {
            holder.setTextColor(R.id.Qc, CommonUtils.getSkinColor(context, R.color.K4))
                .setTextColor(R.id.xe, CommonUtils.getSkinColor(context, R.color.K4))
        }
        val qty = CommonUtils.formatGroupedInt(item.qty)
        holder.setText(R.id.Qc, qty + CommonUtils.getString(context, R.string.l6))
            .setText(R.id.xe, CommonUtils.formatThousands(item.amount))
    }

    fun setBalanceAndRatio(balance: Double, financeRatio: Double) {
        this.balance = balance
        this.financeRatio = financeRatio
    }
}
