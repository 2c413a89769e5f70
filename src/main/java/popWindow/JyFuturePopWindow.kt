package popWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow

/** Notice for a trade on a future day: the message in Yj; either button closes it. */
class JyFuturePopWindow(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_def)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        contentView.findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.P2).setOnClickListener { dismiss() }
    }
}
