/*
 * The setters only store the layout, gravity, outside-touch flag, click ids and listener; build()
 * makes the Dialog and applies them all at once. Setter calls after build() therefore do not reach
 * the dialog already made, except the listener. show() builds on first use and reuses that dialog
 * afterwards.
 */
package views

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.meldatro.R

/**
 * Dialog built from any layout: the ids given to addMoreViewClickListener report their clicks to
 * the ViewClickListener, and getView finds the layout's other views.
 */
class AllDialog @JvmOverloads constructor(private val context: Context, private val themeResId: Int = R.style.DialogStyle) {

    /**
     * Has the same form as View.OnClickListener, so a screen that implements both answers them in one
     * onClick.
     */
    fun interface ViewClickListener {
        fun onClick(view: View)
    }

    var view: View? = null
    private var gravity = Gravity.CENTER
    private var canceledOnTouchOutside = true
    private val clickIds = ArrayList<Int>()
    private var listener: ViewClickListener? = null
    private var dialog: Dialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun setContentView(layoutId: Int): AllDialog {
        view = LayoutInflater.from(context).inflate(layoutId, null, false)
        return this
    }

    fun addMoreViewClickListener(ids: IntArray): AllDialog {
        ids.forEach { clickIds.add(it) }
        return this
    }

    fun setGravity(gravity: Int): AllDialog {
        this.gravity = gravity
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): AllDialog {
        canceledOnTouchOutside = cancel
        return this
    }

    fun setOnViewClickListener(listener: ViewClickListener?): AllDialog {
        this.listener = listener
        return this
    }

    fun build(): AllDialog {
        // Without setContentView no dialog is made, so show() then does nothing and isShowing
        // stays false.
        val content = view ?: return this
        dialog = Dialog(context, themeResId).apply {
            setContentView(content)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            window?.setGravity(gravity)
        }
        // Ids missing from the layout are skipped. The listener is read when the click happens, so
        // setting it after build() still takes effect.
        clickIds.forEach { id -> content.findViewById<View>(id)?.setOnClickListener { listener?.onClick(it) } }
        return this
    }

    fun getView(id: Int): View? = view?.findViewById(id)

    fun show() {
        // A dialog already built is reused, so layout, gravity or click-id changes made since then
        // are not applied.
        if (dialog == null) build()
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, themeResId: Int): AllDialog = AllDialog(context, themeResId)
    }
}
