/*
 * Binds PlateBean rows into a load-more list of three texts: the leadUp name in lc, the plate name
 * in kc and the gain percentage in bq, colored by the sign of gain. A null plateQuote shows "--"
 * in all three and colors bq with R9. The payload overload refreshes only kc when given R.id.kc
 * and ignores every other payload.
 */
package adapter

import bean.PlateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class PlateNameAdapter(data: MutableList<PlateBean>?):
    BaseQuickAdapter<PlateBean, BaseViewHolder>(R.layout.q5, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PlateBean) {
        val plateQuote=item.plateQuote
        // gain is read from plateQuote itself, not from leadUp, and is 0.0 when plateQuote is
        // absent.
        val gain = plateQuote?.gain ?: 0.0
        if (plateQuote==null){
            holder.setText(R.id.lc, "--")
                .setText(R.id.kc, "--")
                .setText(R.id.bq, "--")
            holder.setTextColor(
                R.id.bq, CommonUtils.getColor(
                    context, R.color.R9
                )
            )
        }else{
            // A missing leadUp name reaches nonBlankOr as an empty string.
            holder.setText(
                R.id.lc, CommonUtils.nonBlankOr(
                    context, plateQuote.leadUp?.name ?: ""
                )
            )
                .setText(
                    R.id.kc, CommonUtils.nonBlankOr(
                        context, plateQuote.name
                    )
                )
                .setText(
                    R.id.bq,
                    CommonUtils.signPrefix(gain) + CommonUtils.formatPrice(
                        gain * 100
                    ) + "%"
                )
            // A gain of 0.015 shows as signPrefix(0.015) + formatPrice(1.5) + "%" in the ia color;
            // exactly 0 takes R9 through getColor rather than the skin lookup.
            when {
                gain > 0 -> {
                    holder.setTextColor(
                        R.id.bq, CommonUtils.getSkinColor(
                            context, R.color.ia
                        )
                    )
                }
                gain < 0 -> {
                    holder.setTextColor(
                        R.id.bq, CommonUtils.getSkinColor(
                            context, R.color.J9
                        )
                    )
                }
                else -> {
                    holder.setTextColor(
                        R.id.bq, CommonUtils.getColor(
                            context, R.color.R9
                        )
                    )
                }
            }
        }

    }

    /**
     * Only the name is refreshed here, so the lc and bq texts stay as last bound. With a null
     * plateQuote, kc gets nonBlankOr of an empty string rather than the "--" the full bind writes.
     */
    override fun convert(holder: BaseViewHolder, item: PlateBean, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload == R.id.kc) {
                holder.setText(
                    R.id.kc, CommonUtils.nonBlankOr(
                        context, item.plateQuote?.name ?: ""
                    )
                )
            }
        }
    }
}
