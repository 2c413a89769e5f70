/*
 * Builds a Context whose resources use the locale for an app language code. English and TC map to
 * their locales, and every other code, including unknown ones, gets Simplified Chinese.
 */
package utils

import android.content.Context
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {
    private fun localeFor(language: String): Locale = when (language) {
        AppLanguage.ENGLISH.resolveCode() -> Locale.ENGLISH
        AppLanguage.TC.resolveCode() -> Locale.TRADITIONAL_CHINESE
        else -> Locale.SIMPLIFIED_CHINESE
    }

    private fun createLocalizedContext(context: Context, language: String): Context {
        val locale = localeFor(language)
        // Copies the configuration so the source context's resources keep their own locale. The
        // returned context is a separate one.
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    fun wrapContext(context: Context, language: String): Context {
        return createLocalizedContext(context, language)
    }
}
