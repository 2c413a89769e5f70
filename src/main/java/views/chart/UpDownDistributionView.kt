package views.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.github.solnera.util.FontLoader
import com.meldatro.R
import skin.support.widget.SkinCompatView
import utils.CommonUtils

/**
 * Draws a vertical bar chart. One shared drawable is tinted and stretched for each entry, each
 * bar's count is centred above it, its label sits at the view's bottom, and an axis line runs
 * under the bars. Colours are looked up through the skin support, so a skin change followed by a
 * redraw updates them.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class UpDownDistributionView : SkinCompatView {

    /**
     * These sizes are in pixels, and XML dimension attributes can override them. From the top, the
     * view holds topTextSize, topTextSizeMarginBottom, the bar area, bottomTextSizeMarginTop and
     * bottomTextSize. The bar area gets whatever height is left over.
     */
    private var topTextSize = 32f
    private var bottomTextSize = 32f
    private var topTextSizeMarginBottom = 10f
    private var bottomTextSizeMarginTop = 10f
    private var bottomTextColor = Color.parseColor("#666666")
    private var xLineColor = Color.parseColor("#EFEFEF")
    private var xLineWidth = 1f

    //bar宽度占比
    private var barMarginRate = 0.5f
    //bar圆角半径
    private var barRadius = 6f

    private val barPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val mTypeFace: Typeface? by lazy { FontLoader.loadFont(context, "fonts/D-DIN.otf") }
    private val labelPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = mTypeFace } }
    /**
     * One drawable instance serves every bar. onDraw re-tints it and resets its bounds before each
     * draw call.
     */
    private val mBarDrawable: Drawable? by lazy { context.getDrawable(R.drawable.chart_bar) }

    /**
     * Placeholder entries are shown until updateData runs. The list is changed in place, never
     * reassigned.
     */
    private val barData: ArrayList<BarData> by lazy {
        arrayListOf(
            BarData(">20", 50, R.color.chart_bar),
            BarData("15~20", 100, R.color.chart_bar),
            BarData("10~15", 300, R.color.chart_bar),
            BarData("5~10", 600, R.color.chart_bar),
            BarData("0~5", 800, R.color.chart_bar),
            BarData("0", 1000, R.color.chart_bar),
            BarData("0~5", 700, R.color.chart_bar),
            BarData("5~10", 500, R.color.chart_bar),
            BarData("10~15", 250, R.color.chart_bar),
            BarData("15~20", 50, R.color.chart_bar),
            BarData(">20", 50, R.color.chart_bar),
        )
    }

    /**
     * This resource is turned into bottomTextColor in the constructor and again in applySkin. A
     * value of zero skips the lookup.
     */
    private var bottomTextColorResId: Int = 0

    /**
     * Unlike the bottom text colour, this resource is looked up again on every onDraw.
     */
    private var xLineColorResId: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.UpDownDistributionView, 0, 0)

        barRadius = array.getDimension(R.styleable.UpDownDistributionView_barRadius, barRadius)

        barMarginRate = array.getFloat(R.styleable.UpDownDistributionView_barMarginRate, barMarginRate)

        //bottom time text color
        bottomTextColorResId = array.getResourceId(R.styleable.UpDownDistributionView_bottomTextColor, R.color.chart_bottom_text)

        // top 柱高数值 字体大小
        topTextSize = array.getDimension(R.styleable.UpDownDistributionView_topTextSize, topTextSize)

        //time字体大小
        bottomTextSize = array.getDimension(R.styleable.UpDownDistributionView_bottomTextSize, bottomTextSize)

        //柱高 距离time 字体距离
        topTextSizeMarginBottom = array.getDimension(R.styleable.UpDownDistributionView_topTextSizeMarginBottom, topTextSizeMarginBottom)


        //time距离x轴距离
        bottomTextSizeMarginTop = array.getDimension(R.styleable.UpDownDistributionView_bottomTextSizeMarginTop, bottomTextSizeMarginTop)

        xLineColorResId = array.getResourceId(R.styleable.UpDownDistributionView_xLineColor, R.color.chart_x_line)
        xLineWidth = array.getDimension(R.styleable.UpDownDistributionView_xLineWidth, xLineWidth)
        // The attribute array is released only after every attribute has been read.
        array.recycle()

        if (bottomTextColorResId != 0)
            bottomTextColor = CommonUtils.getSkinColor(context, bottomTextColorResId)

    }

    override fun applySkin() {
        super.applySkin()

        // Refreshes the cached label colour for the new skin. Invalidating then repaints the bars
        // and the axis, whose colours are looked up during drawing.
        if (bottomTextColorResId != 0)
            bottomTextColor = CommonUtils.getSkinColor(context, bottomTextColorResId)
        invalidate()
    }

    @SuppressLint("DrawAllocation", "UseCompatLoadingForDrawables")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no entries, the width divisor would be 0 + (-1 × barMarginRate), which is negative.
        if (barData.isEmpty())
            return

        //设置bar宽度
        val barWidth = width / (barData.size + (barData.size - 1) * barMarginRate)

        // The bars and the gaps between them fill the width exactly. With 11 bars, a rate of 0.5
        // and a width of 800, the divisor is 11 + 10 × 0.5 = 16, giving 50 px bars and 25 px gaps.
        val marginWidth = barWidth * barMarginRate

        //bar区域的高度
        val barHeight = height - topTextSizeMarginBottom - topTextSize - bottomTextSize -
                bottomTextSizeMarginTop

        val maxValue = barData.maxByOrNull { it.count }
        val barMaxValue = maxValue?.count ?: 0

        // This is pixels per unit of count, scaled so the largest count fills barHeight. For a
        // barHeight of 200 and a maximum of 1000, the rate is 0.2, so a count of 600 draws a 120
        // px bar. If no count is positive, every bar is flat instead of dividing by zero.
        val rate = if (barMaxValue > 0) barHeight / barMaxValue else 0f
        var xSeek = 0f

        //xline
        val xLineY = barHeight + topTextSizeMarginBottom + topTextSize
        barPaint.strokeWidth = xLineWidth
        barPaint.color = CommonUtils.getSkinColor(context, xLineColorResId)
        // The line is offset by xLineWidth below xLineY, so it lies under the bars' bottom edge.
        canvas.drawLine(0f, xLineY + xLineWidth, width.toFloat(), xLineY + xLineWidth, barPaint)

        for (bar in barData) {
            val barRealHeight = bar.count * rate
            val barColor = CommonUtils.getSkinColor(context, bar.color)
            mBarDrawable?.setTint(barColor)
            // The top is the top-text block plus the unused part of the bar area. The bottom is
            // always the axis.
            mBarDrawable?.setBounds(
                xSeek.toInt(),
                (topTextSizeMarginBottom + topTextSize + barHeight - barRealHeight).toInt(),
                (xSeek + barWidth).toInt(),
                xLineY.toInt()
            )
            mBarDrawable?.draw(canvas)

            //bar数据文本
            val topTextY =
                topTextSize + barHeight - barRealHeight
            // The count's baseline sits topTextSizeMarginBottom above the bar's top, so it follows
            // the bar's height. The paint is shared by both labels, so its size, alignment and
            // colour are reset for each.
            labelPaint.textSize = topTextSize
            labelPaint.textAlign = Paint.Align.CENTER
            labelPaint.color = barColor
            canvas.drawText(
                CommonUtils.formatGroupedInt(bar.count),
                xSeek + barWidth / 2,
                topTextY,
                labelPaint
            )

            //bar底部文本
            labelPaint.textSize = bottomTextSize
            labelPaint.textAlign = Paint.Align.CENTER
            labelPaint.color = bottomTextColor
            // The baseline is the view's bottom edge, with the bottom margin and text size
            // reserved above it.
            canvas.drawText(
                bar.time,
                xSeek + barWidth / 2,
                (height).toFloat(),
                labelPaint
            )

            // The next bar starts one bar plus one gap further right: at 0, 75, 150 and so on in
            // the example above.
            xSeek += (barWidth + marginWidth)
        }
    }


    /**
     * Replaces the list's contents and schedules a redraw, which recomputes widths and scale.
     */
    fun updateData(yData: List<BarData>) {
        barData.clear()
        barData.addAll(yData)
        invalidate()
    }


    /**
     * time is the label under the bar, count sets the height and the number above it, and color is
     * a colour resource looked up at draw time.
     */
    data class BarData(val time: String, val count: Int, @ColorRes val color: Int)
}
