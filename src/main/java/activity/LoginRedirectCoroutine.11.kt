/*
 * Opens the login screen from any context, passing the failed result's code under "code", and does
 * nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirectCoroutine(context: Context?, counterResult: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", counterResult.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
