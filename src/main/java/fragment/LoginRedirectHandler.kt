/*
 * Opens the login screen, passing the result's code under the "code" extra.
 */
package fragment

import activity.LoginActivity
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun OptionFragment.LoginRedirectHandler(result: HttpResult<*>) {
    // Does nothing when the fragment currently has no context.
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
