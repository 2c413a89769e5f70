/*
 * In auto mode, stores the code resolved from AppLanguage.DEFAULT into LanguageConfig.language and
 * returns it; otherwise returns the configured language.
 */
package base

import app.LanguageConfig

import utils.AppLanguage

/**
 * 解析语言代码
 */
object ResolveLanguage: () -> String{
    override fun invoke(): String{
        return if (LanguageConfig.isAutoLanguage) {
            val language = AppLanguage.DEFAULT
            LanguageConfig.language = language.resolveCode()
            return language.resolveCode()
        } else {
            LanguageConfig.getLanguage()
        }
    }
}
