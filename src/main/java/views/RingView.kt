/*
 * Draws a half-ring gauge across the top half of the view, with its stroke width set as a fraction
 * of the view width. A background arc in preColor is drawn first, followed by the segments in
 * preArray. Each segment in deepArray is then drawn on top, with start and sweep scaled by the
 * phaseS value of SemiAnimator. setDeepArray replaces the data and restarts the animator, and each
 * animator callback triggers a redraw. onMeasure keeps the view at a width-to-height ratio of 2:1.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.meldatro.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatView
import utils.CommonUtils
import utils.LogUtils

/**
 * 需要外部控制View的大小，宽2倍高
 */
class RingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatView(context, attrs, defStyleAttr) {
    /**
     * Stroke width as a fraction of the view width. Values read from XML are accepted only within
     * 0 to 1, so a width of 1000 with the default ratio gives a 39 px line.
     */
    private var distanceRatio = 39f / 1000f
    private var preColor = 0
    private var preColorResId = 0

    private var ringColor = Color.parseColor("#FF6337")
    private var deepColor = Color.parseColor("#2174F3")
    private var deepColor2 = Color.parseColor("#3CA660")

    private var animationTime = 1000L

    private var isPutData = false

    /**
     * Each animator update calls postInvalidate, so onDraw runs again with the new phaseS.
     */
    private val semiAnimator = SemiAnimator {
        postInvalidate()
    }

    private val deepArray: MutableList<FloatArray> by lazy { ArrayList() }
    /**
     * Each entry is [start, length] as fractions of the half circle. The default [0, 1] covers the
     * whole half ring.
     */
    private val preArray: MutableList<FloatArray> by lazy { mutableListOf(floatArrayOf(0f, 1f)) }

    private val tag = RingView::class.java.simpleName

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
        }
    }

    private val prePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
        }
    }

    init {
        if (attrs != null) {
            init(attrs)
        }
    }

    private fun init(attrs: AttributeSet) {
        val typedArray = getContext().theme.obtainStyledAttributes(
            attrs,
            R.styleable.SemiCircleView, 0, 0
        )

        // Out-of-range values are logged and dropped, and the default ratio is kept.
        val tempDistance = typedArray.getFloat(R.styleable.SemiCircleView_distanceRatio, distanceRatio)
        if (0f <= tempDistance && tempDistance <= 1f) {
            distanceRatio = tempDistance
        } else {
            LogUtils.w(tag, "invalid heightRatio")
        }

        preColorResId = typedArray.getResourceId(R.styleable.SemiCircleView_ringColor, R.color.ring_background)
        ringColor = typedArray.getColor(R.styleable.SemiCircleView_ringColor, ringColor)
        deepColor = typedArray.getColor(R.styleable.SemiCircleView_deepColor, deepColor)
        deepColor2 = typedArray.getColor(R.styleable.SemiCircleView_deepColor2, deepColor2)

        animationTime = typedArray.getColor(R.styleable.SemiCircleView_animationTime, 500).toLong()
        typedArray.recycle()

        if (preColorResId != 0) {
            // The colour is resolved through the skin helper, so the background arc follows the
            // active skin from the start.
            preColor = CommonUtils.getSkinColor(context,preColorResId)
        }

        circlePaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
        }

        prePaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
        }
    }

    override fun applySkin() {
        super.applySkin()
        // Loads preColor again from the current skin and redraws. It is skipped when no resource
        // id was resolved.
        if(preColorResId != 0){
            preColor = SkinCompatResources.getColor(context,preColorResId)
            invalidate()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the animator when the view leaves the window, so its callbacks stop asking for
        // redraws.
        semiAnimator.release()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before layout gives the view a size.
        if (width <= 0 || height <= 0) return

        val lineWidth = (width * distanceRatio).toInt()

        //画预加载环
        prePaint.strokeCap = Paint.Cap.ROUND
        prePaint.strokeWidth = lineWidth.toFloat()
        prePaint.color = preColor
        // The oval is inset by half the stroke width, so the round stroke stays inside the view.
        // For width 1000 and a 39 px line, the oval runs from (19.5, 19.5) to (980.5, 941.5).
        var rectF = RectF(
            lineWidth.toFloat() / 2,
            lineWidth.toFloat() / 2,
            (width - lineWidth.toFloat() / 2),
            (width - lineWidth.toFloat() * 3 / 2)
        )
        // A start of -180 degrees with a sweep of 180 draws from the left end over the top to the
        // right end.
        canvas.drawArc(rectF, -180f, 180f, false, prePaint)

        for (doubles in preArray) {
            if (doubles.size < 2) {
                LogUtils.w(tag, "invalid data length " + doubles.size)
                continue
            }

            val start = doubles[0]
            var end = doubles[1]
            // Segments must start before 1. If start plus length goes past 1, the length is cut to
            // 1 - start. For example, [0.7, 0.5] becomes [0.7, 0.3], which draws from -54 degrees
            // with a 54 degree sweep.
            if (start < 1) {
                if (start + end > 1) {
                    end = 1 - start
                }
                canvas.drawArc(
                    rectF,
                    -(180f - start * 180f),
                    end * 180f,
                    false,
                    prePaint
                )
            } else {
                LogUtils.w(tag, "invalid data " + doubles.contentToString())
            }
        }

        // With no data, only the background layers are drawn.
        if (deepArray.isEmpty()) {
            circlePaint.setShader(null)
            return
        }

        val currentS = semiAnimator.phaseS

        circlePaint.strokeCap = Paint.Cap.ROUND
        circlePaint.strokeWidth = lineWidth.toFloat()
        circlePaint.color = ringColor
        rectF = RectF(
            lineWidth.toFloat() / 2,
            lineWidth.toFloat() / 2,
            (width - lineWidth.toFloat() / 2),
            (width - lineWidth.toFloat() * 3 / 2)
        )
        // A base arc in ringColor grows with phaseS beneath the data segments.
        canvas.drawArc(rectF, -180f, 180f * currentS, false, circlePaint)

        //画数据环
        var i = 0
        for (doubles in deepArray) {
            // The index goes up for every entry, including ones skipped as too short. The first
            // entry gets ringColor, the second deepColor, and every later one deepColor2.
            circlePaint.color = when (i++) {
                0 -> ringColor
                1 -> deepColor
                else -> deepColor2
            }

            if (doubles.size < 2) {
                LogUtils.w(tag, "invalid data length " + doubles.size)
                continue
            }

            val start = doubles[0]
            var end = doubles[1]
            if (start < 1) {
                if (start + end > 1) {
                    end = 1 - start
                }
                // Both the start offset and the sweep are multiplied by phaseS, so the segments
                // move and grow together while the animation runs.
                canvas.drawArc(
                    rectF,
                    -(180f - start * 180f * currentS),
                    end * 180f * currentS,
                    false,
                    circlePaint
                )
            } else {
                LogUtils.w(tag, "invalid data " + doubles.contentToString())
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        //根据规定的尺寸处理View大小
        if (width >= height * 2) {
            width = height * 2
        } else {
            height = width / 2
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Copies the given list in place of the old data and restarts the animation with
     * animationTime.
     */
    fun setDeepArray(array: List<FloatArray>) {
        isPutData = true
        deepArray.clear()
        deepArray.addAll(array)
        circlePaint.setShader(null)
        semiAnimator.start(animationTime)
    }
}
