package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginRedirect(context: Context?, objHttpResult: HttpResult<*>) {
    // A null context skips the redirect; the login screen receives the response code as "code".
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", objHttpResult.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
