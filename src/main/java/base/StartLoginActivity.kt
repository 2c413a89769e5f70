/*
 * Opens LoginActivity with the response's code as a bundle extra named "code", and does nothing
 * when the receiving context is null.
 */
package base

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun Context?.startLoginActivity(result: HttpResult<*>) {
    if (this != null) {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
