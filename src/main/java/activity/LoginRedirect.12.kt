/*
 * Opens the login screen with the result's code in the extras, and does nothing when the context
 * is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirect(context: Context?, result: HttpResult<*>) {
    context?.let {
        val i = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        i.putExtras(bundle)
        context.startActivity(i)
    }
}
