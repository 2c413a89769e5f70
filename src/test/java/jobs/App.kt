package jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import broker.BrokerServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The job tests' harness: runs the app from SplashActivity on the broker stand-in (stubs/broker).
 *
 * ```
 * @RunWith(RobolectricTestRunner::class)
 * class MyJobTest {
 *     @Test fun job() {
 *         App.toMain()                         // splash, privacy accepted, guide, MainActivity
 *         App.clickText("Settings")            // taps a visible view by its text (or App.click(R.id.x))
 *         val screen = App.follow<SettingActivity>()   // starts the screen the app asked for
 *         App.until { App.findText("…") != null }      // main looper idles while IO work lands
 *         App.api("GET", "/user.v1/optional/index")    // what the stand-in holds now
 *     }
 * }
 * ```
 * The stand-in starts once per JVM and keeps its state across tests; app storage (Hawk) is fresh in each test.
 * Views are looked up in every window (screens, popups, dialogs); the latest screen is [current].
 */
object App {
    /** Base address of the stand-in that the app's setting points at. */
    val url: String by lazy {
        System.setProperty(utils.EnvConfig.SETTING, BrokerServer.startForApp())
        utils.EnvConfig.setting("url")
    }

    /** The screen started last. */
    lateinit var current: Activity

    /** Starts the app the way the launcher does. */
    fun start(): Activity {
        url
        // A launch is a new process; Robolectric keeps statics across tests, so the app's
        // singletons start over here (EventBus's main-thread poster stalls once a reset looper drops its message).
        for (c in listOf(EventBus::class.java, utils.EventBusHelper::class.java)) {
            c.declaredFields.first { it.type == c }.apply { isAccessible = true }.set(null, null)
        }
        utils.WebSocketManager.getInstance().disconnect()
        utils.WebSocketManager.release()
        return launch(Intent(RuntimeEnvironment.getApplication(), activity.SplashActivity::class.java))
    }

