/*
 * Opens LoginActivity with the result's code in an extras bundle under "code"; when the context is
 * null, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 登录重定向处理。
 */
internal class LoginRedirect(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
