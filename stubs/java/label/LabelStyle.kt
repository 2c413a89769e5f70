// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the style of a row of value labels ("MA5:12.30 MA10:...").
package label

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag

/**
 * A row of labels, one per series: [formatter] gets the series index and its value at the shown
 * entity (null where it has none). Line i is drawn in textColorPerLine[i], else in [textColor];
 * a [radius] above 0 puts a dot of that colour before each label. The plain style labels volume.
 */
open class LabelStyle(
        var textSize: Float,
        var textColor: Int,
        var textColorPerLine: List<Int>,
        val formatter: (Int, Double?) -> String,
        val paddingStart: Float = 0f,
        val radius: Float = 0f
) {
    open fun series(entities: List<KEntity>): List<DoubleArray> =
            listOf(DoubleArray(entities.size) { if (entities[it].containFlag(KEntity.FLAG_EMPTY)) Double.NaN else entities[it].volume })

    fun colorOf(line: Int): Int = textColorPerLine.getOrNull(line) ?: textColor

    /** Draws the labels of entity [index] from [x] on [baseline]. */
    fun draw(canvas: Canvas, paint: Paint, entities: List<KEntity>, index: Int, x: Float, baseline: Float) {
        paint.textSize = textSize
        paint.style = Paint.Style.FILL
        var left = x + paddingStart
        series(entities).forEachIndexed { line, values ->
            val value = values.getOrNull(index)?.takeUnless { it.isNaN() }
            val text = formatter(line, value)
            paint.color = colorOf(line)
            if (radius > 0f) {
                canvas.drawCircle(left + radius, baseline - textSize / 3f, radius, paint)
                left += radius * 3f
            }
            canvas.drawText(text, left, baseline, paint)
            left += paint.measureText(text) + textSize
        }
    }

    class Style(
            formatter: (Int, Double?) -> String,
            radius: Float = 0f,
            textSize: Int,
            textColors: List<Int>,
            color: Int = textColors.firstOrNull() ?: Color.GRAY
    ) : LabelStyle(textSize.toFloat(), color, textColors, formatter, 0f, radius)
}
