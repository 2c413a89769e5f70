/*
 * Opens LoginActivity from the given context and passes the result's code as the "code" extra.
 * Nothing happens when the context is null.
 */
package base

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录页，并带上返回码
 */
internal fun BaseActivity<*>.navigateToLogin(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
