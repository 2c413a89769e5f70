package views

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatTextView

/** Text of the profit dashboard that shows the amount; its skin follows the chosen theme. */
class CountNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatTextView(context, attrs)
