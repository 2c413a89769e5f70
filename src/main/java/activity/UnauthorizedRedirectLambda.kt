/*
 * Opens LoginActivity with the held result's code under "code" in its extras bundle, and does
 * nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class UnauthorizedRedirectLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    operator fun invoke() {
        context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            // The code is read at invoke time from the HttpResult given at construction.
            val bundle = Bundle().apply { putInt("code", result.code) }
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
