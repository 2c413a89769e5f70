package utils

import android.app.Activity
import android.content.Intent

/**
 * The stack of open activities: BaseActivity and BaseLandActivity register each one on create and
 * unregister it on destroy, so helpers without a screen at hand can finish or start screens.
 */
object ActivityNavigator {
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun register(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    @JvmStatic
    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun currentActivity(): Activity? = activities.lastOrNull()

    @JvmStatic
    fun finishCurrent() {
        currentActivity()?.finish()
    }

    @JvmStatic
    fun finishAllExcept(cls: Class<*>) {
        activities.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    /** Opens cls from the screen on top. */
    @JvmStatic
    fun start(cls: Class<*>) {
        currentActivity()?.let { it.startActivity(Intent(it, cls)) }
    }

    /**
     * Finishes every screen above the topmost cls; with no cls open, opens one and finishes the
     * rest.
     */
    @JvmStatic
    fun backToActivity(cls: Class<*>) {
        val index = activities.indexOfLast { it.javaClass == cls }
        if (index < 0) start(cls)
        activities.drop(index + 1).forEach { it.finish() }
    }

    @JvmStatic
    fun exitApp() {
        activities.toList().forEach { it.finish() }
    }
}

/** ActivityUtils is the same stack under the name some screens use. */
typealias ActivityUtils = ActivityNavigator
