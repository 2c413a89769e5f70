/*
 * Binds trade-detail rows with load-more support: direction, trade price colored against the
 * previous close, trade time and volume. prevClose and precision are adapter-wide state changed
 * through updateClose. updateClose notifies every row with payload Uk, so the partial convert
 * reformats and recolors only the price. The volume column width and the row height are captured
 * from the first bound rows and then reused.
 */
package adapter

import android.widget.LinearLayout
import android.widget.TextView
import bean.MXBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import com.meldatro.R.id.Tk
import com.meldatro.R.id.Uk
import com.meldatro.R.id.Vk
import com.meldatro.R.id.g4
import kotlin.math.floor
import utils.CommonUtils.formatAbbreviated
import utils.CommonUtils.formatHalfUp
import utils.CommonUtils.getSkinColor
import utils.DateUtil
import views.DinTextView

/**
 * 分时明细适配器
 */
class FenShiMxAdapter(data: MutableList<MXBean>?, private val mMarket: String) :
    BaseQuickAdapter<MXBean, BaseViewHolder>(R.layout.c4, data), LoadMoreModule {

    private var prevClose = 0.0//昨收
    private var textWidth = 0//文本宽度
    /**
     * Taken from the first bound row whose view already reports a nonzero height; a zero height is
     * retried on the next bind. It is readable through getItemHeight and writable through
     * setItemHeight.
     */
    internal var itemHeight = 0//item高度
    private var precision = 2//精度

    /**
     * Picks a dimension by the length of the formatted price: over 9 characters gives k6, 8 or 9
     * gives f1, 6 or 7 gives m3, and anything shorter gives f5. For instance, a 7-character price
     * text takes m3.
     */
    private fun measureTextWidth(price: Double): Int {
        val priceText = formatHalfUp(price, precision)
        val width = when {
            priceText.length > 9 -> context.resources.getDimension(com.github.brivelio.R.dimen.k6)
            priceText.length in 8..9 -> context.resources.getDimension(com.github.brivelio.R.dimen.f1)
            priceText.length in 6..7 -> context.resources.getDimension(com.github.brivelio.R.dimen.m3)
            else -> context.resources.getDimension(com.github.brivelio.R.dimen.f5)
        }
        return width.toInt()
    }

    override fun convert(holder: BaseViewHolder, item: MXBean) {
        if (itemHeight == 0) itemHeight = holder.itemView.height
        // A zero tradeTime is overwritten on the item itself with the current time in epoch
        // seconds, so later binds of the same item show that same time.
        if (item.tradeTime == 0L) item.tradeTime = System.currentTimeMillis() / 1000
        val tradeVolumeTextView = holder.getView<DinTextView>(Vk)
        // Measured only for the first item bound and never re-measured, even after updateClose
        // changes precision, so every row's volume column shares one width.
        if (textWidth == 0) {
            textWidth = measureTextWidth(item.tradePrice)
        }
        val layoutParams = tradeVolumeTextView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = textWidth
        tradeVolumeTextView.layoutParams = layoutParams

        // A null or blank direction shows a single space, and its color then falls through to the
        // R9 branch.
        if (item.direction.isNullOrBlank()) {
            holder.getView<TextView>(g4).text = " "
        } else {
            holder.getView<TextView>(g4).text = item.direction
        }
        when (item.direction) {
            "S" -> {
                holder.getView<TextView>(g4).setTextColor(getSkinColor(context, R.color.J9))
            }

            "B" -> {
                holder.getView<TextView>(g4).setTextColor(getSkinColor(context, R.color.ia))
            }

            else -> {
                holder.getView<TextView>(g4).setTextColor(getSkinColor(context, R.color.R9))
            }
        }
        val price = holder.getView<DinTextView>(Uk)
        price.text = formatHalfUp(item.tradePrice, precision)
        // Before updateClose runs, prevClose is 0.0, so any positive price takes ia.
        if (item.tradePrice > prevClose) {
            price.setTextColor(getSkinColor(context, R.color.ia))
        } else if (item.tradePrice < prevClose) {
            price.setTextColor(getSkinColor(context, R.color.J9))
        } else {
            price.setTextColor(getSkinColor(context, R.color.R9))
        }

        // tradeTime holds seconds and is scaled to milliseconds. US rows are formatted in New York
        // time and all other markets in Shanghai time.
        if ("US" == mMarket) {
            holder.setText(Tk, DateUtil.formatNewYork(item.tradeTime * 1000, "HH:mm"))
        } else {
            holder.setText(Tk, DateUtil.formatShanghai(item.tradeTime * 1000, "HH:mm"))
        }

        // For SSE and SZSE the volume is divided by 100 and floored before abbreviation, so 12345
        // becomes 123.0. Other markets abbreviate the raw volume.
        if (mMarket in listOf("SSE", "SZSE")) {
            holder.getView<DinTextView>(Vk).text = formatAbbreviated(context, floor(item.tradeVolume.toDouble() / 100).toDouble())
        } else {
            holder.getView<DinTextView>(Vk).text = formatAbbreviated(context, item.tradeVolume.toDouble())
        }
    }

    /**
     * Any payload triggers only the price redraw, which matches the Uk payload sent by
     * updateClose.
     */
    override fun convert(holder: BaseViewHolder, item: MXBean, payloads: List<Any>) {
        val price = holder.getView<DinTextView>(Uk)
        price.text = formatHalfUp(item.tradePrice, precision)
        if (item.tradePrice > prevClose) {
            price.setTextColor(getSkinColor(context, R.color.ia))
        } else if (item.tradePrice < prevClose) {
            price.setTextColor(getSkinColor(context, R.color.J9))
        } else {
            price.setTextColor(getSkinColor(context, R.color.R9))
        }
    }

    /**
     * 更新昨收
     */
    fun updateClose(close: Double, precision: Int) {
        // Does nothing when both values are unchanged, which avoids notifying every row again for
        // the same close and precision.
        if (prevClose != close || this.precision != precision) {
            this.prevClose = close
            this.precision = precision
            for (i in 0 until data.size) {
                notifyItemChanged(i, Uk)
            }
        }
    }

    fun getItemHeight(): Int {
        return itemHeight
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
    }
}
