package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * token过去重定向登陆页
 */
suspend fun LoginRedirectCoroutine(context: Context?, result: HttpResult<*>) {
    // With a null context, no redirect happens.
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val extras = Bundle()
        // Passes the result code on so the login screen gets it.
        extras.putInt("code", result.code)
        intent.putExtras(extras)
        context.startActivity(intent)
    }
}
