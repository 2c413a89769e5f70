/*
 * Shows short centered toasts built from one shared inflated layout, with an optional icon beside
 * a text line. The layout and its views are created lazily once and reused. Each show call
 * reconfigures them, then shows the single cached Toast, which is built on first use and dropped
 * by cancel.
 */
package utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import app.MyApplication
import com.meldatro.R

object ToastHelper {
    private var toast: Toast? = null
    private val singleView: View by lazy {
        LayoutInflater.from(MyApplication.appContext).inflate(R.layout.I7, null, false)
    }
    private val icon: ImageView by lazy { singleView.findViewById<ImageView>(R.id.a8) }
    private val tvSingleMessage: TextView by lazy { singleView.findViewById(R.id.Sk) }

    @JvmStatic
    fun show(message: String?) {
        showWithDefaultIcon(message, false)
    }

    @JvmStatic
    fun showWithDefaultIcon(message: String?, showIcon: Boolean) {
        if (showIcon) {
            tvSingleMessage.maxWidth = CommonUtils.dpToPx(125f)
            icon.setImageResource(R.mipmap.e2)
            icon.visibility = View.VISIBLE
        } else {
            tvSingleMessage.maxWidth = CommonUtils.getScreenWidth() - 125
            icon.visibility = View.GONE
        }
        tvSingleMessage.text = message
        if (toast == null) {
            toast = Toast(MyApplication.appContext)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.view = singleView
        }
        toast?.show()
    }

    @JvmStatic
    fun showWithIcon(message: String?, showIcon: Boolean, @DrawableRes iconResId: Int) {
        if (showIcon) {
            tvSingleMessage.maxWidth = CommonUtils.dpToPx(125f)
            icon.setImageResource(iconResId)
            icon.visibility = View.VISIBLE
        } else {
            tvSingleMessage.maxWidth = CommonUtils.getScreenWidth() - 125
            icon.visibility = View.GONE
        }

        tvSingleMessage.text = message
        if (toast == null) {
            toast = Toast(MyApplication.appContext)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.view = singleView
        }
        toast?.show()
    }

    /**
     * The next show call builds a new Toast but attaches the same reused view.
     */
    fun cancel() {
        toast?.cancel()
        toast = null
    }
}
