/*
 * Opens LoginActivity with the result's code as the "code" extra, and does nothing when the
 * context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
