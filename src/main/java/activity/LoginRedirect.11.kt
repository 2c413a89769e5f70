/*
 * Opens LoginActivity from the given context with the result's code as the "code" extra, returning
 * Unit once started and null when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginRedirect(private val context: Context?,
                    private val result: HttpResult<*>) {
    fun run(): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
