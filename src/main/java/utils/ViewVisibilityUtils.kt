/*
 * Each call first cancels any fade still running, and a cancelled fade skips its end action, so
 * showing a view mid-hide keeps it from turning GONE later.
 */
package utils

import android.view.View

/**
 * Shows or hides a view with a fade (300 ms unless a duration is given).
 */
object ViewVisibilityUtils {
    private const val DURATION = 300L

    @JvmStatic
    fun show(view: View) = showWithDuration(view, DURATION)

    @JvmStatic
    fun hide(view: View) = hideWithDuration(view, DURATION)

    @JvmStatic
    fun showWithDuration(view: View, duration: Long) {
        view.animate().cancel()
        // A view that is already visible fades up from its current alpha instead of jumping to 0.
        if (view.visibility != View.VISIBLE) view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    @JvmStatic
    fun hideWithDuration(view: View, duration: Long) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            // Alpha returns to 1 so a later plain VISIBLE shows the view fully.
            view.alpha = 1f
        }.start()
    }
}
