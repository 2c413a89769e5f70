/*
 * Opens LoginActivity with the result's code in the extras under key "code", and does nothing when
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun LoginRedirect(context: Context?, res: HttpResult<*>) {
    if (context != null) {
        val loginActivity = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        loginActivity.putExtras(bundle)
        context.startActivity(loginActivity)
    }
}
