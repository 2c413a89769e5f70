package popWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow

/** Asks before a closed simulated account is removed; the screen handles confirm (Q2), t1 closes. */
class SimulateDeleteWindow(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_simulate)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        contentView.findViewById<TextView>(R.id.Yj).setText(R.string.simulate_delete_tip)
        contentView.findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
    }
}
