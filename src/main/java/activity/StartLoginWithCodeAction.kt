/*
 * Opens LoginActivity, passing the HTTP result's code as an int extra named code.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class StartLoginWithCodeAction(private val context: Context?,
                                        private val result: HttpResult<*>) {

    operator fun invoke(): Unit? {
        // With a null context, nothing starts and the call returns null.
        return context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
            })
            ctx.startActivity(intent)
        }
    }
}
