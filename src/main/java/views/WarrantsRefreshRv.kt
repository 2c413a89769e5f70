/*
 * Hosts a pull-to-refresh list of warrants whose header row of ten title cells, and the adapter's
 * synced row views, scroll horizontally together. A touch that starts to the right of
 * frameContainer's width drags every synced view to the same x offset, and a fast release starts a
 * decelerating fling driven by delayed handler messages. Tapping the header finds which cell holds
 * the last down point and reports it once until onSuccess or onFail clears the loading flag. The
 * footer shows a selected look whenever saved filters hold any arguments.
 */
package views

import adapter.WarrantsAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerBinding8
import kotlin.math.abs
import skin.support.widget.SkinCompatSupportable
import utils.CommonUtils
import utils.WeakHandler

open class WarrantsRefreshRv @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs, 0), SkinCompatSupportable {

    private val bindView: RefreshRecyclerBinding8
            by lazy { DataBindingUtil.inflate<RefreshRecyclerBinding8>(LayoutInflater.from(context), R.layout.U8, this, true) }

    /**
     * Icons and layouts are matched by index, so icon i marks the sort state of title cell i;
     * touch handling is skipped when the two lists differ in size.
     */
    private val mIcons: List<View> by lazy { bindView.run { arrayListOf(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, ninthIcon, tenthIcon) } }
    private val mLayouts: List<View> by lazy { bindView.run { arrayListOf(navLayout, filterLayout, sortLayout, orderLayout, priceLayout, stockLayout, tagLayout, rowLayout, actionLayout, emptyLayout) } }

    private var mOnClickListenerRv: OnClickListenerRv? = null

    private var isLoading = false

    private var mStartX = 0
    private var mStartY = 0
    private var mFlingX = 0F

    /**
     * Horizontal offset committed at the end of the last drag or fling step; each new drag adds
     * its delta to this value.
     */
    private var mFixX = 0
    private var mRawX = 0
    private var mRawY = 0

    /**
     * Release speed in pixels per millisecond, used as the base step of each fling tick.
     */
    private var mFlingRate = 0f
    /**
     * Fling decay factor: reset to 1 on a fast release and multiplied by 0.96 on every tick.
     */
    private var mFlingS = 0F
    /**
     * Fling budget in milliseconds: set to 1000 times the release speed and reduced by
     * mRefreshTime on each tick.
     */
    private var mFlingTime = 0L
    private val mRefreshTime = 10L
    private var downTime:Long = 0

    private var isEnableMoveX = false
    private var hadMove = false

    private var mMoveViewList: List<View>? = null

    private var mAdapter : Any? = null
    private var mMoveOffsetX = 0

    /**
     * Widest scroll offset: total width of all ten title cells minus the visible header width. It
     * is computed once, on first use, and kept after that.
     */
    private val mMaxX by lazy { getMaxWidth() - bindView.listLayout.width }
    private var weakHandler: WeakHandler? = null
    val recyclerView get() = bindView.recyclerView

    var filterSize = 0
        set(value) {
            // Skin is reapplied only when the count actually changes, so assigning the same value
            // leaves the footer untouched.
            if(field != value) {
                field = value
                applySkin()
            }
        }

    init {
        // Counts all arguments across the saved filters, for example filters with 2 and 3
        // arguments give 5, which turns on the selected footer look.
        var filterSize = 0
        UserCache.getWarrantFilters().forEach {
            filterSize +=(it.args?.size ?: 0)
        }
        this.filterSize = filterSize


        bindView.run {
            footerLayout.setOnClickListener {
                mOnClickListenerRv?.filter()
            }
        }
        mFlingS = 0.98f

        // Decelerating fling: each tick scrolls the title row and the synced rows, then reschedules
        weakHandler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper(), Handler.Callback msg@{ msg ->
            if(msg.what == 1) {
                if(mFlingX != 0F) {
                    mFlingS *= 0.96f
                    mFlingTime -= mRefreshTime
                    // Each tick moves by 10 × (1 + decay) × (speed × decay) in the fling
                    // direction; with a speed of 1.5 the first tick gives 10 × 1.96 × 1.44 ≈ 28
                    // px.
                    mMoveOffsetX += ((if(mFlingX > 0F) mRefreshTime else -mRefreshTime) * (1 + mFlingS) * (mFlingRate * mFlingS)).toInt()

                    // The fling offset is clamped to 0..mMaxX so that header and rows never scroll
                    // past either end.
                    if(mMoveOffsetX > mMaxX) {
                        mMoveOffsetX = mMaxX
                    }

                    if(mMoveOffsetX < 0) {
                        mMoveOffsetX = 0
                    }

                    mMoveViewList?.run {
                        forEachIndexed { index, view ->
                            view.scrollTo(mMoveOffsetX, 0)
                        }
                    }
                    bindView.listLayout.scrollTo(mMoveOffsetX, 0)
                    // The fling position becomes the new base offset, so a later drag continues
                    // from where the fling stopped.
                    mFixX = mMoveOffsetX
                    mAdapter?.run {
                        if(this is WarrantsAdapter)
                            setScrollX(mFixX)
                    }
                    // Queues the next tick, or ends the fling once its budget runs out or an edge
                    // is reached.
                    scrollFling()
                }
            }

            return@msg false
        })