    /** The screens started in this test, oldest first. */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /**
     * Starts an activity for [intent] (create, start, resume) and makes it [current]. As Android does, a start
     * that clears the task closes the screens first, and a singleTask screen already running takes the start
     * itself (onNewIntent), the screens above it closed.
     */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) close()
        val singleTask = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        val running = screens.indexOfFirst { it.get().javaClass == cls && !it.get().isFinishing }.takeIf { singleTask && it >= 0 }
        current = if (running != null) {
            screens.subList(running + 1, screens.size).apply { reversed().forEach { it.close() }; clear() }
            screens[running].pause().newIntent(intent).resume().get()
        } else Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }.get()
        idle()
        return current
    }

    /**
     * Closes what the test left showing, so that no window of it lays itself out in the next test's setup:
     * dialogs dismissed; screens destroyed, which dismisses the popups bound to them (forced ones too) and drops
     * the keyboard listeners those popups put on the screens; any window still left (a popup bound to itself)
     * removed; the main looper idled.
     */
    fun close() {
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach(Dialog::dismiss)
        screens.reversed().forEach { it.close() }
        screens.clear()
        WindowManagerGlobal.getInstance().run { windowViews.forEach { removeView(it, true) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper for [ms] of its clock, letting background (IO) threads work in between. */
    fun idle(ms: Long = 200) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50)))
            Thread.sleep(5)
            left -= 50
        } while (left > 0)
    }

    /** Idles until [cond] holds (fails after [timeoutMs] of wall time); returns its value. */
    fun <T> until(timeoutMs: Long = 30000, cond: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            cond()?.takeIf { it != false }?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms on ${current.javaClass.simpleName}: ${texts()}; app errors: " +
                ShadowLog.getLogs().filter { it.type >= Log.ERROR }.takeLast(8).map { "${it.tag}: ${it.msg}" })
            idle(100)
        }
    }

    /** The next screen the app asked for (any context), or null. */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to ask for a screen of type [T], starts it and returns it. */
    inline fun <reified T : Activity> follow(timeoutMs: Long = 30000): T {
        val intent = until(timeoutMs) { started()?.takeIf { it.component?.className == T::class.java.name } }
        return launch(intent) as T
    }

    /** Every visible view of every window, top window first. */
    fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.reversed().forEach { walk(it) }
        return out
    }

    fun find(id: Int): View? = views().firstOrNull { it.id == id }

    fun findText(text: String): TextView? = views().filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.contains(text) == true }

    fun texts(): List<String> = views().filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotBlank() } }

    /** True when [value] stands under the header's [word]: below it, its middle within the word's span across the screen. */
    fun under(word: View, value: View): Boolean {
        val w = IntArray(2).also { word.getLocationOnScreen(it) }
        val v = IntArray(2).also { value.getLocationOnScreen(it) }
        val middle = v[0] + value.width / 2
        return value.width > 0 && word.width > 0 && v[1] >= w[1] + word.height && middle >= w[0] && middle <= w[0] + word.width
    }

    /** Asserts that each value of [list]'s first row ([ids] in column order) stands under its word in the group header that the
     *  list's decoration (IPODecoration, which keeps it detached) draws over its top: that header is put on the screen where it is drawn. */
    fun assertUnderHeader(list: RecyclerView, ids: List<Int>) {
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        val decoration = list.getItemDecorationAt(0)
        val header = (decoration.javaClass.getDeclaredField("headers").apply { isAccessible = true }.get(decoration) as SparseArray<*>)[0] as ViewGroup
        val at = IntArray(2).also { list.getLocationOnScreen(it) }
        val root = list.rootView as ViewGroup
        root.addView(header, FrameLayout.LayoutParams(header.width, header.height).apply { leftMargin = at[0]; topMargin = at[1] })
        idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        ids.forEachIndexed { i, id -> assertTrue((header.getChildAt(i) as TextView).text.toString(), under(header.getChildAt(i), row.findViewById(id))) }
        root.removeView(header)
    }

    /** Taps the view with [id] (found in any window) and idles. */
    fun click(id: Int) = tap(pick { it.id == id })

    /** Taps the view showing [text] (or its nearest clickable parent) and idles. */
    fun clickText(text: String) = tap(pick { it is TextView && it.text?.toString()?.contains(text) == true })

    /** The first view matching [match] that can be brought on screen, as the user looks for it (a list's row may be
     *  rebound, a pager's other page holds the same ids); the first one found when none can within 3 s. */
    private fun pick(match: (View) -> Boolean): View {
        val found = until { views().firstOrNull(match) }
        return runCatching { until(3000) { views().filter(match).firstOrNull { shows(it) && onScreen(it) } } }.getOrDefault(found)
    }

    private fun onScreen(v: View): Boolean {
        v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
        frame(v)
        return v.getGlobalVisibleRect(android.graphics.Rect())
    }

    /** Draws [v]'s window once, as a device draws its frames: a pager's or a tab strip's smooth scroll moves on (and ends) only in a draw. */
    private fun frame(v: View) = v.rootView.takeIf { it.width > 0 && it.height > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** True when the user, scrolling to [v], sees it across its whole width: a pager's page once it has slid in, not while it slides. */
    fun seen(v: View): Boolean = onScreen(v) && android.graphics.Rect().also { v.getGlobalVisibleRect(it) }.width() == v.width

    /**
     * Taps [view] as a finger does: brings it on screen as a user scrolls, then sends DOWN and UP at the middle of its
     * shown part through its window, and idles. Fails when the view is not shown, has no size, or shows neither word nor image.
     */
    fun tap(view: View) {
        runCatching { until(3000) { shows(view) } }  // a screen just started is laid out at its next frames
        assertTrue("not shown: $view", view.isShown)
        assertTrue("no size: $view", view.width > 0 && view.height > 0)
        assertTrue("shows neither word nor image: $view", shows(view))
        val shown = android.graphics.Rect()
        for (i in 0 until 10) {  // a page still loading moves the view on: the user scrolls again
            onScreen(view)
            idle()
            if (view.getGlobalVisibleRect(shown) && !shown.isEmpty) break
        }
        frame(view)  // a device draws a frame before the finger lands
        assertTrue("off screen: $view", view.getGlobalVisibleRect(shown) && !shown.isEmpty)
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        idle()
    }

    /** True when [v] or a view shown inside it shows a word or an image. */
    fun shows(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && when {
        v is TextView && (!v.text.isNullOrBlank() || v.compoundDrawables.any { it != null }) -> true
        v is android.widget.ImageView && v.drawable != null -> true
        v is android.widget.CompoundButton && v.buttonDrawable != null -> true
        v is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it)) }
        else -> false
    }

    /** From Main: the Me tab, then its Settings row; returns the settings screen. */
    fun toSettings(): activity.SettingActivity {
        click(com.meldatro.R.id.cd)
        click(com.meldatro.R.id.second_row_text)
        return follow()
    }

    /** Runs the first launch: accepts the privacy popup (the user's act), waits out the splash, passes the guide. */
    fun toMain(): activity.MainActivity {
        val splash = start() as activity.SplashActivity
        val popup = splash.popWindow
        until { popup.isShowing || started() != null }
        if (popup.isShowing) tap(popup.findViewById(com.meldatro.R.id.P2))
        follow<activity.GuideActivity>(30000)
        val guide = until { views().filterIsInstance<ViewPager2>().firstOrNull() }.apply { currentItem = 1 }  // the user's swipe
        until { guide.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        tap(until { views().firstOrNull { it.id == com.meldatro.R.id.P2 && it.isShown } })
        return follow()
    }

    /**
     * A new user for jobs that need one: registered on the stand-in with the SMS code its phone would get,
     * with its accounts opened ([open]: the open-account page submitted with an ID card, which the stand-in
     * approves at once), then logged in and kept the way LoginActivity keeps a session (UserCache.saveUser).
     * Returns the mobile.
     */
    fun login(password: String = "abc12345", open: Boolean = true): String {
        url
        val mobile = "139" + (10000000 + seq.incrementAndGet() * 7919 % 90000000)
        api("POST", "/system.v1/sms/send/mobile", mapOf("mobile" to mobile, "event" to "register"))
        val reg = api("POST", "/user.v1/user/register", mapOf("mobile" to mobile, "password" to password, "captcha" to BrokerServer.lastSms))
        Hawk.put("USER_TOKEN", reg.getAsJsonObject("data").getAsJsonObject("userinfo")["token"].asString)
        if (open) openAccount(mapOf("name" to "Chan Tai Man", "idType" to 1, "idNo" to "A123456(3)"))
        val data = api("POST", "/user.v1/user/login", mapOf("account" to mobile, "password" to password)).getAsJsonObject("data")
        app.UserCache.saveUser(com.google.gson.Gson().fromJson(data, bean.LoginBean::class.java).userinfo)
        return mobile
    }

    /** Submits the open-account page's application form as the logged-in user; returns the status it reached. */
    fun openAccount(form: Map<String, Any>): Int = api("POST", "/uzen/api/open/account/submit", form).getAsJsonObject("data")["status"].asInt

    private val seq = java.util.concurrent.atomic.AtomicInteger((System.nanoTime() % 1000).toInt())

    /** Calls the stand-in directly as the logged-in user (Hawk USER_TOKEN) and returns its envelope. */
    fun api(method: String, path: String, params: Map<String, Any> = emptyMap()): JsonObject {
        val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
        val c = URL(url + path + if (method == "GET" && query.isNotEmpty()) "?$query" else "").openConnection() as HttpURLConnection
        c.requestMethod = method
        Hawk.get<String>("USER_TOKEN", null)?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (method != "GET") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(query.toByteArray()) }
        }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }
}

/** Robolectric resets each ShadowProvider (META-INF/services) after every test; this one, first by its priority, closes what the test left showing. */
@javax.annotation.Priority(1)
class CloseAfterTest : ShadowProvider {
    override fun reset(tracker: ClassTracker) = App.close()
    override fun getProvidedPackageNames() = emptyArray<String>()
    override fun getShadows() = emptyList<Map.Entry<String, String>>()
}
