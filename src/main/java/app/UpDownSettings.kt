/*
 * Persists one integer setting in Hawk under a single key; reads return 0 when it is unset or
 * after clearUpDown.
 */
package app

import com.orhanobut.hawk.Hawk

object UpDownSettings {
    private const val UP_DOWN_KEY = "UP_DOWN_INT"

    @JvmStatic
    fun getUpDown(): Int = upDown

    @JvmStatic
    @get:JvmName("upDownValue")
    val upDown: Int
        get() = Hawk.get(UP_DOWN_KEY, 0)

    @JvmStatic
    fun clearUpDown() {
        Hawk.delete(UP_DOWN_KEY)
    }

    @JvmStatic
    fun setUpDown(upDown: Int) {
        Hawk.put(UP_DOWN_KEY, upDown)
    }
}
