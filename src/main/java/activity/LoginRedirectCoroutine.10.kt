/*
 * Starts LoginActivity from the given context and passes the result's code as the int extra
 * "code". When the context is null, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            intent.putExtras(Bundle().apply { putInt("code", result.code) })
            it.startActivity(intent)
        }
    }
}
