/*
 * Opens the login screen and passes the response's code as the "code" extra; a null context makes
 * the call do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal suspend fun JumpLoginPageWithCodeAction(context: Context?, result: HttpResult<*>) {
    context?.startActivity(
        Intent(context, LoginActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putInt("code", result.code)
                },
            )
        },
    )
}
