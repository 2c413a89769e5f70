/*
 * Opens LoginActivity and passes the HTTP result's numeric code in an extras bundle under the key
 * "code".
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginWithCode(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    suspend operator fun invoke() {
        // A null context skips navigation silently: no activity is started and no error is raised.
        context?.let {
            it.startActivity(Intent(it, LoginActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putInt("code", result.code)
                    }
                )
            })
        }
    }
}
