/*
 * Binds PlateBean rows into a list that also carries the load-more module. A row without a code
 * shows only a rounded local placeholder image. A row with a code loads its background image,
 * shows its title and quote name, and fills a right-hand panel from plateQuote. The sign of
 * leadUp's gain sets that panel's background and text colors, and the panel is hidden when
 * plateQuote is null.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bean.PlateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class PlateAdapter (data: MutableList<PlateBean>?):
    BaseQuickAdapter<PlateBean, BaseViewHolder>(R.layout.r5, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateBean) {
        // The ln view is shown only at position 0 and hidden at every other position.
        holder.setGone(R.id.ln,holder.layoutPosition!=0)
        val ivIcon = holder.getView<ImageView>(R.id.p8)
        val llRighr = holder.getView<LinearLayout>(R.id.Mi)
        val tvRightName = holder.getView<TextView>(R.id.Sl)
        val tvRightRate1 = holder.getView<TextView>(R.id.kl)
        val tvRightRate2 = holder.getView<TextView>(R.id.Bl)
        val code = item.code
        // A null or blank code hides W2 and loads the local xf drawable with the same corner
        // radius 14 used for URLs; the texts and the right panel are not set in this case.
        if (code.isNullOrBlank()) {
            holder.setGone(R.id.W2,true)
            CommonUtils.loadRoundedResource(ivIcon, R.drawable.xf, 14)
        } else {
            holder.setGone(R.id.W2,false)
            CommonUtils.loadRoundedUrl(ivIcon, item.background, 14)
            // Yl falls back to "--" when plateQuote is null.
            holder.setText(R.id.Yl, item.plateQuote?.name ?: "--").setText(R.id.jm, item.title)
            when {
                item.plateQuote != null -> {
                    val plateQuote = item.plateQuote!!
                    llRighr.visibility = View.VISIBLE
                    tvRightName.text = CommonUtils.nonBlankOr(context, plateQuote.name)
                    // Missing leadUp values count as 0.0, which renders as flat in the R9 colors,
                    // and the precision for chg falls back to 3.
                    val chg: Double = plateQuote.leadUp?.chg ?: 0.0
                    val gain: Double = plateQuote.leadUp?.gain ?: 0.0
                    tvRightRate1.text =
                        CommonUtils.signPrefix(chg) + CommonUtils.formatHalfUp(
                            chg, plateQuote.leadUp?.precision ?: 3
                        )
                    // gain is multiplied by 100 before formatting, so 0.0123 becomes
                    // formatPrice(1.23) with signPrefix(gain) in front and "%" after.
                    tvRightRate2.text =
                        CommonUtils.signPrefix(
                            gain
                        ) + CommonUtils.formatPrice(gain * 100) + "%"
                    // Only the sign of gain picks the panel drawable and the color of all three
                    // texts. chg is shown but never compared, so a positive chg with a zero gain
                    // still shows as flat.
                    if (gain > 0) {
                        //上涨
                        llRighr.setBackgroundResource(R.drawable.i7)
                        tvRightName.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.ia
                            )
                        )
                        tvRightRate1.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.ia
                            )
                        )
                        tvRightRate2.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.ia
                            )
                        )
                    } else if (gain < 0) {
                        //下跌
                        llRighr.setBackgroundResource(R.drawable.U4)
                        tvRightName.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.J9
                            )
                        )
                        tvRightRate1.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.J9
                            )
                        )
                        tvRightRate2.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.J9
                            )
                        )
                    } else {
                        //持平
                        llRighr.setBackgroundResource(R.drawable.s6)
                        tvRightName.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.R9
                            )
                        )
                        tvRightRate1.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.R9
                            )
                        )
                        tvRightRate2.setTextColor(
                            CommonUtils.getSkinColor(
                                context, R.color.R9
                            )
                        )
                    }
                }
                else -> {
                    // With no quote the panel is removed from the layout entirely.
                    llRighr.visibility = View.GONE
                }
            }
        }

    }

}
