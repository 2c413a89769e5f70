/*
 * Starts LoginActivity from the given context, handing on the result's code in a bundle under the
 * key code.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Opens the login screen, passing the result code along.
 */
internal class LoginCounterOpenLogin(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    suspend fun execute() {
        // With a null context nothing happens; the result is not read.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
