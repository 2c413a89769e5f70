/*
 * Opens LoginActivity with the HttpResult code as an int extra named "code"; with a null context
 * no activity starts.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 重定向到登录界面
 * @param context _Context
 * @param result _HttpResult
 */
internal fun redirectToLogin(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
