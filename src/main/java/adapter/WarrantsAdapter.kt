/*
 * Shows warrant rows whose scrollable column block (R.id.l8) is shifted to a shared horizontal
 * offset. The bound column layouts are tracked in a list that callers can read and scroll
 * together, and setScrollX makes rows bound later start at the same offset. Price, change rate and
 * change amount are coloured by the rate's sign. The securityType decides which of the four
 * price-term columns get values.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import bean.WarrantBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class WarrantsAdapter(data: MutableList<WarrantBean>?) : BaseQuickAdapter<WarrantBean, BaseViewHolder>(R.layout.d6, data), LoadMoreModule {

    // Horizontal offset applied to each row so the scrollable columns stay aligned
    private var scrollX = 0
    /**
     * Every bound row layout is kept here once, and is removed when its row is recycled.
     */
    private val syncedViews = ArrayList<View>()

    /**
     * Drops the recycled row's layout, so the synced list holds only layouts that are still bound.
     * getViewOrNull skips rows without that view.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<LinearLayout>(R.id.l8)?.let { syncedViews.remove(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WarrantBean) {
        val layout = holder.getView<LinearLayout>(R.id.l8)
        // A recycled row may still hold another row's offset, so every bind resets it to the
        // shared one.
        layout.scrollTo(scrollX, 0)
        // A holder can be rebound without being recycled, so the contains check keeps each layout
        // in the list once.
        if (!syncedViews.contains(layout)) syncedViews.add(layout)

        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        // Volume and amount treat null or blank as 0.0, and a zero value shows "--". Example:
        // volume "" becomes 0.0 and shows "--", while a non-zero value goes through
        // formatAbbreviated.
        holder.setText(R.id.mj, item.symbol ?: "")
            .setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.q2, if ((if (item.volume.isNullOrBlank()) "0.0" else item.volume!!).toDouble() == 0.0) "--" else CommonUtils.formatAbbreviated(context, (if (item.volume.isNullOrBlank()) "0.0" else item.volume!!).toDouble()))
            .setText(R.id.m2, if ((if (item.amount.isNullOrBlank()) "0.0" else item.amount!!).toDouble() == 0.0) "--" else CommonUtils.formatAbbreviated(context, (if (item.amount.isNullOrBlank()) "0.0" else item.amount!!).toDouble()))
            .setText(R.id.m4, if (item.maturityDate.isNullOrBlank()) "--" else item.maturityDate)

        val tvLatestPrice = holder.getView<DinTextView>(R.id.vr)
        val tvRate = holder.getView<DinTextView>(R.id.bq)
        val tvGain = holder.getView<DinTextView>(R.id.Xp)
        tvLatestPrice.text = if (item.latestPrice.isNullOrBlank()) "--" else item.latestPrice
        // The rate is read from item.gain as a fraction and the change amount from item.chg.
        // Example: gain "0.0123" gives rate 0.0123, shown as signPrefix, then formatPrice(1.23),
        // then "%".
        val rate = (if (item.gain.isNullOrBlank()) "0.0" else item.gain!!).toDouble()
        val gain = (if (item.chg.isNullOrBlank()) "0.0" else item.chg!!).toDouble()
        tvRate.text = CommonUtils.signPrefix(rate) + CommonUtils.formatPrice(rate * 100) + "%"
        tvGain.text = CommonUtils.signPrefix(gain) + CommonUtils.formatPrice(gain)
        // All three fields take their colour from the rate's sign only, even though the change
        // amount has its own sign.
        if (rate > 0) {
            tvLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        } else if (rate < 0) {
            tvLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            tvLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
        when (item.securityType) {
            "11" -> {
                // Type "11" fills only the exercise price. A blank or zero value shows "--".
                holder.setText(R.id.hj, "--")
                    .setText(R.id.hp, "--")
                    .setText(R.id.yh, "--")
                    .setText(R.id.ap, if ((if (item.exercisePrice.isNullOrBlank()) "0" else item.exercisePrice!!).toDouble() == 0.0) "--" else item.exercisePrice)
            }

            "12" -> {
                // Type "12" shows the exercise price and the call price as raw strings, with "--"
                // when blank.
                holder.setText(R.id.ap, if (item.exercisePrice.isNullOrBlank()) "--" else item.exercisePrice)
                    .setText(R.id.hj, "--")
                    .setText(R.id.hp, "--")
                    .setText(R.id.yh, if (item.callPrice.isNullOrBlank()) "--" else item.callPrice)
            }

            "13" -> {
                // Type "13" puts strikePrice2 in R.id.hj and strikePrice1 in R.id.hp, and blanks
                // the other two columns.
                holder.setText(R.id.yh, "--")
                    .setText(R.id.ap, "--")
                    .setText(R.id.hj, if (item.strikePrice2.isNullOrBlank()) "--" else item.strikePrice2)
                    .setText(R.id.hp, if (item.strikePrice1.isNullOrBlank()) "--" else item.strikePrice1)
            }
        }
    }

    /**
     * Returns the live list itself, so callers see rows join and leave as they bind and recycle.
     */
    fun getSyncedViews(): ArrayList<View> = syncedViews

    /**
     * Changes only the offset used by later binds. Rows already on screen are not scrolled here.
     */
    fun setScrollX(fixX: Int) {
        scrollX = fixX
    }
}
