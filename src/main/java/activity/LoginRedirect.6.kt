/*
 * Opens LoginActivity from the given context, passing the result's code as the "code" extra in a
 * bundle; nothing starts when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LoginRedirect(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    fun invoke() {
        context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
