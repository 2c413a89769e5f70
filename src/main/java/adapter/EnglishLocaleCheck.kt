/*
 * Singleton function object that reports whether the configured language is exactly "en".
 */
package adapter

import app.LanguageConfig

internal class EnglishLocaleCheck private constructor() : () -> Boolean {

    override fun invoke(): Boolean {
        return "en" == LanguageConfig.getLanguage()
    }

    companion object {
        val instance = EnglishLocaleCheck()
    }

}
