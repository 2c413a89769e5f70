/*
 * An image button that finishes the current screen when clicked, unless a runnable set through
 * setBackClickRun replaces that action.
 */
package views

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatImageButton
import utils.ActivityUtils

class BackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SkinCompatImageButton(context, attrs) {

    private var backClickRun: Runnable? = null

    fun setBackClickRun(backClickRun: Runnable?) {
        this.backClickRun = backClickRun
    }

    init {
        // Without a custom action the click falls back to the default navigation
        this.setOnClickListener {
            // run() yields Unit, which is never null, so finishCurrent is reached only when no
            // runnable is set.
            backClickRun?.run() ?: ActivityUtils.finishCurrent()
        }
    }
}
