/*
 * Opens LoginActivity with the response's code in the extras under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转到登录页的动作
 * 行为：携带状态码到 LoginActivity 并启动
 * 输入：context 可空，用于启动；result 原始返回，用于传递 code
 */
class LoginRedirectAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        // A null context skips the launch silently, so nothing happens and no error is raised.
        if (context != null) {
            val loginIntent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            loginIntent.putExtras(bundle)
            context.startActivity(loginIntent)
        }
    }
}
