/*
 * Opens LoginActivity and passes the result's code in a bundle under "code"; it does nothing when
 * the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class StartLoginLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend fun invoke() {
        if (context != null) {
            val launch = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            launch.putExtras(bundle)
            context.startActivity(launch)
        }
    }
}
