/*
 * Shows a masked popup from a fixed layout whose text views callers can fill through chained
 * setters, and hands a stored language string to an optional listener. Call setLanguage before the
 * user taps, because the R.id.Q2 handler forwards whatever value is held at that moment.
 */
package popWindow

import android.content.Context
import android.view.View
import android.widget.TextView
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow

class LanguagePopWindow(context: Context, val listener: OnLanguageSelectListener?) : BasePopupWindow(context) {
    private var language: String = ""

    init {
        setContentView(R.layout.Y6)
        setOverlayMask(true)
    }

    fun setLanguage(language: String) {
        this.language = language
    }

    fun setText2(text: String, viewId: Int): LanguagePopWindow {
        // The view must be a TextView or the cast throws; both setters return this so calls can be
        // chained.
        val textView = findViewById<View>(viewId) as TextView
        textView.text = text
        return this
    }

    fun setTextColor2(color: Int, viewId: Int): LanguagePopWindow {
        val textView = findViewById<View>(viewId) as TextView
        textView.setTextColor(color)
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(true)
        // R2 only dismisses; Q2 reports the language but leaves closing the popup to the listener.
        contentView.findViewById<View>(R.id.R2)
            .setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.Q2)
            .setOnClickListener { listener?.onLanguageSelected(language) }
    }

    interface OnLanguageSelectListener {
        fun onLanguageSelected(language: String)
    }
}
