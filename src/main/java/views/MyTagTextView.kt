package views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.meldatro.R
import skin.support.widget.SkinCompatTextView
import skin.support.content.res.SkinCompatResources

/** Title with a coloured tag in front of it, such as a news item's type. */
class MyTagTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatTextView(context, attrs) {

    /** Puts the tag before the text already set; a blank tag leaves the text as it is. */
    fun setTextTag(tag: String?) {
        if (tag.isNullOrBlank()) return
        val label = " $tag "
        val builder = SpannableStringBuilder(label).append(" ").append(text)
        builder.setSpan(BackgroundColorSpan(SkinCompatResources.getColor(context, R.color.V3)), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.f)), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
