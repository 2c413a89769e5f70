/*
 * Starts LoginActivity from the given context and puts the result's code in the int extra "code";
 * when the context is null, no screen is started.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal class OpenLoginScreen(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        context?.run {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(Bundle().apply { putInt("code", result.code) })
            startActivity(intent)
        }
    }
}
