/*
 * A FrameLayout that inflates dash_textview into itself and shows a number, a text and an optional
 * dash line; the secondary constructor fills it at creation, while setData refills it later with
 * the same three assignments.
 */
package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.DashTextBinding

class DashTextView(mContext: Context) : FrameLayout(mContext, null, 0) {

    private val bindView : DashTextBinding
    init {
        // attachToRoot is true, so the inflated layout becomes this view's child, and the binding
        // holds the three child views.
        bindView  = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.dash_textview, this, true)
    }

    constructor(mContext: Context, no: Int, content: String, showDash: Boolean) : this(mContext) {
        bindView.apply {
            rightText.text =  no.toString()
            leftText.text =  content
            // GONE rather than INVISIBLE, so a hidden dash takes no layout space.
            dashView.visibility = if (showDash) View.VISIBLE else View.GONE
        }
    }
    fun setData(no: Int, content: String, showDash: Boolean) {
        bindView.apply {
            rightText.text =  no.toString()
            leftText.text =  content
            dashView.visibility = if (showDash) View.VISIBLE else View.GONE
        }
    }

}
