/*
 * Opens the login screen and passes the response code as the "code" extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    suspend fun run() {
        // Without a context no activity can be started, so the redirect is skipped.
        if (context == null) {
            return
        }
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
