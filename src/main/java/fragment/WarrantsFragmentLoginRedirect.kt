/*
 * Opens LoginActivity with the result's code as the "code" extra in a Bundle; nothing happens when
 * the fragment has no context.
 */
package fragment

import activity.LoginActivity
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun WarrantsFragment.loginRedirect(result: HttpResult<*>) {
    context?.let { context ->
        val intent = Intent(context, LoginActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)

        context.startActivity(intent)
    }
}
