/*
 * Binds sector rows: the leading stock's market tag and name, the sector name, and its gain shown
 * as a signed percentage coloured by direction.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.PlateNameBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class MarkHotHYAdapter(data: MutableList<PlateNameBean>?) : BaseQuickAdapter<PlateNameBean, BaseViewHolder>(R.layout.D4, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateNameBean) {
        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.leadUp?.market ?: "")
        holder.setText(R.id.lc, CommonUtils.nonBlankOr(context, item.leadUp?.name ?: ""))

        holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
        // A null gain becomes 0.0, so it shows as no change and takes colour R9.
        val changePercent = item.gain ?: 0.0
        val txtChangePercent = holder.getView<DinTextView>(R.id.bq)
        // Gain is scaled by 100 before formatting, so 0.0123 is passed to formatPrice as 1.23 and
        // then followed by "%".
        txtChangePercent.text = CommonUtils.signPrefix(changePercent) + CommonUtils.formatPrice(changePercent * 100) + "%"
        if (changePercent > 0) {
            holder.setTextColor(R.id.bq, CommonUtils.getSkinColor(context, R.color.ia))
        } else if (changePercent < 0) {
            holder.setTextColor(R.id.bq, CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            // Unlike the other two branches, the zero case uses getColor rather than getSkinColor.
            holder.setTextColor(R.id.bq, CommonUtils.getColor(context, R.color.R9))
        }
    }
}
