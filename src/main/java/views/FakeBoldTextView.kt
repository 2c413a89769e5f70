/*
 * Thickens text by drawing each glyph with both fill and stroke, using a stroke width taken from
 * the boldWidth XML attribute. The width defaults to 0.8 and can be changed later with
 * setStrokeWidth.
 */
package views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.meldatro.R
import skin.support.widget.SkinCompatTextView

class FakeBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatTextView(context, attrs) {


    /**
     * Unlike DinTextView, this starts at 0.8 even without XML attributes, so the text is always
     * stroked unless the width is set to 0.
     */
    private var mBoldWidth = 0.8f



    init {
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.r0)
            try {
                mBoldWidth = typedArray.getFloat(R.styleable.r0_boldWidth, 0.8f)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val paint: Paint = paint
        // Stroking the filled glyphs makes the text look bolder
        if (paint.strokeWidth != mBoldWidth) {
            // The paint is only written when the value differs, so redraws with an unchanged width
            // skip the update.
            paint.strokeWidth = mBoldWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
    }

    fun setStrokeWidth(mStrokeWidth: Float) {
        this.mBoldWidth = mStrokeWidth
        // invalidate triggers onDraw, which applies the new width to the paint.
        invalidate()
    }
}
