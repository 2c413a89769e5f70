/*
 * Binds KeyValueBean items into grid cells, showing the first entry of values as the main text and
 * the second as a percentage, or falling back to value when values is null. The full bind also
 * sets each cell's start margin, a locale-dependent layout and a gain colour. The payload bind,
 * keyed by R.id.vm, refreshes only the value text and its colour. The English check is read once
 * per adapter instance.
 */
package adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import bean.KeyValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class KeyValueAdapter(data: MutableList<KeyValueBean>?) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.j8, data) {


    /**
     * lazy calls the check on first access and caches the Boolean, so a language change after that
     * is not seen by this adapter instance.
     */
    private val englishLocale by lazy(EnglishLocaleCheck.instance)

    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {

        val stockItem  = holder.getView<LinearLayout>(R.id.eg)
        val kvItem     = holder.getView<LinearLayout>(R.id.Pn)
        val keyValue   = holder.getView<DinTextView>(R.id.vm)
        val percentage = holder.getView<TextView>(R.id.sm)

        holder.setText(R.id.Gl, item.key)//设置名
        val values = item.values
        if (values != null) {
            // An empty list shows "--", and a one-element list clears the percentage; for example
            // ["12.3", "1.2%"] fills both fields.
            keyValue.text = if (values.isNotEmpty()) (values[0]) else "--"
            percentage.text = if (values.size > 1) (values[1]) else ""
        } else {
            keyValue.text = item.value
            percentage.text = ""
        }
        //每项左间距调整
        val p: GridLayoutManager.LayoutParams = stockItem.layoutParams as GridLayoutManager.LayoutParams
        // The cast above only works when the RecyclerView uses a GridLayoutManager. Positions 0,
        // 3, 6 and so on get 15dp and all others get 10dp.
        p.marginStart = if (holder.layoutPosition % 3 == 0) CommonUtils.dpToPx(15f) else CommonUtils.dpToPx(10f)
        stockItem.layoutParams = p

        //中英文适配
        if (isEnglish()) {
            // English stacks key and value vertically from the start edge; other languages place
            // them side by side with the value pushed to the end.
            kvItem.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            stockItem.orientation = LinearLayout.VERTICAL
        } else {
            kvItem.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            stockItem.orientation = LinearLayout.HORIZONTAL
        }


        // Positive gain uses ia, negative uses J9 and zero uses qa; the payload path repeats this
        // mapping.
        if (item.gain > 0) {
            keyValue.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        } else if (item.gain < 0) {
            keyValue.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            keyValue.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
        }

    }

    /**
     * Only an Int payload equal to R.id.vm does anything, and it leaves the key, margin and
     * orientation as the last full bind set them.
     */
    override fun convert(holder: BaseViewHolder, item: KeyValueBean, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload is Int) {
                when (payload) {
                    R.id.vm ->{
                        val keyValue = holder.getView<DinTextView>(R.id.vm)
                        val percentage = holder.getView<TextView>(R.id.sm)
                        val values = item.values
                        if (values != null) {
                            keyValue.text = if (values.isNotEmpty()) (values[0]) else "--"
                            percentage.text = if (values.size > 1) (values[1]) else ""
                        } else {
                            keyValue.text = item.value
                            percentage.text = ""
                        }
                        if (item.gain > 0) {
                            keyValue.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        } else if (item.gain < 0) {
                            keyValue.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        } else {
                            keyValue.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                        }
                    }
                }
            }

        }

    }



    private fun isEnglish() = englishLocale
}
