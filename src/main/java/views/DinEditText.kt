/*
 * An edit text that draws in the D-DIN font from assets and thickens glyphs by filling and
 * stroking them. Each constructor sets the typeface, then reads the boldWidth attribute through
 * initView. onDraw copies that width into the paint before drawing, and setStrokeWidth changes it
 * at runtime.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.solnera.util.FontLoader
import com.meldatro.R
import skin.support.widget.SkinCompatEditText

open class DinEditText : SkinCompatEditText {
    /**
     * Stays 0 for the code-only constructor. That matches a new Paint's default stroke width, so
     * onDraw then leaves the style as it is.
     */
    private var mBoldWidth = 0f

    constructor(context: Context) : super(context) {
        typeface = FontLoader.loadFont(getContext(),"fonts/D-DIN.otf")
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = FontLoader.loadFont(getContext(),"fonts/D-DIN.otf")
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        typeface = FontLoader.loadFont(getContext(),"fonts/D-DIN.otf")
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.FakeBoldTextView
            )
            try {
                // Falls back to 0.8 when the XML does not set boldWidth.
                mBoldWidth = a.getFloat(R.styleable.FakeBoldTextView_boldWidth, 0.8f)
            } finally {
                // Recycled in finally, so the typed array is released even if reading throws.
                a.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        // The paint is only rewritten when the width differs. Setting the width back to 0 later
        // keeps FILL_AND_STROKE, because only this branch touches the style.
        if (paint.strokeWidth != mBoldWidth) {
            paint.strokeWidth = mBoldWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
    }

    fun setStrokeWidth(mStrokeWidth: Float) {
        mBoldWidth = mStrokeWidth
        // invalidate schedules onDraw, which applies the new width to the paint.
        invalidate()
    }
}
