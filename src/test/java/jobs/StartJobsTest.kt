package jobs

import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs of the app shell (jobs.md A): first launch. */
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
}
