/*
 * Opens LoginActivity and passes the result's code in the intent extras under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class RestartLoginAction(
    private val context: Context? , // 上下文，用于启动Activity
    private val result: HttpResult<*>, // 结果
) {

    /**
     * 重新启动登录界面的操作。
     * 如果上下文不为空，则启动登录界面并传递结果代码。
     */
    operator fun invoke() {
        // A null context makes this a no-op; the result is not used.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val data = Bundle().apply {
                putInt("code", result.code)
            }
            intent.putExtras(data)
            context.startActivity(intent)
        }
    }
}
