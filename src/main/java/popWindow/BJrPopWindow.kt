package popWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow
import skin.support.content.res.SkinCompatResources

/**
 * Explains the IPO figure bk and how it is made up (bk = Gj + Sj); the screen may write its own
 * texts into title1 and title2. t1 closes it.
 */
class BJrPopWindow(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_bjr)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        val name = context.getString(R.string.bk)
        contentView.findViewById<TextView>(R.id.title1).text = name
        contentView.findViewById<TextView>(R.id.title2).text =
            name + "=" + context.getString(R.string.Gj) + "+" + context.getString(R.string.Sj)
        contentView.findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
    }
}
