package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** 登录页重定向处理，启动 LoginActivity 并传递返回码 */
class LoginRedirect(
    private val context: Context?,
    private val result: HttpResult
) {
    suspend fun run() {
        // With a null context nothing happens and no Intent is built.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            // Passes the server return code under the key "code".
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
