package popWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow

/**
 * Warning shown before an order whose price is off the allowed steps or far from the market: the
 * screen writes the warning into U2 and decides what going on (hg) does; t1 goes back.
 */
class JyPricePopWindow(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_jy_price)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        contentView.findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
    }
}
