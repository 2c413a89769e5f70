/*
 * Binds price-alert rows with a market tag, symbol, upper and lower target prices and ratios, a
 * selection marker with its edit area, and a live quote block. The quote block holds the name,
 * latest price, change amount, change percent, a direction icon and rise, fall or neutral colors.
 * The full convert sets every part of the row. The payload convert redraws only the quote block
 * for payload 200 and only the selection state for payload R.id.iv_del, so callers notify with one
 * of those values to update just that part. What the quote block shows depends on greyFlag, and
 * its colors and icon depend on the sign of quote.gain.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import bean.WarnBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.ViewVisibilityUtils
import views.DinTextView

/**
 * The layout is fixed to item_warn, and LoadMoreModule gives the list the library's load-more
 * paging support.
 */
class WarnAdapter(data: MutableList<WarnBean>?) :
    BaseQuickAdapter<WarnBean, BaseViewHolder>(
        R.layout.item_warn,
        data
    ), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WarnBean) {
        CommonUtils.setMarketTag(
            holder.getView(R.id.tv_market),
            item.market
        )
        holder.setText(
            R.id.tv_symbol,
            item.symbol
        )
        val tvTop = holder.getView<DinTextView>(R.id.tv_top)
        val tvBottom = holder.getView<DinTextView>(R.id.tv_bottom)
        val tvTopRatio = holder.getView<DinTextView>(R.id.tv_top_ratio)
        val tvBottomRatio = holder.getView<DinTextView>(R.id.tv_bottom_ratio)
        // A null or blank target is parsed as "0.0". A target that parses to zero shows "--", and
        // any other value shows the raw string unchanged. So "12.50" shows "12.50", while "", null
        // and "0" all show "--". Text that is not a number makes toFloat throw.
        tvTop.text = run {
            val raw = item.targetUpPrice ?: ""
            val v = (if (raw.isBlank()) "0.0" else raw).toFloat()
            if (v == 0f) "--" else item.targetUpPrice
        }
        tvBottom.text = run {
            val raw = item.targetDownPrice ?: ""
            val v = (if (raw.isBlank()) "0.0" else raw).toFloat()
            if (v == 0f) "--" else item.targetDownPrice
        }
        // Ratios are stored as fractions and scaled by 100 for display. A value of "0.05" becomes
        // formatPrice(5.0) followed by "%", and a zero or blank value shows "--".
        tvTopRatio.text = run {
            val raw = item.targetUpGain ?: ""
            val v = (if (raw.isBlank()) "0.0" else raw).toFloat()
            if (v == 0f) "--"
            else CommonUtils.formatPrice(v * 100f) + "%"
        }
        tvBottomRatio.text = run {
            val raw = item.targetDownGain ?: ""
            val v = (if (raw.isBlank()) "0.0" else raw).toFloat()
            if (v == 0f) "--"
            else CommonUtils.formatPrice(v * 100f) + "%"
        }
        val llEdit = holder.getView<LinearLayout>(R.id.ll_edit)
        val ivDel = holder.getView<ImageView>(R.id.iv_del)

        // A zero duration applies the selection state at once on a full bind. The payload path
        // calls show and hide without a duration instead.
        if (item.isSelect) {
            ViewVisibilityUtils.showWithDuration(llEdit, 0L)
            ivDel.background = CommonUtils.getDrawable2(context, R.drawable.ic_selected)
        } else {
            ViewVisibilityUtils.hideWithDuration(llEdit, 0L)
            ivDel.background = CommonUtils.getDrawable2(context, R.drawable.ic_unselected)
        }

        val tvPrice = holder.getView<DinTextView>(R.id.tv_price)
        val imageView = holder.getView<ImageView>(R.id.img_price)
        val label = holder.getView<DinTextView>(R.id.tv_change_price)
        val numluo = holder.getView<DinTextView>(R.id.tv_change_percent)
        // The name comes from the quote name if it is non-blank, otherwise from item.name if that
        // is non-blank. If neither is, an empty string is handed to nonBlankOr.
        holder.setText(
            R.id.tv_name, CommonUtils.nonBlankOr(
                context,
                if (item.quote?.name.isNullOrBlank()) if (!item.name.isNullOrBlank()) item.name else "" else item.quote?.name
            )
        )


        item.quote?.let {
            // A null greyFlag counts as 3. Only 2, 3 and 4 show figures, and every other flag
            // shows "--" for price, change and percent. The change amount is latestPrice * gain: a
            // price of 20 with gain 0.05 gives a change of 1, rounded half-up to the quote's
            // precision and prefixed with a sign. The percent is gain * 100, which is 5 in that
            // example.
            when (item.greyFlag ?: 3) {
                2, 3, 4 -> {
                    tvPrice.text = CommonUtils
                        .formatHalfUp(it.latestPrice, it.precision)
                    label.text = CommonUtils.signPrefix(
                        it.gain
                    ) + CommonUtils
                        .formatHalfUp(it.latestPrice * it.gain, it.precision)
                    numluo.text = CommonUtils.signPrefix(
                        it.gain
                    ) + CommonUtils.formatPrice(it.gain * 100) + "%"
                }
                else -> {
                    tvPrice.text = "--"
                    label.text = "--"
                    numluo.text = "--"
                }
            }

            when {
                (it.gain ?: 0.0) > 0 -> {
                    // The view tag records which icon is already set (Int 1 for rise, Int 2 for
                    // fall, String "0" for flat). The background and visibility are only reset
                    // when the direction changes. Colors are applied on every bind whatever the
                    // tag says.
                    if (imageView.tag != 1) {
                        imageView.tag = 1
                        imageView.setBackgroundResource(R.drawable.ic_rise)
                        imageView.visibility = View.VISIBLE
                    }

                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_rise))
                    numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_rise))
                    label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_rise))
                }
                (it.gain ?: 0.0) < 0 -> {
                    if (imageView.tag != 2) {
                        imageView.tag = 2
                        imageView.setBackgroundResource(R.drawable.ic_fall)
                        imageView.visibility = View.VISIBLE
                    }

                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_fall))
                    numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_fall))
                    label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_fall))
                }
                else -> {
                    // A zero or null gain hides the icon and uses neutral colors for all three
                    // texts. The String "0" tag never equals the Int tags, so switching between
                    // states always takes the branch.
                    if (imageView.tag != "0") {
                        imageView.tag = "0"
                        imageView.visibility = View.GONE
                    }

                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                    numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                    label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                }
            }

        } ?: run {
            // With no quote, all three values show "--" in neutral color no matter what greyFlag
            // is.
            tvPrice.text = "--"
            label.text = "--"
            numluo.text = "--"
            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
            numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
            label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
        }


    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WarnBean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                // Quote refresh
                200 -> {
                    // Applies the same rules as the full bind: the name fallback, the greyFlag
                    // gate, the half-up change amount and the gain-driven icon and colors. Market,
                    // symbol, targets and selection are left as they were.
                    val tvPrice = holder.getView<DinTextView>(R.id.tv_price)
                    val imageView = holder.getView<ImageView>(R.id.img_price)
                    val label = holder.getView<DinTextView>(R.id.tv_change_price)
                    val numluo = holder.getView<DinTextView>(R.id.tv_change_percent)
                    holder.setText(
                        R.id.tv_name, CommonUtils.nonBlankOr(
                            context,
                            if (item.quote?.name.isNullOrBlank()) if (!item.name.isNullOrBlank()) item.name else "" else item.quote?.name
                        )
                    )
                    // The quote is read from the item at the time of the notify, so it has to be
                    // updated on the bean before payload 200 is sent.
                    item.quote?.let {
                        when (item.greyFlag ?: 3) {
                            2, 3, 4 -> {
                                tvPrice.text = CommonUtils
                                    .formatHalfUp(it.latestPrice, it.precision)
                                label.text = CommonUtils.signPrefix(
                                    it.gain
                                ) + CommonUtils
                                    .formatHalfUp(it.latestPrice * it.gain, it.precision)
                                numluo.text = CommonUtils.signPrefix(
                                    it.gain
                                ) + CommonUtils.formatPrice(it.gain * 100) + "%"
                            }
                            else -> {
                                tvPrice.text = "--"
                                label.text = "--"
                                numluo.text = "--"
                            }
                        }

                        when {
                            (it.gain ?: 0.0) > 0 -> {
                                // The tag check keeps repeated quote pushes in the same direction
                                // from resetting the icon's background each time.
                                if (imageView.tag != 1) {
                                    imageView.tag = 1
                                    imageView.setBackgroundResource(R.drawable.ic_rise)
                                    imageView.visibility = View.VISIBLE
                                }
                                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_rise))
                                numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_rise))
                                label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_rise))
                            }
                            (it.gain ?: 0.0) < 0 -> {
                                if (imageView.tag != 2) {
                                    imageView.tag = 2
                                    imageView.setBackgroundResource(R.drawable.ic_fall)
                                    imageView.visibility = View.VISIBLE
                                }
                                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_fall))
                                numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_fall))
                                label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_fall))
                            }
                            else -> {
                                if (imageView.tag != "0") {
                                    imageView.tag = "0"
                                    imageView.visibility = View.GONE
                                }
                                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                                numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                                label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                            }
                        }

                    } ?: run {
                        // A missing quote resets the figures to "--" with neutral colors, just as
                        // the full bind does.
                        tvPrice.text = "--"
                        label.text = "--"
                        numluo.text = "--"
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                        numluo.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                        label.setTextColor(CommonUtils.getSkinColor(context, R.color.color_neutral))
                    }
                }
                // Selection state
                R.id.iv_del -> {
                    // Redraws only the edit area and the selection marker from item.isSelect,
                    // which has to be changed on the bean before this payload is sent.
                    val llEdit = holder.getView<LinearLayout>(R.id.ll_edit)
                    val ivDel = holder.getView<ImageView>(R.id.iv_del)
                    if (item.isSelect) {
                        ViewVisibilityUtils.show(llEdit)
                        ivDel.background = CommonUtils.getDrawable2(context, R.drawable.ic_selected)
                    } else {
                        ViewVisibilityUtils.hide(llEdit)
                        ivDel.background = CommonUtils.getDrawable2(context, R.drawable.ic_unselected)
                    }
                }
            }
        }
    }
}
