/*
 * Opens LoginActivity with the result's code in a "code" extra. When the context is null, it does
 * nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun startLogin(ctx: Context?, result: HttpResult<*>): Unit {
    if (ctx != null) {
        val loginIntent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        loginIntent.putExtras(bundle)
        ctx.startActivity(loginIntent)
    }
}
