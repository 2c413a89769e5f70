package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirectAction(context: Context?, result: HttpResult<out Any>) {
    // Does nothing when context is null. The login screen gets the result code under "code".
    context?.let {
        val toLogin = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        toLogin.putExtras(bundle)
        context.startActivity(toLogin)
    }
}
