/*
 * FACTORY makes a new listener for every call, so startNanos belongs to one call: callStart sets
 * it, and callEnd or callFailed reads it to log the elapsed time.
 */
package http

import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener
import utils.LogUtils

/**
 * Logs how long each call of the default clients takes, and why one failed.
 */
class HttpEventListener : EventListener() {
    private var startNanos = 0L

    override fun callStart(call: Call) {
        startNanos = System.nanoTime()
    }

    override fun callEnd(call: Call) {
        LogUtils.debug("HttpEventListener", "${call.request().url} ${elapsedMillis()} ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        LogUtils.warn("HttpEventListener", "${call.request().url} failed after ${elapsedMillis()} ms: ${ioe.message}")
    }

    /**
     * Elapsed time is in whole milliseconds, rounded down: 2_499_999 ns logs as 2 ms.
     */
    private fun elapsedMillis() = (System.nanoTime() - startNanos) / 1_000_000

    companion object {
        @JvmField
        val FACTORY = EventListener.Factory { HttpEventListener() }
    }
}
