package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun loginRedirect(
    context: Context?,
    httpResult: HttpResult<*>,
) {
    // With a null context nothing is started; otherwise the error code reaches LoginActivity as
    // "code".
    if (context != null) {
        val loginIntent =
            Intent(
                context,
                LoginActivity::class.java,
            )
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        loginIntent.putExtras(bundle)
        context.startActivity(loginIntent)
    }
}
