/*
 * Binds plate items into a card that shows the plate's name and percentage gain, plus the name,
 * price and gain of the plate's leading stock. The sign of each gain picks a skin color: rise,
 * fall or flat. The plate's gain colors only its own label, while the leading stock's gain colors
 * both that stock's gain and its price. When the leading stock is missing, the price falls back to
 * "0.0" at precision 2 and the gain to 0.0, so the row shows as flat.
 */
package adapter

import android.annotation.SuppressLint
import bean.PlateNameBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class PlateRectAdapter(list: MutableList<PlateNameBean>?) :
    BaseQuickAdapter<PlateNameBean, BaseViewHolder>(R.layout.item_plate_rect, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateNameBean) {
        // Gains are ratios scaled by 100 before formatting: a gain of 0.0123 passes 1.23 to
        // formatPrice, with the sign prefix in front and "%" after.
        holder.setText(R.id.plate_name, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.stock_title, CommonUtils.instance.nonBlankOr(context, item.leadUp?.name ?: ""))
            .setText(
                R.id.lead_price,
                CommonUtils.instance.formatByPrecision(
                    item.leadUp?.latestPrice ?: "0.0",
                    item.leadUp?.precision ?: 2
                )
            ).setText(R.id.lead_gain,
            CommonUtils.instance.signPrefix(item.leadUp?.gain ?: 0.0) + CommonUtils.formatPrice(
                (item.leadUp?.gain ?: 0.0) * 100
            ) + "%"
        )

        val tc = holder.getView<DinTextView>(R.id.plate_gain)
        val gain = item.gain ?: 0.0
        tc.setText(
            CommonUtils.instance.signPrefix(gain) +
                    CommonUtils.formatPrice(gain * 100) +
                    "%"
        )
        // A null plate gain was mapped to 0.0 above, so it lands in the flat-color branch.
        when {
            gain > 0 -> tc.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
            gain < 0 -> tc.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
            else -> tc.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
        }

        when {
            (item.leadUp?.gain ?: 0.0) > 0 -> {
                holder.setTextColor(R.id.lead_gain, CommonUtils.getSkinColor(context, R.color.rise_color))
                holder.setTextColor(R.id.lead_price, CommonUtils.getSkinColor(context, R.color.rise_color))
            }

            (item.leadUp?.gain ?: 0.0) < 0 -> {
                holder.setTextColor(R.id.lead_gain, CommonUtils.getSkinColor(context, R.color.fall_color))
                holder.setTextColor(R.id.lead_price, CommonUtils.getSkinColor(context, R.color.fall_color))
            }

            else -> {
                holder.setTextColor(R.id.lead_gain, CommonUtils.getSkinColor(context, R.color.flat_color))
                holder.setTextColor(R.id.lead_price, CommonUtils.getSkinColor(context, R.color.flat_color))
            }
        }


    }
}
