/*
 * Opens LoginActivity with the result's code in a Bundle under the key "code". A null context
 * makes run do nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录页
 */
class OpenLoginCoroutine(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        context?.apply {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
