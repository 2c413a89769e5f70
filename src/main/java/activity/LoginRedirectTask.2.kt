/*
 * Opens LoginActivity from the given context and passes the result's code as the int extra "code";
 * if the context is null, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectTask(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
