/*
 * Completes a successful login by caching the user and the typed mobile number and locking the
 * form. Once the loading button's success state finishes, it lays a full-screen circle view over
 * the window and starts its reveal animation from the button.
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

internal fun LoginSuccessCoroutine(
    result: HttpResult<LoginBean>,
    activity: LoginActivity,
    type: Int,
) {
    UserCache.saveUser(result.data?.userinfo)
    Hawk.put("loginMobile", activity.getBindingView().phoneView.getMobile())
    activity.getBindingView().formLayout.isEnabled = false
    activity.getBindingView().loadingView.onSuccess { showLoginAnimation(activity, type) }
}

private fun showLoginAnimation(
    activity: LoginActivity,
    type: Int,
) {
    // The radius is half the button height, so a 96-pixel-tall button gives a 48-pixel circle.
    activity.circleView.setRadius(activity.getBindingView().loadingView.measuredHeight / 2)
    activity.circleView.setColorBg(CommonUtils.getColor(activity, R.color.V3))

    // Start the circle from the horizontal center of the login button
    val location = IntArray(2)
    activity.getBindingView().loadingView.getLocationOnScreen(location)
    // The y value is the button's top edge, so a 600-wide button at (100, 800) gives (400, 800).
    activity.circleView.setXY(
        location[0] + activity.getBindingView().loadingView.measuredWidth / 2,
        location[1],
    )
    val decorView = activity.window.decorView
    val rootView = decorView as ViewGroup
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    // A view that already has a parent can't be added again, so a circle left in the decor view is
    // removed first.
    rootView.removeView(activity.circleView)
    rootView.addView(activity.circleView, layoutParams)
    // Codes 401 and 402 target MainActivity with type 0 and isSkip set.
    if (activity.code == 401 || activity.code == 402) {
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putBoolean("isSkip", true)
        activity.circleView.startShowAni(activity, MainActivity::class.java, bundle, type)
    } else {
        activity.circleView.startShowAni(activity, type)
    }
}
