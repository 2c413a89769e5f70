/*
 * Wraps the application context with LocaleHelper.wrapContext for each code and checks the first
 * locale of the wrapped configuration: English and Traditional Chinese for their AppLanguage
 * codes, and Simplified Chinese for a code it does not recognise.
 */
package utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

// J56: the chosen language code decides the locale every screen is wrapped in (BaseActivity.attachBaseContext).
@RunWith(RobolectricTestRunner::class)
class LocaleHelperTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun localeOf(code: String): Locale = LocaleHelper.wrapContext(app, code).resources.configuration.locales[0]

    @Test
    fun languageCodesPickTheirLocaleAndUnknownCodesFallBackToSimplifiedChinese() {
        assertEquals(Locale.ENGLISH, localeOf(AppLanguage.ENGLISH.resolveCode()))
        assertEquals(Locale.TRADITIONAL_CHINESE, localeOf(AppLanguage.TC.resolveCode()))
        // Any code outside the app's languages, such as "fr", is expected to give the fallback.
        assertEquals(Locale.SIMPLIFIED_CHINESE, localeOf("fr"))
    }
}
