/*
 * Renders a list of WDBean rows showing price, volume, a depth number and, for HKEX, a count taken
 * from item.no. The row layout is picked once in the constructor from market and type. The full
 * bind fills every field. The payload overload redraws only what a notifyItemChanged payload
 * names, and it pulses a highlight strip when the bean flags a change. Both paths read the shared
 * precision and preClose fields. updatePrecisionAndPreClose replaces those fields and then sends a
 * price-only payload to every row, so it must run whenever the decimals or the previous close
 * change.
 */
package adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.WDBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

/**
 * The layout is fixed at construction: HKEX, US and every other market each have three layouts,
 * chosen by type 1, type 2 or any other type. Since market and type are vals, an existing adapter
 * can't switch layouts. The bind code looks views up by id per market branch, so each layout must
 * hold every id its branch reads.
 */
class PanKouSellAdapter(data: MutableList<WDBean>?, val market: String, val type: Int) :
    BaseQuickAdapter<WDBean, BaseViewHolder>(
        if (market == "HKEX") {
            when (type) {
                1 -> {
                    R.layout.l5
                }
                2 -> {
                    R.layout.a5
                }
                else -> {
                    R.layout.k5
                }
            }
        } else if (market == "US") {
            when (type) {
                1 -> {
                    R.layout.n5
                }
                2 -> {
                    R.layout.b5
                }
                else -> {
                    R.layout.m5
                }
            }
        } else when (type) {
            1 -> {
                R.layout.j5
            }
            2 -> {
                R.layout.Z4
            }
            else -> {
                R.layout.i5
            }
        },
        data
    ) {
    // Decimal places passed to CommonUtils.formatHalfUp for every price; it stays 3 until
    // updatePrecisionAndPreClose supplies another value.
    private var precision = 3
    // Previous close that each price is compared with to pick its color; while it stays 0.0, any
    // positive price takes the above-close color.
    private var preClose = 0.0

    // Plays a 600 ms alpha pulse 0 → 1 → 0 on v, so the view ends fully transparent again. A new
    // animator is built and stored in v.tag whenever v has no View animation attached. The tag is
    // then type-checked, so nothing starts if some other object sits there. A running or started
    // animator is cancelled first so the pulse begins again from alpha 0.
    private fun flashView(v: View) {
        if (v.animation == null) {
            val oa = ObjectAnimator.ofFloat(v, "alpha", *floatArrayOf(0f, 1f, 0f))
            oa.duration = 600
            // With auto-cancel, starting this animator cancels any other ObjectAnimator on the
            // same view and property, so two pulses never drive alpha at once.
            oa.setAutoCancel(true)
            v.tag = oa
        }
        val tag = v.tag
        if (tag != null && tag is ObjectAnimator) {
            val oa = v.tag as ObjectAnimator
            if (oa.isRunning || oa.isStarted) {
                oa.cancel()
            }
            oa.start()
        }
    }

    // Same pulse as flashView; the payload code uses this one for the Xn strip and flashView for
    // the Rc strip.
    private fun flashAlpha(v: View) {
        if (v.animation == null) {
            val oa = ObjectAnimator.ofFloat(v, "alpha", *floatArrayOf(0f, 1f, 0f))
            oa.duration = 600
            oa.setAutoCancel(true)
            v.tag = oa
        }
        val tag = v.tag
        if (tag != null && tag is ObjectAnimator) {
            val oa = v.tag as ObjectAnimator
            if (oa.isRunning || oa.isStarted) {
                oa.cancel()
            }
            oa.start()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean) {
        if (market == "HKEX") {
            val tvDepthNo = holder.getView<TextView>(R.id.Dc)
            val tvPrice = holder.getView<DinTextView>(R.id.xe)
            val tvVol = holder.getView<DinTextView>(R.id.Wn)
            val tvNo = holder.getView<DinTextView>(R.id.Qc)
            if (type == 1) {
                // Type 1 rows show the depth number after the Gl string resource; other types show
                // the bare number, e.g. depthNo 3 gives "3".
                tvDepthNo.text = context.getString(R.string.Gl) + item.depthNo
            } else {
                tvDepthNo.text = item.depthNo.toString()
            }
            // A zero price is shown as a dash, but the color check below still runs on it, so with
            // a positive preClose the dash takes the below-close color.
            if (item.price == 0.0) {
                tvPrice.text = "-"
            } else {
                tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
            }
            // Color follows the sign of price minus preClose: with preClose 10.0, a price of 10.2
            // gets ia, 9.8 gets J9 and 10.0 gets R9, the last through getColor rather than the
            // skin lookup.
            if (item.price > preClose) {
                //高于昨收
                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            } else if (item.price < preClose) {
                //低于昨收
                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            } else {
                //与昨收相同
                tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
            }
            if (item.vol == 0.0) {
                tvVol.text = "-"
            } else {
                // HKEX volume is abbreviated as it is, with no division.
                tvVol.text = CommonUtils.formatAbbreviated(context, item.vol)
            }
            // A null count is shown as 0.
            tvNo.text = (item.no ?: 0).toString()
        } else if (market == "US") {
            // US rows have no depth-number or count view, so only price and volume are bound.
            val tvPrice = holder.getView<DinTextView>(R.id.xe)
            val tvVol = holder.getView<DinTextView>(R.id.Wn)
            if (item.price == 0.0) {
                tvPrice.text = "-"
            } else {
                tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
            }
            if (item.price > preClose) {
                //高于昨收
                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            } else if (item.price < preClose) {
                //低于昨收
                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            } else {
                //与昨收相同
                tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
            }
            if (item.vol == 0.0) {
                tvVol.text = "-"
            } else {
                tvVol.text = CommonUtils.formatAbbreviated(context, item.vol)
            }
        } else {
            // Every other market uses the same depth-number rule as HKEX but has no count view.
            val tvDepthNo = holder.getView<TextView>(R.id.Dc)
            val tvPrice = holder.getView<DinTextView>(R.id.xe)
            val tvVol = holder.getView<DinTextView>(R.id.Wn)
            if (type == 1) {
                tvDepthNo.text = context.getString(R.string.Gl) + item.depthNo
            } else {
                tvDepthNo.text = item.depthNo.toString()
            }
            if (item.price == 0.0) {
                tvPrice.text = "-"
            } else {
                tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
            }
            if (item.price > preClose) {
                //高于昨收
                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            } else if (item.price < preClose) {
                //低于昨收
                tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            } else {
                //与昨收相同
                tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
            }
            if (item.vol == 0.0) {
                tvVol.text = "-"
            } else {
                // Here volume is divided by 100 and floored before abbreviation: 250 gives 2, and
                // any volume from 1 to 99 gives 0 rather than the dash, because the dash test runs
                // on the raw value.
                tvVol.text = CommonUtils.formatAbbreviated(
                    context, Math.floor(
                        item.vol / 100
                    )
                )
            }
        }
        // Only adapter position 0 gets the T2 skin color and every other row is set back to ha,
        // which matters because holders are recycled between positions.
        if (holder.layoutPosition == 0) {
            holder.itemView.setBackgroundColor(CommonUtils.getSkinColor(context, R.color.T2))
        } else {
            holder.itemView.setBackgroundColor(context.getColor(R.color.ha))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            if (payload == 1) {
                if (market == "HKEX") {
                    val tvPrice = holder.getView<DinTextView>(R.id.xe)
                    // Xn is the strip pulsed for a change flagged by is_bh, and Rc the one flagged
                    // by is_bh2.
                    val lineBgTL = holder.getView<View>(R.id.Xn)
                    val tvVol = holder.getView<DinTextView>(R.id.Wn)
                    val lineBgBL = holder.getView<View>(R.id.Rc)
                    val tvNo = holder.getView<DinTextView>(R.id.Qc)
                    if (item.price == 0.0) {
                        tvPrice.text = "-"
                    } else {
                        tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
                    }
                    if (item.price > preClose) {
                        //高于昨收
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                    } else if (item.price < preClose) {
                        //低于昨收
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                    } else {
                        //与昨收相同
                        tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
                    }
                    if (item.vol == 0.0) {
                        tvVol.text = "-"
                    } else {
                        tvVol.text = CommonUtils.formatAbbreviated(context, item.vol)
                    }
                    tvNo.text = (item.no ?: 0).toString()
                    // When is_bh is set, the strip takes v9 for is_duo or m7 for is_di and then
                    // pulses; if neither flag is set it keeps its previous background and still
                    // pulses. Without a change its alpha is forced to 0, so a recycled strip never
                    // stays visible.
                    if (item.is_bh) { //变化
                        if (item.is_duo) { //多
                            lineBgTL.setBackgroundResource(R.color.v9)
                        } else if (item.is_di) { //空
                            lineBgTL.setBackgroundResource(R.color.m7)
                        }
                        flashAlpha(lineBgTL)
                    } else {
                        lineBgTL.alpha = 0f
                    }
                    // The second strip follows the same rule using is_bh2, is_duo2 and is_di2.
                    if (item.is_bh2) { //变化
                        if (item.is_duo2) { //多
                            lineBgBL.setBackgroundResource(R.color.v9)
                        } else if (item.is_di2) { //空
                            lineBgBL.setBackgroundResource(R.color.m7)
                        }
                        flashView(lineBgBL)
                    } else {
                        lineBgBL.alpha = 0f
                    }
                } else if (market == "US") {
                    val tvPrice = holder.getView<DinTextView>(R.id.xe)
                    val lineBgTL = holder.getView<View>(R.id.Xn)
                    val tvVol = holder.getView<DinTextView>(R.id.Wn)
                    if (item.price == 0.0) {
                        tvPrice.text = "-"
                    } else {
                        tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
                    }
                    if (item.price > preClose) {
                        //高于昨收
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                    } else if (item.price < preClose) {
                        //低于昨收
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                    } else {
                        //与昨收相同
                        tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
                    }
                    if (item.vol == 0.0) {
                        tvVol.text = "-"
                    } else {
                        tvVol.text = CommonUtils.formatAbbreviated(context, item.vol)
                    }
                    // US rows only ever pulse the first strip.
                    if (item.is_bh) { //变化
                        if (item.is_duo) { //多
                            lineBgTL.setBackgroundResource(R.color.v9)
                        } else if (item.is_di) { //空
                            lineBgTL.setBackgroundResource(R.color.m7)
                        }
                        flashAlpha(lineBgTL)
                    } else {
                        lineBgTL.alpha = 0f
                    }
                } else {
                    val tvPrice = holder.getView<DinTextView>(R.id.xe)
                    val lineBgTL = holder.getView<View>(R.id.Xn)
                    val tvVol = holder.getView<DinTextView>(R.id.Wn)
                    if (item.price == 0.0) {
                        tvPrice.text = "-"
                    } else {
                        tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
                    }
                    if (item.price > preClose) {
                        //高于昨收
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                    } else if (item.price < preClose) {
                        //低于昨收
                        tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                    } else {
                        //与昨收相同
                        tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
                    }
                    if (item.vol == 0.0) {
                        tvVol.text = "-"
                    } else {
                        // Same divide-by-100-and-floor rule as the full bind for these markets.
                        tvVol.text =
                            CommonUtils.formatAbbreviated(
                                context, Math.floor(
                                    item.vol / 100
                                )
                            )
                    }
                    if (item.is_bh) { //变化
                        if (item.is_duo) { //多
                            lineBgTL.setBackgroundResource(R.color.v9)
                        } else if (item.is_di) { //空
                            lineBgTL.setBackgroundResource(R.color.m7)
                        }
                        flashAlpha(lineBgTL)
                    } else {
                        lineBgTL.alpha = 0f
                    }
                }
            } else if (payload == R.id.xe) {
                // Price-only payload, the one updatePrecisionAndPreClose sends; it is not split by
                // market, since every branch binds the price through R.id.xe.
                val tvPrice = holder.getView<DinTextView>(R.id.xe)
                if (item.price == 0.0) {
                    tvPrice.text = "-"
                } else {
                    tvPrice.text = CommonUtils.formatHalfUp(item.price, precision)
                }
                if (item.price > preClose) {
                    //高于昨收
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                } else if (item.price < preClose) {
                    //低于昨收
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                } else {
                    //与昨收相同
                    tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
                }
            } else if (payload == R.id.Wn) {
                val lineBgTL = holder.getView<View>(R.id.Xn)
                val tvVol = holder.getView<DinTextView>(R.id.Wn)
                if (item.vol == 0.0) {
                    tvVol.text = "-"
                } else {
                    // As in the full bind, every market except HKEX and US divides volume by 100,
                    // so 12345 shows as 123. HKEX and US show the raw volume.
                    tvVol.text = CommonUtils.formatAbbreviated(
                        context, if (("HKEX" != market && "US" != market)) Math.floor(
                            item.vol / 100
                        ) else item.vol
                    )
                }
                // A volume payload also pulses the first strip when is_bh is set.
                if (item.is_bh) { //变化
                    if (item.is_duo) { //多
                        lineBgTL.setBackgroundResource(R.color.v9)
                    } else if (item.is_di) { //空
                        lineBgTL.setBackgroundResource(R.color.m7)
                    }
                    flashAlpha(lineBgTL)
                } else {
                    lineBgTL.alpha = 0f
                }
            } else if (payload == R.id.Qc) {
                // Count payloads are applied only for HKEX; in other markets they change nothing.
                if ("HKEX" == market) {
                    val lineBgBL = holder.getView<View>(R.id.Rc)
                    val tvNo = holder.getView<DinTextView>(R.id.Qc)
                    tvNo.text = (item.no ?: 0).toString()
                    if (item.is_bh2) { //变化
                        if (item.is_duo2) { //多
                            lineBgBL.setBackgroundResource(R.color.v9)
                        } else if (item.is_di2) { //空
                            lineBgBL.setBackgroundResource(R.color.m7)
                        }
                        flashView(lineBgBL)
                    } else {
                        lineBgBL.alpha = 0f
                    }
                }
            }
        }
    }

    // Stores the new values and sends the R.id.xe payload to every index of data, so prices are
    // reformatted and recolored without a full rebind. A call with both values unchanged notifies
    // nothing, so calling (2, 10.0) twice triggers only one pass.
    fun updatePrecisionAndPreClose(precision: Int, preClose: Double) {
        if (this.precision != precision || this.preClose != preClose) {
            this.precision = precision
            this.preClose = preClose
            for (i in data.indices) {
                notifyItemChanged(i, R.id.xe)
            }
        }
    }
}
