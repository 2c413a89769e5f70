/*
 * Opens the login screen and passes the response's code in the intent extras under the key code.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun LoginRedirect(context: Context?, result: HttpResult<*>){
    // If the context is null, nothing happens and no screen opens.
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundles = Bundle()
        bundles.putInt("code", result.code)
        intent.putExtras(bundles)
        it.startActivity(intent)
    }
}
