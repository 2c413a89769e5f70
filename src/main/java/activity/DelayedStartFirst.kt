/*
 * Suspends the calling coroutine for 300 ms, then calls showAd on the activity.
 */
package activity

import kotlinx.coroutines.delay

internal class DelayedStartFirst(private val activity: SplashActivity) {
    suspend fun run() {
        delay(300)
        activity.showAd()
    }
}
