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
    Hawk.put("loginMobile", LoginActivity.getBindingOf(activity).mobileInput.mobile)
    // The layout stays disabled after success; only LoginResultCoroutine re-enables it.
    LoginActivity.getBindingOf(activity).loginLayout.isEnabled = false
    // The circle animation starts only from the button's onSuccess callback.
    LoginActivity.getBindingOf(activity).loginButton.onSuccess { showLoginAnimation(activity, type) }
}

private fun showLoginAnimation(
    activity: LoginActivity,
    type: Int,
) {
    // Integer half of the button height, e.g. 121 px gives a radius of 60.
    LoginActivity.getCircleViewOf(activity).radius =
        LoginActivity.getBindingOf(activity).loginButton.measuredHeight / 2
    LoginActivity.getCircleViewOf(activity).colorBg = CommonUtils.getColor(activity, R.color.V3)

    // Start the circle from the horizontal center of the login button
    val location = IntArray(2)
    LoginActivity.getBindingOf(activity).loginButton.getLocationOnScreen(location)
    LoginActivity.getCircleViewOf(activity).setXY(
        location[0] + LoginActivity.getBindingOf(activity).loginButton.measuredWidth / 2,
        location[1],
    )
    val decorView = activity.window.decorView
    val rootView = decorView as ViewGroup
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    // Detach first, because addView throws if the view still has a parent from an earlier call.
    rootView.removeView(LoginActivity.getCircleViewOf(activity))
    rootView.addView(LoginActivity.getCircleViewOf(activity), layoutParams)
    // For 401 or 402 the animation opens MainActivity with type 0 and isSkip set.
    if (LoginActivity.getCodeOf(activity) == 401 || LoginActivity.getCodeOf(activity) == 402) {
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putBoolean("isSkip", true)
        LoginActivity.getCircleViewOf(activity).startShowAni(activity, MainActivity::class.java, bundle, type)
    } else {
        LoginActivity.getCircleViewOf(activity).startShowAni(activity, type)
    }
}
