/*
 * Opens the login screen, passing the result's code as the "code" extra; with a null context
 * nothing happens.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class StartLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun invoke() {
        this.context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            // Only the code is forwarded, not the message or data.
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
