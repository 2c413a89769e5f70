/*
 * Hosts a header row and a pull-to-refresh list whose rows scroll sideways together with the
 * header. A horizontal drag that starts right of textView2 sets one shared offset. The offset is
 * clamped to the total width of the seven header cells minus the visible header width. It is
 * applied with scrollTo to linearLayout8 and to every view the GainAdapter exposes. On release, a
 * fast drag continues as a slowing fling driven by delayed handler messages, and the settled
 * offset is stored in mFixX and passed to the adapter with setFixX. Header taps are mapped to one
 * of seven cells and reported through OnClickListenerRv, with further taps blocked until onSuccess
 * or onFail.
 */
package views

import adapter.GainAdapter
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldatro.R
import com.meldatro.databinding.ListPanelBinding
import utils.CommonUtils
import utils.WeakHandler
import kotlin.math.abs

open class PlateStockRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {
    /**
     * Inflated into this view on first access, which happens in init, so every child binding below
     * is ready once construction ends.
     */
    internal val bindView: ListPanelBinding by lazy {
        DataBindingUtil.inflate<ListPanelBinding>(
            LayoutInflater.from(
                context
            ), R.layout.z6, this, true )
    }
    /**
     * Icon i pairs with header cell i in mLayouts; the tag helpers and vTag index this list by
     * that position.
     */
    private val mIcons: List<ImageView> by lazy {
        arrayListOf(
            bindView.imageView1,
            bindView.imageView2,
            bindView.imageView3,
            bindView.imageView4,
            bindView.imageView5,
            bindView.imageView6,
            bindView.imageView7
        )
    }

    /**
     * Largest offset a fling may reach; it is computed once on first access, so the cells must
     * already be laid out by then. Example: seven cells of 150 px and a 600 px header give 1050 -
     * 600 = 450.
     */
    private val mMaxX: Int by lazy {
        maxWidth - bindView.linearLayout8.width
    }

    private val mLayouts: List<View> by lazy {
        arrayListOf(
            bindView.linearLayout1,
            bindView.linearLayout2,
            bindView.linearLayout3,
            bindView.linearLayout4,
            bindView.linearLayout5,
            bindView.linearLayout6,
            bindView.linearLayout7
        )
    }

    /**
     * Recomputed on each read from current widths, unlike mMaxX; touch handling clamps against
     * this live value.
     */
    private val maxWidth: Int
        get() {
            var width = 0
            for (view in mLayouts) {
                width += view.width
            }
            return width
        }

    private var mOnClickListenerRv: OnClickListenerRv? = null
    private var mStartX = 0
    private var mStartY = 0
    /**
     * Offset reached when the last drag or fling settled; a new drag adds its distance to this
     * base.
     */
    private var mFixX = 0
    /**
     * Offset currently applied to the header and rows, kept between 0 and the scroll limit.
     */
    private var mMoveOffsetX = 0
    /**
     * Row views supplied by a GainAdapter; while null, only the header scrolls.
     */
    private var mMoveViewList: List<View>? = null
    private var isEnableMoveX = false
    /**
     * Set once a move passes the 30 px threshold; up and cancel store the offset only when it is
     * true.
     */
    private var hadMove = false
    /**
     * Raw screen coordinates of the last down event; drag distance and the tap hit test both start
     * from them.
     */
    private var mRawX = 0
    private var mRawY = 0

    private var weakHandler: WeakHandler? = null
    /**
     * Held as Any; a value that is not a GainAdapter is stored but skipped by every GainAdapter
     * check.
     */
    private var mAdapter: Any? = null
    /**
     * Remaining fling budget in ms; it starts at rate × 1000 and loses 10 on each step.
     */
    private var mFlingTime = 0L
    /**
     * Slowdown factor, reset to 1 when a fling starts and multiplied by 0.96 on each step.
     */
    private var mFlingS = 0.98f
    private var mFlingRate = 0f
    /**
     * Signed drag distance at release; its sign picks the fling direction, and while it is zero a
     * step does nothing.
     */
    private var mFlingX = 0f



    /**
     * Delay between fling steps in ms, and also the amount taken from mFlingTime per step.
     */
    private val mRefreshTime = 10L


