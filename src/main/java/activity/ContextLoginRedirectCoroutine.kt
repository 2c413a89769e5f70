/*
 * Starts LoginActivity with the HttpResult code as an int extra "code"; with a null Context
 * nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.LoginRedirectCoroutine(result: HttpResult<*>) {
    this?.apply {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
