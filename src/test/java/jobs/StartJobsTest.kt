package jobs

import activity.PushNewsDetailsActivity
import activity.WebViewActivity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.UserCache
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldatro.R
import com.orhanobut.hawk.Hawk
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.CommonUtils

/** Jobs of the app shell (jobs.md A): first launch, update check, opening a push notification. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /** J1: privacy accepted, config and nodes fetched, guide passed: Main shows the Discover tab. */
    @Test
    fun firstLaunchLandsOnDiscover() {
        val main = App.toMain()
        assertTrue(Hawk.get("isGuide", false))
        assertTrue(Hawk.get<Long>("agreementUpdateTime", 0L) > 0)
        assertTrue(Hawk.get<String>("device_host_quotes", "").startsWith(App.url))
        assertEquals(main, App.current)
        App.until { App.findText("Lantau Robotics") }
    }

    /**
     * Publishes a release as the broker's operator does, in the data file the stand-in runs on (its setting's
     * `data`), runs [block] and takes the release back.
     */
    private fun withRelease(version: String, enforce: Boolean, notes: String, block: () -> Unit) {
        App.url
        val file = java.io.File(utils.EnvConfig.setting("data"))
        val before = file.readText()
        val data = JsonParser.parseString(before).asJsonObject
        data.add("release", JsonObject().apply {
            addProperty("version", version); addProperty("content", notes); addProperty("enforce", enforce)
            addProperty("apk", "/download/app-$version.apk")
        })
        file.writeText(data.toString())
        try { block() } finally { file.writeText(before) }
    }

    /**
     * J2: the broker has published a newer release: Main offers it, "update" downloads its package (id 1, after
     * another download), the progress shows, and the finished package goes to the installer.
     */
    @Test
    fun newerReleaseIsOfferedAndDownloaded() = withRelease("9.1.0", false, "Faster quotes") {
        val main = App.toMain()
        val popup = main.updatePopWindow
        App.until { popup.isShowing }
        assertTrue(App.texts().containsAll(listOf("9.1.0", "Faster quotes")))
        val dm = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(DownloadManager.Request(android.net.Uri.parse(App.url + "/uploads/0")))  // an earlier download has id 0
        App.clickText("Update now")
        assertEquals(2, shadowOf(dm).requestCount)
        val request = shadowOf(shadowOf(dm).getRequest(1))
        assertTrue(request.uri.toString().startsWith(App.url + "/download/app-9.1.0.apk"))
        request.totalSize = 1000
        request.bytesSoFar = 250
        request.status = DownloadManager.STATUS_RUNNING
        App.idle(1500)
        assertEquals(25, App.views().filterIsInstance<views.NumberProgressBar>().single().progress)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        val installer = App.until { App.started()?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", installer.type)
    }

    /** J1's rule: the privacy popup offers agree and decline; declining closes the app. */
    @Test
    fun decliningPrivacyClosesTheApp() {
        val splash = App.start() as activity.SplashActivity
        App.until { splash.popWindow.isShowing }
        assertTrue(App.findText("Agree") != null)
        App.clickText("Decline")
        assertTrue(splash.isFinishing)
    }

    /** A tap on a notification the push SDK shows: its click intent, which goes to the SDK's receiver in the manifest. */
    private fun tapNotification(title: String, text: String, link: String?) {
        val json = JSONObject().put("msg_id", "m" + System.nanoTime()).put("display_type", "notification")
            .put("body", JSONObject().put("title", title).put("text", text).put("after_open", "go_custom"))
            .put("extra", JSONObject().apply { if (link != null) put("link", link) })
        UmengMessageHandler().getClickPendingIntent(App.current, UMessage(json)).send()
        App.idle()
    }

    /** Screens of earlier tests stay subscribed to the process-wide EventBus; a real process has only this run's. */
    private fun dropEarlierSubscribers() {
        val bus = EventBus.getDefault()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (field.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
    }

    /** J3: a notification with a link opens it in the web view, once. */
    @Test
    fun pushNotificationWithLinkOpensWebPage() {
        dropEarlierSubscribers()
        App.login()
        App.toMain()
        val link = App.url + "/app_page/#/dashboard/explain?pageId=7"
        tapNotification("Dividend", "HK dividend paid", link)
        val web = App.follow<WebViewActivity>()
        assertEquals(link, web.intent.getStringExtra("url"))
        assertEquals(0, UserCache.getPushIntent().unReadCount)
    }

    /** J3 without a link: the title and text open in the news page. */
    @Test
    fun pushNotificationWithoutLinkOpensNewsPage() {
        dropEarlierSubscribers()
        App.login()
        App.toMain()
        tapNotification("Maintenance", "Trading halted 02:00-04:00", null)
        App.follow<PushNewsDetailsActivity>()
        App.until { App.findText("Trading halted 02:00-04:00") }
        assertTrue(App.texts().contains("Maintenance"))
    }

    /** J2's rule: a release is newer only by its numeric parts, the shorter one padded with zeros. */
    @Test
    fun releaseIsNewerByNumericPartsOnly() {
        assertTrue(CommonUtils.isVersionGreater("2.10", "2.9.5"))
        assertTrue(CommonUtils.isVersionGreater("3", "2.99.1"))
        assertFalse(CommonUtils.isVersionGreater("2.4", "2.4.0"))
        assertFalse(CommonUtils.isVersionGreater("2.4.1", "2.4.1"))
        assertFalse(CommonUtils.isVersionGreater("1.0.0", "2.4.1"))
        assertFalse(CommonUtils.isVersionGreater("2.x", "2.4"))
        assertFalse(CommonUtils.isVersionGreater(null, "2.4"))
    }

    /** J2: a forced release from the data hides the close button and can't be dismissed; its notes keep their line breaks. */
    @Test
    fun forcedReleaseCannotBeClosed() = withRelease("9.2.0", true, "Fixes\\nSpeed") {
        val popup = App.toMain().updatePopWindow
        App.until { popup.isShowing }
        assertEquals(View.GONE, popup.findViewById<View>(R.id.t1).visibility)
        assertFalse(popup.isAllowDismissWhenTouchOutside)
        assertTrue(App.texts().contains("Fixes\nSpeed"))
    }
}
