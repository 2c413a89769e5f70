/*
 * Callback that opens LoginActivity with the result's code put in a Bundle under the key "code";
 * it does nothing when the context is null.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class StartLoginActivityLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) : () -> Unit {
    override fun invoke() {
        context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("code", result.code)
                })
            }
            ctx.startActivity(intent)
        }
    }
}