        bindView.listLayout.setOnClickListener {
            onTitleClick()
        }

        bindView.refreshLayout.setOnRefreshListener {
            mOnClickListenerRv?.onRefresh()
        }
    }

    private fun getMaxWidth(): Int {
        var ret = 0
        mLayouts.forEach {
            ret += it.width
        }
        return ret
    }

    /**
     * Tests the raw screen point from the last ACTION_DOWN against the view's on-screen bounds,
     * with edges counted as inside.
     */
    private fun isTouchPointInView(view: View): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        if (mRawY >= top && mRawY <= bottom && mRawX >= left && mRawX <= right) {
            return true
        }
        return false
    }

    /**
     * Reports the first title cell that contains the down point. isLoading blocks further reports
     * until onSuccess or onFail resets it, and a tap outside every cell reports nothing.
     */
    private fun onTitleClick() {
        var index = -1
        for (idx in mLayouts.indices) {
            if(isTouchPointInView(mLayouts[idx])) {
                index = idx
                break
            }
        }

        if(index in (0 until mLayouts.size) && !isLoading) {
            isLoading = true
            mOnClickListenerRv?.onClick(mLayouts[index], index)
        }
    }

    /**
     * Runs before onInterceptTouchEvent, which super.dispatchTouchEvent calls, so the raw down
     * point is stored here while the local start point is stored there. Every event is still
     * passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val list = bindView.listLayout
        if(!list.isShown || mLayouts.size != mIcons.size || ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        when(ev.action) {
            MotionEvent.ACTION_UP -> {
                val endTime = System.currentTimeMillis()
                val time = endTime - downTime
                if(hadMove) {
                    // Fling direction and distance come from the down raw x minus the release x; a
                    // positive value scrolls toward larger offsets.
                    mFlingX = mRawX - ev.x
                    mFixX = mMoveOffsetX
                    mAdapter?.run {
                        if(this is WarrantsAdapter)
                            setScrollX(mFixX)
                    }
                    // Example: 300 px in 200 ms gives 1.5 px/ms, which is above the 0.5 threshold,
                    // so decay restarts at 1 and the budget becomes 1500 ms.
                    mFlingRate = abs(mFlingX) / time
                    if(mFlingRate > 0.5) {
                        mFlingS = 1.0f
                        mFlingTime = (mFlingRate * 1000L).toLong()
                        scrollFling()
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if(hadMove) {
                    mFixX = mMoveOffsetX
                    mAdapter?.run {
                        if(this is WarrantsAdapter)
                            setScrollX(mFixX)
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                hadMove = false
                mFlingTime = 0L
                downTime = System.currentTimeMillis()
                mRawX = ev.rawX.toInt()
                mRawY = ev.rawY.toInt()
                // Horizontal dragging is enabled only for touches that begin to the right of
                // frameContainer's width; in that case the parent is asked not to steal the
                // gesture.
                if(mRawX > bindView.frameContainer.width) {
                    isEnableMoveX = true
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    isEnableMoveX = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if(isEnableMoveX) {
                    val dX = abs(ev.x - mStartX).toInt()
                    val dY = abs(ev.y - mStartY).toInt()
                    // Only a move of more than 30 px that is more horizontal than vertical counts
                    // as a drag, the same test onInterceptTouchEvent uses.
                    val d = dX > 30 && dX > dY

                    if(d) {
                        if(mRawX - ev.x > 30) {
                            //向左滑动
                            if(mMoveOffsetX >= getMaxWidth() - list.width) {
                                // At the far edge the parent is allowed to intercept again, so
                                // further swiping in that direction can go to it.
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else if(ev.x - mRawX > 30) {
                            //向右滑动
                            if(mMoveOffsetX <= 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        hadMove = true
                        // New offset = base offset + (down x − current x); for example, a base of
                        // 100 and a 50 px swipe left give 150, clamped to 0..getMaxWidth() −
                        // header width.
                        mMoveOffsetX = (mRawX - ev.x + mFixX).toInt()

                        if(mMoveOffsetX < 0) {
                            mMoveOffsetX = 0
                        }

                        if(mMoveOffsetX + list.width > getMaxWidth()) {
                            mMoveOffsetX = getMaxWidth() - list.width
                        }

                        list.scrollTo(mMoveOffsetX, 0)
                        mMoveViewList?.run {
                            forEachIndexed { index, view ->
                                view.scrollTo(mMoveOffsetX, 0)
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Cycles the tag of the chosen icon from unset or "0" to "1", then to "2", then back to "0",
     * each with its own background, and resets every other icon to "0". Indexes that are too large
     * change nothing.
     */
    fun initOther(type: Int) {
        if(type < mIcons.size){
            mIcons.forEachIndexed { index, view ->
                if(type != index) {
                    mIcons[index].tag = "0"
                    mIcons[index].background = CommonUtils.getDrawable2(context, R.drawable.bc)
                } else {
                    mIcons[index].run {
                        when(tag){
                            "2" -> {
                                tag = "0"
                                background = CommonUtils.getDrawable2(context, R.drawable.bc)
                            }

                            "1" -> {
                                tag = "2"
                                background = CommonUtils.getDrawable2(context, R.drawable.Jd)
                            }

                            else -> {
                                tag = "1"
                                background = CommonUtils.getDrawable2(context, R.drawable.Ae)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the tag that initOther last gave this icon.
     */
    open fun vTag(type: Int): Any = mIcons[type].tag

    fun onSuccess() {
        isLoading = false
        bindView.refreshLayout.finishRefresh(true)
    }

    fun onFail() {
        isLoading = false
        bindView.refreshLayout.finishRefresh(false)
    }

    /**
     * A size below 1 shows contentLayout; any other size hides it.
     */
    fun isEmpty(size: Int) {
        if(size < 1) {
            bindView.contentLayout.visibility = View.VISIBLE
        } else {
            bindView.contentLayout.visibility = View.GONE
        }
    }

    private fun scrollFling() {
        weakHandler?.run {
            // Clearing pending messages first keeps at most one fling tick queued at a time.
            removeCallbacksAndMessages(null)
            if(mFlingS > 0 && mFlingTime > mRefreshTime) {
                val offset = mMoveOffsetX
                val width = mMaxX
                // Ticks continue only while the offset is strictly between 0 and mMaxX, so
                // reaching either edge ends the fling.
                if(offset in 1 until width) {
                    weakHandler?.sendEmptyMessageDelayed(1, mRefreshTime)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops queued fling ticks so that none run after the view leaves the window.
        weakHandler?.removeCallbacksAndMessages(null)
    }

    fun isSelect() = filterSize > 0

    /**
     * The footer, top image and footer text colour switch together between two drawable and colour
     * sets depending on whether any filter arguments are active.
     */
    override fun applySkin() {
        if(isSelect()) {
            bindView.footerLayout.background = CommonUtils.getDrawable2(context, R.drawable.X)
            bindView.topImage.background = CommonUtils.getDrawable2(context, R.drawable.Yb)
            bindView.footerText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
        } else {
            bindView.footerLayout.background = CommonUtils.getDrawable2(context, R.drawable.c2)
            bindView.topImage.background = CommonUtils.getDrawable2(context, R.drawable.Vb)
            bindView.footerText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val list = bindView.listLayout
        if(!list.isShown) {
            return false
        }
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running fling at once.
                weakHandler?.removeCallbacksAndMessages(null)
                mStartX = ev.x.toInt()
                mStartY = ev.y.toInt()
                return super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val dX = abs(ev.x - mStartX).toInt()
                val dY = abs(ev.y - mStartY).toInt()
                // Takes over the gesture from children once it is a horizontal drag of more than
                // 30 px; vertical drags stay with the list.
                return dX > 30 && dX > dY
            }

            else -> {
                return super.onInterceptTouchEvent(ev)
            }
        }
    }

    /**
     * Only a WarrantsAdapter is installed on the RecyclerView and gives the synced row views; an
     * adapter of any other type is stored but not shown.
     */
    fun setAdapter(adapter: Any) {
        adapter.run {
            mAdapter = adapter
            if(adapter is WarrantsAdapter) {
                val layoutManager = LinearLayoutManager(context)
                bindView.recyclerView.layoutManager = layoutManager
                bindView.recyclerView.adapter = adapter

                mMoveViewList = adapter.getSyncedViews()

                // While the last item is fully visible after a layout pass, load-more is marked as
                // ended. The listener removes itself on the first pass where the list runs past
                // the screen.
                bindView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if(layoutManager.findLastCompletelyVisibleItemPosition() < (adapter.itemCount - 1)) {
                            bindView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                })
            }
        }
    }

    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?) {
        mOnClickListenerRv = onClickListenerRv
    }

    /**
     * Callbacks for pull-to-refresh, the footer tap, and a title-cell tap that gives the cell and
     * its index.
     */
    interface OnClickListenerRv {
        fun onRefresh()
        fun filter()
        fun onClick(v: View, type: Int)
    }
}
