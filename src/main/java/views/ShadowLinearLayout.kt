package views

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatLinearLayout

/** Card-like row or column that lifts its content above the page by a small elevation. */
class ShadowLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatLinearLayout(context, attrs) {
    init {
        elevation = 2 * resources.displayMetrics.density
    }
}
