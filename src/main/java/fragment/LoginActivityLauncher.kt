/*
 * Opens LoginActivity with the result's code put in the extras under "code". It does nothing when
 * the context is null, and PlateListRequest uses it for code 401.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginActivityLauncher(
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
