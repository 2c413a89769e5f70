/*
 * Starts LoginActivity from the given context and passes the HTTP result's code in the "code"
 * extra, for the login screen to read.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LaunchLoginCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>,
) {

    suspend operator fun invoke() {
        // If the context is null, nothing is launched and no error is raised.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
