package views.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offsets into states: EXPANDED at offset 0, COLLAPSED once fully scrolled
 * away, IDLE in between. onStateChanged runs only when the state changes, onOffsetChanged on every
 * move.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
        onOffsetChanged(appBarLayout)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    abstract fun onOffsetChanged(appBarLayout: AppBarLayout?)
}
