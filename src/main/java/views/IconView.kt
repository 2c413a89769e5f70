/*
 * Shows one image inside a frame, using the drawable resource passed to the constructor.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldatro.R
import kotlin.jvm.JvmOverloads

@SuppressLint("InflateParams")
class IconView @JvmOverloads constructor(
    mContext: Context,
    val resId: Int = 0,
    attrs: AttributeSet? = null
) :
    FrameLayout(mContext, attrs) {
    init {
        // A resId of 0 skips inflating, leaving an empty frame.
        if (resId != 0) {
            LayoutInflater.from(context).inflate(
                R.layout.h8, this, true
            ).findViewById<ImageView>(R.id.En)!!.setImageResource(resId)
        }
    }
}
