/*
 * Opens LoginActivity with the result code in a Bundle under "code"; a null context does nothing,
 * and since run never changes dispatcher, the caller's thread is used.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirect(
    private val context: Context?,  // nullable so we can unconditionally check
    private val result: HttpResult<*>
) {
    suspend fun run() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
