package views

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatFrameLayout

/** Card-like container that lifts its content above the page by a small elevation. */
class ShadowFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs) {
    init {
        elevation = 2 * resources.displayMetrics.density
    }
}
