/*
 * Satisfies the animator listener interface with start, end and cancel callbacks that all do
 * nothing.
 */
package activity

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

internal class AnimationEndNoopListener : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) = Unit
    override fun onAnimationEnd(view: View) = Unit
    override fun onAnimationCancel(view: View) = Unit
}
