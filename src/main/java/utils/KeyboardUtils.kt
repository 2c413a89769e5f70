package utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard: hide it, or hear when it opens and closes (the window's visible height
 * shrinking by more than a fifth of the screen counts as open).
 */
object KeyboardUtils {

    interface KeyBoardCallBack {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun observe(activity: Activity, callback: KeyBoardCallBack) {
        val root = activity.window.decorView
        var shownHeight = 0
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height - visible.bottom
            if (height > root.rootView.height / 5) {
                if (shownHeight != height) {
                    shownHeight = height
                    callback.keyBoardShow(height)
                }
            } else if (shownHeight != 0) {
                val closed = shownHeight
                shownHeight = 0
                callback.keyBoardHide(closed)
            }
        }
    }
}
