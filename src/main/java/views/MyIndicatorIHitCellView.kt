/*
 * Draws a selected cell of the pattern-lock indicator as one filled circle of the cell's full
 * radius, in errorColor when the pattern is marked wrong and hitColor otherwise. The canvas state
 * saved at the start is restored at the end.
 */
package views

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.github.ihsg.patternlocker.CellBean
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.IHitCellView

class MyIndicatorIHitCellView(private val styleDecorator: DefaultStyleDecorator) : IHitCellView {
    private val mPaint: Paint by lazy { Paint() }

    init {
        mPaint.style = Paint.Style.FILL
    }

    @ColorInt
    private fun getColor(isError: Boolean): Int {
        return if (isError) styleDecorator.errorColor else styleDecorator.hitColor
    }

    override fun draw(canvas: Canvas, cellBean: CellBean, isError: Boolean) {
        val sc = canvas.save()
        mPaint.color = getColor(isError)
        canvas.drawCircle(
                cellBean.x.toFloat(),
                cellBean.y.toFloat(), cellBean.radius.toFloat(), mPaint
        )
        canvas.restoreToCount(sc)
    }
}
