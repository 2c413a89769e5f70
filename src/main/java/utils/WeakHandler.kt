package utils

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A Handler on the given looper (by default the calling thread's, else the main one) that hands
 * every message to the callback it was made with. Owners clear it with removeCallbacksAndMessages
 * when they go away, so no queued message outlives them.
 */
class WeakHandler(looper: Looper, callback: Handler.Callback) : Handler(looper, callback) {

    constructor(looper: Looper, onMessage: (Message) -> Unit) : this(looper, Handler.Callback { onMessage(it); true })

    constructor(onMessage: (Message) -> Unit) : this(Looper.myLooper() ?: Looper.getMainLooper(), onMessage)
}
