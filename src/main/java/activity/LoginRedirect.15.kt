/*
 * Opens LoginActivity for a failed HttpResult and passes its code as the "code" extra; does
 * nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun loginRedirect(context: Context?, httpResult: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bd = Bundle()
        bd.putInt("code", httpResult.code)
        intent.putExtras(bd)
        context.startActivity(intent)
    }
}
