package app

import android.text.TextUtils
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic
import utils.AppLanguage

/**
 * Language configuration entry point
 */
object LanguageConfig {

    // Save language locally
    private val languageKey = "LANG_STRING"

    // Auto detect language
    private val autoLanguage = "LANG_AUTO"

    /**
     * Local language code, read once from Hawk.
     * Empty or English codes are persisted as "en".
     */
    @JvmStatic
    fun getLanguage(): String = language

    @JvmStatic
    @get:JvmName("languageValue")
    var language: String = Hawk.get(languageKey, AppLanguage.DEFAULT.resolveCode())
        set(value) {
            field = value
            // The field keeps the raw value, but Hawk stores "en" for an empty code or any code
            // containing "en". A later launch reads "en", not the raw value.
            Hawk.put(languageKey, if (TextUtils.isEmpty(value) || value.contains("en")) "en" else value)
        }

    /**
     * Whether to auto detect language
     */
    @JvmStatic
    var isAutoLanguage: Boolean = Hawk.get(autoLanguage, true)
        set(value) {
            field = value
            Hawk.put(autoLanguage, value)
        }

    // Delete corresponding local language data
    @JvmStatic
    fun clearLanguage() {
        // Only the stored keys are removed; the in-memory fields keep their values until the
        // object is loaded again.
        Hawk.delete(languageKey)
        Hawk.delete(autoLanguage)
    }
}
