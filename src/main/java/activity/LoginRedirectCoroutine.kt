/*
 * Opens LoginActivity with the result's code under the "code" extra. Nothing happens when context
 * is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * 跳转 LoginActivity，并带上返回码
 */
class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    fun run() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
