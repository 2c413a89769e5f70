/*
 * Sends the user to LoginActivity with the HTTP result's code in a Bundle under the key "code";
 * run does nothing when the Context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(private val context: Context?, 
    private val result: HttpResult<*>) {
    
    fun run() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
