package jobs

import activity.AboutUsActivity
import activity.CustomizedMQConversationActivity
import activity.LanguageActivity
import activity.LogActivity
import activity.MainActivity
import activity.NodeListActivity
import activity.SetNodeActivity
import activity.SetUpDownActivity
import activity.SettingActivity
import activity.ThemeActivity
import activity.WebViewActivity
import adapter.LogDateAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.R
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import skin.support.SkinCompatManager
import utils.AppLanguage
import utils.CacheUtils
import java.io.File
import java.net.URL
import java.util.Locale
import java.util.zip.ZipInputStream

/** Jobs of settings and support (jobs.md J56–J61), each from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private fun openMe(): MainActivity {
        val main = App.toMain()
        App.tap(main.getBindingView().tabFive)
        return main
    }

    private fun openSettings(): SettingActivity {
        App.toMain()
        return App.toSettings()
    }

    private fun skin() = SkinCompatManager.getInstance().curSkinName

    /** The language and skin live on in the process (the next test's app would start with them): back to a first launch's. */
    @After
    fun restoreProcessState() {
        LanguageConfig.isAutoLanguage = true
        LanguageConfig.language = AppLanguage.DEFAULT.resolveCode()
        SkinCompatManager.getInstance().restoreDefaultTheme()
    }

    /** J56: Settings → Language → English: kept, and the app restarts on Main in English. */
    @Test
    fun chooseEnglishRestartsMainInEnglish() {
        openSettings()
        App.click(R.id.Jr)
        App.follow<LanguageActivity>()
        App.click(R.id.l5)
        val main = App.follow<MainActivity>()
        assertEquals("en", Hawk.get<String>("LANG_STRING"))
        assertFalse(Hawk.get("LANG_AUTO", true))
        assertEquals(Locale.ENGLISH, main.resources.configuration.locales[0])
    }

    /** Brightness of a colour: red, green and blue summed. */
    private fun light(color: Int) = Color.red(color) + Color.green(color) + Color.blue(color)

    /** J57: Me → theme follows the (light) system, then the user picks dark, then light: kept, and the screen goes dark and light; the bar's back arrow leaves it for Me. */
    @Test
    fun chooseDarkThenLightTheme() {
        val main = openMe()
        val row = App.until { App.findText("Theme") }
        App.tap(row)
        val screen = App.follow<ThemeActivity>()
        assertEquals("white", skin())
        fun background() = (screen.window.decorView.background as ColorDrawable).color
        fun text() = App.findText("Follow system")!!.currentTextColor
        val (lightBackground, lightText) = background() to text()
        assertTrue(light(lightBackground) > light(lightText))
        App.clickText("Dark")
        assertEquals(0, Hawk.get("THEME_INT", -1))
        assertFalse(Hawk.get("THEME_AUTO", true))
        assertEquals("", skin())
        assertTrue(light(background()) < light(lightBackground) && light(text()) > light(background()))
        App.clickText("Light")
        assertEquals(1, Hawk.get("THEME_INT", -1))
        assertEquals(lightBackground to lightText, background() to text())
        App.tap(screen.findViewById(R.id.a0))  // the bar's back arrow
        assertTrue(screen.isFinishing && !main.isFinishing)
        App.tap(row)  // the user is on Me again: its Theme row opens the screen anew
        App.follow<ThemeActivity>()
    }

    /** J58: Settings → up/down colours → green up, red down: kept, and rising stocks show green and falling ones red on Discover and the watchlist. */
    @Test
    fun chooseGreenUpRedDown() {
        App.login()
        openSettings()
        App.clickText("Up/down colours")
        App.follow<SetUpDownActivity>()
        App.clickText("Green up, red down")
        assertEquals(1, Hawk.get("UP_DOWN_INT", 0))
        assertTrue(skin().endsWith("lzhd"))  // "whitelzhd" on the light theme
        App.api("POST", "/user.v1/optional/insert", mapOf("market" to "HKEX", "symbol" to "00002", "securityType" to "1"))
        App.api("POST", "/user.v1/optional/insert", mapOf("market" to "US", "symbol" to "ACME", "securityType" to "1"))
        App.launch(Intent(App.current, MainActivity::class.java).putExtra("type", 0).putExtra("isSkip", true))  // Main again, on Discover
        fun green(color: Int) = Color.green(color) > Color.red(color)
        // prices move at random: a rising row shows green and a falling one red, whichever shows first
        fun moved(id: Int) = App.views().filterIsInstance<TextView>().firstOrNull { it.id == id && (it.text.startsWith("+") || it.text.startsWith("-")) }
        val gain = App.until { moved(R.id.gain) }
        assertEquals(gain.text.startsWith("+"), green(gain.currentTextColor))
        App.click(R.id.b6)
        val chip = App.until { moved(R.id.tv_gain) }
        assertEquals(chip.text.startsWith("+"), green((chip.background as GradientDrawable).color!!.defaultColor))
    }

    /** J59: Settings → node switch → quotes → this machine's node, saved by the bar's Save: automatic mode is off, after a new start too. */
    @Test
    fun pickQuoteNode() {
        openSettings()
        App.click(R.id.Fc)
        App.follow<SetNodeActivity>()
        App.click(R.id.cf)
        val list = App.follow<NodeListActivity>()
        val rows = App.until { App.views().filterIsInstance<RecyclerView>().firstOrNull { it.childCount > 1 } }
        App.tap(rows.getChildAt(1))
        App.clickText(list.getString(R.string.node_save))
        assertTrue(list.isFinishing)
        assertFalse(Hawk.get("device_automatic_node_quotes", true))
        assertEquals(App.url, Hawk.get<String>("device_host_quotes"))
        App.close()  // the app ends; a new start shows the node kept, not automatic
        App.start()
        App.follow<MainActivity>()
        App.toSettings()
        App.click(R.id.Fc)
        assertEquals("This machine", App.follow<SetNodeActivity>().getBindingView().textA.text.toString())
        assertEquals(App.url, Hawk.get<String>("device_host_quotes"))
    }

    /** J59: a quotes node tapped, but the user goes back without Save: the node switch still shows automatic. */
    @Test
    fun tappedNodeNotSavedStaysAutomatic() {
        openSettings()
        App.click(R.id.Fc)
        val nodes = App.follow<SetNodeActivity>()
        App.click(R.id.cf)
        val list = App.follow<NodeListActivity>()
        val rows = App.until { App.views().filterIsInstance<RecyclerView>().firstOrNull { it.childCount > 1 } }
        App.tap(rows.getChildAt(1))
        list.onBackPressed()
        nodes.onBackPressed()
        App.click(R.id.Fc)  // the node switch again, from Settings
        assertEquals(list.getString(R.string.Vw), App.follow<SetNodeActivity>().getBindingView().textA.text.toString())
        assertTrue(Hawk.get("device_automatic_node_quotes", true))
    }

    /** J60: About: check update says this is the latest; logs: the newest is zipped up to the stand-in; clear cache. */
    @Test
    fun aboutCheckUpdateUploadLogAndClearCache() {
        App.login()
        val settings = openSettings()
        File(settings.cacheDir, "img.bin").writeBytes(ByteArray(4096))
        App.click(R.id.n1)
        assertFalse(File(settings.cacheDir, "img.bin").exists())
        App.click(R.id.i7)
        App.follow<AboutUsActivity>()
        App.click(R.id.item_check_update)
        App.until { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.Sk)?.text == "Latest version tip" }
        App.click(R.id.item_log)
        val logs = App.follow<LogActivity>()
        App.tap(logs.getBindingView().subtitleText)
        val log = logs.getExternalFilesDir("XLog")!!.listFiles()!!.filter { it.name.endsWith(".xlog") }.maxBy { it.lastModified() }
        val url = App.until { Regex("\\[(http[^\\]]+/uploads/\\d+)]").find(log.readText())?.groupValues?.get(1) }
        App.until { log.readText().contains("日志保存成功") }
        ZipInputStream(URL(url).openStream()).use { assertEquals(log.name, it.nextEntry!!.name) }
    }

    /** J61: Me → customer service chat, help centre and feedback pages. */
    @Test
    fun customerServiceHelpAndFeedback() {
        App.login()
        openMe()
        App.click(R.id.fourth_row_layout)
        App.follow<CustomizedMQConversationActivity>()
        App.current.finish()
        App.click(R.id.third_row_layout)
        assertTrue(App.follow<WebViewActivity>().intent.getStringExtra("url")!!.endsWith("/app_page/#/dashboard/questionHelp"))
        App.current.finish()
        App.click(R.id.fifth_row_text)
        assertTrue(App.follow<WebViewActivity>().intent.getStringExtra("url")!!.endsWith("/app_page/#/dashboard/feedback"))
    }

    /** J61: the feedback page's file input without an accept type gets its answer (no files), so the input is free again. */
    @Test
    fun feedbackFileInputWithoutTypeIsAnswered() {
        App.login()
        openMe()
        App.click(R.id.fifth_row_text)
        App.follow<WebViewActivity>()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES)
        val page = App.views().filterIsInstance<android.webkit.WebView>().first()
        var answer: Array<android.net.Uri>? = null
        val input = object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        assertTrue(shadowOf(page).webChromeClient!!.onShowFileChooser(page, { answer = it }, input))
        App.idle()
        assertEquals(0, answer!!.size)
    }

    /** J56: picking the language already in use changes nothing; another one restarts with it. */
    @Test
    fun reselectingTheLanguageInUseDoesNotRestart() {
        LanguageConfig.isAutoLanguage = false
        LanguageConfig.language = "en"
        openSettings()
        App.click(R.id.Jr)
        val screen = App.follow<LanguageActivity>()
        App.click(R.id.l5)
        assertFalse(screen.isFinishing)
        App.click(R.id.B6)
        App.follow<MainActivity>()
        assertEquals("tc", Hawk.get<String>("LANG_STRING"))
    }

    /** J59: a kept node the server no longer lists falls back to automatic; saving then pings and keeps the fastest. */
    @Test
    fun unlistedNodeFallsBackToAutomaticAndSavePicksFastest() {
        openSettings()
        AppConfig.setAutoNews(false)
        AppConfig.setHostNews("http://127.0.0.1:9")
        App.click(R.id.Fc)
        App.follow<SetNodeActivity>()
        App.click(R.id.uc)
        val list = App.follow<NodeListActivity>()
        assertTrue(AppConfig.isAutoNews)
        App.tap(App.views().filterIsInstance<views.BaseBar>().first().rightTitle)
        App.until { list.isFinishing }
        assertEquals(App.url, AppConfig.getHostNews())
    }

    /** J60: the cache size shows in the largest unit below 1024 of it. */
    @Test
    fun cacheSizeUsesLargestUnit() {
        assertEquals("512.0B", CacheUtils.formatSize(512.0))
        assertEquals("1.50KB", CacheUtils.formatSize(1536.0))
        assertEquals("3.50MB", CacheUtils.formatSize(3.5 * 1024 * 1024))
        assertEquals("2.00GB", CacheUtils.formatSize(2.0 * 1024 * 1024 * 1024))
    }

    /** J60: logs older than a week are deleted when the log list opens; the newest left is picked for upload. */
    @Test
    fun weekOldLogsAreDeletedAndNewestIsPicked() {
        App.login()
        val app = RuntimeEnvironment.getApplication()
        val dir = app.getExternalFilesDir("XLog")!!.apply { mkdirs() }
        val old = File(dir, "20200101.xlog").apply { writeText("old"); setLastModified(System.currentTimeMillis() - 8 * 86400000L) }
        val older = File(dir, "20200102.xlog").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 6 * 86400000L) }
        val newest = File(dir, "20200103.xlog").apply { writeText("y"); setLastModified(System.currentTimeMillis() - 86400000L) }
        val logs = App.launch(Intent(app, LogActivity::class.java)) as LogActivity
        assertFalse(old.exists())
        val rows = (logs.getBindingView().recyclerView.adapter as LogDateAdapter).data
        assertTrue(rows.map { it.file }.containsAll(listOf(older, newest)))
        assertEquals(rows.maxBy { it.file.lastModified() }, rows.single { it.isSelect })
    }
}
