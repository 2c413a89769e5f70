package jobs

import activity.PushNewsDetailsActivity
import activity.WebViewActivity
import android.app.DownloadManager
import android.content.Context
import android.view.View
import app.UserCache
import bean.UpDataVBean
import broker.BrokerServer
import com.meldatro.R
import com.orhanobut.hawk.Hawk
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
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

    /** J2: the broker has published a newer release: Main offers it, and "update" downloads its package. */
    @Test
    fun newerReleaseIsOfferedAndDownloaded() {
        BrokerServer.newRelease = "9.1.0"
        try {
            val main = App.toMain()
            val popup = main.updatePopWindow
            App.until { popup.isShowing }
            assertTrue(App.texts().contains("9.1.0"))
            App.clickText("Update now")
            val dm = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            assertEquals(1, dm.requestCount)
            assertTrue(shadowOf(dm.getRequest(0)).uri.toString().startsWith(App.url))
        } finally {
            BrokerServer.newRelease = null
        }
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

    /** A tapped push notification, as the push SDK hands it to the app. */
    private fun tapNotification(title: String, text: String, link: String?) {
        val json = JSONObject().put("msg_id", "m" + System.nanoTime()).put("display_type", "notification")
            .put("body", JSONObject().put("title", title).put("text", text).put("after_open", "go_custom"))
            .put("extra", JSONObject().apply { if (link != null) put("link", link) })
        val handler = PushAgent.getInstance(App.current).notificationClickHandler as UmengNotificationClickHandler
        handler.handleMessage(App.current, UMessage(json))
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

    /** J2: a forced release hides the close button and can't be dismissed; its notes keep their line breaks. */
    @Test
    fun forcedReleaseCannotBeClosed() {
        val main = App.toMain()
        val popup = main.updatePopWindow
        popup.showUpdateInfo(UpDataVBean("9.2.0", App.url + "/app.apk", "Fixes\\nSpeed", true))
        popup.showPopupWindow()
        App.idle()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.t1).visibility)
        assertFalse(popup.isAllowDismissWhenTouchOutside)
        assertTrue(App.texts().contains("Fixes\nSpeed"))
    }
}
