/*
 * Enumerates the app's language codes. The codes can be changed through setCode and are shared
 * across the whole process. A blank code resolves from the first system locale on each call.
 */
package utils

import android.content.res.Resources

enum class AppLanguage(private var code: String) {
    CHINESE("zh-CN"), ENGLISH("en"), DEFAULT(""), TC("tc");

    // A blank code follows the system locale.
    fun resolveCode(): String = if (code.isBlank()) {
        try {
            val locale = Resources.getSystem().configuration.locales[0]
            when {
                // The country HK, MO or TW takes priority over the language. Other non-English
                // locales, or an empty locale list, give CHINESE.
                locale.country.contains("HK") || locale.country.contains("MO") || locale.country.contains(
                    "TW"
                ) -> TC.resolveCode()

                locale.language.contains("en") -> ENGLISH.resolveCode()

                else -> CHINESE.resolveCode()
            }
        } catch (e: IndexOutOfBoundsException) {
            CHINESE.resolveCode()
        }
    } else code

    fun setCode(code: String) {
        this.code = code
    }
}
