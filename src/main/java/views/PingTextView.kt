/*
 * A skinnable text view that applies the fonts/arial1.ttf typeface in every constructor, so the
 * font is set however the view is created, and that carries a market value.
 */
package views

import android.content.Context
import android.util.AttributeSet
import com.github.solnera.util.FontLoader
import skin.support.widget.SkinCompatTextView
import utils.CommonUtils

open class PingTextView : SkinCompatTextView {
    constructor(context: Context) : super(context) {
        setTypeface(FontLoader.loadFont(this.context, "fonts/arial1.ttf"))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypeface(FontLoader.loadFont(this.context, "fonts/arial1.ttf"))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTypeface(FontLoader.loadFont(this.context, "fonts/arial1.ttf"))
    }

    var market: String = ""
        set(value) {
            // Only a changed value is stored and passed to setMarketTag, so assigning the same
            // market again does nothing.
            if (field != value) {
                field = value
                CommonUtils.instance.setMarketTag(this, value)
            }
        }
}
