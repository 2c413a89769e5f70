package views

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.github.ihsg.patternlocker.CellBean
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.IHitCellView

class MyIHitCellView(private val styleDecorator: DefaultStyleDecorator) : IHitCellView {
    private val mPaint: Paint by lazy { Paint() }

    init {
        mPaint.style = Paint.Style.FILL
    }

    @ColorInt
    private fun getColor(isError: Boolean): Int {
        return if (isError) styleDecorator.errorColor else styleDecorator.hitColor
    }

    /**
     * Three filled circles share one centre, and each paints over the one before. A ring is left
     * where the second, smaller circle does not cover the first. With radius 50 and line width 4 the ring is
     * 4 px wide and the dot has radius 20.
     */
    override fun draw(canvas: Canvas, cellBean: CellBean, isError: Boolean) {
        val sc = canvas.save()        //环外圆
        mPaint.color = getColor(isError)
        canvas.drawCircle(
                cellBean.x.toFloat(),
                cellBean.y.toFloat(), cellBean.radius.toFloat(), mPaint
        )        //环内空心区域
        mPaint.color = styleDecorator.fillColor
        canvas.drawCircle(
                cellBean.x.toFloat(),
                cellBean.y.toFloat(), cellBean.radius.toFloat() - styleDecorator.lineWidth, mPaint
        )        //环内圆点
        mPaint.color = getColor(isError)
        canvas.drawCircle(
                cellBean.x.toFloat(),
                cellBean.y.toFloat(), cellBean.radius / 2.5f, mPaint
        )
        canvas.restoreToCount(sc)
    }
}
