/*
 * Each finished pattern goes through onComplete, which checks in order whether it is too short,
 * whether tries are left, whether it matches, and otherwise counts a miss. The tries left live in
 * UserCache as the finger password wrong count. A match sets that count back to 5. showPopupWindow
 * resets the hint each time the window opens.
 */
package popWindow

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.UserCache
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow
import skin.support.content.res.SkinCompatResources
import utils.HashUtils
import utils.JsonUtils
import views.BaseBar
import views.skinView.SkinPatternLockerView

/**
 * Asks for the gesture password. A pattern whose hash matches the saved one (as
 * GesturePasswordActivity saves it) closes the window and calls Callback.onSuccess; each wrong one
 * uses up a try, and with none left, or on "forget pattern", Callback.onCancel lets the screen
 * fall back to the counter password. extraTag tells the screen what the check was for.
 */
class PatternLockerPopWindow(context: Context) :
    BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), OnPatternChangeListener {

    interface Callback {
        fun onSuccess()
        fun onCancel()
    }

    /**
     * This class never reads it; the screen sets and reads it.
     */
    var extraTag = 0
    private var listener: Callback? = null
    private val lockerView: SkinPatternLockerView
    private val hintText: TextView

    init {
        setContentView(R.layout.pattern_lock)
        lockerView = findViewById(R.id.Fd)
        hintText = findViewById(R.id.Vj)
        lockerView.setOnPatternChangedListener(this)
        findViewById<TextView>(R.id.wo).apply {
            setText(R.string.forget_pattern)
            // Calls onCancel but leaves the window open; closing it is up to the screen.
            setOnClickListener { listener?.onCancel() }
        }
        // Back closes the window without telling the listener.
        findViewById<BaseBar>(R.id.p0).back.setBackClickRun { dismiss() }
    }

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        showHint(context.getString(R.string.hi), false)
    }

    private fun showHint(text: String, error: Boolean) {
        hintText.text = text
        // Colours come from the skin resources, so the hint follows the current skin: ia for
        // errors, V3 otherwise.
        hintText.setTextColor(SkinCompatResources.getColor(context, if (error) R.color.ia else R.color.V3))
    }

    override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
        // A pattern of fewer than 4 dots is rejected before the counter is read, so it costs no
        // try.
        if (hitIndexList.size < 4) {
            lockerView.setInError(true)
            showHint(context.getString(R.string.Zy), true)
            return
        }
        // This is checked before the hash, so with 0 tries left even the right pattern fails and
        // onCancel is called again.
        if (UserCache.getFingerPasswordWrongCount() <= 0) {
            lockerView.setInError(true)
            showHint(context.getString(R.string.ce, 0), true)
            listener?.onCancel()
            return
        }
        // The hash is md5 of the Gson JSON of the hit indexes; for example [0,1,2,5] hashes the
        // text "[0,1,2,5]", so the order of the dots counts.
        if (HashUtils.md5(JsonUtils.gson.toJson(hitIndexList)) == UserCache.getFingerPassword()) {
            UserCache.saveFingerPasswordWrongCount(5)
            lockerView.setInError(false)
            dismiss()
            listener?.onSuccess()
            return
        }
        // With 3 tries left, 2 is saved and shown; with 1 left, 0 is saved and onCancel follows.
        val remaining = (UserCache.getFingerPasswordWrongCount() - 1).coerceAtLeast(0)
        UserCache.saveFingerPasswordWrongCount(remaining)
        lockerView.setInError(true)
        showHint(context.getString(R.string.ce, remaining), true)
        if (remaining == 0) listener?.onCancel()
    }

    override fun onStart(view: PatternLockerView) {}

    override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {}

    override fun onClear(view: PatternLockerView) {}
}
