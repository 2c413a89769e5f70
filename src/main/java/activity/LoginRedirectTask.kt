/*
 * Opens LoginActivity and puts the result's code into the "code" extra. It does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectTask(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    operator fun invoke() {
        context?.apply {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(Bundle().also {
                it.putInt("code", result.code)
            })
            this.startActivity(intent)
        }
    }
}
