/*
 * Opens LoginActivity and passes the response code as the "code" extra. It does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle().apply { putInt("code", result.code) }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
