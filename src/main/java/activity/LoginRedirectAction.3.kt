/*
 * Opens LoginActivity, passing the HTTP result's code as an int extra under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * 跳转登录页，并带上结果码。
 */
suspend fun LoginRedirectAction(context: Context?, result: HttpResult<*>) {
    // A null context skips the launch entirely.
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
