package views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * Thin page-load bar: start() runs it up towards 90 % while the page loads, complete() fills it and
 * hides it.
 */
class CoolIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    private var animator: ObjectAnimator? = null

    init {
        max = 100
        visibility = GONE
    }

    fun start() {
        animator?.cancel()
        progress = 0
        visibility = VISIBLE
        animator = ObjectAnimator.ofInt(this, "progress", 0, 90).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    fun complete() {
        if (visibility != VISIBLE) return
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "progress", progress, 100).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (progress >= 100) visibility = GONE
                }
            })
            start()
        }
    }
}
