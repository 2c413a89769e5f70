/*
 * Opens the login activity from a possibly null context, passing the result's code as an int extra
 * named "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

private suspend fun Context?.NavigateToLogin(result: HttpResult<*>) {
    this?.startActivity(Intent(this, LoginActivity::class.java).apply {
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        this.putExtras(bundle)
    })
}