    init{
        // Header taps go through onTitleClick, which uses the coordinates stored by the last down
        // event.
        bindView.linearLayout8.setOnClickListener { onTitleClick() }

        // Bound to the current thread's looper, or the main looper when the thread has none; only
        // MSG_LEADER fling steps are handled.
        weakHandler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            when (msg.what) {
                MSG_LEADER -> {
                    //fling not zero, so it is still fling time
                    if (mFlingX != 0f) {
                        //slow the fling down a little on every step
                        mFlingS *= 0.96f
                        mFlingTime -= mRefreshTime
                        // For a release rate of 1.5 px/ms, the first step has mFlingS 0.96 and
                        // moves 10 × 1.96 × 1.44 ≈ 28 px; each later step moves less.
                        val offset = mRefreshTime * (1 + mFlingS) * (mFlingRate * mFlingS)

                        // A positive mFlingX means the finger moved left, so the offset grows.
                        mMoveOffsetX += (if (mFlingX > 0) offset else -offset).toInt()
                        //if offest greater than max ,so the mMoveOffsetX will be assign mMaxX
                        if (mMoveOffsetX > mMaxX) {
                            mMoveOffsetX = mMaxX
                        }
                        //if offest less than min, so the mMoveOffsetX will be assign 0
                        if (mMoveOffsetX < 0) {
                            mMoveOffsetX = 0
                        }
                        if (mMoveViewList != null) {
                            var i = 0
                            val size = mMoveViewList!!.size
                            while (i < size) {
                                mMoveViewList!![i].scrollTo(mMoveOffsetX, 0)
                                i++
                            }
                        }
                        bindView.linearLayout8.scrollTo(mMoveOffsetX, 0)
                        // The fling position becomes the new base, so a drag that interrupts it
                        // continues from here.
                        mFixX = mMoveOffsetX
                        val fixX: Int = mFixX
                        if (mAdapter is GainAdapter) {
                            (mAdapter as GainAdapter).setFixX(fixX)
                        }
                        // Queues the next step only while budget remains and the offset lies
                        // strictly between 0 and mMaxX, so reaching either limit ends the fling.
                        scrollFling()
                    }
                }
            }
            false
        }

