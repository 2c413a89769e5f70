package popWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow

/**
 * Centred confirm popup: a message (Yj), cancel (t1) and confirm (P2). Both buttons only close it
 * until the screen sets its own click listeners on them.
 */
class DefPopWindow(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_def)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        contentView.findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.P2).setOnClickListener { dismiss() }
    }

    /** Writes text into the popup's TextView with the id viewId, normally the message (Yj). */
    fun setText(text: CharSequence?, viewId: Int) {
        contentView.findViewById<TextView>(viewId)?.text = text
    }
}
