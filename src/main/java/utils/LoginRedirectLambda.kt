/*
 * Launches LoginActivity and hands it the result's code as the integer extra "code".
 */
package utils

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal fun LoginRedirectLambda(activity: Context?, loginStatus: HttpResult<*>) {
    // A null context skips the launch entirely, so nothing is started and no error is raised.
    activity?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", loginStatus.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
