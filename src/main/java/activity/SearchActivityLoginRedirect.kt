/*
 * Opens LoginActivity with the result's code in the extras under the key code, and does nothing
 * when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 触发登录对话框
 */
fun SearchActivity.loginRedirect(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val data = Bundle()
        data.putInt("code", result.code)
        intent.putExtras(data)
        context.startActivity(intent)
    }
}
