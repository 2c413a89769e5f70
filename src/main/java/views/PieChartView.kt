package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import bean.PieData
import com.meldatro.R
import skin.support.content.res.SkinCompatResources

/**
 * Ring chart of the fund allocation: one arc per entry, sized by its share of the total, in the
 * entry's colour. With nothing to share out (all values 0) it shows an empty grey ring.
 */
class PieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val stroke = 16 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    private val oval = RectF()
    private val data = ArrayList<PieData>()

    fun setData(list: List<PieData>?) {
        data.clear()
        list?.let { data.addAll(it) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        oval.set((width - size + stroke) / 2, (height - size + stroke) / 2, (width + size - stroke) / 2, (height + size - stroke) / 2)
        val total = data.sumOf { maxOf(it.value, 0.0) }
        if (total <= 0) {
            paint.color = SkinCompatResources.getColor(context, R.color.f)
            canvas.drawArc(oval, 0f, 360f, false, paint)
            return
        }
        var start = -90f
        for (entry in data) {
            val sweep = (maxOf(entry.value, 0.0) / total * 360).toFloat()
            paint.color = entry.color
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
    }
}
