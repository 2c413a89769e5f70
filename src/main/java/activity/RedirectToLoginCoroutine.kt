/*
 * Starts LoginActivity with the result's code in a Bundle under "code", doing nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun RedirectToLoginCoroutine(
    context: Context?,
    result: HttpResult<*>
) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
