/*
 * Starts LoginActivity with the result's code in an extras Bundle under "code"; a null context
 * does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal fun startLoginActivity(
    context: Context?,
    result: HttpResult<*>,
) {
    context?.let { ctx ->
        val i = Intent(ctx, LoginActivity::class.java)
        val b = Bundle()
        b.putInt("code", result.code)
        i.putExtras(b)
        ctx.startActivity(i)
    }
}
