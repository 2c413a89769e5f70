package utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on a "send code" text: while it runs the text shows the seconds left and can't be
 * tapped; at the end it shows its first text again. Style 1 shows "59s", any other "(59s)".
 */
class SmsCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val textView: TextView,
    private val style: Int
) : CountDownTimer(millisInFuture, countDownInterval) {

    private val idleText: CharSequence = textView.text

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished + 999) / 1000
        textView.isEnabled = false
        textView.text = if (style == 1) "${seconds}s" else "(${seconds}s)"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = idleText
    }
}

