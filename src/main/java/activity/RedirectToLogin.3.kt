/*
 * Opens LoginActivity from the given context, passing the result's code in a Bundle under "code";
 * nothing happens when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class RedirectToLogin(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
