/*
 * Displays a ten-column header row inside contentLayout above a RecyclerView, and lets the user
 * scroll the columns sideways. Dragging moves one shared offset, mMoveOffsetX, through
 * dispatchTouchEvent and onInterceptTouchEvent. On release, a WeakHandler loop of delayed message
 * 1 carries the motion on with falling speed until it reaches an edge or runs out of time. Each
 * drag or fling step applies the offset to contentLayout and to every view from the adapter's
 * getSyncedViews(), and a WarrantsAdapter also gets it through setScrollX. Header taps are mapped
 * by screen position to a column index and sent once through OnClickListenerRv until onSuccess
 * clears the guard.
 */
package views

import adapter.WarrantsAdapter
import android.content.Context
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
import com.meldatro.databinding.HomeListBinding
import skin.support.widget.SkinCompatSupportable
import utils.CommonUtils
import utils.WeakHandler
import kotlin.math.abs

/**
 * JvmOverloads lets the view be built from code or inflated from XML with attrs; the default style
 * is always 0.
 */
class WarrantsRv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0), SkinCompatSupportable {
    /**
     * Ten icon views in the same order as mLayouts, so the index passed to onClick also addresses
     * the matching icon in initOther and vTag.
     */
    private val mIcons by lazy {
        arrayListOf(
            bindView.iconFirst, bindView.iconSecond, bindView.iconThird, bindView.iconFourth,
            bindView.iconFifth, bindView.iconSixth, bindView.iconSeventh, bindView.iconEighth,
            bindView.iconNinth, bindView.iconTenth
        )
    }
    /**
     * The ten column views. Their summed widths give the scrollable width in getMaxWidth, and
     * their order fixes the index that onTitleClick reports.
     */
    private val mLayouts by lazy {
        arrayListOf(
            bindView.topBar, bindView.searchBar, bindView.bannerLayout, bindView.menuLayout,
            bindView.categoryLayout, bindView.listHeader, bindView.filterLayout, bindView.sortLayout,
            bindView.footerLayout, bindView.extraLayout
        )
    }

    /**
     * Set on ACTION_DOWN and used on release to turn the drag distance into a speed in pixels per
     * millisecond.
     */
    private var downTime: Long = 0
    /**
     * Set only after a drag passes the 30px horizontal threshold, so a plain tap never starts a
     * fling.
     */
    private var hadMove = false
    private var isEnableMoveX = false// 解决左右滑动和里层recyclerView冲突
    /**
     * Kept as Any; only a WarrantsAdapter receives setScrollX updates.
     */
    private var mAdapter: Any? = null
    /**
     * Views from the adapter that receive the same scrollTo as contentLayout on every drag and
     * fling step.
     */
    private var mMoveViewList: List<View>? = null


    private var mOnClickListenerRv: OnClickListenerRv? = null


    /**
     * 是否点击
     */
    private var isLoading = false

    /**
     * 移动
     */
    private var mFlingX = 0f//滑动距离
    /**
     * Reset to 1.0 when a fling starts and multiplied by 0.96 on each tick, so the step shrinks
     * geometrically; after ten ticks it is about 0.66.
     */
    private var mFlingS = 0.98f//滑动衰减

    /**
     * This is both the delay between fling ticks and the amount taken off mFlingTime on each tick.
     */
    private val mRefreshTime = 10L//滑动间隔时间
    /**
     * Set to the release speed times 1000. A speed of 1.2 px/ms gives 1200, which allows 119 ticks
     * before scrollFling stops rescheduling.
     */
    private var mFlingTime: Long = 0//滑动总时长
    private var mFlingRate = 0f//滑动起始速率

