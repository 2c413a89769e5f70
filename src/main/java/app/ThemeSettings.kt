/*
 * Stores the chosen theme number and the auto-theme flag in Hawk, and reads the system's night
 * mode. Auto theme only counts as on for Android Q or later, which is checked both when it is
 * saved and when it is read.
 */
package app

import android.content.res.Configuration
import com.orhanobut.hawk.Hawk
import utils.DeviceInfoUtils

object ThemeSettings {
    private const val THEME_AUTO_KEY = "THEME_AUTO"
    private const val THEME_INT_KEY = "THEME_INT"

    @JvmStatic
    fun getThemeInt(): Int = themeInt

    @JvmStatic
    @get:JvmName("themeIntValue")
    val themeInt: Int
        get() = Hawk.get(THEME_INT_KEY, 0)

    @JvmStatic
    fun setThemeInt(themeInt: Int) {
        Hawk.put(THEME_INT_KEY, themeInt)
    }

    @JvmStatic
    fun setAutoTheme(autoTheme: Boolean) {
        Hawk.put(THEME_AUTO_KEY, autoTheme && DeviceInfoUtils.isAndroidQOrLater)
    }

    @JvmStatic
    val isAutoTheme: Boolean
        get() = Hawk.get(THEME_AUTO_KEY, true) && DeviceInfoUtils.isAndroidQOrLater

    /**
     * 获取系统主题模式
     *
     * @return 白天还是黑夜模式
     */
    val systemThemeMode: Int
        get() {
            val flag =
                MyApplication.context().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Night mode gives 0; any other mode gives 1.
            return if (flag == Configuration.UI_MODE_NIGHT_YES) 0 else 1
        }

    @JvmStatic
    fun resetThemeInt() {
        Hawk.delete(THEME_INT_KEY)
    }
}
