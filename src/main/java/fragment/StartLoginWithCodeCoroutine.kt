/*
 * Starts LoginActivity with the result's code in an extras bundle under the key "code", if a
 * context is given.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginWithCodeCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        // With a null context nothing happens and the code is dropped.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