        // Pull-to-refresh is forwarded to the listener; the host ends it with onSuccess or onFail.
        bindView.refreshLayout.setOnRefreshListener {
            mOnClickListenerRv?.onRefresh()
        }

    }

    private var downTime = 0L

    /**
     * Compares the stored raw point with the view's on-screen bounds, using its measured size.
     * Edges count as inside, so a point on a shared border matches the earlier cell in mLayouts.
     */
    private fun isTouchPointInView(view: View): Boolean{
        var isInside = false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        if (top <= mRawY && mRawY <= bottom && left <= mRawX && mRawX <= right) {
            isInside = true
        }
        return isInside
    }

    /**
     * Nothing is reported if no cell contains the point, or if an earlier tap still waits for
     * onSuccess or onFail. The index passed as type is the cell's position, 0 to 6.
     */
    private fun onTitleClick(){
                        var index = -1
                        for (i in mLayouts.indices) {
                            if (isTouchPointInView(mLayouts[i])) {
                                index = i
                                break
                            }
                        }
                        if (index >=0 && index<mLayouts.size && !isLoading) {
                            isLoading = true
                            mOnClickListenerRv?.onClick(mLayouts[index] ,index)
                        }
    }

    /**
     * onClick receives the tapped header cell and its index; onRefresh fires when the refresh
     * layout is pulled.
     */
    interface OnClickListenerRv {
        fun onClick(v: View, type: Int)
        fun onRefresh()
    }

    private var isLoading = false


    /**
     * Clears the tap lock and ends the refresh with true; onFail does the same with false.
     */
    fun onSuccess(){
        isLoading = false
        bindView.refreshLayout.finishRefresh(true)
    }

    fun onFail(){
        isLoading = false
        bindView.refreshLayout.finishRefresh(false)
    }

    /**
     * Runs before the children and before onInterceptTouchEvent for each event. The scroll
     * handling here only updates state and always returns super's result.
     */
    override fun dispatchTouchEvent(ev:MotionEvent?): Boolean {
            val rightTitleLayout = bindView.linearLayout8
            if (rightTitleLayout.isShown && mLayouts.size == mIcons.size) {
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hadMove = false
                        mFlingTime = 0
                        // Zeroing mFlingTime stops a running fling from queuing another step.
                        downTime = System.currentTimeMillis()
                        mRawX = ev.rawX.toInt()
                        mRawY = ev.rawY.toInt()
                        //判断是否移动首行标题到首方法
                        if (mRawX > bindView.textView2.width) {
                            // Only touches whose raw x lies right of textView2's width may drag;
                            // for those, the parent is asked not to intercept so it cannot take
                            // the gesture first.
                            isEnableMoveX = true
                            this.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            isEnableMoveX = false
                            this.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> if (isEnableMoveX) {
                        // mStartX and mStartY come from onInterceptTouchEvent's down handling,
                        // which ran inside super.dispatchTouchEvent after this method stored the
                        // down.
                        val dx = abs(ev.x - mStartX).toInt()
                        val dy = abs(ev.y - mStartY).toInt()
                        if (dx > 30 && dx > dy) {
                            // At a limit, dragging further the same way lets the parent intercept
                            // again: leftward at the right limit, rightward at 0.
                            if (mRawX - ev.x > 30) {
                                if (mMoveOffsetX >= maxWidth - rightTitleLayout.width) {
                                    this.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            } else if (ev.x - mRawX > 30) {
                                if (mMoveOffsetX <= 0) {
                                    this.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            hadMove = true
                            // The new offset is the base plus the distance moved since down.
                            // Example: a down at raw x 500 with mFixX 100 and a finger now at 400
                            // gives 200.
                            mMoveOffsetX = (mRawX - ev.x + mFixX).toInt()
                            if (mMoveOffsetX < 0) {
                                mMoveOffsetX = 0
                            }
                            // Same upper limit as mMaxX, but computed from current widths.
                            if (mMoveOffsetX + rightTitleLayout.width > maxWidth) {
                                mMoveOffsetX = maxWidth - rightTitleLayout.width
                            }
                            rightTitleLayout.scrollTo(mMoveOffsetX, 0)
                            if (mMoveViewList != null) {
                                var i = 0
                                val size = mMoveViewList!!.size
                                while (i < size) {
                                    mMoveViewList!![i].scrollTo(mMoveOffsetX, 0)
                                    i++
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // A cancelled drag keeps its position as the new base and tells the
                        // adapter, without starting a fling.
                        if (hadMove) {
                            mFixX = mMoveOffsetX
                            if (mAdapter is GainAdapter) {
                                (mAdapter as GainAdapter).setFixX(mFixX)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Measures the whole gesture from down, not only the final movement.
                        val useTime = System.currentTimeMillis() - downTime
                        if (hadMove) {
                            mFlingX = mRawX - ev.x
                            mFixX = mMoveOffsetX
                            val fixX: Int = mFixX
                            if (mAdapter is GainAdapter) {
                                (mAdapter as GainAdapter).setFixX(fixX)
                            }
                            // Example: 300 px in 200 ms gives 1.5 px/ms, which is above 0.5, so
                            // the fling gets mFlingS 1 and a 1500 ms budget; slower releases just
                            // stop.
                            mFlingRate = abs(mFlingX) / useTime
                            if (mFlingRate > 0.5) {
                                mFlingS = 1f
                                mFlingTime = (mFlingRate * 1000.toFloat()).toLong()
                                scrollFling()
                            }
                        }
                    }
                }
            }
        return super.dispatchTouchEvent(ev)
    }



    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While linearLayout8 is hidden this never intercepts, and dispatchTouchEvent then skips
        // all scrolling as well.
        val l = bindView.linearLayout8
        if (l.isShown) {
            val dx: Int
            val dy: Int
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new touch drops any queued fling step.
                    weakHandler?.removeCallbacksAndMessages(null)
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    dx = abs(ev.x - mStartX).toInt()
                    dy = abs(ev.y - mStartY).toInt()
                    // Mostly horizontal moves over 30 px are taken from the children, such as the
                    // RecyclerView, which then receive a cancel.
                    return if (dx > 30 && dx > dy) {
                        true
                    } else {
                        false
                    }
                }
            }
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }


    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?) {
        mOnClickListenerRv = onClickListenerRv
    }

    /**
     * Only a GainAdapter gets a vertical LinearLayoutManager and is shown, and its views list
     * becomes the rows that follow the header offset.
     */
    fun setAdapter(adapter: Any){
        mAdapter = adapter
        when(mAdapter){
            is GainAdapter -> {
                val manager = LinearLayoutManager(context)
                bindView.recyclerView.layoutManager = manager
                bindView.recyclerView.adapter = (mAdapter as GainAdapter)
                mMoveViewList = (mAdapter as GainAdapter).views
                //每次显示完调一次
                bindView.recyclerView.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            // Runs after each layout pass until the list overflows. If the last
                            // fully visible item comes before the final one, the listener removes
                            // itself. Otherwise, for example with 5 items and index 4 visible, it
                            // calls loadMoreEnd(true) and keeps listening.
                            val mLastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                            if(mLastVisibleItem < (adapter as GainAdapter).itemCount -1){
                                bindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                            else{
                                (adapter.loadMoreModule.loadMoreEnd(true))
                            }
                        }


                    })
            }
        }
    }


    /**
     * The selected icon's tag cycles "2" to "0", "1" to "2" and anything else to "1", each with
     * its own background, and every other icon is reset to "0". A type of 7 or more changes
     * nothing, while a negative type resets all seven.
     */
    fun initCurrent(type: Int){
        if (type < mIcons.size) {
            for (i in mIcons.indices) {
                if (type == i) {
                    if (mIcons[i].tag == "2") {
                        mIcons[i].tag = "0"
                        mIcons[i].background=
                            CommonUtils.getDrawable2(
                                context,
                                R.drawable.bc
                            )
                    } else if (mIcons[i].tag == "1") {
                        mIcons[i].tag = "2"
                        mIcons[i].background=
                            CommonUtils.getDrawable2(
                                context,
                                R.drawable.Jd
                            )
                    } else {
                        mIcons[i].tag = "1"
                        mIcons[i].background=
                            CommonUtils.getDrawable2(
                                context,
                                R.drawable.Ae
                            )
                    }
                } else {
                    mIcons[i].tag = "0"
                    mIcons[i].background=
                        CommonUtils.getDrawable2(
                            context,
                            R.drawable.bc
                        )
                }
            }
        }
    }

    /**
     * Two-state variant: the selected icon toggles between "1" and "0", and when it switches to
     * "0" it gets a different background from the reset icons. Every other icon is reset to "0",
     * and bounds behave as in initCurrent.
     */
    fun initOther(type: Int) {
        if (type < mIcons.size) {
            for (i in mIcons.indices) {
                if (type == i) {
                    if (mIcons[i].tag == "1") {
                        mIcons[i].tag = "0"
                        mIcons[i].background=
                            CommonUtils.getDrawable2(
                                context,
                                R.drawable.Jd
                            )
                    } else {
                        mIcons[i].tag = "1"
                        mIcons[i].background=
                            CommonUtils.getDrawable2(
                                context,
                                R.drawable.Ae
                            )
                    }
                } else {
                    mIcons[i].tag = "0"
                    mIcons[i].background=
                        CommonUtils.getDrawable2(
                            context,
                            R.drawable.bc
                        )
                }
            }
        }
    }

    /**
     * Returns the tag last set by initCurrent or initOther, or the tag the icon had before either
     * ran; a type outside 0 to 6 throws.
     */
    open fun vTag(type: Int): Any {
        return mIcons[type].tag
    }

    /**
     * Shows textView1 for a size of zero or below and hides it otherwise.
     */
    fun isEmpty(size: Int){
        if(size < 1)bindView.textView1.visibility = View.VISIBLE
        else bindView.textView1.visibility = View.GONE
    }

    /**
     * Schedules the next fling step while the fling is still running.
     */
    private fun scrollFling() {
        // Clearing first keeps at most one step queued, so repeated calls do not speed up the
        // fling.
        if (weakHandler != null) {
            weakHandler!!.removeCallbacksAndMessages(null)
            if (mFlingS > 0 && mFlingTime > mRefreshTime && mMoveOffsetX in 1..<mMaxX) {
                weakHandler!!.sendEmptyMessageDelayed(MSG_LEADER, mRefreshTime)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending steps are dropped so no fling runs after the view is detached.
        if (weakHandler != null) {
            weakHandler!!.removeCallbacksAndMessages(null)
        }
    }

    companion object {
        /**
         * Message code of the only message the handler acts on.
         */
        private const val MSG_LEADER = 0X001
    }
}
