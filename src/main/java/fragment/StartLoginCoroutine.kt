/*
 * Opens LoginActivity with the result's code in the "code" extra, and does nothing when context is
 * null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class StartLoginCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val argument = Bundle()
            argument.putInt("code", result.code)
            intent.putExtras(argument)
            context.startActivity(intent)
        }
    }
}
