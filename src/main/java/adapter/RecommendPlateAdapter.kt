/*
 * Binds recommended-plate cards, each holding the plate's name and a vertical list of its stocks
 * built by inflating one row per stock. A row shows the stock's name, its signed percentage gain
 * and its change value; the sign of the change picks the row's description text, icon and gain
 * color. Tapping a row reports that stock through the registered OnItemStockClickListener.
 * Changing the display mode posts a payload rebind that rebuilds only the stock lists. Card width
 * is set from screen width and item count on every full bind.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ThemeSettings
import bean.PlateBean
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class RecommendPlateAdapter(list: MutableList<PlateBean>?) :
    BaseQuickAdapter<PlateBean, BaseViewHolder>(R.layout.item_recommend_plate, list),
    LoadMoreModule {

    /**
     * Starts at 0 and must be declared before the init block, because Kotlin runs property
     * initializers and init blocks in source order. If it were placed after, it would reset the
     * value set from the theme.
     */
    private var displayMode: Int = 0
    init {
        // Seeds the mode from the current theme; the refresh loop inside runs only when that value
        // is not 0.
        setDisplayMode(ThemeSettings.getThemeInt())
    }
    interface OnItemStockClickListener { fun onStockClick(quote: QuoteBean) }
    private var stockClickListener: OnItemStockClickListener? = null

    fun getDisplayMode(): Int = displayMode

    fun setOnItemStockClickListener(listener: OnItemStockClickListener?) {
        stockClickListener = listener
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it posts an R.id.stock_list payload for
     * every item, which routes to the payload overload of convert and rebuilds each stock list
     * without rebinding the rest of the card.
     */
    fun setDisplayMode(mode: Int) {
        if (displayMode != mode) {
            displayMode = mode
            // 仅局部刷新每一项的股票列表区域
            for (i in 0 until data.size) {
                notifyItemChanged(i, R.id.stock_list)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateBean) {
        // Width is recomputed on each full bind because it depends on the current item count; see
        // getItemWidth.
        var params = holder.itemView.layoutParams
        var width = getItemWidth()
        params.width = width.toInt()
        holder.itemView.layoutParams = params

        holder.getView<TextView>(R.id.plate_title).text = item.plateQuote?.name ?: "-"
        var llStock =  holder.getView<LinearLayout>(R.id.stock_list)
        // Holders are recycled, so old stock rows must be cleared before new ones are added.
        llStock.removeAllViews()
        item.list?.let{ list ->
            for (i in list.indices) {
                // With attachToRoot true, inflate returns the throwaway FrameLayout, so v is that
                // wrapper holding the row. The lookups below search inside it, and the wrapper is
                // what gets added to the list.
                val v = LayoutInflater.from(context).inflate(R.layout.item_recommend_stock, FrameLayout(context), true)
                val ivLogo = v.findViewById<ImageView>(R.id.zdf_icon)
                val tvTitle = v.findViewById<TextView>(R.id.stock_name)
                val tvRate = v.findViewById<TextView>(R.id.gain)
                val tvDesc = v.findViewById<TextView>(R.id.chg_info)
                val tvChange = v.findViewById<DinTextView>(R.id.chg)
                tvTitle.text = list[i].name ?: "-"
                tvRate.text = CommonUtils.instance.signPrefix(list[i].gain) + CommonUtils.formatPrice(list[i].gain * 100) + "%"
                // The sign of chg, not gain, picks the description, the icon and the gain text's
                // color. chg is shown unscaled: 1.5 appears as the sign prefix plus
                // formatPrice(1.5).
                if (list[i].chg > 0) {
                    tvDesc.text = CommonUtils.getString(context, R.string.chg_rise)
                    tvChange.text = CommonUtils.instance.signPrefix(list[i].chg) + CommonUtils.formatPrice(list[i].chg)
                    ivLogo.setImageDrawable(CommonUtils.getDrawable2(context, R.mipmap.ic_rise))
                    tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
                } else if (list[i].chg < 0) {
                    tvDesc.text = CommonUtils.getString(context, R.string.chg_fall)
                    tvChange.text = CommonUtils.instance.signPrefix(list[i].chg) + CommonUtils.formatPrice(list[i].chg)
                    ivLogo.setImageDrawable(CommonUtils.getDrawable2(context, R.mipmap.ic_fall))
                    tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
                } else {
                    tvDesc.text = ""
                    tvChange.text = CommonUtils.instance.signPrefix(list[i].chg) + CommonUtils.formatPrice(list[i].chg)
                    ivLogo.setImageDrawable(CommonUtils.getDrawable2(context, R.mipmap.ic_flat))
                    tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
                }
                v.setOnClickListener {
                    // Captures list[i] so each row reports its own quote; with no listener set,
                    // the tap is ignored.
                    stockClickListener?.onStockClick(list[i])
                }
                llStock.addView(v)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateBean, payloads: List<Any>) {
        // The break inside each branch ends the whole loop, so only the first recognized tag is
        // handled; unknown tags are skipped and the loop moves on.
        for (tag in payloads) {
            when (tag) {
                R.id.stock_title -> {
                    holder.getView<TextView>(R.id.plate_title).text = item.plateQuote?.name ?: "-"
                    break
                }
                R.id.stock_list -> {
                    // Repeats the stock-row building from the full convert, so any change to the
                    // rows must be made in both places to keep full and partial binds alike.
                    val llStock = holder.getView<LinearLayout>(R.id.stock_list)
                    llStock.removeAllViews()
                    item.list?.let{ list ->
                        for (i in list.indices) {
                            val v = LayoutInflater.from(context).inflate(R.layout.item_recommend_stock, FrameLayout(context), true)
                            val ivLogo = v.findViewById<ImageView>(R.id.zdf_icon)
                            val tvTitle = v.findViewById<TextView>(R.id.stock_name)
                            val tvRate = v.findViewById<TextView>(R.id.gain)
                            val tvDesc = v.findViewById<TextView>(R.id.chg_info)
                            val tvChange = v.findViewById<DinTextView>(R.id.chg)
                            tvTitle.text = list[i].name ?: "-"
                            tvRate.text = CommonUtils.instance.signPrefix(list[i].gain) + CommonUtils.formatPrice(list[i].gain * 100) + "%"
                            if (list[i].chg > 0) {
                                tvDesc.text = CommonUtils.getString(context, R.string.chg_rise)
                                tvChange.text = CommonUtils.instance.signPrefix(list[i].chg) + CommonUtils.formatPrice(list[i].chg)
                                ivLogo.setImageDrawable(CommonUtils.getDrawable2(context, R.mipmap.ic_rise))
                                tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
                            } else if (list[i].chg < 0) {
                                tvDesc.text = CommonUtils.getString(context, R.string.chg_fall)
                                tvChange.text = CommonUtils.instance.signPrefix(list[i].chg) + CommonUtils.formatPrice(list[i].chg)
                                ivLogo.setImageDrawable(CommonUtils.getDrawable2(context, R.mipmap.ic_fall))
                                tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
                            } else {
                                tvDesc.text = ""
                                tvChange.text = CommonUtils.instance.signPrefix(list[i].chg) + CommonUtils.formatPrice(list[i].chg)
                                ivLogo.setImageDrawable(CommonUtils.getDrawable2(context, R.mipmap.ic_flat))
                                tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
                            }
                            v.setOnClickListener {
                                stockClickListener?.onStockClick(list[i])
                            }
                            llStock.addView(v)
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * 获取item的宽度
     */
    private fun getItemWidth(): Float {
        var screenWidth = CommonUtils.instance.getScreenWidth()
        var width : Float
        // More than one plate gives 76.4% of screen width and a single plate 91.7%. On a 1080-wide
        // screen that is 825.12 and 990.36, which toInt truncates to 825 and 990.
        if(data.size > 1) {
            width = screenWidth * 0.764F
        } else {
            width = screenWidth * 0.917F
        }
        return width
    }

}
