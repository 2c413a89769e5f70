/*
 * Subclasses the SDK's conversation activity only to style the system bars once the base screen is
 * created: it sets system-window fitting, the bar color and automatic dark-mode icons, and the
 * final init() applies them.
 */
package activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.meldatro.R

class CustomizedMQConversationActivity:MQConversationActivity() {
    private val immersionBar:ImmersionBar by lazy {
        ImmersionBar.with(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.applySystemFits(true)
        immersionBar.barColor(R.color.ga)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.init()
    }
}
