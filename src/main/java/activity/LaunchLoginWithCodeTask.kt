/*
 * Opens the login screen, passing the result code in a Bundle under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * 带错误码启动登录任务
 * 参数：context - 上下文，result - 结果对象
 */
suspend fun LaunchLoginWithCodeTask(
    context: Context?,
    result: HttpResult<*>
) {
    // A null context skips everything, so no login screen opens.
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bun = Bundle()
        bun.putInt("code", result.code)
        intent.putExtras(bun)
        context.startActivity(intent)
    }
}
