/*
 * Returns a suspend block that opens LoginActivity with the HttpResult's code bundled under
 * "code"; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

// 跳转登录页
internal fun LoginRedirectCoroutine(context: Context?, result: HttpResult<*>): suspend CoroutineScope.() -> Unit? = {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java).apply {
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            // putExtras merges the bundle into any extras the intent already has.
            putExtras(bundle)
        }
        it.startActivity(intent)
    }
}
