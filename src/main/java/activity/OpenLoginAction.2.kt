/*
 * Opens LoginActivity with the result's code passed as the "code" extra, and does nothing when no
 * context is given.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class OpenLoginAction(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    suspend operator fun invoke() {
        if (context == null) return
        val intent = Intent(context, LoginActivity::class.java)
        val extras = Bundle()
        extras.putInt("code", result.code)
        intent.putExtras(extras)
        context.startActivity(intent)
    }
}
