/*
 * Opens LoginActivity with the result's code stored as an int under "code" in an extras bundle;
 * when the context is null, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend fun execute() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
