package utils

import android.os.Handler
import android.os.Looper

/**
 * A queue of steps run on the main thread: each posted step runs after the delays queued before
 * it, counted from start(). cancel() drops whatever has not run yet.
 */
class StockStore {
    private val handler = Handler(Looper.getMainLooper())
    private val steps = mutableListOf<Pair<Long, () -> Unit>>()
    private var pendingDelay = 0L

    fun delay(millis: Long): StockStore {
        pendingDelay += millis
        return this
    }

    fun post(step: () -> Unit): StockStore {
        steps.add(pendingDelay to step)
        pendingDelay = 0L
        return this
    }

    fun start() {
        var at = 0L
        steps.forEach { (delay, step) ->
            at += delay
            handler.postDelayed({ step() }, at)
        }
        steps.clear()
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
        steps.clear()
        pendingDelay = 0L
    }
}
