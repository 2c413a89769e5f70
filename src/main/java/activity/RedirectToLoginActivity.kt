/*
 * Opens LoginActivity with the result's code put as the Int extra "code" in a Bundle; a null
 * context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun redirectToLoginActivity(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val loginIntent = Intent(context, LoginActivity::class.java)
        val loginBundle = Bundle()
        loginBundle.putInt("code", result.code)
        loginIntent.putExtras(loginBundle)
        context.startActivity(loginIntent)
    }
}
