package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class LoginRedirectCoroutine(
    private val context: Context?,
    private val response: HttpResult<*>
) : suspend (CoroutineScope) -> Unit? {

    /**
     * With a null context no screen starts and the result is null.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            val bundle = Bundle()
            // The response code goes to the login screen under the key "code".
            bundle.putInt("code", response.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
}
