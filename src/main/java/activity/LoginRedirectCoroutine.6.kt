/*
 * Opens the login screen with the response code under "code", returning Unit once launched and
 * null when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 重定向到登录，context 为空时返回 null
 */
internal suspend fun loginRedirect(context: Context?, result: HttpResult<*>): Unit? {

    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
        return Unit
    }
    return null

}
