/*
 * Opens LoginActivity with the result's code stored under "code" in the extras bundle; with a null
 * context nothing happens and no error is raised.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class StartLoginLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
