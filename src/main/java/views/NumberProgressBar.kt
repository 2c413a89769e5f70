package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.meldatro.R
import skin.support.content.res.SkinCompatResources

/** Horizontal download bar with the percentage written at the end of the filled part. */
class NumberProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * resources.displayMetrics.scaledDensity }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val label = "$progress%"
        val gap = 4 * density
        val textWidth = textPaint.measureText(label)
        val track = width - paddingLeft - paddingRight - textWidth - 2 * gap
        val reached = paddingLeft + track * progress / 100
        val y = height / 2f
        barPaint.color = SkinCompatResources.getColor(context, R.color.V3)
        canvas.drawLine(paddingLeft.toFloat(), y, reached, y, barPaint)
        textPaint.color = barPaint.color
        canvas.drawText(label, reached + gap, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        barPaint.color = SkinCompatResources.getColor(context, R.color.f)
        canvas.drawLine(reached + textWidth + 2 * gap, y, (width - paddingRight).toFloat(), y, barPaint)
    }
}
