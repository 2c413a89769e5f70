/*
 * Opens LoginActivity, passing the result's code in a bundle under the key "code".
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke(): Unit? {
        // A null context skips the launch and makes the call return null.
        return context?.let { safeContext ->
            val intent = Intent(safeContext, LoginActivity::class.java)
            val bundle = Bundle().apply { putInt("code", result.code) }
            intent.putExtras(bundle)
            safeContext.startActivity(intent)
        }
    }
}
