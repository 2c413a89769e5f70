/*
 * Opens the login screen, passing the result's code in an extras bundle under "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

private fun Context?.NavigateToLogin(result: HttpResult<*>) {
    // A null context means nothing happens.
    this?.run {
        Intent(this, LoginActivity::class.java).apply {
            Bundle().apply {
                putInt("code", result.code)
            }.also {
                putExtras(it)
            }
        }.also {
            startActivity(it)
        }
    }
}
