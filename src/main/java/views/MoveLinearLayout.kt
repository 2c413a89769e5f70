/*
 * Scrolls its row of children sideways by finger drag and by a short fling, and reports each
 * offset to an OnCallback. dispatchTouchEvent records the down point and, once the finger is more
 * than 30 px from the point noted in onInterceptTouchEvent, moves the content with scrollTo. When
 * the content already sits at either end, the parent is allowed to intercept. On release the
 * offset is kept in mFixX, the base for the next drag, and a quick swipe starts a fling that
 * WeakHandler steps every 20 ms.
 */
package views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import utils.WeakHandler

class MoveLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var rawX: Float = 0F
    private var rawY: Float = 0F
    private var hadMove = false
    private var downTime = 0L
    /**
     * Offset kept after the last release or fling step; a drag adds the finger's travel to it.
     */
    private var mFixX = 0
    private var mStartX: Float = 0F
    private var mOnCallback: OnCallback? = null
    private var mMoveOffsetX = 0
    private val minX = 30f
    /**
     * Largest offset, total child width minus own width; being lazy, it is computed on first use
     * and kept, while the drag code recomputes the same sum on each move.
     */
    private val maxX: Int by lazy {
        getMaxWidth() - width
    }
    private var weakHandler: WeakHandler? = null

    init {
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    private var flingTime = 0L
    private var flingX = 0f
    private var flingS = 1.38f
    /**
     * Schedules the next 20 ms step while flingTime is above 20. flingS only grows from 1.38, so
     * the test flingS > 2 - flingS, which means flingS > 1, holds during a fling.
     */
    private fun fling() {
        weakHandler?.removeCallbacksAndMessages(null)
        if (flingS > 2f - flingS && flingTime > 20L && (mMoveOffsetX > 0 || mMoveOffsetX < maxX)) {
            weakHandler?.sendEmptyMessageDelayed(1, 20L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        weakHandler?.removeCallbacksAndMessages(null)
    }

    init {
        // Looper.myLooper()!! throws unless the view is built on a thread with a looper; fling
        // steps run on that thread.
        weakHandler = WeakHandler(
                Looper.myLooper()!!,
                Handler.Callback { message ->
                    if (message.what == 1) {
                        // Each step grows the divisor by 17% and moves by flingX / flingS, so
                        // steps shrink geometrically. With flingX 300, flingS 1.6146 gives 185 px,
                        // then 1.889 gives 158 px; once flingS exceeds the size of flingX the step
                        // truncates to 0. The offset is clamped to 0..maxX and saved as on
                        // release.
                        flingS *= 1.17f
                        val s = flingS
                        flingTime -= 20
                        mMoveOffsetX += (flingX / s).toInt()
                        if (mMoveOffsetX > maxX) {
                            mMoveOffsetX = maxX
                        }
                        if (mMoveOffsetX < 0) {
                            mMoveOffsetX = 0
                        }
                        mOnCallback?.childMove(mMoveOffsetX)
                        scrollTo(mMoveOffsetX, 0)
                        mFixX = mMoveOffsetX
                        mOnCallback?.saveX(mFixX)
                        fling()
                    }
                    false
                }
        )
    }

    private fun getMaxWidth(): Int {
        var width = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                width += getChildAt(i).width
            }
        }
        return width
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                hadMove = false
                flingTime = 0L
                downTime = System.currentTimeMillis()
                rawX = ev.rawX
                rawY = ev.rawY
                mOnCallback?.downXy(rawX, rawY)
            }
            MotionEvent.ACTION_MOVE -> {
                // rawX - ev.rawX > 30 means the finger went left; at the right end, or when going
                // right at offset 0, the parent may intercept so an outer scroll can take over.
                if (rawX - ev.rawX > minX) {
                    if (mMoveOffsetX >= getMaxWidth() - width) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else if (ev.rawX - rawX > minX) {
                    if (mMoveOffsetX <= 0) { //已滑到最左侧,交给父布局处理
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                val moveX = Math.abs(ev.x - mStartX).toInt()
                if (moveX > 30) {
                    hadMove = true
                    // New offset is the drag distance from mStartX plus mFixX, clamped to 0..total
                    // child width minus width. Children 200, 300 and 300 wide in a 400 px view
                    // give 0..400; from mFixX 50 a 100 px left drag gives 150.
                    mMoveOffsetX = (mStartX - ev.x + mFixX).toInt()
                    if (mMoveOffsetX < 0) {
                        mMoveOffsetX = 0
                    }
                    if (mMoveOffsetX + width > getMaxWidth()) {
                        mMoveOffsetX = getMaxWidth() - width
                    }
                    scrollTo(mMoveOffsetX, 0)
                    mOnCallback?.childMove(mMoveOffsetX)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (hadMove) {
                    flingX = rawX - ev.rawX
                    val upTime = System.currentTimeMillis() - downTime
                    val flingX1 = Math.abs(flingX)
                    mFixX = mMoveOffsetX
                    val fixX = mFixX
                    mOnCallback?.saveX(fixX)
                    // Only an ACTION_UP within 200 ms, and under 1.5 ms per pixel of travel,
                    // starts a fling. flingTime is the square of travel minus time: 300 px in 100
                    // ms gives 200 squared, 40000, counted down by 20 per step.
                    if (ev.action == MotionEvent.ACTION_UP && upTime < 200 && upTime < flingX1 * 1.5) {
                        flingS = 1.38f
                        val d = flingX1 - upTime
                        flingTime = (d * d).toLong()
                        fling()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = Math.abs(ev.x - mStartX)
                // Takes the gesture from the children once the finger is more than 30 px from the
                // down point, so shorter moves still reach them as taps.
                return moveX > minX
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnCallback(onCallback: OnCallback) {
        mOnCallback = onCallback
    }

    interface OnCallback {
        fun downXy(downX: Float, downY: Float)
        fun childMove(moveOffsetX: Int)
        fun saveX(fixX: Int)
    }
}
