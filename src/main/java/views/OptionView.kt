/*
 * Shows option rows of stock symbols in one RecyclerView, or, after initRecommend, a two-column
 * recommendation grid, under header rows whose layout is chosen by optionStyle in applySkin.
 * Header taps cycle a sort order stored in UserCache through none, DESC and ASC, redraw the arrow
 * icons and ask the OnCallback host to re-sort. Row taps open stock detail screens, and long
 * presses open an edit popup whose choices go back through OnCallback. When the wide header strip
 * (extraLayoutTwo with the switch button, extraLayoutThree without) is shown, dispatchTouchEvent
 * drags it sideways together with the row views from the adapter provider's getScrollViews, and a
 * WeakHandler message loop continues the fling; the shared offset lives in mMoveOffsetX and mFixX.
 * The XML flags read in init must be set before the lazy icon and layout lists are first used,
 * since both pick their views by isShowSwitchButton.
 */
package views

import activity.StockDetailLandActivity
import activity.StockDetailsActivity
import adapter.OptionCustomAdapter
import adapter.OptionRecommendAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.UserCache
import bean.OptionalsBean
import bean.SelectBean
import com.meldatro.R
import com.meldatro.databinding.MainLayoutBinding
import popWindow.OptionEditPopWindow
import popWindow.OptionStylePopWindow
import razerdp.basepopup.BasePopupWindow
import skin.support.widget.SkinCompatRelativeLayout
import utils.CommonUtils
import utils.WeakHandler
import views.decoration.OptionRecommendDecoration
import kotlin.math.abs

/**
 * The view is its own OnClickListener for header views and edit-popup rows, and onClick routes
 * those clicks by view id; the wide header strips use lambdas that go through onTitleClick
 * instead.
 */
class OptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatRelativeLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Inflated on first access and attached to this view (attachToRoot true), so every member that
     * reads bindView works on the one inflated tree.
     */
    internal val bindView: MainLayoutBinding by lazy {
        DataBindingUtil.inflate<MainLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.view_option,
            this,
            true
        )
    }

    /**
     * Sort arrow icons of the wide header in column order, where index i pairs with mLayouts[i].
     * applySkin and initCurrent compare each icon's tag with the stored sort field, and
     * initCurrent stores the tag as the sort field. The set is picked once, on first use, from
     * isShowSwitchButton, so that flag must already hold its XML value.
     */
    private val mIcons: MutableList<ImageView> by lazy {
        if (isShowSwitchButton) {
            arrayListOf(
                bindView.backIcon,
                bindView.avatarImage,
                bindView.closeIcon,
                bindView.shareIcon,
                bindView.moreIcon,
                bindView.photoIcon,
                bindView.cameraIcon
            )
        } else {
            arrayListOf(
                bindView.micIcon,
                bindView.searchIcon,
                bindView.menuIcon,
                bindView.homeIcon,
                bindView.chevronIcon,
                bindView.checkIcon,
                bindView.editIcon
            )
        }
    }

    /**
     * Header cells of the wide header, in the same order and count as mIcons; onTitleClick reports
     * the index of the cell under the finger, and maxWidth sums their widths.
     */
    private val mLayouts: MutableList<View> by lazy {
        if (isShowSwitchButton) {
            arrayListOf(
                bindView.contentLayout,
                bindView.footerLayout,
                bindView.leftPanel,
                bindView.rightPanel,
                bindView.topPanel,
                bindView.bottomPanel,
                bindView.listPanel
            )
        } else {
            arrayListOf(
                bindView.actionPanel,
                bindView.toolbarLayout,
                bindView.searchLayout,
                bindView.filterLayout,
                bindView.sortLayout,
                bindView.priceLayout,
                bindView.dateLayout
            )
        }
    }

    /**
     * Current sideways scroll of the wide header and the row columns. A drag keeps it between 0
     * and maxWidth minus the strip width, and a fling keeps it between 0 and mMaxX.
     */
    private var mMoveOffsetX = 0
    /**
     * Row views that follow the header's sideways scroll. initOption sets them from the provider
     * that matches isShowSwitchButton; until then the value is null and only the header strip
     * scrolls.
     */
    private var mMoveViewList: List<View>? = null
    /**
     * Kept so that initOption can remove the previous listener before adding a new one, which
     * leaves a single scroll listener on the list.
     */
    private var mOnScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Edit popup for one row. All four of its rows route to onClick, which dismisses the popup and
     * passes optionId (set by the long-press handler) to the callback.
     */
    private val mEditPopWindow: OptionEditPopWindow by lazy {
        OptionEditPopWindow(context).apply {
            optionEditView.apply {
                rowTwo.setOnClickListener(this@OptionView)
                rowFour.setOnClickListener(this@OptionView)
                rowThree.setOnClickListener(this@OptionView)
                rowOne.setOnClickListener(this@OptionView)
            }
        }
    }

    /**
     * Picking a style stores it in optionStyle, tells the host, then reruns applySkin so the
     * header rows and arrows match the new style at once.
     */
    private val mOptionStylePopWindow: OptionStylePopWindow by lazy {
        OptionStylePopWindow(context).apply {
            setCallback(object : OptionStylePopWindow.StyleCallback {
                override fun switchStyle(type: Int) {
                    this@OptionView.optionStyle = type
                    this@OptionView.onCallback?.switchOptionStyle(type)
                    this@OptionView.applySkin()
                }
            })
        }
    }

    /**
     * Spacing for the recommendation grid; the last argument, 2, matches the two spans of the
     * GridLayoutManager in initRecommend. It is created once so that initOption can remove the
     * same instance.
     */
    private val mOptionRecommendDecoration: OptionRecommendDecoration by lazy {
        OptionRecommendDecoration(
            context.resources.getDimensionPixelSize(
                com.github.brivelio.R.dimen.recommend_horizontal_space
            ), context.resources.getDimensionPixelSize(
                com.github.brivelio.R.dimen.recommend_vertical_space
            ), 2
        )
    }

    /**
     * Host listener. Every call on it is null-safe, so events raised before setOnCallBack are
     * dropped.
     */
    var onCallback: OnCallback? = null

    fun setOnCallBack(onCallback: OnCallback) {
        this.onCallback = onCallback
    }

    /**
     * Touch state for the sideways drag. isEnableMoveX is decided on ACTION_DOWN. mStartX and
     * mStartY are the local down point, set in onInterceptTouchEvent. mRawX and mRawY are the
     * screen down point. hadMove marks that a drag moved the columns.
     */
    private var isEnableMoveX = false
    private var mStartX = 0
    private var mStartY = 0
    private var mRawY = 0
    private var mRawX = 0
    private var hadMove = false

    /**
     * Hit-tests the last down point against a view's on-screen bounds, edges included. It uses
     * measured sizes, so an unmeasured view spans zero pixels and matches only its top-left point.
     */
    private fun isTouchPointInView(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return top <= mRawY && mRawY <= bottom && left <= mRawX && mRawX <= right
    }

    /**
     * Right limit for the fling: total header cell width minus the visible strip width, computed
     * on first use and then kept. Example: seven cells of 120 px (840 px) in a 360 px strip give
     * 480. The widths are read at that first use.
     */
    private val mMaxX: Int by lazy {
        this.maxWidth - if (isShowSwitchButton) {
            bindView.extraLayoutTwo.width
        } else {
            bindView.extraLayoutThree.width
        }
    }

    /**
     * Sum of the current widths of all header cells, recomputed on each read; the drag clamp reads
     * it live, while the fling uses the cached mMaxX.
     */
    private val maxWidth: Int
        get() {
            var width = 0
            mLayouts.forEach {
                width += it.width
            }
            return width
        }

    /**
     * Drags the header strip and the row columns sideways before normal dispatch. The event is
     * always handed to super afterwards, so children still receive it unless onInterceptTouchEvent
     * takes the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val fixView = if (isShowSwitchButton) {
            bindView.extraLayoutTwo
        } else bindView.extraLayoutThree
        // Acts only while the strip matching isShowSwitchButton is visible and the event is not
        // null. Both lists hold seven views in either branch, so the size check passes.
        if (fixView.isShown && mLayouts.size == mIcons.size && ev != null) {
            when (ev.action) {
                // A new gesture clears the drag flag and any fling budget, and records the screen
                // down point that later moves, the release handler and onTitleClick all measure
                // from.
                MotionEvent.ACTION_DOWN -> {
                    hadMove = false
                    mFlingTime = 0
                    downTime = System.currentTimeMillis()
                    mRawX = ev.rawX.toInt()
                    mRawY = ev.rawY.toInt()
                    // Touches to the right of the first header column may scroll the columns, so
                    // the parent is told not to intercept. Touches on the first column leave the
                    // parent free to take the gesture.
                    if (mRawX > bindView.rowOneLayout.width) {
                        isEnableMoveX = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        isEnableMoveX = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // mStartX and mStartY are set by onInterceptTouchEvent, which
                // super.dispatchTouchEvent calls after the DOWN branch here, so by the first MOVE
                // they hold this gesture's down point.
                MotionEvent.ACTION_MOVE -> {
                    if (isEnableMoveX) {
                        val dX = abs(ev.x - mStartX).toInt()
                        val dY = abs(ev.y - mStartY).toInt()
                        // A move counts as horizontal once it passes 30 px and exceeds the
                        // vertical distance. onInterceptTouchEvent applies the same test when it
                        // takes the gesture from the children.
                        if (dX > 30 && dX > dY) {
                            // At either end of the range the parent may intercept again: dragging
                            // further left at the right end, or further right at offset 0, hands
                            // the gesture back to the parent.
                            if (mRawX - ev.x > 30) {
                                if (mMoveOffsetX >= maxWidth - fixView.width) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            } else if (ev.x - mRawX > 30) {
                                if (mMoveOffsetX <= 0) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            hadMove = true
                            fixView.apply {
                                // The new offset is the offset saved at the last release plus how
                                // far the finger has travelled left. Example: mFixX 100, down at
                                // 500 and the finger now at 420 gives 180. Moving right past the
                                // start gives a negative value, which is clamped to 0 below.
                                mMoveOffsetX = (mRawX - ev.x + mFixX).toInt()
                                if (mMoveOffsetX < 0) {
                                    mMoveOffsetX = 0
                                }

                                // Upper clamp that stops the strip at its last cell: with 840 px
                                // of cells in a 360 px strip, the offset stops at 480.
                                if (mMoveOffsetX + width > maxWidth) {
                                    mMoveOffsetX = maxWidth - width
                                }

                                scrollTo(mMoveOffsetX, 0)
                            }
                            // The row views scroll to the same offset so their columns stay lined
                            // up with the header.
                            mMoveViewList?.apply {
                                forEach {
                                    it.scrollTo(mMoveOffsetX, 0)
                                }
                            }
                        }
                    }
                }
                // ACTION_CANCEL settles the offset the same way as ACTION_UP but never starts a
                // fling.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val time = System.currentTimeMillis() - downTime
                    if (hadMove) {
                        // Signed travel of the gesture. It is positive when the finger moved left,
                        // which makes the fling increase the offset.
                        mFlingX = (mRawX - ev.x)
                        mFixX = mMoveOffsetX
                        if (isShowSwitchButton) {
                            // Stores the settled offset in the provider whose getScrollViews
                            // supplied mMoveViewList.
                            optionAdapter.getCompactProvider().setScrollX(mFixX)
                        } else {
                            optionAdapter.getDetailProvider().setScrollX(mFixX)
                        }
                        // Average speed in pixels per millisecond over the whole press. Example:
                        // 300 px in 200 ms gives 1.5.
                        mFlingRate = abs(mFlingX) / time
                        // Only quick releases fling. At 1.5 px/ms the fling starts at full
                        // strength (mFlingS 1) with a budget of 1500 ms, which counts down by 10
                        // ms per handler step.
                        if (ev.action == MotionEvent.ACTION_UP && mFlingRate > 0.5f) {
                            mFlingS = 1f
                            mFlingTime = (mFlingRate * 1000).toLong()
                            scrollFling()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)

    }

    /**
     * Offset at the end of the last drag or fling step; the next drag starts from it.
     */
    private var mFixX: Int = 0
    private var mFlingX: Float = 0F
    private var mFlingRate: Float = 0F
    private var mFlingTime = 0L
    /**
     * Fling strength. It is reset to 1 on a fling release and multiplied by 0.96 on each step, so
     * after 50 steps it is about 0.13.
     */
    private var mFlingS = 0.98F
    /**
     * Interval between fling steps in milliseconds; it is also the amount taken off mFlingTime on
     * each step.
     */
    private val mRefreshTime = 10L
    private var downTime: Long = 0L
    /**
     * Created in init. It runs the fling steps and is emptied on each new press, on each
     * scrollFling call and on detach.
     */
    private var weakHandler: WeakHandler? = null

    /**
     * Takes a horizontal drag from the row children once it passes the threshold; the children
     * then get a cancel, so a sideways swipe over a row does not end as a row click. Returns false
     * while the wide header is hidden.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (if (isShowSwitchButton) {
                bindView.extraLayoutTwo.isShown
            } else bindView.extraLayoutThree.isShown
        ) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pressing down stops any running fling, so a touch catches the moving columns
                    // where they are.
                    weakHandler?.removeCallbacksAndMessages(null)
                    mStartX = ev.x.toInt()
                    mStartY = ev.y.toInt()
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dX = abs(ev.x - mStartX).toInt()
                    val dY = abs(ev.y - mStartY).toInt()
                    // Same rule as the drag in dispatchTouchEvent: more than 30 px, and more
                    // horizontal than vertical.
                    if (dX > 30 && dX > dY) {
                        true
                    } else
                        false
                }
                else -> {
                    super.onInterceptTouchEvent(ev)
                }
            }
        } else
            false
    }

    /**
     * Schedules the next fling step 10 ms out, or stops. A step is scheduled only with strength
     * left, more than one step of time budget, and an offset strictly between 0 and mMaxX. An
     * offset clamped to either end fails the range test, which ends the fling.
     */
    private fun scrollFling() {
        weakHandler?.removeCallbacksAndMessages(null)
        if (mFlingS > 0 && mFlingTime > mRefreshTime && mMoveOffsetX in 1 until mMaxX) {
            weakHandler?.sendEmptyMessageDelayed(
                1,
                mRefreshTime
            )
        }
    }

    /**
     * Resolves a tap on the wide header to a cell index by hit-testing the down point recorded in
     * dispatchTouchEvent. When no cell contains it, indexOfFirst gives -1 and the tap is dropped.
     */
    private fun onTitleClick() {
        val fIndex = mLayouts.indexOfFirst { lg ->
            isTouchPointInView(lg)
        }
        if (fIndex in 0 until mLayouts.size) {
            onCallback?.onClick(mLayouts[fIndex], fIndex)
        }
    }

    /**
     * All the sort branches cycle the stored order the same way. Any order other than ASC or DESC
     * becomes DESC on the branch's field, DESC becomes ASC, and ASC clears both order and field.
     * The cycle reads only the order, so a column that takes over from another sorted column
     * continues that column's step: DESC on gain, then a tap on a latestPrice branch, gives ASC on
     * latestPrice.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.yr -> {
                onCallback?.switchLand()
            }
            R.id.zr -> {
                mOptionStylePopWindow.apply {
                    linkTo(bindView.rowOneLayout)
                    setPopupGravity(
                        BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    )
                    showPopupWindow(bindView.rowOneLayout)
                    updateStyleIcons()
                }
            }
            // Each popup row dismisses the popup first, then passes the id of the row that was
            // long-pressed; that id may be null.
            R.id.four_row_second -> {
                mEditPopWindow.dismiss()
                onCallback?.editOption(mEditPopWindow.optionId)
            }
            R.id.four_row_fourth -> {
                mEditPopWindow.dismiss()
                onCallback?.pinOption(mEditPopWindow.optionId)
            }
            R.id.four_row_third -> {
                mEditPopWindow.dismiss()
                onCallback?.deleteOption(mEditPopWindow.optionId)
            }
            R.id.four_row_first -> {
                mEditPopWindow.dismiss()
                onCallback?.moveToEnd(mEditPopWindow.optionId)
            }
            // This branch sorts by latestPrice and shows its order on deleteIcon, the price arrow
            // of style 0. It resets infoIcon when the stored field is not already latestPrice.
            R.id.Sf -> {
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    val sort = UserCache.getOptionSort()
                    if (sortField != "latestPrice") {
                        bindView.infoIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    // Example: DESC on latestPrice becomes ASC, and deleteIcon shows the ascending
                    // arrow. A further tap clears order and field and shows the neutral arrow.
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.deleteIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField("latestPrice")
                        bindView.deleteIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField("latestPrice")
                        bindView.deleteIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
            // This branch sorts by whichever of gain or chg is the stored show field and marks
            // infoIcon. It resets deleteIcon when the stored sort field differs from the show
            // field.
            R.id.Tf -> {
                bindView.apply {
                    val showField = UserCache.getOptionShowField()
                    val sort = UserCache.getOptionSort()
                    if (UserCache.getOptionSortField() != showField) {
                        bindView.deleteIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.infoIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField(showField)
                        bindView.infoIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField(showField)
                        bindView.infoIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
            // Style 1 counterpart of the latestPrice branch, with alertIcon as the price arrow and
            // arrowIcon reset.
            R.id.Uf -> {
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    val sort = UserCache.getOptionSort()
                    if (sortField != "latestPrice") {
                        bindView.arrowIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.alertIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField("latestPrice")
                        bindView.alertIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField("latestPrice")
                        bindView.alertIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
            // Style 1 counterpart of the show-field branch, with arrowIcon as its arrow and
            // alertIcon reset.
            R.id.Vf -> {
                bindView.apply {
                    val showField = UserCache.getOptionShowField()
                    val sort = UserCache.getOptionSort()
                    if (UserCache.getOptionSortField() != showField) {
                        bindView.alertIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.arrowIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField(showField)
                        bindView.arrowIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField(showField)
                        bindView.arrowIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
            // Style 2 keeps three sort fields, latestPrice, gain and chg, with flagIcon, badgeIcon
            // and previewIcon as their arrows. Each branch resets the other two arrows when the
            // stored field is not its own.
            R.id.Wf -> {
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    val sort = UserCache.getOptionSort()
                    if (sortField != "latestPrice") {
                        bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField("latestPrice")
                        bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField("latestPrice")
                        bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
            // Here the field is fixed to gain, unlike the style 0 and 1 branches, which follow the
            // shown field.
            R.id.Zj -> {
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    val sort = UserCache.getOptionSort()
                    if (sortField != "gain") {
                        bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField("gain")
                        bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField("gain")
                        bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
            // Same pattern for chg, with previewIcon as the arrow and the other two reset.
            R.id.Zp -> {
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    val sort = UserCache.getOptionSort()
                    if (sortField != "chg") {
                        bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                    if (sort == "ASC") {
                        UserCache.saveOptionSort("")
                        UserCache.saveOptionSortField("")
                        bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (sort == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        UserCache.saveOptionSortField("chg")
                        bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        UserCache.saveOptionSortField("chg")
                        bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
                onCallback?.sortOption()
            }
        }
    }


    /**
     * Events the view sends to its host. The view stores sort and display settings in UserCache
     * and leaves reloading, editing and position tracking to these calls.
     */
    interface OnCallback {
        fun onClick(v: View, position: Int)

        fun switchLand()

        fun switchChg(showField: String)

        fun switchOptionStyle(type: Int)

        fun sortOption()

        fun addOption()

        fun editOption(optionId: String?)

        fun pinOption(optionId: String?)

        fun deleteOption(optionId: String?)

        fun moveToEnd(optionId: String?)

        /**
         * Sent from each onScrolled with the first and last partly visible positions; each is
         * RecyclerView.NO_POSITION (-1) when nothing is shown.
         */
        fun returnFirstAndLastPosition(firstVisiblePosition: Int, lastVisiblePosition: Int)

        fun returnScrollState(scrollState: Int)
    }

    /**
     * Switches the list to the option rows. The setup runs only while a different adapter, or
     * none, is attached, so repeated calls only show the header again.
     */
    fun initOption() {
        if (bindView.itemList.adapter !is OptionCustomAdapter) {
            val layoutManager = LinearLayoutManager(context)
            // Removes the grid spacing added by initRecommend, which would otherwise stay on the
            // linear list.
            bindView.itemList.removeItemDecoration(mOptionRecommendDecoration)
            bindView.itemList.layoutManager = layoutManager
            bindView.itemList.adapter = optionAdapter
            // The row views that follow the sideways scroll come from the provider matching
            // isShowSwitchButton, the same choice the release handler and the fling make for
            // setScrollX.
            mMoveViewList =
                if (isShowSwitchButton) optionAdapter.getCompactProvider().getScrollViews() else optionAdapter.getDetailProvider().getScrollViews()
            mOnScrollListener?.let { bindView.itemList.removeOnScrollListener(it) }
            mOnScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    onCallback?.returnScrollState(newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The list's current manager: a later pass through here replaces the one this
                    // listener was added with.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePosition =
                        layoutManager.findLastVisibleItemPosition()
                    onCallback?.returnFirstAndLastPosition(
                        firstVisiblePosition,
                        lastVisiblePosition
                    )
                }
            }
            bindView.itemList.addOnScrollListener(mOnScrollListener!!)
            bindView.itemList.apply {
                // Runs after each layout pass. While the last item is fully visible the whole list
                // fits, so load-more is ended. Once a layout leaves the last item off screen, the
                // listener removes itself; a list that always fits keeps the listener, which ends
                // load-more on every layout.
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (lastPosition < optionAdapter.itemCount - 1) {
                            this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } else {
                            optionAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                })
            }
        }
        bindView.headerLayout.visibility = View.VISIBLE
    }

    /**
     * Switches the list to the two-column recommendation grid and hides the option header. The
     * decoration is added only on that switch, so repeated calls do not stack it.
     */
    fun initRecommend() {
        if (bindView.itemList.adapter !is OptionRecommendAdapter) {
            val manager = GridLayoutManager(context, 2)
            bindView.itemList.layoutManager = manager
            bindView.itemList.addItemDecoration(mOptionRecommendDecoration)
            bindView.itemList.adapter = optionRecommendAdapter
        }
        bindView.headerLayout.visibility = View.GONE
    }

    /**
     * True once either init method has set an adapter.
     */
    fun isBindAdapter(): Boolean {
        return bindView.itemList.adapter != null
    }

    /**
     * Recommendation adapter, created on first use with no data. A row tap opens the stock detail
     * screen directly, without the trade-permission check the option rows use.
     */
    val optionRecommendAdapter: OptionRecommendAdapter by lazy {
        val o = OptionRecommendAdapter(null)
        val ctx = context
        o.setOnItemClickListener { adapter, _, position ->
            val optionalsBean = adapter.getItem(position) as OptionalsBean
            val bundle = Bundle()
            bundle.putString("symbol", optionalsBean.symbol)
            bundle.putString("market", optionalsBean.market)
            // A missing securityType falls back to 1 and a missing greyFlag to 3; the option
            // adapter uses the same defaults.
            bundle.putString("securityType", optionalsBean.securityType ?: "1")
            bundle.putInt("greyFlag", optionalsBean.greyFlag ?: 3)
            ctx.startActivity(
                Intent(
                    ctx,
                    StockDetailsActivity::class.java
                ).apply { putExtras(bundle) })
        }
        o.addChildClickViewIds(R.id.layoutSelect)
        o.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.layoutSelect) {
                // Toggles selection and rebinds with the jh payload so only that mark
                // updates.
                val d: SelectBean = o.getItem(position)
                d.isSelect = !d.isSelect
                o.notifyItemChanged(position, R.id.jh)
            }
        }
        return@lazy o
    }

    /**
     * Option adapter shared by the list, the fling and the sort handlers. Row and child taps open
     * a detail screen only when checkTradePermission returns false for the row's market. Long
     * presses open the edit popup when editing is enabled.
     */
    val optionAdapter: OptionCustomAdapter by lazy {
        val nodeResult = OptionCustomAdapter()
        val ctx = context
        val owner = this
        nodeResult.apply {
            addChildClickViewIds(R.id.tvChangeValue)
            setOnItemClickListener { _, _, position ->
                val optionalsBean = getItem(position)
                if (!CommonUtils.instance.checkTradePermission(ctx, optionalsBean.market)) {
                    val bundle = Bundle()
                    bundle.putString("symbol", optionalsBean.symbol)
                    bundle.putString("market", optionalsBean.market)
                    bundle.putString("securityType", optionalsBean.securityType ?: "1")
                    bundle.putInt("greyFlag", optionalsBean.greyFlag ?: 3)
                    // With the land button shown, the portrait detail screen opens; otherwise
                    // StockDetailLandActivity opens with the from flag set to true.
                    if (owner.isShowLandButton) {
                        ctx.startActivity(
                            Intent(
                                ctx,
                                StockDetailsActivity::class.java
                            ).apply { putExtras(bundle) }
                        )
                    } else {
                        bundle.putBoolean("from", true)
                        ctx.startActivity(
                            Intent(
                                ctx,
                                StockDetailLandActivity::class.java
                            ).apply { putExtras(bundle) }
                        )
                    }
                }
            }
            // In styles 0 and 1, a tap on the change-value cell toggles which of gain or chg the
            // rows show. In other styles the same tap opens the detail screen, like a row tap.
            setOnItemChildClickListener { adapter, view, position ->
                if (owner.optionStyle == 0 || owner.optionStyle == 1) {
                    if (view.id == R.id.tvChangeValue) {
                        val showField = UserCache.getOptionShowField()
                        var sortField = UserCache.getOptionSortField()
                        var curField = "gain"
                        // A shown gain switches to chg, and anything else switches to gain. If the
                        // list is sorted by the shown field, the sort moves to the other field,
                        // only the sort field is stored, and sortOption is called; otherwise the
                        // show field is stored and switchChg is called. Example: showing gain
                        // sorted by gain stores sort field chg; showing gain sorted by latestPrice
                        // stores show field chg.
                        if (showField == "gain") {
                            if (sortField.isNotBlank() && sortField == "gain") {
                                sortField = "chg"
                            }
                            curField = "chg"
                            if(owner.optionStyle == 1){
                                owner.bindView.labelOneText.text = CommonUtils.getString(ctx, R.string.option_chg)
                            } else{
                                owner.bindView.summaryText.text = CommonUtils.getString(ctx, R.string.option_chg)
                            }

                        } else {
                            if (sortField.isNotBlank() && sortField == "chg") {
                                sortField = "gain"
                            }
                            if(owner.optionStyle == 1){
                                owner.bindView.labelOneText.text = CommonUtils.getString(ctx, R.string.option_gain)
                            } else{
                                owner.bindView.summaryText.text = CommonUtils.getString(ctx, R.string.option_gain)
                            }
                        }
                        // A sort field equal to the stored one means the sort was not on the shown
                        // field, so the tap only changes the displayed field; a blank sort field
                        // takes the same path.
                        if (sortField.isNotBlank() && sortField != UserCache.getOptionSortField()) {
                            UserCache.saveOptionSortField(sortField)
                            owner.onCallback?.sortOption()

                        } else {
                            if (curField != UserCache.getOptionShowField()) {
                                UserCache.saveOptionShowField(curField)
                                owner.onCallback?.switchChg(curField)
                            }
                        }
                    }
                } else {
                    val optionalsBean = adapter.getItem(position) as OptionalsBean
                    if (!CommonUtils.instance.checkTradePermission(ctx, optionalsBean.market)) {
                        val bundle = Bundle()
                        bundle.putString("symbol", optionalsBean.symbol)
                        bundle.putString("market", optionalsBean.market)
                        bundle.putString("securityType", optionalsBean.securityType ?: "1")
                        bundle.putInt("greyFlag", optionalsBean.greyFlag ?: 3)
                        if (owner.isShowLandButton) {
                            ctx.startActivity(
                                Intent(
                                    ctx,
                                    StockDetailsActivity::class.java
                                ).apply { putExtras(bundle) }
                            )
                        } else {
                            bundle.putBoolean("from", true)
                            ctx.startActivity(
                                Intent(
                                    ctx,
                                    StockDetailLandActivity::class.java
                                ).apply { putExtras(bundle) }
                            )
                        }
                    }
                }

            }
            // A long press shows the edit popup anchored to the row's name view, placed to its end
            // side and centred vertically.
            setOnItemLongClickListener { adapter, _, position ->
                if (owner.isSupportEdit) {
                    val optionalBean = adapter.getItem(position) as OptionalsBean
                    val anchorView = getViewByPosition(position, R.id.layoutName)
                    val util = CommonUtils.instance
                    val mc = util.getMarketCode(optionalBean.market)
                    // The next row's market code, or an empty string for the last row, tells
                    // whether this row is the last of its market group.
                    val nextMarket = if (position < this.data.lastIndex) {
                        util.getMarketCode(this.data[position + 1].market)
                    } else ""
                    owner.mEditPopWindow.apply {
                        // The second argument is true when the row is the only row, the last row,
                        // or followed by a row of another market. It goes to setMenuState together
                        // with the row's putSort.
                        setMenuState(
                            optionalBean.putSort,
                            nodeResult.data.size == 1 || position == nodeResult.data.lastIndex || mc != nextMarket
                        )
                        optionId = optionalBean.id
                        linkTo(anchorView)
                            .setPopupGravity(
                                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                                Gravity.END or Gravity.CENTER_VERTICAL
                            )
                            .showPopupWindow(anchorView)
                    }
                }
                // Returning isSupportEdit consumes the long press only when editing is enabled.
                return@setOnItemLongClickListener owner.isSupportEdit
            }
        }
    }

    /**
     * Drops pending fling steps so that none runs after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        weakHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Marks one header icon with the stored order and resets the rest. Any index below mIcons.size
     * passes the check, so -1 resets every icon, which applySkin relies on when no icon tag
     * matches the sort field.
     */
    private fun refreshIcons(index: Int) {
        if (index < mIcons.size) {
            val max = mIcons.size
            for (i in 0 until max) {
                if (index != i) {
                    mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                } else {
                    if (UserCache.getOptionSort() ==  "DESC") {
                        mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    } else if (UserCache.getOptionSort() == "ASC") {
                        mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    }
                }
            }
        }
    }

    /**
     * Sort tap on the wide header column at index. If the column's tag is not the stored sort
     * field, the field is switched and the order cleared, so the cycle below starts at DESC. Here
     * the cycle runs DESC, ASC, then a cleared order with the field kept, whereas onClick also
     * clears the field. The other icons are reset. An index of -1 resets every icon and leaves the
     * cache unchanged; an index at or past the icon count does nothing.
     */
    fun initCurrent(index: Int) {
        if (index < mIcons.size) {
            val max = mIcons.size
            for (i in 0 until max) {
                if (index != i) {
                    mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                } else {
                    // The tag is compared with the stored String as an object; a null tag is
                    // stored as an empty field.
                    if (UserCache.getOptionSortField() != mIcons[i].tag) {
                        UserCache.saveOptionSortField(mIcons[i].tag?.toString() ?: "")
                        UserCache.saveOptionSort("")
                    }
                    if (UserCache.getOptionSort() == "ASC") {
                        UserCache.saveOptionSort("")
                        mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                    } else if (UserCache.getOptionSort() == "DESC") {
                        UserCache.saveOptionSort("ASC")
                        mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                    } else {
                        UserCache.saveOptionSort("DESC")
                        mIcons[i].background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                    }
                }
            }
        }
    }

    /**
     * Display flags read from XML in init. isShowSwitchButton also picks the icon and layout
     * lists, the scroll provider and which wide header strip can be dragged.
     */
    private var isShowLandButton: Boolean = false
    private var isShowSwitchButton: Boolean = false
    var isShowRecommend: Boolean = false

    var isShowAddButton: Boolean = false

    private var isSupportEdit: Boolean = false

    var optionStyle: Int = 0
    /**
     * Show field last pushed to the rows, read once at construction; applySkin rewrites the rows
     * only when the stored show field differs from it.
     */
    private var mShowField = UserCache.getOptionShowField()


    /**
     * Reapplies the header for optionStyle: the style logo, which header rows are visible, and the
     * arrows for the stored sort. In styles 0 and 1 it also syncs the gain/chg label and the rows'
     * shown field. It is called from init, after a style change, and by the skin library on skin
     * changes.
     */
    override fun applySkin() {
        super.applySkin()
        // With the switch button shown, the style stored in UserCache overrides the style from XML
        // or the chooser.
        if (this@OptionView.isShowSwitchButton) {
            val showStyle = UserCache.getOptionShowStyle()
            if (optionStyle != showStyle) {
                optionStyle = showStyle
            }
        }
        when (optionStyle) {
            1 -> {
                bindView.logoIcon.setImageResource(R.drawable.ic_option_style_1)
                bindView.rowTwoLayout.visibility = View.GONE
                bindView.rowThreeLayout.visibility = View.VISIBLE
                bindView.extraLayoutOne.visibility = View.GONE
                bindView.extraLayoutTwo.visibility = View.GONE
                bindView.extraLayoutThree.visibility = View.GONE
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    // When the sort is not on gain or chg, the price arrow shows the order only if
                    // the field is latestPrice, the other arrow is reset, and the label follows
                    // the stored show field.
                    if (sortField != "gain" && sortField != "chg") {
                        val sort = UserCache.getOptionSort()
                        bindView.alertIcon.background =
                            if (sortField == "latestPrice") {
                                if (sort == "ASC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                                else if (sort == "DESC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                                else
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            } else {
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            }

                        bindView.arrowIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        val curSortField = UserCache.getOptionShowField()
                        if (curSortField == "chg") {
                            bindView.labelOneText.text = CommonUtils.getString(context, R.string.option_chg)
                        } else {
                            bindView.labelOneText.text = CommonUtils.getString(context, R.string.option_gain)
                        }
                        // Rows are updated with the tvChangeValue payload, so only that cell
                        // rebinds. With no rows, mShowField is left unchanged, and the check
                        // repeats on the next applySkin.
                        if (mShowField != curSortField && optionAdapter.data.isNotEmpty()) {
                            //切换字段
                            mShowField = curSortField
                            for (i in optionAdapter.data.indices) {
                                optionAdapter.data[i].apply {
                                    this.showField = mShowField
                                }
                                optionAdapter.notifyItemChanged(i, R.id.tvChangeValue)
                            }
                        }

                    } else {
                        // When the sort is on gain or chg, the second arrow shows the order, and
                        // the show field is forced to the sort field and stored, so sorting by chg
                        // also displays chg.
                        val sort = UserCache.getOptionSort()
                        bindView.arrowIcon.background =
                            if (sort == "ASC")
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                            else if (sort == "DESC")
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                            else
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.alertIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.labelOneText.text = if (sortField == "chg") {
                            CommonUtils.getString(context, R.string.option_chg)
                        } else {
                            CommonUtils.getString(context, R.string.option_gain)
                        }
                        UserCache.saveOptionShowField(sortField)
                        if (mShowField != sortField && optionAdapter.data.isNotEmpty()) {
                            //切换字段
                            mShowField = sortField
                            for (i in optionAdapter.data.indices) {
                                optionAdapter.data[i].apply {
                                    this.showField = mShowField
                                }
                                optionAdapter.notifyItemChanged(i, R.id.tvChangeValue)
                            }
                        }
                    }
                }
            }
            // Style 2 marks only the arrow of the stored field; for any other field, including
            // none, the three arrows keep their current look.
            2 -> {
                bindView.logoIcon.setImageResource(R.drawable.ic_option_style_2)
                bindView.rowTwoLayout.visibility = View.GONE
                bindView.rowThreeLayout.visibility = View.GONE
                bindView.extraLayoutOne.visibility = View.VISIBLE
                bindView.extraLayoutTwo.visibility = View.GONE
                bindView.extraLayoutThree.visibility = View.GONE
                bindView.apply {
                    when (UserCache.getOptionSortField()) {
                        "gain" -> {
                            val sort = UserCache.getOptionSort()
                            bindView.badgeIcon.background =
                                if (sort == "ASC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                                else if (sort == "DESC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                                else
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        }
                        "chg" -> {
                            val sort = UserCache.getOptionSort()
                            bindView.previewIcon.background =
                                if (sort == "ASC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                                else if (sort == "DESC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                                else
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            bindView.flagIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        }
                        "latestPrice" -> {
                            val sort = UserCache.getOptionSort()
                            bindView.flagIcon.background =
                                if (sort == "ASC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                                else if (sort == "DESC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                                else
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            bindView.previewIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            bindView.badgeIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        }
                    }
                }
            }
            // Styles 3 and 4 show a wide header strip and mark the icon whose tag equals the
            // stored sort field.
            3 -> {
                bindView.logoIcon.setImageResource(R.drawable.ic_option_style_3)
                bindView.rowTwoLayout.visibility = View.GONE
                bindView.rowThreeLayout.visibility = View.GONE
                bindView.extraLayoutOne.visibility = View.GONE
                bindView.extraLayoutTwo.visibility = View.VISIBLE
                bindView.extraLayoutThree.visibility = View.GONE
                if (mLayouts.size == mIcons.size) {
                    val current = UserCache.getOptionSortField()
                    val max = mIcons.size
                    var c = 0
                    var isSet = false
                    while (c < max) {
                        // The tag is compared with the field string as objects, and the first
                        // match wins.
                        if (mIcons[c].tag == current) {
                            refreshIcons(c)
                            isSet = true
                            break
                        }
                        c++
                    }
                    // With no match, refreshIcons(-1) resets every icon.
                    if (!isSet)
                        refreshIcons(-1)
                }
            }
            // Same as style 3 with extraLayoutThree as the strip; the drag code treats that strip
            // as draggable only when the switch button is off.
            4 -> {
                bindView.logoIcon.setImageResource(R.drawable.ic_option_style_3)
                bindView.rowTwoLayout.visibility = View.GONE
                bindView.rowThreeLayout.visibility = View.GONE
                bindView.extraLayoutOne.visibility = View.GONE
                bindView.extraLayoutTwo.visibility = View.GONE
                bindView.extraLayoutThree.visibility = View.VISIBLE
                if (mLayouts.size == mIcons.size) {
                    val current = UserCache.getOptionSortField()
                    val max = mIcons.size
                    var c = 0
                    var isSet = false
                    while (c < max) {
                        if (mIcons[c].tag == current) {
                            refreshIcons(c)
                            isSet = true
                            break
                        }
                        c++
                    }
                    if (!isSet)
                        refreshIcons(-1)
                }
            }
            else -> {
                // Style 0 and any unknown value: the first header row is shown, the arrows are
                // deleteIcon and infoIcon, and the label is summaryText; otherwise it mirrors
                // style 1.
                bindView.logoIcon.setImageResource(R.drawable.ic_option_style_0)
                bindView.rowTwoLayout.visibility = View.VISIBLE
                bindView.rowThreeLayout.visibility = View.GONE
                bindView.extraLayoutOne.visibility = View.GONE
                bindView.extraLayoutTwo.visibility = View.GONE
                bindView.extraLayoutThree.visibility = View.GONE
                bindView.apply {
                    val sortField = UserCache.getOptionSortField()
                    if (sortField != "gain" && sortField != "chg") {
                        val sort = UserCache.getOptionSort()
                        bindView.deleteIcon.background =
                            if (sortField == "latestPrice") {
                                if (sort == "ASC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                                else if (sort == "DESC")
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                                else
                                    CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            } else {
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                            }
                        bindView.infoIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        val curSortField = UserCache.getOptionShowField()
                        if (curSortField == "chg") {
                            bindView.summaryText.text = CommonUtils.getString(context, R.string.option_chg)
                        } else {
                            bindView.summaryText.text = CommonUtils.getString(context, R.string.option_gain)
                        }
                        if (mShowField != curSortField && optionAdapter.data.isNotEmpty()) {
                            //切换字段
                            mShowField = curSortField
                            for (i in optionAdapter.data.indices) {
                                optionAdapter.data[i].apply {
                                    this.showField = mShowField
                                }
                                optionAdapter.notifyItemChanged(i, R.id.tvChangeValue)
                            }
                        }

                    } else {
                        val sort = UserCache.getOptionSort()
                        bindView.infoIcon.background =
                            if (sort == "ASC")
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                            else if (sort == "DESC")
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                            else
                                CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.deleteIcon.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                        bindView.summaryText.text = if (sortField == "chg") {
                            CommonUtils.getString(context, R.string.option_chg)
                        } else {
                            CommonUtils.getString(context, R.string.option_gain)
                        }
                        UserCache.saveOptionShowField(sortField)
                        if (mShowField != sortField && optionAdapter.data.isNotEmpty()) {
                            //切换字段
                            mShowField = sortField
                            for (i in optionAdapter.data.indices) {
                                optionAdapter.data[i].apply {
                                    this.showField = mShowField
                                }
                                optionAdapter.notifyItemChanged(i, R.id.tvChangeValue)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The XML flags are read first because the lazy lists, the label layout and applySkin below
     * depend on them. Without attrs, every flag stays false and the style stays 0.
     */
    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.OptionView).apply {
                try {
                    isShowLandButton = getBoolean(R.styleable.OptionView_showLandButton, false)
                    isShowSwitchButton = getBoolean(R.styleable.OptionView_showSwitchButton, false)
                    isShowRecommend = getBoolean(R.styleable.OptionView_showRecommend, false)
                    isShowAddButton = getBoolean(R.styleable.OptionView_showAddButton, false)
                    isSupportEdit = getBoolean(R.styleable.OptionView_supportEdit, false)
                    optionStyle = getInt(R.styleable.OptionView_optionStyle, 0)
                } finally {
                    recycle()
                }
            }
        }
        // With neither the land nor the switch button, the second label is shown and the first
        // column is moved in by the top inset. The params are set back on the view so the new
        // margin takes effect on layout.
        if (isShowLandButton || isShowSwitchButton) {
            bindView.labelTwoText.visibility = View.GONE

        } else {
            bindView.labelTwoText.visibility = View.VISIBLE
            if (bindView.rowOneLayout.layoutParams is LinearLayout.LayoutParams) {
                (bindView.rowOneLayout.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = CommonUtils.instance.getTopInset(context)
                }.run {
                    bindView.rowOneLayout.layoutParams = this
                }
            }
        }
        bindView.thumbIcon.visibility = if (isShowLandButton) View.VISIBLE else View.GONE
        bindView.logoIcon.visibility = if (isShowSwitchButton) View.VISIBLE else View.GONE
        // Rows keep a fixed size and an 11-view cache. Adds and changes have no animation and
        // change animations are off, so payload rebinds such as the tvChangeValue updates do not
        // cross-fade.
        bindView.itemList.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(11)
            itemAnimator?.addDuration = 0
            itemAnimator?.changeDuration = 0
            itemAnimator?.moveDuration = 200
            itemAnimator?.removeDuration = 200
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        bindView.thumbIcon.setOnClickListener(this)
        bindView.logoIcon.setOnClickListener(this)
        val ow = this
        // Taps on either wide header strip resolve to a cell through onTitleClick, using the point
        // saved on ACTION_DOWN.
        bindView.extraLayoutTwo.setOnClickListener {
            ow.onTitleClick()
        }
        bindView.extraLayoutThree.setOnClickListener {
            ow.onTitleClick()
        }
        // Runs after the flags and listeners are set, so the first header state matches the style
        // from XML or from UserCache.
        applySkin()

        // These views route to onClick by id; an id without a branch there is ignored.
        bindView.itemLayout.setOnClickListener(this)
        bindView.emptyLayout.setOnClickListener(this)
        bindView.errorLayout.setOnClickListener(this)
        bindView.loadingLayout.setOnClickListener(this)
        bindView.retryLayout.setOnClickListener(this)
        bindView.summaryLayout.setOnClickListener(this)
        bindView.bottomBar.setOnClickListener(this)
        // Decaying fling of the horizontally scrolled columns, one step per refresh interval
        weakHandler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            when (msg.what) {
                1 -> {
                    // Zero travel gives no direction, so the step does nothing and no further step
                    // is scheduled.
                    if (mFlingX != 0f) {
                        mFlingS *= 0.96f
                        mFlingTime -= mRefreshTime
                        // Step size is 10 ms × (1 + s) × rate × s, signed by direction. Example:
                        // at 1.5 px/ms the first step has s = 0.96, giving 10 × 1.96 × 1.44 ≈ 28
                        // px; later steps shrink as s decays.
                        mMoveOffsetX += ((if (mFlingX > 0) mRefreshTime else -mRefreshTime) * (1 + mFlingS) * (mFlingRate * mFlingS)).toInt()
                        // The offset is clamped to 0..mMaxX. Reaching either end then fails
                        // scrollFling's range check, and the fling stops.
                        if (mMoveOffsetX > mMaxX) {
                            mMoveOffsetX = mMaxX
                        }
                        if (mMoveOffsetX < 0) {
                            mMoveOffsetX = 0
                        }
                        mMoveViewList?.apply {
                            forEach {
                                it.scrollTo(mMoveOffsetX, 0)
                            }
                        }
                        if (isShowSwitchButton) {
                            bindView.extraLayoutTwo.scrollTo(mMoveOffsetX, 0)
                        } else {
                            bindView.extraLayoutThree.scrollTo(mMoveOffsetX, 0)
                        }
                        // The step's offset becomes the base for the next drag and is passed to
                        // the provider's setScrollX.
                        mFixX = mMoveOffsetX
                        if (isShowSwitchButton) {
                            optionAdapter.getCompactProvider().setScrollX(mFixX)
                        } else {
                            optionAdapter.getDetailProvider().setScrollX(mFixX)
                        }
                        scrollFling()
                    }
                }
            }
            false
        }
    }
}
