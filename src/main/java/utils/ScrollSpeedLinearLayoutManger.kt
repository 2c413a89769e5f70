package utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scrolls run at scrollSpeed milliseconds per pixel, so a caller
 * can tell how long scrolling a row takes (row height times scrollSpeed).
 */
class ScrollSpeedLinearLayoutManger(private val context: Context) : LinearLayoutManager(context) {

    /** Milliseconds per pixel; 0 keeps RecyclerView's own speed until setupSpeed() is called. */
    var scrollSpeed = 0f
        private set

    /** Slows smooth scrolling to 0.3 ms per density-independent pixel, for the ticking trade list. */
    fun setupSpeed() {
        scrollSpeed = 0.3f / context.resources.displayMetrics.density
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                if (scrollSpeed > 0) scrollSpeed else super.calculateSpeedPerPixel(displayMetrics)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
