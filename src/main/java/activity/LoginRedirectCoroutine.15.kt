/*
 * Opens LoginActivity from a nullable Context and passes the HTTP result's code in the extras
 * under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun Context?.LoginRedirectCoroutine(result: HttpResult<*>) {
    // With a null receiver, nothing is launched.
    this?.apply {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
