/*
 * Shows a full-width popup anchored to the bottom, whose content is the calendar_list layout. It
 * slides up from the bottom edge on show and back down on dismiss. A DateCallback can be stored
 * through setCallback, and getPopContext returns the context the popup was built with.
 */
package popWindow

import adapter.AccountSelectAdapter
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import com.meldatro.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
class CalendarPopWindow(private val popContext: Context) :
    BasePopupWindow(popContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {


    // 使用 Lazy 初始化 adapter
    private val adapter by lazy {
        AccountSelectAdapter(null)
    }


    private var callback: DateCallback? = null

    init {
        setContentView(R.layout.calendar_list)

        setPopupGravity(Gravity.BOTTOM)
    }


    /**
     * The panel enters from below the bottom edge and stops in place.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                razerdp.util.animation.TranslationConfig()
                    .from(Direction.BOTTOM)
            )
            .toShow()
    }

    /**
     * The exit starts from the resting position (IDLE) rather than off-screen, so it begins where
     * the show animation ended.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                razerdp.util.animation.TranslationConfig()
                    .from(Direction.IDLE)
                    .to(Direction.BOTTOM)
            )
            .toDismiss()
    }

    fun getPopContext(): Context {
        return popContext
    }

    /**
     * 设置回调
     */
    fun setCallback(onCallback: DateCallback) {
        this.callback = onCallback
    }


    interface DateCallback {

        fun onSelect(type: String)

    }

}