    /**
     * This is computed on each use, so it follows later width changes. The touch path
     * calls getMaxWidth() directly instead.
     */
    private val mMaxX: Int
        get() = getMaxWidth() - bindView.contentLayout.width
    private var mMoveOffsetX = 0
    private var mStartX = 0
    private var mStartY = 0
    private var mRawX: Int = 0//手指落点
    private var mRawY: Int = 0//手指落点
    private var weakHandler: WeakHandler? = null
    /**
     * For example, with mFixX at 200 a drag 50px to the left gives an offset of 250.
     */
    private var mFixX: Int =
        0//当onTouch事件接收fling事件时,可能会修改mMoveOffsetX值,这时候使用mFixX修复
    /**
     * Inflated lazily and attached to this view. The first access, from init, mIcons or mLayouts,
     * builds the whole layout.
     */
    private val bindView: HomeListBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.V8, this, true)
    }

    /**
     * The setter restyles through applySkin, so isSelect and the visuals change together.
     */
    var filterSize = 0
        set(value) {
            field = value
            applySkin()
        }
    init {
        //初始化滑动筛选数量，每个类型可能有多个filterS
        var i = 0
        // Adds up the args of every cached filter, counting null args as 0. Filters with 2, null
        // and 3 args give 5, so isSelect is true.
        UserCache.getWarrantFilters().forEach {
            i += it.args?.size ?: 0
        }
        filterSize = i
        bindView.emptyLayout.setOnClickListener {
            mOnClickListenerRv?.filter()
        }
        // Uses the calling thread's looper, or the main looper if that thread has none; the
        // callback returns false for every message.
        weakHandler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // Message 1 is one fling tick.
                1 -> {
                    val flingX = mFlingX
                    when {
                        flingX != 0f -> {
                            mFlingS *= 0.96f //衰减状态
                            mFlingTime -= mRefreshTime//维护最大滑动时间
                            // The step is 10 * (1 + s) * rate * s. At rate 1.2 the first tick has
                            // s = 0.96, so 10 * 1.96 * 1.152 ≈ 22.6, or 22px. A positive flingX
                            // means the finger moved left, so the offset grows.
                            mMoveOffsetX += if (flingX > 0) {
                                (mRefreshTime * (1f + mFlingS) * (mFlingRate * mFlingS)).toInt()
                            } else {
                                (-mRefreshTime * (1f + mFlingS) * (mFlingRate * mFlingS)).toInt()
                            }
                            // Clamps the offset to the range 0..mMaxX before it is applied.
                            if (mMoveOffsetX > mMaxX) {
                                mMoveOffsetX = mMaxX
                            }
                            if (mMoveOffsetX < 0) {
                                mMoveOffsetX = 0
                            }
                            if (mMoveViewList != null) {
                                for (index in mMoveViewList?.indices!!) {
                                    mMoveViewList?.get(index)?.scrollTo(mMoveOffsetX, 0)
                                }
                            }
                            bindView.contentLayout.scrollTo(mMoveOffsetX, 0)
                            // Keeps mFixX equal to the shown offset, so a drag that begins
                            // mid-fling continues from where the columns are.
                            mFixX = mMoveOffsetX
                            if (mAdapter!=null&&mAdapter is WarrantsAdapter) {
                                (mAdapter as WarrantsAdapter).setScrollX(mFixX)
                            }
                            scrollFling()
                        }
                    }
                }
            }
            false
        }
        bindView.contentLayout.setOnClickListener {
            onTitleClick()
        }
    }

    /**
     * Sums the current column widths; this is 0 until layout has run.
     */
    private fun getMaxWidth(): Int {
        var maxWidth = 0
        mLayouts.forEach {
            maxWidth += it.width
        }
        return maxWidth
    }

    /**
     * 判断点击位置是否在控件里面
     *
     * @param child 控件
     * @return 点击时候是否处于控件内部
     */
    private fun isTouchPointInView(child: View): Boolean {
        // Compares the saved raw down point with the child's screen bounds. Both edges count as
        // inside, so a point on a shared border matches the earlier layout.
        val location = IntArray(2)
        child.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + child.measuredWidth
        val bottom = top + child.measuredHeight
        return mRawY in top..bottom && mRawX in left..right
    }

    /**
     * Runs from the contentLayout click and uses the down point, not the click event. The first
     * matching column wins.
     */
    private  fun onTitleClick() {
        var index = -1
        for (i in mLayouts.indices) {
            if (isTouchPointInView(mLayouts[i])) {
                index = i
                break
            }
        }
        // The index stays -1 when no column contains the point, so nothing is reported.
        if (index in 0 until mLayouts.size) {
            // This blocks further onClick calls until onSuccess resets isLoading.
            if (!isLoading) {
                isLoading = true
                mOnClickListenerRv?.onClick(mLayouts[index], index)
            }
        }
    }
    /**
     * Drops any pending tick, then schedules the next one only while decay is positive, more than
     * one tick of time is left, and the offset is strictly between 0 and mMaxX. Reaching either
     * edge ends the fling.
     */
    private fun scrollFling() {
        weakHandler?.removeCallbacksAndMessages(null)//清空滑动事件
        if (mFlingS > 0 && mFlingTime > mRefreshTime && (mMoveOffsetX in 1 until mMaxX)) {
            weakHandler?.sendEmptyMessageDelayed(1, mRefreshTime)
        }
    }

    /**
     * Chooses one of two drawable and colour sets by isSelect. The skin framework calls it, and so
     * does the filterSize setter.
     */
    override fun applySkin() {
        if (isSelect) {
            bindView.emptyLayout.background = CommonUtils.getDrawable2(context, R.drawable.X)
            bindView.logoImage.background = CommonUtils.getDrawable2(context, R.drawable.Yb)
            bindView.titleText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
        } else {
            bindView.emptyLayout.background = CommonUtils.getDrawable2(context, R.drawable.c2)
            bindView.logoImage.background = CommonUtils.getDrawable2(context, R.drawable.Vb)
            bindView.titleText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
        }
    }

    /**
     * Only watches events to track the drag; it always passes them on to super, so children still
     * receive clicks.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val contentLayout = bindView.contentLayout
        if (contentLayout.isShown) {
            if (mLayouts.size == mIcons.size) {
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hadMove = false
                        mFlingTime = 0
                        downTime = System.currentTimeMillis()
                        mRawX = ev.rawX.toInt()
                        mRawY = ev.rawY.toInt()//自己处理各个子View的点击事件
                        // A down point whose raw X is past adFrame's width allows horizontal
                        // dragging and keeps the parent from intercepting; any other touch leaves
                        // the gesture to the parent.
                        if (mRawX > (bindView.adFrame.width)) {
                            isEnableMoveX = true
                            //禁止父组件拦截
                            this.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            isEnableMoveX = false
                            //允许父组件拦截
                            this.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isEnableMoveX) {
                            val moveX = abs((ev.x - mStartX)).toInt()
                            val moveY = abs((ev.y - mStartY)).toInt()
                            // Dragging starts only when horizontal movement exceeds 30px and
                            // exceeds vertical movement.
                            if (moveX > 30 && moveX > moveY) {
                                //第一判断是否在内层recyclerView左滑动到最后
                                if (mRawX - ev.x > 30.0F) {
                                    if (mMoveOffsetX >= getMaxWidth() - contentLayout.width) {
                                        this.parent.requestDisallowInterceptTouchEvent(false)
                                    }
                                } else if (ev.x - mRawX > 30.0F && mMoveOffsetX <= 0) {
                                    this.parent.requestDisallowInterceptTouchEvent(false)
                                }
                                hadMove = true
                                mMoveOffsetX = (mRawX - ev.x + mFixX).toInt()
                                if (mMoveOffsetX < 0) {
                                    mMoveOffsetX = 0
                                }
                                if (contentLayout.width + mMoveOffsetX > getMaxWidth()) {
                                    mMoveOffsetX = getMaxWidth() - contentLayout.width
                                }
                                contentLayout.scrollTo(mMoveOffsetX, 0)
                                if (mMoveViewList != null) {
                                    for (i in mMoveViewList?.indices!!) {
                                        mMoveViewList?.get(i)?.scrollTo(mMoveOffsetX, 0)
                                    }
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val dX = System.currentTimeMillis() - downTime
                        if (hadMove) {
                            // The sign gives the fling direction: positive means the finger moved
                            // left.
                            mFlingX = mRawX - ev.x
                            mFixX = mMoveOffsetX
                            if (mAdapter!=null&&mAdapter is WarrantsAdapter) {
                                (mAdapter as WarrantsAdapter).setScrollX(mFixX)
                            }
                            // For example, 300px in 250ms gives 1.2 px/ms.
                            mFlingRate = abs(mFlingX) / (dX.toFloat())
                            // ACTION_CANCEL and slow releases only save the offset and start no
                            // fling.
                            if (ev.action == MotionEvent.ACTION_UP && mFlingRate > 0.5) { //手指滑动的评率太小则不执行滑动
                                mFlingS = 1.0f
                                mFlingTime = (mFlingRate * 1000).toLong()
                                scrollFling()
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    val isSelect: Boolean
        get() = filterSize > 0

    /**
     * Removes pending fling ticks so none run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        weakHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * On down, stops any fling and records the start point. On move, takes the gesture from the
     * children once the horizontal threshold is passed. It never intercepts while contentLayout is
     * hidden.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (bindView.contentLayout.isShown) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    weakHandler?.removeCallbacksAndMessages(null)
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = abs((ev.x - mStartX)).toInt()
                    val moveY = abs((ev.y - mStartY)).toInt()
                    return moveX > 30 && moveX > moveY
                }
            }
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    /**
     * Re-enables header clicks after the listener has finished its work.
     */
    fun onSuccess() {
        isLoading = false
    }

    /**
     * An adapter that is not a WarrantsAdapter is only stored; it gets no layout manager and no
     * synced views.
     */
    fun setAdapter(adapter: Any) {
        this.mAdapter = adapter
        if (adapter is WarrantsAdapter) {
            val layoutManager = LinearLayoutManager(context)
            bindView.recyclerList.layoutManager = layoutManager
            bindView.recyclerList.adapter = adapter
            this.mMoveViewList = adapter.getSyncedViews()
            // On every layout, while the last item is fully visible, it calls loadMoreEnd(true).
            // An empty list gives -1, which is not less than -1, so it also ends load-more. The
            // listener removes itself once the list overflows the screen.
            bindView.recyclerList.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        if (lastVisibleItemPosition < adapter.itemCount - 1) {
                            bindView.recyclerList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                })
        }
    }

    /**
     * Sets the empty text on every call, then shows the header's empty view for a size of 0 or
     * less and hides it otherwise.
     */
    fun isEmpty(size: Int) {
        bindView.headerInclude.contentText.text = CommonUtils.getString(context, R.string.Az)
        if (size < 1) {
            bindView.headerInclude.rootLayout.visibility = VISIBLE
        } else {
            bindView.headerInclude.rootLayout.visibility = GONE
        }
    }

    fun setOnClickListenerRv(onClickListenerRv: OnClickListenerRv?) {
        mOnClickListenerRv = onClickListenerRv
    }

    /**
     * The tapped icon's tag cycles from any other value to "1", then "2", then "0", each with its
     * own drawable, and every other icon resets to "0". A type of size or more is ignored, and a
     * negative type resets all icons.
     */
    fun initOther(type: Int) {
        if (type < mIcons.size) {
            for (i in mIcons.indices) {
                if (type != i) {
                    mIcons[i].tag = "0"
                    mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.bc)
                } else {
                    when (mIcons[i].tag) {
                        "1" -> {
                            mIcons[i].tag = "2"
                            mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.Jd)
                        }
                        "2" -> {
                            mIcons[i].tag = "0"
                            mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.bc)
                        }
                        else -> {
                            mIcons[i].tag = "1"
                            mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.Ae)
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws for a type outside 0..9.
     */
    fun vTag(type: Int): Any = mIcons[type].tag

    /**
     * onClick receives the tapped column and its index, and filter fires when emptyLayout is
     * clicked.
     */
    interface OnClickListenerRv {
        fun onClick(v: View, type: Int)
        fun filter()
    }

}
