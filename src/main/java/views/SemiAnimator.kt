package views

import android.animation.ValueAnimator

/**
 * Drives RingView's grow animation: phaseS runs from 0 to 1 over the given time, and each step
 * calls [onUpdate] so the view redraws with the new phase.
 */
class SemiAnimator(private val onUpdate: () -> Unit) {
    var phaseS = 0f
        private set

    private var animator: ValueAnimator? = null

    fun start(duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                phaseS = it.animatedValue as Float
                onUpdate()
            }
            start()
        }
    }

    fun release() {
        animator?.cancel()
        animator = null
    }
}
