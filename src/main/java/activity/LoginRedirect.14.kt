/*
 * Opens LoginActivity with the result's code in the "code" extra; a null context skips everything
 * and the call just returns.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转至LoginActivity，并携带返回码。
 */
fun LoginRedirect(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
