/*
 * Opens LoginActivity and passes the result's code in a bundle under the key code; with a null
 * context nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginAction(private val context: Context?, private val result: HttpResult<Any>) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
