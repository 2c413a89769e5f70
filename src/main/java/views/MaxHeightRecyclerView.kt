/*
 * Caps the height a RecyclerView can measure to a limit taken from an XML attribute or set in
 * code. A limit of zero or less leaves measuring unchanged. Changing the limit triggers a new
 * layout pass.
 */
package views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.R

class MaxHeightRecyclerView : RecyclerView {

    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight
            requestLayout()  // 因为高度变了，需要重新布局
        }
    }

    fun getMaxHeight(): Int {
        return maxHeight
    }

    /**
     * This constructor skips initialize, so maxHeight stays 0 and nothing is capped until
     * setMaxHeight is called.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.X0)
        // The limit is read in pixels and defaults to 650 when the attribute is absent;
        // match_parent or wrap_content give negative values, which turn the cap off.
        setMaxHeight(array.getLayoutDimension(R.styleable.X0_maxListHeight, 650))
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When capping, the parent's height spec is replaced: content 900 px tall with a limit of
        // 650 measures 650, and shorter content keeps its own height.
        val spec = if (this.maxHeight > 0)
            MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST)
        else
            heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
