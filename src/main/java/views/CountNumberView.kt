package views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatTextView
import utils.CommonUtils

/** Text of the profit dashboard that shows the amount; its skin follows the chosen theme. */
class CountNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatTextView(context, attrs) {

    /** Counts the shown amount up from zero to [number], as a thousands-grouped amount. */
    fun showNumberWithAnimation(number: Float) {
        ValueAnimator.ofFloat(0f, number).apply {
            duration = 500
            addUpdateListener { text = CommonUtils.formatNumber((it.animatedValue as Float).toDouble()) }
        }.start()
    }
}
