package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 401 登录失效重定向(协程版)
 */
class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend fun run() {
        // A null context skips the redirect silently. The result code reaches LoginActivity as the
        // "code" extra.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
