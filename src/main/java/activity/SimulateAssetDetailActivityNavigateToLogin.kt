/*
 * Opens LoginActivity with the response's code stored under "code" in a bundle. With a null
 * context no navigation happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class NavigateToLogin(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        if (context != null) {
            val loginIntent = Intent(context, LoginActivity::class.java)
            val b = Bundle()
            b.putInt("code", result.code)
            loginIntent.putExtras(b)
            context.startActivity(loginIntent)
        }
    }
}
