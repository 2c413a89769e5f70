/*
 * Opens LoginActivity with the result code in an extras bundle under the key "code"; does nothing
 * when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录页，并携带返回码。
 */
suspend fun loginRedirectCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
