package views

import android.content.Context
import android.graphics.Rect
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list manager for the IPO quantity and financing pickers: the list grows with its rows up
 * to 240dp and scrolls beyond that.
 */
class IPOMaxHeightLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private val maxHeight = (240 * context.resources.displayMetrics.density).toInt()

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        val size = MeasureSpec.getSize(hSpec)
        val limit = if (MeasureSpec.getMode(hSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        super.setMeasuredDimension(childrenBounds, wSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
    }
}
