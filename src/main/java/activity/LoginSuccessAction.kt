/*
 * After a successful login, caches the user and the entered mobile number, then lets the loading
 * view play its success state. Once that finishes, a circle reveal is drawn from the button's
 * position. The circle view is attached to the window's decor view, and startShowAni decides which
 * screen comes next.
 */
package activity

import android.os.Bundle
import android.view.ViewGroup
import app.UserCache
import bean.HttpResult
import bean.LoginBean
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import utils.CommonUtils

class LoginSuccessAction (
    private val result: HttpResult<LoginBean> ,// 结果
    private val activity: LoginActivity,
    private val code: Int
) {

    /**
     * 登录成功的操作。
     * 保存用户信息并执行成功动画。
     */
    fun invoke() {
        // With no data in the result, the value passed to saveUser is null.
        UserCache.saveUser(result.data?.userinfo)
        Hawk.put("loginMobile", activity.getBindingView().phoneView.getMobile())
        activity.getBindingView().loadingView.isEnabled = false
        activity.getBindingView().loadingView.onSuccess {
            showSuccessAnimation(activity, code)
        }
        activity.getBindingView().loadingView.isEnabled = true
    }

    private fun showSuccessAnimation(activity: LoginActivity, code: Int) {
        // The radius is half the button's measured height, so a 120px-high button gives a 60px
        // radius.
        activity.circleView.setRadius(activity.getBindingView().loadingView.measuredHeight / 2)
        activity.circleView.setColorBg(CommonUtils.getSkinColor(activity, R.color.V3))
        val location = IntArray(2)
        activity.getBindingView().loadingView.getLocationOnScreen(location)
        // The circle is centred horizontally on the button and placed at the button's top edge;
        // for example, left 40 and width 600 give x = 340.
        activity.circleView.setXY(
            location[0] + activity.getBindingView().loadingView.measuredWidth / 2,
            location[1]
        )
        val decorView = activity.window.decorView as ViewGroup
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A view that already has a parent cannot be added again, so it is removed first; this
        // lets repeated successes reuse the same circle view.
        decorView.removeView(activity.circleView)
        decorView.addView(activity.circleView, layoutParams)

        // The branch checks activity.code, not the code passed in. For 401 and 402 the reveal
        // opens MainActivity with type 0 and isSkip true.
        if (activity.code == 401 || activity.code == 402) {
            val bundle = Bundle().apply {
                putInt("type", 0)
                putBoolean("isSkip", true)
            }
            activity.circleView.startShowAni(activity, MainActivity::class.java, bundle, code)
        } else {
            activity.circleView.startShowAni(activity, code)
        }
    }

}
