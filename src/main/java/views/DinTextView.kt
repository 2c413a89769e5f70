/*
 * Draws text in a D-DIN font loaded from the app's assets and makes it look bolder by stroking the
 * filled glyphs with a width read from the boldWidth XML attribute. The width can be changed at
 * runtime through setStrokeWidth, which redraws the view.
 */
package views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import com.meldatro.R
import skin.support.widget.SkinCompatTextView

class DinTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SkinCompatTextView(context, attrs) {
    /**
     * Stays 0 when the view is built without XML attributes, so no stroke is applied until
     * setStrokeWidth is called.
     */
    private var mBoldWidth=0f
    /**
     * The font is loaded once, on the first draw, and reused after that.
     */
    private val din by lazy { Typeface.createFromAsset(context.assets, "fonts/D-DIN.otf") }
    init {
        initView(context,attrs,defStyleAttr)
    }
    override fun onDraw(canvas: Canvas) {
        typeface = din
        val paint: Paint = paint
        // Stroking the filled glyphs makes the text look bolder
        if (paint.strokeWidth != mBoldWidth) {
            // The paint is only changed when the width differs. With a width of 0 this matches the
            // paint's default, so the fill-only style is kept.
            paint.strokeWidth = mBoldWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)

    }

    fun setStrokeWidth(mStrokeWidth: Float) {
        this.mBoldWidth = mStrokeWidth
        invalidate()
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.r0)
            try {
                // Falls back to 0.8 when the XML sets no boldWidth.
                mBoldWidth = typedArray.getFloat(R.styleable.r0_boldWidth, 0.8f)
            } finally {
                typedArray.recycle()
            }
        }
    }
}
