package jobs

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import java.io.File

/** TEMPORARY (not to be merged): with -Daudit=FILE, lists the controls with a click listener shown with no size or nothing to see. */
object Audit {
    fun record() {
        val out = System.getProperty("audit") ?: return
        val lines = StringBuilder()
        fun name(v: View?) = if (v == null || v.id == View.NO_ID) "-" else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" }
        fun screen(v: View): String {
            var c = v.context
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            return (c as? Activity)?.javaClass?.simpleName ?: c.javaClass.simpleName
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.hasOnClickListeners()) {
                val what = ArrayList<String>()
                if (v.width == 0 || v.height == 0) what.add("no size") else if (v.width < 10 || v.height < 10) what.add("small")
                if (!App.shows(v) && !(v.width == 0 || v.height == 0)) what.add("shows nothing")
                if (v.width == 0 || v.height == 0) { if (!hasWord(v)) what.add("shows nothing") }
                if (what.isNotEmpty()) lines.append("${screen(v)}\t${name(v)}\t${v.javaClass.simpleName}\t${v.width}x${v.height}\t${what.joinToString()}\t${(v as? TextView)?.text ?: ""}\t${name(v.parent as? View)}\n")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.forEach { walk(it) }
        File(out).appendText(lines.toString())
    }

    private fun hasWord(v: View): Boolean = v.visibility == View.VISIBLE && when (v) {
        is TextView -> !v.text.isNullOrBlank()
        is android.widget.ImageView -> v.drawable != null
        is ViewGroup -> (0 until v.childCount).any { hasWord(v.getChildAt(it)) }
        else -> false
    }
}
