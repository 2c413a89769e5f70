/*
 * Starts LoginActivity from the given context, passing the result code as the "code" extra. When
 * the context is null, nothing happens.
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
    suspend fun execute() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val resultBundle = Bundle()
            resultBundle.putInt("code", result.code)
            intent.putExtras(resultBundle)
            it.startActivity(intent)
        }
    }
}
