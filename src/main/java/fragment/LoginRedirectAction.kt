/*
 * Both functions start LoginActivity and pass the failed result's code as the "code" extra in a
 * Bundle. A null context does nothing. The second version is the coroutine-friendly form for
 * internal callers and does not itself suspend.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirectAction(context: Context?, result: HttpResult<*>) {
    context?.let {
        val toLogin = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        // Only the numeric code is forwarded, so the message in the result is not passed to the
        // login screen.
        bundle.putInt("code", result.code)
        toLogin.putExtras(bundle)
        context.startActivity(toLogin)
    }
}

internal suspend fun loginRedirectAction(context: Context?, result: HttpResult<*>) {
    context?.let { ctx ->
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
