/*
 * Binds NodeBean rows for a load-more list. Each row shows a localized name, a latency label and a
 * selection marker. The full convert draws all three. The payload overload redraws only the
 * latency label or only the marker, depending on whether the payload equals R.id.R3 or R.id.hh, so
 * callers can refresh one part without rebinding the whole row. Both overloads map delayTime to
 * the same four bands.
 */
package adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.LanguageConfig
import bean.NodeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class NodeAdapter(data: MutableList<NodeBean>?) :
    BaseQuickAdapter<NodeBean, BaseViewHolder>(R.layout.N4, data),
    LoadMoreModule {

    /**
     * Resolved once, on the first bind that reads it, so a language change made afterwards is not
     * seen by this adapter instance.
     */
    private val nameKey: String by lazy {
        LanguageConfig.getLanguage()
    }

    override fun convert(holder: BaseViewHolder, item: NodeBean) {
        // A blank or empty localized name is shown as "--".
        holder.setText(R.id.kc, CommonUtils.getLocalizedText(item.name, nameKey).ifBlank { "--" })
        val tv = holder.getView<TextView>(R.id.R3)
        // Zero delay clears the label text but leaves its text colour as it was set before.
        if (item.delayTime == 0L) {
            tv.text = ""
        } else {
            // Bands by delayTime are 1..49, 50..99, 100..199 and everything else, which takes 200
            // and up and also any negative value; for example 120 lands in the third band, and
            // each band sets its own string and text colour.
            when (item.delayTime) {
                in 1..49L -> {
                    tv.text = CommonUtils.getString(context, R.string.ya)
                    tv.setTextColor(Color.parseColor("#3CA660"))
                }

                in 50..99L -> {
                    tv.text = CommonUtils.getString(context, R.string.Dc)
                    tv.setTextColor(Color.parseColor("#802EB85E"))
                }

                in 100..199L -> {
                    tv.text = CommonUtils.getString(context, R.string.yu)
                    tv.setTextColor(Color.parseColor("#FF853D"))
                }

                else -> {
                    tv.text = CommonUtils.getString(context, R.string.Em)
                    tv.setTextColor(Color.parseColor("#E64024"))
                }
            }
        }
        holder.getView<ImageView>(R.id.hh).background =
            if (item.isSelect) {
                CommonUtils.getDrawable2(context, R.drawable.rd)
            } else {
                CommonUtils.getDrawable2(context, R.drawable.sd)
            }
    }

    override fun convert(holder: BaseViewHolder, item: NodeBean, payloads: List<Any>) {
        for (payload in payloads) {
            // Payloads are matched against view ids. A payload equal to neither id is ignored, and
            // several payloads in one call are applied in order.
            if (payload == R.id.R3) {
                val tv = holder.getView<TextView>(R.id.R3)
                if (item.delayTime == 0L) {
                    tv.text = ""
                } else {
                    when (item.delayTime) {
                        in 1..49L -> {
                            tv.text = CommonUtils.getString(context, R.string.ya)
                            tv.setTextColor(Color.parseColor("#3CA660"))
                        }

                        in 50..99L -> {
                            tv.text = CommonUtils.getString(context, R.string.Dc)
                            tv.setTextColor(Color.parseColor("#802EB85E"))
                        }

                        in 100..199L -> {
                            tv.text = CommonUtils.getString(context, R.string.yu)
                            tv.setTextColor(Color.parseColor("#FF853D"))
                        }

                        else -> {
                            tv.text = CommonUtils.getString(context, R.string.Em)
                            tv.setTextColor(Color.parseColor("#E64024"))
                        }
                    }
                }
            } else if (payload == R.id.hh) {
                holder.getView<ImageView>(R.id.hh).background =
                    if (item.isSelect) {
                        CommonUtils.getDrawable2(context, R.drawable.rd)
                    } else {
                        CommonUtils.getDrawable2(context, R.drawable.sd)
                    }
            }
        }
    }
}
