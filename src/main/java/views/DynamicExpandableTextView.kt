package views

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatTextView

/** Long description shown in three lines with an ellipsis; a tap shows it whole, another folds it again. */
class DynamicExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatTextView(context, attrs) {

    private var expanded = false

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = android.text.TextUtils.TruncateAt.END
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
