/*
 * Paints a filled triangle with its base along the top edge and its tip at the bottom centre,
 * colored R.color.ga. The path is rebuilt from the current width and height on every draw, so the
 * shape follows any resize.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.AttributeSet
import android.view.View
import com.meldatro.R

class ArrowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val p = Path()
        p.moveTo(0f, 0f) // 此点为多边形的起点
        p.lineTo(width.toFloat(), 0f)
        // Integer division places the tip, so a width of 101 puts it at x 50, the same as a width
        // of 100.
        p.lineTo((width / 2).toFloat(), height.toFloat())
        p.lineTo(0f, 0f)
        val mDrawable =
            ShapeDrawable(PathShape(p, width.toFloat(), (height).toFloat()))
        mDrawable.paint.color = context.getColor(R.color.ga)
        mDrawable.setBounds(0, 0, width, height)
        mDrawable.draw(canvas)

        super.onDraw(canvas)
    }
}
